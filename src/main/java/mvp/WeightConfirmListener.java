package mvp;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.personal.PersonalFragment;
import com.fentevia.funkeep.view.AlertDialogView;

/**
 * OK of the weight picker dialog: hands the picked index to the profile presenter.
 */
public final class WeightConfirmListener implements AlertDialogView.ConfirmListener {
    public final PersonalFragment fragment;
    public final NumberPickerView pickerView;

    public WeightConfirmListener(PersonalFragment fragment, NumberPickerView pickerView) {
        this.fragment = fragment;
        this.pickerView = pickerView;
    }

    @Override
    public final void onConfirm(boolean ok) {
        if (ok) {
            fragment.presenter.onWeightSelected(pickerView.getValue());
        }
    }
}
