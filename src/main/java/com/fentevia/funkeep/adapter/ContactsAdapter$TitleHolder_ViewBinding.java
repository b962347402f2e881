/*
 * Finds the title text of a contacts group header by id and stores it in a
 * ContactsAdapter.TitleHolder. unbind clears it and works only once.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class ContactsAdapter$TitleHolder_ViewBinding implements Unbinder {
    public ContactsAdapter.TitleHolder target;

    @UiThread
    public ContactsAdapter$TitleHolder_ViewBinding(ContactsAdapter.TitleHolder target, View source) {
        this.target = target;

        // The lookup throws, naming tvTitle, if the id is missing or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_contacts_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ContactsAdapter.TitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
