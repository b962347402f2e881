/*
 * Finds the name text, number text and checkbox of a contact row by id and stores them in a
 * ContactsAdapter.ItemHolder. unbind sets them back to null and clears target, so a second unbind
 * throws.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ContactsAdapter$ItemHolder_ViewBinding implements Unbinder {
    public ContactsAdapter.ItemHolder target;

    @UiThread
    public ContactsAdapter$ItemHolder_ViewBinding(ContactsAdapter.ItemHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, and the error names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_contacts_number, "field 'tvNumber'", TextView.class);
        target.checkContacts = Utils.findRequiredViewAsType(source, R.id.checkBox_contacts, "field 'checkContacts'", CheckBox.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ContactsAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
        target.checkContacts = null;
    }
}
