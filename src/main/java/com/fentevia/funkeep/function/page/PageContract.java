/*
 * Pairs a view and a presenter for the device page list: the view shows the pages, and the
 * presenter toggles each page and saves the choice.
 */
package com.fentevia.funkeep.function.page;

import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.ArrayList;

public interface PageContract {

	interface View extends IView<Presenter> {

		void showPageList(ArrayList<DevicePageShow> list);
	}

	interface Presenter extends IPresenter {

		void setItemEnable(int position, boolean isEnable);

		void saveData();
	}
}
