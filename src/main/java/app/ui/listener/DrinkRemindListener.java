/*
 * Handles a drink reminder row's switch. When Bluetooth is connected, it stores the new enabled
 * flag in the captured reminder and hands the reminder and the row's position to the adapter's
 * remind view. Otherwise it only shows a not-connected toast.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.adapter.DrinkAdapter;

public final class DrinkRemindListener implements CompoundButton.OnCheckedChangeListener {
    private final DrinkAdapter adapter;
    private final BaseViewHolder holder;
    private final Remind remind;

    public DrinkRemindListener(DrinkAdapter adapter, BaseViewHolder holder, Remind remind) {
        this.adapter = adapter;
        this.holder = holder;
        this.remind = remind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (WeatherUtils.isBluetoothConnected()) {
            // The position is read when the switch changes, not when the row was bound, so the
            // update targets the row's current slot.
            int adapterPosition = holder.getAdapterPosition();
            remind.setEnable(isChecked);
            adapter.remindView.updateRemind(adapterPosition, remind);
        } else {
            String message = ResourceUtils.getString(R.string.device_not_connect);
            ToastHelper.showToast(adapter.context, message);
        }
    }
}
