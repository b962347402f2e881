package contract;

import android.content.DialogInterface;

import com.fentevia.funkeep.function.contacts.ContactsFragment;

/**
 * Drops the fragment's import progress dialog reference when the dialog is cancelled, so the next
 * progress message builds a new one.
 */
public final class ImportCancelListener implements DialogInterface.OnCancelListener {
    public final ContactsFragment fragment;

    public ImportCancelListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        fragment.progressDialog = null;
    }
}
