package app.health.query;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.view.AlertDialogView;

/**
 * Confirm callback of the step-goal picker: on OK the picked label ("8000") becomes the new goal;
 * cancelling changes nothing.
 */
public final class NumberPickerConfirmListener implements AlertDialogView.ConfirmListener {
    public final InstallFragment fragment;
    public final NumberPickerView picker;
    public final String[] values;

    public NumberPickerConfirmListener(InstallFragment fragment, NumberPickerView picker, String[] values) {
        this.fragment = fragment;
        this.picker = picker;
        this.values = values;
    }

    @Override
    public final void onConfirm(boolean ok) {
        if (ok) {
            int goal = Integer.parseInt(values[picker.getValue()]);
            fragment.presenter.updateGoalSteps(goal);
        }
    }
}
