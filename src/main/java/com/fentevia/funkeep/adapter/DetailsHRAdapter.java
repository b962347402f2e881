/*
 * Lists HeartRate readings in rows built from the item_details_health_data layout, held by
 * HeartRateHolder, which binds its view fields on construction. g creates each holder around the
 * view f returns, and d returns 1 regardless of position. b sets the row's colours from the
 * reading, shows or hides decoration depending on whether the row is at layout position 1, and
 * writes the date, time and number. The activity and list are passed unchanged to
 * BaseTurboAdapter.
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

import app.util.WeatherUtils;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.HeartRate;

import java.util.ArrayList;

public class DetailsHRAdapter extends BaseTurboAdapter {

    @Override
    public final void b(BaseViewHolder baseViewHolder, Object data) {

        // The cast to HeartRate runs before the holder check, so an element of any other type
        // throws ClassCastException.
        HeartRate value_ = (HeartRate) data;
        if (baseViewHolder instanceof HeartRateHolder) {

            // Readings from 60 to 100 inclusive are grey with the blue dot; others are red with
            // the red dot. So 59 and 101 are red, and 60 and 100 are grey. Both branches assign
            // every colour and background because a reused holder would otherwise keep the
            // previous row's.
            int sleep = value_.getValue();

            //60-100 grey, otherwise red
            if (sleep <= 100 && sleep >=60) {
                ((HeartRateHolder) baseViewHolder).tvDate.setTextColor(Color.parseColor("#585858"));
                ((HeartRateHolder) baseViewHolder).tvValue.setTextColor(Color.parseColor("#585858"));
                ((HeartRateHolder) baseViewHolder).tvUnit.setTextColor(Color.parseColor("#585858"));
                ((HeartRateHolder) baseViewHolder).viewpositionhr.setBackgroundResource(R.drawable.blue_circle_position);
            } else {
                ((HeartRateHolder) baseViewHolder).tvDate.setTextColor(Color.parseColor("#FF0000"));
                ((HeartRateHolder) baseViewHolder).tvValue.setTextColor(Color.parseColor("#FF0000"));
                ((HeartRateHolder) baseViewHolder).tvUnit.setTextColor(Color.parseColor("#FF0000"));
                ((HeartRateHolder) baseViewHolder).viewpositionhr.setBackgroundResource(R.drawable.red_circle_position);
            }
            // Only layout position 1 shows the heart-rate icon and wrap line, with the full-width
            // line and dot hidden; other rows show the reverse. Every visibility is written in
            // both branches so recycled holders start clean.
            if (baseViewHolder.getLayoutPosition() == 1) {
                ((HeartRateHolder) baseViewHolder).imgIcon.setVisibility(View.VISIBLE);
                ((HeartRateHolder) baseViewHolder).imgIcon.setImageResource(R.mipmap.details_hr_data);
                ((HeartRateHolder) baseViewHolder).viewlinwraphr.setVisibility(View.VISIBLE);
                ((HeartRateHolder) baseViewHolder).viewlinmatchhr.setVisibility(View.GONE);
                ((HeartRateHolder) baseViewHolder).viewpositionhr.setVisibility(View.GONE);
            } else {
                ((HeartRateHolder) baseViewHolder).imgIcon.setVisibility(View.GONE);
                ((HeartRateHolder) baseViewHolder).viewlinwraphr.setVisibility(View.GONE);
                ((HeartRateHolder) baseViewHolder).viewlinmatchhr.setVisibility(View.VISIBLE);
                ((HeartRateHolder) baseViewHolder).viewpositionhr.setVisibility(View.VISIBLE);
            }

            int time = value_.getTimestamp();
            // The timestamp becomes hours and minutes. For example, 1439 gives floor(1439/60f) =
            // 23 and 1439 % 60 = 59, each passed to WeatherUtils.twoDigits and placed after
            // getDate and a space with a colon between them.
            String timeStr = value_.getDate() + " " + WeatherUtils.twoDigits((int) Math.floor(time / 60f)) + ":" + WeatherUtils.twoDigits(time % 60);
            // The value is shown as the bare number, for example "72", with home_hr_unit set in
            // the separate unit view.
            String valueStr = sleep + "";
            ((HeartRateHolder) baseViewHolder).tvDate.setText(timeStr);
            ((HeartRateHolder) baseViewHolder).tvValue.setText(valueStr);
            ((HeartRateHolder) baseViewHolder).tvUnit.setText(R.string.home_hr_unit);

        }
    }

    @Override
    public final BaseViewHolder g(int i2, ViewGroup viewGroup) {
            // i2 is ignored, so every holder uses the same layout.
            return new HeartRateHolder(f(R.layout.item_details_health_data, viewGroup));
    }

    /**
     * The raw list must contain HeartRate elements, since b casts each one.
     */
    public DetailsHRAdapter(AppCompatActivity mAct, ArrayList mList) {
        super(mAct, mList);
    }

    public class HeartRateHolder extends BaseViewHolder {
        @BindView(R.id.tv_detail_bp_item_date)
        TextView tvDate;
        @BindView(R.id.tv_detail_bp_item_value)
        TextView tvValue;
        @BindView(R.id.tv_detail_bp_item_unit)
        TextView tvUnit;
        @BindView(R.id.img_details_health_icon)
        ImageView imgIcon;

        @BindView(R.id.view_lin_wrap_hr)
        View viewlinwraphr;
        @BindView(R.id.view_lin_match_hr)
        View viewlinmatchhr;
        @BindView(R.id.view_position_hr)
        View viewpositionhr;

        /**
         * ButterKnife.bind fills the fields above from v and throws if a required id is missing.
         * The Unbinder it returns is dropped.
         */
        public HeartRateHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public final int d(int i2) {
        // Returns 1 for every i2.
        return 1;
    }

}
