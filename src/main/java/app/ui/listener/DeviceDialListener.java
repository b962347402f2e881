/*
 * Responds to a dial option's check change. A not-connected toast appears while Bluetooth is down,
 * and a newly checked row reports its position to the adapter's callback and is marked selected.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DeviceDialAdapter;
import com.fentevia.funkeep.bean.ItemDial;
import com.fentevia.funkeep.main.App;

public final class DeviceDialListener implements CompoundButton.OnCheckedChangeListener {
    private final DeviceDialAdapter adapter;
    private final BaseViewHolder holder;

    public DeviceDialListener(DeviceDialAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This only warns and does not return, so the selection below still runs while
        // disconnected.
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));
        }
        // Unchecking does nothing here. Only a check notifies the callback, which happens before
        // the item at that position is flagged selected.
        if (isChecked) {
            RecyclerView.ViewHolder viewHolder = holder;
            int adapterPosition = viewHolder.getAdapterPosition();
            adapter.callback.onIndexChanged(adapterPosition);
            ((ItemDial) adapter.items.get(viewHolder.getAdapterPosition())).setSelected(true);
        }
    }
}
