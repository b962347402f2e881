/*
 * Pairs a view and a presenter for personal profile data. The presenter feeds picker dialogs with
 * their items and current values, applies changes to height, weight, gender and age, and reports
 * through save whether saving worked. The view shows each field and reads the name back.
 */
package com.fentevia.funkeep.function.personal;

import android.graphics.Bitmap;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface PersonalContract {

	interface View extends IView<Presenter> {

		void showPortrait(Bitmap bitmap);

		void showGender(int curGender);

		void showTvName(String name);

		void showTvWeight(String weight);

		void showTvHeight(String height);

		void showTvAge(String age);

		void showHeightDialog(String[] items1, int heightValue, boolean isMetric);

		void showWeightDialog(String[] items2, int weightValue, boolean isMetric);

		void showAgeDialog(String[] items3, int ageValue);

		String getName();

		void showToast(String msg);

		void hideSoftInput();

		void destory();
	}

	interface Presenter extends IPresenter{

		void setPickerHeightValue();

		void setPickerWeightValue();

		void setPickerAgeValue();

		void updateWeight(int newValue);

		void updateHeight(int newValue);

		void updateGender(int newGender);

		void updateAge(int newValue);

		boolean save();
	}
}
