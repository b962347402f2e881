/*
 * Connects the contacts fragment's fields to views in its layout and wires three click targets to
 * the fragment's onViewClick. The constructor fills each field from the source view, and each
 * lookup fails if its id is missing. unbind undoes all of this and may run only once.
 */
package com.fentevia.funkeep.function.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  public ContactsFragment target;
  public View edFindView;
  public View selectView;
  public View importView;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // A scratch variable for the three clickable views; each is also kept in a field so unbind can
    // detach its listener later.
    View view;
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_contacts_bottom, "field 'llBottomMenu'", LinearLayout.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts_list, "field 'rvContacts'", RecyclerView.class);
    // The find field is both a bound field and a click target, so it is looked up untyped first
    // and then cast. The quoted text only names the binding in the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ed_contacts_find, "field 'edFind' and method 'onViewClick'");
    target.edFind = Utils.castView(view, R.id.ed_contacts_find, "field 'edFind'", EditText.class);
    edFindView = view;
    view.setOnClickListener(new FindClickListener(target));
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_contacts_select, "field 'tvAllSelect'", TextView.class);
    // The select and import containers need only a listener, not a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_contacts_select, "method 'onViewClick'");
    selectView = view;
    view.setOnClickListener(new SelectClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_contacts_import, "method 'onViewClick'");
    importView = view;
    view.setOnClickListener(new ImportClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    ContactsFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomMenu = null;
    target.rvContacts = null;
    target.edFind = null;
    target.tvAllSelect = null;

    // Clearing each listener drops the view's reference to the listener and so to the fragment.
    edFindView.setOnClickListener(null);
    edFindView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    importView.setOnClickListener(null);
    importView = null;
  }
}
