package contract;

import com.fentevia.funkeep.function.contacts.ContactsContract;
import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the contacts import screen (ContactsFragment). ContactsPresenter reaches the
 * fragment's widgets by casting, so nothing is declared beyond IView.
 */
public interface ContactsView extends IView<ContactsContract.Presenter> {
}
