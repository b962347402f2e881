/*
 * Fills each row of a sport list from a Sport record. It writes the mode label and the start time
 * as hours and minutes. For modes where WeatherUtils.isValidStatus is false, it also writes a pace
 * in minutes and seconds. g wraps the view that f returns for item_sport in a SportHolder bound by
 * ButterKnife, and b writes the texts. The shared AppSettings instance is kept in a field and its
 * metric flag is read on every bind, so a change shows on the next bind.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;

import app.data.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.fragment.DateUtil;

public class SportAdapter extends BaseTurboAdapter {

    public final AppSettings settings = AppSettings.getInstance();


    public SportAdapter(AppCompatActivity context, ArrayList dataList) {
        super(context, dataList);

    }

    @Override
    public final int d(int position) {
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        return new SportHolder(f(R.layout.item_sport, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object ob) {
        Sport sp = (Sport) ob;
        if (holder instanceof SportHolder) {
            int mode = sp.getMode();
            String[] toolbarArr = ResourceUtils.getStringArray(R.array.sport_toolbar_arr);
            // Modes outside 1 to length minus one fall back to index 1. With a four-entry array,
            // mode 0 and mode 4 both show toolbarArr[1].
            String toolbar = toolbarArr[(mode > 0 && mode < toolbarArr.length) ? mode : 1];

            ((SportHolder) holder).tvMode.setText(toolbar);

            long startTimestamp = sp.getStartTimestamp();
            // The stored start time is in seconds and Date takes milliseconds, hence the factor
            // 1000.
            Date date = new Date(startTimestamp * 1000);
            Date old = DateUtil.toUtc(date);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String time = sdf.format(old);
            ((SportHolder) holder).tvStart.setText(time);


            if (WeatherUtils.isValidStatus(sp.getMode())) {
                ((SportHolder) holder).llPace.setVisibility(View.GONE);
            } else {
                ((SportHolder) holder).llPace.setVisibility(View.VISIBLE);
                boolean metric = settings.bleMetricSystem;
                int timeBf = sp.getAverageEveryKMTime();
                if (!metric) {
                    // With the metric flag off, the stored time is divided by 0.62137 and rounded
                    // down to a whole number, so 300 becomes 482.
                    timeBf = (int) Arith.divRoundDown(timeBf, 0.62137, 0);
                }
                // For 482 this gives min 8 and a seconds part of 2. The label is then 8, an
                // apostrophe, twoDigits of 2 and a double quote.
                int min = (int) Math.floor(Arith.div(timeBf, 60.0, 6));
                String sec = WeatherUtils.twoDigits(timeBf % 60);

                String pace = min + "'" + sec + "\"";
                ((SportHolder) holder).tvPace.setText(pace);
            }
        }
    }


    public class SportHolder extends BaseViewHolder {
        @BindView(R.id.tv_sport_item_mode)
        TextView tvMode;
        @BindView(R.id.tv_sport_item_pace)
        TextView tvPace;
        @BindView(R.id.tv_sport_item_start)
        TextView tvStart;
        @BindView(R.id.ll_sport_item_pace)
        LinearLayout llPace;

        public SportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
