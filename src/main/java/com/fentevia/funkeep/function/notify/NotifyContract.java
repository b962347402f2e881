/*
 * Pairs a view and a presenter for notification settings. The presenter loads a list of boolean
 * flags, changes one flag by position and saves, and the view shows that list and two separate
 * flags.
 */
package com.fentevia.funkeep.function.notify;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;

public interface NotifyContract {

	interface View extends IView<Presenter> {

		void showNotificationChecked(ArrayList<Boolean> list);

		void showOtherApp(boolean flag);

		void showSnapchat(boolean flag);
	}

	interface Presenter extends IPresenter {

		void getNitificationList();

		void updataNitificationList(int postion, boolean flag);

		void saveIgnore();
	}
}
