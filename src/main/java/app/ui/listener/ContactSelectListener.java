/*
 * Mirrors a contact row's checkbox. It sets the selected flag on the contact bean at the row's
 * current position and reports the same position and state to the contacts fragment's presenter.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.ui.contacts.ContactsListener;
import com.control.recycler.BaseViewHolder;
import com.fentevia.funkeep.adapter.ContactsAdapter;
import com.fentevia.funkeep.bean.ContactsBean;
import com.fentevia.funkeep.function.contacts.ContactsFragment;

public final class ContactSelectListener implements CompoundButton.OnCheckedChangeListener {
    private final ContactsAdapter adapter;
    private final BaseViewHolder holder;

    public ContactSelectListener(ContactsAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read at event time. Both the bean update and the presenter call use this one value, and
        // the cast chain needs adapter.listener to be a ContactsListener whose fragment is a
        // ContactsFragment.
        int adapterPosition = holder.getAdapterPosition();
        ((ContactsBean) adapter.items.get(adapterPosition)).setSelected(isChecked);
        ((ContactsFragment) ((ContactsListener) adapter.listener).fragment).presenter.selectContacts(adapterPosition, isChecked);
    }
}
