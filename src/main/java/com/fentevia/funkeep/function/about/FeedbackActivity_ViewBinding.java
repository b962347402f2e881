/*
 * Looks up the six annotated feedback-screen views in the source view by id and assigns them to
 * the activity's fields. Unbind nulls the same six fields.
 */
package com.fentevia.funkeep.function.about;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.LoadingView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or has a view of the wrong
    // type, fails here at bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_theme, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_theme_title, "field 'titleName'", TextView.class);
    target.saveProblem = Utils.findRequiredViewAsType(source, R.id.tv_save_problem, "field 'saveProblem'", TextView.class);
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.et_problem_content, "field 'problemContent'", EditText.class);
    target.emallAddress = Utils.findRequiredViewAsType(source, R.id.et_emall_address, "field 'emallAddress'", EditText.class);
    target.loadingFaceback = Utils.findRequiredViewAsType(source, R.id.loading_faceback, "field 'loadingFaceback'", LoadingView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FeedbackActivity target = this.target;
    // The first unbind clears target, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
    target.saveProblem = null;
    target.problemContent = null;
    target.emallAddress = null;
    target.loadingFaceback = null;
  }
}
