/*
 * Routes a tap on a home card to its screen, using the card position captured at construction.
 * While Bluetooth is disconnected nothing opens and a toast is shown instead. Positions 0 to 5, 8
 * and 9 start activities from the adapter's context. Position 7 calls the home fragment's
 * presenter and then opens module settings. Any other position, such as 6, does nothing.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.HomeRvAdapter;
import com.fentevia.funkeep.function.bodetails.BODetailActivity;
import com.fentevia.funkeep.function.bpdetails.BPDetailActivity;
import com.fentevia.funkeep.function.detailshr.HRDetailActivity;
import com.fentevia.funkeep.function.detailstemp.TempDetailActivity;
import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.function.module.ModuleActivity;
import com.fentevia.funkeep.function.sleepdetails.SleepDetailActivity;
import com.fentevia.funkeep.function.sport.SportActivity;
import com.fentevia.funkeep.function.track.TrackActivity;
import com.fentevia.funkeep.main.App;
import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

public final class HomeItemClickListener implements View.OnClickListener {
    private final HomeRvAdapter adapter;
    private final int position;

    /**
     * index is accepted but not stored; only position decides the destination.
     */
    public HomeItemClickListener(HomeRvAdapter adapter, int position, int index) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));
        } else {
            Context context = adapter.context;
            // Positions are tested in the order 0 to 5, then 9, 8, 7; the cases don't overlap, so
            // the order does not change the result.
            if (position == 0) {
                // Each inner check repeats the outer connection test, so a case opens its screen
                // only if the device is still connected at this point.
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, SportActivity.class));
                }
            } else if (position == 1) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, SleepDetailActivity.class));
                }
            } else if (position == 2) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, HRDetailActivity.class));
                }
            } else if (position == 3) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, BPDetailActivity.class));
                }
            } else if (position == 4) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, BODetailActivity.class));
                }
            } else if (position == 5) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, TempDetailActivity.class));
                }
            } else if (position == 9) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, TempDetailActivity.class));
                }
            } else if (position == 8) {
                if (WeatherUtils.isBluetoothConnected()) {
                    context.startActivity(new Intent(context, TrackActivity.class));
                }
            } else if (position == 7) {
                ((HomeFragment) adapter.listener).presenter.openModuleSettings();
                // This branch has no inner connection check. It uses HomeFragment's static context
                // instead of the adapter's, and the presenter call above needs adapter.listener to
                // be a HomeFragment.
                HomeFragment.context.startActivity(new Intent(HomeFragment.context, ModuleActivity.class));
            }
        }
    }
}
