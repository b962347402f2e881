/*
 * Binds a list of Temperature readings into rows of a shared health-details layout. The
 * constructor reads the unit setting once. g inflates a row and wraps it in HeartRateHolder, whose
 * views ButterKnife binds. b then colors the row by a threshold, picks the decorations by
 * position, converts both readings to the chosen unit and builds a date-and-time label. Every row
 * uses the single view type 1 returned by d.
 */
package com.fentevia.funkeep.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.Temperature;

import app.data.AppSettings;

import java.util.ArrayList;

public class DetailsTempAdapter extends BaseTurboAdapter<DetailsTempAdapter.HeartRateHolder, Temperature> {

    /**
     * The constructor overwrites this from AppSettings, so the true default never survives
     * construction. b reads it on every bind, so a later change shows only on rows bound
     * afterwards.
     */
    public boolean useCelsius = true;

    public DetailsTempAdapter(AppCompatActivity context, ArrayList<Temperature> dataSet) {
        super(context, dataSet);
        useCelsius = AppSettings.getInstance().bleMetricSystem;
    }

    @Override
    public final int d(int viewType) {
        return 1;
    }

    @Override
    public final HeartRateHolder g(int viewType, ViewGroup parent) {
        View view = f(R.layout.item_details_health_data, parent);
        return new HeartRateHolder(view);
    }

    @Override
    public final void b(HeartRateHolder holder, Temperature temperature) {


        if (holder instanceof HeartRateHolder) {

            int temp = temperature.getValue();
            int surfaceTmeperature = temperature.getSurfaceValue();
            // Only the main reading is tested against 3730. Above it, the date, value and unit
            // turn red and get the red position marker; otherwise they are grey with the blue
            // marker. The surface value and unit keep their colors either way. Both branches set
            // every recolored view, which matters because holders are reused.
            if (temp > 3730) {
                ((HeartRateHolder) holder).tvDate.setTextColor(Color.parseColor("#FF0000"));
                ((HeartRateHolder) holder).tvValue.setTextColor(Color.parseColor("#FF0000"));
                ((HeartRateHolder) holder).tvUnit.setTextColor(Color.parseColor("#FF0000"));
                ((HeartRateHolder) holder).viewpositionhr.setBackgroundResource(R.drawable.red_circle_position);
            } else {
                ((HeartRateHolder) holder).tvDate.setTextColor(Color.parseColor("#585858"));
                ((HeartRateHolder) holder).tvValue.setTextColor(Color.parseColor("#585858"));
                ((HeartRateHolder) holder).tvUnit.setTextColor(Color.parseColor("#585858"));
                ((HeartRateHolder) holder).viewpositionhr.setBackgroundResource(R.drawable.blue_circle_position);
            }
            // Only the row at layout position 1 shows the icon and the wrapping line and hides the
            // position marker. Every other position, including 0, shows the full-width line and
            // the marker instead.
            if (holder.getLayoutPosition() == 1) {
                ((HeartRateHolder) holder).imgIcon.setImageResource(R.mipmap.details_temp_data);
                ((HeartRateHolder) holder).imgIcon.setVisibility(View.VISIBLE);
                ((HeartRateHolder) holder).viewlinwraphr.setVisibility(View.VISIBLE);
                ((HeartRateHolder) holder).viewlinmatchhr.setVisibility(View.GONE);
                ((HeartRateHolder) holder).viewpositionhr.setVisibility(View.GONE);
            } else {
                ((HeartRateHolder) holder).imgIcon.setVisibility(View.GONE);
                ((HeartRateHolder) holder).viewlinwraphr.setVisibility(View.GONE);
                ((HeartRateHolder) holder).viewlinmatchhr.setVisibility(View.VISIBLE);
                ((HeartRateHolder) holder).viewpositionhr.setVisibility(View.VISIBLE);
            }

            float temperatureData = 0;
            float temperatureDataSurface = 0;
            String temperatureUnit = "";
            // The same raw integer goes to either converter, and the unit label comes from string
            // resources, so the value and its label always follow the same flag.
            if (useCelsius) {
                temperatureData = WeatherUtils.toCelsius(temp);
                temperatureDataSurface = WeatherUtils.toCelsius(surfaceTmeperature);
                temperatureUnit = ResourceUtils.getString(R.string.unit_celsius);
            } else {
                temperatureData = WeatherUtils.celsiusToFahrenheit(temp);
                temperatureDataSurface = WeatherUtils.celsiusToFahrenheit(surfaceTmeperature);
                temperatureUnit = ResourceUtils.getString(R.string.unit_fahrenheit);
            }
            int timeOffset = temperature.getTimestamp();
            String dateY_M_D = temperature.getDate();
            // The offset is first split into whole minutes, then into minute-of-hour and hours.
            // For example, 45300 gives time 755, minute 755 % 60 = 35 and hour floor(755 / 60) =
            // 12, so the label ends in 12:35. The hour is not wrapped at 24.
            int time = (int) Math.floor(timeOffset / 60f);
            String minute = WeatherUtils.twoDigits(time % 60);
            String hour = WeatherUtils.twoDigits((int) Math.floor(time / 60f));
            String timeHM = dateY_M_D + " " + hour + ":" + minute;
            // Concatenating with an empty string uses float's default text form, so a whole number
            // still shows one decimal, such as 36.0.
            String strTemp = temperatureData + "";
            String strTempSurface = temperatureDataSurface + "";
            ((HeartRateHolder) holder).tvDate.setText(timeHM);
            ((HeartRateHolder) holder).tvValue.setText("/" + strTemp);
            ((HeartRateHolder) holder).tvUnit.setText(temperatureUnit);
            ((HeartRateHolder) holder).tvUnit.setPadding(0, 4, 0, 0);
            ((HeartRateHolder) holder).tvSufaceValue.setVisibility(View.VISIBLE);
            ((HeartRateHolder) holder).tvSufaceUnit.setVisibility(View.VISIBLE);
            ((HeartRateHolder) holder).tvSufaceValue.setText(strTempSurface);
            ((HeartRateHolder) holder).tvSufaceUnit.setText(temperatureUnit);
            ((HeartRateHolder) holder).tvSufaceUnit.setPadding(0, 4, 0, 0);
            ((HeartRateHolder) holder).tvValue.setPadding(0, 0, 0, 0);
        }


    }

    /**
     * Holds the row's views. The fields are package-private so the binding class can assign them,
     * and ButterKnife.bind in the constructor fills them before any call to b.
     */
    public class HeartRateHolder extends BaseViewHolder {

        @BindView(R.id.tv_detail_bp_item_date)
        TextView tvDate;

        @BindView(R.id.tv_detail_bp_item_value)
        TextView tvValue;

        @BindView(R.id.tv_detail_bp_item_unit)
        TextView tvUnit;

        @BindView(R.id.tv_detail_suface_bp_item_value)
        TextView tvSufaceValue;
        @BindView(R.id.tv_detail_suface_bp_item_unit)
        TextView tvSufaceUnit;

        @BindView(R.id.img_details_health_icon)
        ImageView imgIcon;


        @BindView(R.id.view_lin_wrap_hr)
        View viewlinwraphr;


        @BindView(R.id.view_lin_match_hr)
        View viewlinmatchhr;

        @BindView(R.id.view_position_hr)
        View viewpositionhr;

        public HeartRateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
