package contract;

import com.fentevia.funkeep.function.contacts.ContactsFragment;
import com.fentevia.funkeep.view.AlertDialogText;

/**
 * Confirm callback of the "import contacts" dialog: OK sends the first selected contact; the
 * device's acknowledgement of each one releases the next (ContactsPresenter.busListener).
 */
public final class ContactsConfirmListener implements AlertDialogText.ConfirmListener {
    public final ContactsFragment fragment;

    public ContactsConfirmListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm(boolean ok) {
        if (ok) {
            fragment.presenter.sendContacts();
        }
    }
}
