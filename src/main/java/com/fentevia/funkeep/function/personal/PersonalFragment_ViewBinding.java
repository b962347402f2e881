/*
 * Connects a PersonalFragment to its inflated layout. The constructor looks up each view by id in
 * the source view, stores it in the fragment's fields, and gives six of them debounced click
 * listeners that all forward to the fragment's onViewClick. Those six clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind works
 * only once: it clears the target, nulls the fragment's view fields and drops the listeners, and
 * any later call throws.
 */
package com.fentevia.funkeep.function.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

/**
 * @ClassName PersonalFragment_ViewBinding
 * @Description butterknife：自动生成的findViewById、setOnClickListener代码
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public PersonalFragment target;

  /**
   * These six fields hold the same views as the fragment's fields, kept here because unbind nulls
   * the fragment fields first and still needs a reference to remove each click listener.
   */
  public View viewEdName;

  public View viewLlPortrait;

  public View viewLlName;

  public View viewLlAge;

  public View viewLlHeight;

  public View viewLlWeight;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups: the quoted description is what Butter Knife puts in its error when the id
    // is missing or the view has the wrong type, so a layout lacking one of these ids fails here
    // rather than on first use.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_personal_portrait, "field 'imgPortrait'", ImageView.class);
    // A view that is both a field and a click source is fetched untyped first, then cast
    // separately, and that same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ed_personal_name, "field 'edName' and method 'onViewClick'");
    target.edName = Utils.castView(view, R.id.ed_personal_name, "field 'edName'", EditText.class);
    viewEdName = view;
    // DebouncingOnClickListener ignores rapid repeat taps; doClick passes the clicked view so
    // onViewClick can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_portrait, "field 'llPortrait' and method 'onViewClick'");
    target.llPortrait = Utils.castView(view, R.id.ll_personal_portrait, "field 'llPortrait'", LinearLayout.class);
    viewLlPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_name, "field 'llName' and method 'onViewClick'");
    target.llName = Utils.castView(view, R.id.ll_personal_name, "field 'llName'", LinearLayout.class);
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_age, "field 'llAge' and method 'onViewClick'");
    target.llAge = Utils.castView(view, R.id.ll_personal_age, "field 'llAge'", LinearLayout.class);
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_height, "field 'llHeight' and method 'onViewClick'");
    target.llHeight = Utils.castView(view, R.id.ll_personal_height, "field 'llHeight'", LinearLayout.class);
    viewLlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_weight, "field 'llWeight' and method 'onViewClick'");
    target.llWeight = Utils.castView(view, R.id.ll_personal_weight, "field 'llWeight'", LinearLayout.class);
    viewLlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The text views and the gender radio controls get no listener here, so unbind only has to
    // null their fragment fields.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight, "field 'tvWeight'", TextView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_personal_gender, "field 'rgGender'", RadioGroup.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_personal_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_personal_male, "field 'rbMale'", RadioButton.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PersonalFragment target = this.target;
    // Guards against a second call; the target is cleared before any other step, so this check
    // fires on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.edName = null;
    target.llPortrait = null;
    target.llName = null;
    target.llAge = null;
    target.llHeight = null;
    target.llWeight = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.rgGender = null;
    target.rbFemale = null;
    target.rbMale = null;

    // Listeners are removed so the views stop holding the anonymous listener classes, each of
    // which references the fragment.
    viewEdName.setOnClickListener(null);
    viewEdName = null;
    viewLlPortrait.setOnClickListener(null);
    viewLlPortrait = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlHeight.setOnClickListener(null);
    viewLlHeight = null;
    viewLlWeight.setOnClickListener(null);
    viewLlWeight = null;
  }
}
