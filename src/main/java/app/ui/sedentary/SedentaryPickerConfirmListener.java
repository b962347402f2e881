/*
 * Dialog confirm handler for the interval picker. When onConfirm gets true, it reads the picker's
 * current value and passes it unchanged to the fragment presenter's onIntervalPicked. A false
 * confirm does nothing.
 */
package app.ui.sedentary;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.sedentary.SedentaryFragment;
import com.fentevia.funkeep.view.AlertDialogView;

/**
 * @Describe 久坐间隔确定监听器
 */
public final class SedentaryPickerConfirmListener implements AlertDialogView.ConfirmListener {
    public final SedentaryFragment fragment;
    // 间隔时间选择控件
    public final NumberPickerView pickerView;

    public SedentaryPickerConfirmListener(SedentaryFragment fragment, NumberPickerView pickerView) {
        this.fragment = fragment;
        this.pickerView = pickerView;
    }

    @Override
    public final void onConfirm(boolean isReset) {
        if (isReset) {
            // 获取选中项
            int interval = pickerView.getValue();
            // 设置间隔
            fragment.presenter.onIntervalPicked(interval);
        }
    }
}
