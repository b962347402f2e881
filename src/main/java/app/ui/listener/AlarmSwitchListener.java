/*
 * Handles an alarm row's switch. While the device is connected over Bluetooth, it stores the new
 * enabled flag in the captured reminder and passes the reminder, with the row's adapter position,
 * to the adapter's data source. Otherwise it only shows a not-connected toast and leaves the
 * reminder unchanged.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.adapter.AlarmClockAdapter;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final AlarmClockAdapter adapter;
    private final BaseViewHolder holder;
    private final Remind remind;

    public AlarmSwitchListener(AlarmClockAdapter adapter, BaseViewHolder holder, Remind remind) {
        this.adapter = adapter;
        this.holder = holder;
        this.remind = remind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (WeatherUtils.isBluetoothConnected()) {
            // The position is read when the event fires rather than captured at bind time, so it
            // reflects where the row is now.
            int adapterPosition = holder.getAdapterPosition();
            remind.setEnable(isChecked);
            adapter.dataSource.updateRemind(adapterPosition, remind);
        } else {
            String message = ResourceUtils.getString(R.string.device_not_connect);
            ToastHelper.showToast(adapter.context, message);
        }
    }
}
