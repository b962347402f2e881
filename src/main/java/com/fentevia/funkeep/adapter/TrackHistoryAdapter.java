/*
 * Fills each row of a GPS track history list from a GPSSport record: date, start time, duration,
 * distance with its unit, steps, per-kilometre time, calories and a type icon. g wraps the view
 * that f returns for item_track_history in a TrackHistoryHolder bound by ButterKnife. b computes
 * every string first and then writes them all to the holder. The metric flag is read from
 * AppSettings once in the constructor and picks kilometres or miles for the whole adapter.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fentevia.data.bean.GPSSport;

import app.data.AppSettings;

import java.util.ArrayList;
import java.util.Date;

import app.fragment.DateUtil;

public class TrackHistoryAdapter extends BaseTurboAdapter {
    public final boolean metric;

    public TrackHistoryAdapter(AppCompatActivity context, ArrayList dataList) {
        super(context, dataList);
        AppSettings settings = AppSettings.getInstance();
        metric = settings.bleMetricSystem;
    }


    @Override
    public final int d(int position) {
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        return new TrackHistoryHolder(f(R.layout.item_track_history, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object ob) {
        GPSSport data = (GPSSport) ob;
        if (holder instanceof TrackHistoryHolder) {
            long timeStamp = data.getTimeStamp();
            int totalTime = data.getTotalTime();
            double totalDistance = data.getTotalDistance();
            int totalSteps = data.getTotalSteps();
            int totalKmTime = data.getTotalKmTime();
            int totalCalorie = data.getTotalCalorie();

            // The timestamp is in seconds, and multiplying by 1000 gives the milliseconds Date
            // takes.
            Date date = new Date(timeStamp * 1000);
            String year = ResourceUtils.getString(R.string.track_year);
            String month = ResourceUtils.getString(R.string.track_month);
            String day = ResourceUtils.getString(R.string.track_day);
            String[] arr = DateUtil.formatDate("yyyy-MM-dd", date).split("-");
            // The year, month and day parts are joined with the localized suffix strings instead
            // of dashes, each suffix after its number.
            String strDate = arr[0] + year + arr[1] + month + arr[2] + day;
            String strTime = DateUtil.formatDate("HH:mm", date);
            // Seconds become hours, minutes and seconds, so 3725 gives 1, 2 and 5. Hours do not
            // wrap at 24, so 90000 gives 25.
            String strDuration = WeatherUtils.twoDigits((totalTime / 60) / 60) + ":" + WeatherUtils.twoDigits((totalTime / 60) % 60) + ":" + WeatherUtils.twoDigits(totalTime % 60);

            String distanceUnit;
            double distanceValue;
            if (!metric) {
                distanceUnit = ResourceUtils.getString(R.string.unit_mile);
                // The cast drops any fraction of the distance before toMiles is called.
                distanceValue = WeatherUtils.toMiles((int) totalDistance);
            } else {
                distanceUnit = ResourceUtils.getString(R.string.unit_km);
                // The distance is divided by 1000 and rounded down to two places, then rounded to
                // one place below, so 12345 gives 12.34 and then 12.3.
                distanceValue = Arith.divRoundDown(totalDistance, 1000.0, 2);
            }

            String strDistance = "" + Arith.round(distanceValue, 1);

            // The per-kilometre time is split into minutes and seconds, both passed through
            // twoDigits, so 330 gives 5 and 30.
            String strKmTime =
                    WeatherUtils.twoDigits(totalKmTime / 60) + "'"
                            + WeatherUtils.twoDigits(totalKmTime % 60) + "\"";
            // Integer division drops the remainder, so 2500 shows as 2 and anything under 1000
            // shows as 0.
            String strCal = totalCalorie / 1000 + "";

            ((TrackHistoryHolder) holder).tvDate.setText(strDate);
            ((TrackHistoryHolder) holder).tvTime.setText(strTime);
            ((TrackHistoryHolder) holder).tvDuration.setText(strDuration);
            ((TrackHistoryHolder) holder).tvDistance.setText(strDistance);
            ((TrackHistoryHolder) holder).tvUnit.setText(distanceUnit);
            ((TrackHistoryHolder) holder).tvStep.setText(String.valueOf(totalSteps));
            ((TrackHistoryHolder) holder).tvKmTime.setText(strKmTime);
            ((TrackHistoryHolder) holder).tvCal.setText(strCal);

            // reserve0 holds the track type: run, ride or walk
            int resID;
            // A null value shows the walk icon. Steps are shown unless the type is "1".
            ((TrackHistoryHolder) holder).tvStep.setVisibility(View.VISIBLE);
            // Steps were set visible just above, so only the "1" branch has to hide them. Whatever
            // visibility an earlier bind left on this holder is overwritten first.
            if (data.getReserve0() != null) {
                // An empty string and "0" both pick the run icon.
                if (data.getReserve0().isEmpty() || data.getReserve0().equals("0")) {
                    ((TrackHistoryHolder) holder).tvStep.setVisibility(View.VISIBLE);
                    resID = R.mipmap.track_run;
                } else if (data.getReserve0().equals("1")) {
                    ((TrackHistoryHolder) holder).tvStep.setVisibility(View.GONE);
                    resID = R.mipmap.track_ride;
                } else {
                    // Any value other than empty, "0" or "1" reaches this branch and gets the walk
                    // icon, "2" included.
                    if (data.getReserve0().equals("2")) {
                        ((TrackHistoryHolder) holder).tvStep.setVisibility(View.VISIBLE);
                    }
                    resID = R.mipmap.track_walk;
                }
            } else {
                resID = R.mipmap.track_walk;
            }
            ((TrackHistoryHolder) holder).imgIcon.setImageResource(resID);
        }
    }


    public class TrackHistoryHolder extends BaseViewHolder {
        @BindView(R.id.tv_track_history_item_date)
        TextView tvDate;
        @BindView(R.id.tv_track_history_item_time)
        TextView tvTime;
        @BindView(R.id.tv_track_history_item_duration)
        TextView tvDuration;
        @BindView(R.id.tv_track_history_item_distance)
        TextView tvDistance;
        @BindView(R.id.tv_track_history_item_distance_unit)
        TextView tvUnit;
        @BindView(R.id.tv_track_history_item_step)
        TextView tvStep;
        @BindView(R.id.tv_track_history_item_kmtime)
        TextView tvKmTime;
        @BindView(R.id.tv_track_history_item_cal)
        TextView tvCal;
        @BindView(R.id.img_icon)
        ImageView imgIcon;

        public TrackHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
