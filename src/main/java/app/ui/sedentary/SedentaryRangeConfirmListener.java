/*
 * Dialog confirm handler for the two range pickers. When onConfirm gets true, it reads both
 * pickers and sends the pair to the fragment's presenter. A false confirm does nothing.
 */
package app.ui.sedentary;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.sedentary.SedentaryFragment;
import com.fentevia.funkeep.view.AlertDialogView;

/**
 * @Describe 久坐范围确定监听器
 */
public final class SedentaryRangeConfirmListener implements AlertDialogView.ConfirmListener {
    public final SedentaryFragment fragment;
    // 开始选择框
    public final NumberPickerView firstPickerView;
    // 结束选择框
    public final NumberPickerView secondPickerView;

    public SedentaryRangeConfirmListener(SedentaryFragment fragment, NumberPickerView firstPickerView, NumberPickerView secondPickerView) {
        this.fragment = fragment;
        this.firstPickerView = firstPickerView;
        this.secondPickerView = secondPickerView;
    }

    @Override
    public final void onConfirm(boolean isReset) {
        if (isReset) {
            // 获取选中的开始项
            int start = firstPickerView.getValue();
            // 获取选中的结束项
            int end = secondPickerView.getValue();

            // fragment.editing at confirm time decides the call: true calls onStartTimePicked and
            // false calls onEndTimePicked. Either way the first picker's value goes in as
            // hourIndex and the second's as minuteIndex.
            if (fragment.editing) {
                fragment.presenter.onStartTimePicked(start, end);
            } else {
                fragment.presenter.onEndTimePicked(start, end);
            }
        }
    }
}
