/*
 * Handles the confirm button of the quiet-time dialog. On OK it reads both pickers and sends their
 * values to the fragment's presenter as the start time or the end time. The choice depends on the
 * fragment's startSelected flag at the moment OK is pressed; cancel sends nothing.
 */
package v4;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.disturb.DisturbFragment;
import com.fentevia.funkeep.view.AlertDialogView;

/**
 * OK of the hour/minute dialog: sets the start or the end of the quiet time, as the fragment
 * last chose.
 */
public final class TimePickListener implements AlertDialogView.ConfirmListener {
    public final DisturbFragment fragment;
    public final NumberPickerView hourPicker;
    public final NumberPickerView minutePicker;

    public TimePickListener(DisturbFragment fragment, NumberPickerView hourPicker, NumberPickerView minutePicker) {
        this.fragment = fragment;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    @Override
    public final void onConfirm(boolean ok) {
        if (!ok) {
            return;
        }
        // The flag is read at confirm time rather than when the dialog opened, so it must still
        // mark the side that the dialog was opened for.
        if (fragment.startSelected) {
            fragment.presenter.onStartTimeSelected(hourPicker.getValue(), minutePicker.getValue());
        } else {
            fragment.presenter.onEndTimeSelected(hourPicker.getValue(), minutePicker.getValue());
        }
    }
}
