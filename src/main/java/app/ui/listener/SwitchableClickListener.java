/*
 * A single click listener that serves two actions, chosen by the type code given at construction;
 * the meaning of first and second depends on that code. Type 0 expects a dial adapter and its view
 * holder, and opens the dial editor for the holder's position when Bluetooth is connected. Every
 * other type expects a permission settings activity and a dialog, and passes them to that activity
 * class's static method.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;
import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DeviceDialAdapter;
import com.fentevia.funkeep.function.dial.DialEditActivity;
import com.fentevia.funkeep.function.minesett.PermissionSettingActivity;
import com.fentevia.funkeep.main.App;

public final class SwitchableClickListener implements View.OnClickListener {
    private final int type;
    private final Object first;
    private final Object second;

    public SwitchableClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // If first and second are not of the types this case expects, the casts throw
                // ClassCastException.
                BaseTurboAdapter adapter = (DeviceDialAdapter) first;
                RecyclerView.ViewHolder holder = (BaseViewHolder) second;
                if (!WeatherUtils.isBluetoothConnected()) {
                    ToastHelper.showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));
                } else {
                    Context context = adapter.context;
                    Intent intent = new Intent(context, DialEditActivity.class);
                    // The editor receives the row's current adapter position under the dialIndex
                    // extra.
                    intent.putExtra("dialIndex", holder.getAdapterPosition());
                    context.startActivity(intent);
                }
                break;
            }

            // Any type other than 0 lands here, so adapter arguments passed with a nonzero code
            // fail on these casts.
            default:
                PermissionSettingActivity.setHuaweiPhoneInfo((PermissionSettingActivity) first, (Dialog) second);
                break;

        }
    }
}
