/*
 * Confirm callback of the time-picker dialog. On a positive answer it reads the current hour and
 * minute picker values and passes them, with the row position fixed at construction, to
 * applyRemindTime on the fragment's presenter. A negative answer changes nothing.
 */
package app.remind;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.drink.DrinkFragment;
import com.fentevia.funkeep.view.AlertDialogView;

public final class TimePickConfirmListener implements AlertDialogView.ConfirmListener {

	public final DrinkFragment fragment;
	public final NumberPickerView hourPicker;
	public final NumberPickerView minutePicker;
	public final int position;

	public TimePickConfirmListener(DrinkFragment fragment, NumberPickerView hourPicker,
	                        NumberPickerView minutePicker, int position) {
		this.fragment = fragment;
		this.hourPicker = hourPicker;
		this.minutePicker = minutePicker;
		this.position = position;
	}

	@Override
	public void onConfirm(boolean confirm) {
		if (confirm) {
			// applyRemindTime treats these values as indexes into its hour and minute label arrays
			// and resets out-of-range ones to 0.
			int type_h = hourPicker.getValue();
			int type_m = minutePicker.getValue();
			fragment.presenter.applyRemindTime(type_h, type_m, position);
		}
	}
}
