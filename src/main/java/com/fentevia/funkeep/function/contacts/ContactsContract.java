/*
 * Declares the contract between a contacts screen and its presenter. The view is given contact
 * lists, selection state, prompts and import progress to show, and the presenter is given keyword
 * filtering, selection, import and send requests.
 */
package com.fentevia.funkeep.function.contacts;

import com.fentevia.funkeep.bean.ContactsBean;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;
import java.util.List;

public interface ContactsContract {

    /**
     * Binding IView to Presenter ties each view to this contract's presenter type.
     */
    interface View extends IView<ContactsContract.Presenter> {


        void updateContactsList(List<ContactsBean> mList);

        void showAllContacts(ArrayList<ContactsBean> mAllContactsArrayList, int count);

        void showFilterContacts(ArrayList<ContactsBean> mContactsArrayList);

        /**
         * Receives an int identifier, not the label text.
         */
        void showTvAllSelect(int tvTextID);

        void showTvSelectCount(int count);

        void showPrompt(String message);

        void showLlBottomMenu();

        /**
         * Both values are plain counts passed together on each update.
         */
        void showImportProgressDialog(int total, int progress);

        boolean activityIsFinishing();

        void showImportDialog();

        void dismissImportProgressDialog();
    }

    interface Presenter extends IPresenter {

        void updateFilterContacts(String keyword);

        void updateAllContacts();

        boolean isAllSelected();

        void importContacts();

        /**
         * Selection is addressed by list position plus an explicit on/off flag, not toggled.
         */
        void selectContacts(int position, boolean select);

        void allSelectContacts();

        void cancelSelectContacts();

        void sendContacts();

        void detachView();
    }
}
