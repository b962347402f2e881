/*
 * Displays Pressure readings in rows of the item_details_health_data layout through
 * PressureHolder, whose view fields are bound in its constructor. g builds a holder around the
 * view f returns for that layout. b colours the row from both pressure numbers, applies the
 * layout-position-1 decoration and writes date, time and "high/low" text. d gives 1 for every
 * position, and the constructor hands the activity and list to BaseTurboAdapter.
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
import com.fentevia.data.bean.Pressure;

import java.util.ArrayList;

public class DetailsBPAdapter extends  BaseTurboAdapter {

    @Override
    public final void b(BaseViewHolder baseViewHolder, Object data) {

        // The element is cast to Pressure before the holder type is checked, so a non-Pressure
        // element throws ClassCastException even when nothing would be drawn.
        Pressure value_ = (Pressure) data;
        if (baseViewHolder instanceof PressureHolder) {

            int pressureLow = value_.getLowValue();
            // A row is grey with the blue dot only when low is 60 to 90 and high is 90 to 120,
            // both inclusive; otherwise it is red with the red dot. For example, 120/80 is grey,
            // while 121/80 and 120/59 are red. Both branches set every colour so reused holders do
            // not keep old ones.
            int pressureHigh = value_.getHighValue();
            // low 60-90 and high 90-120 is shown in grey, anything else in red
            if (pressureLow >=60 && pressureLow <=90 && pressureHigh >=90 && pressureHigh<=120){
                ((PressureHolder) baseViewHolder).tvDate.setTextColor(Color.parseColor("#585858"));
                ((PressureHolder) baseViewHolder).tvValue.setTextColor(Color.parseColor("#585858"));
                ((PressureHolder) baseViewHolder).tvUnit.setTextColor(Color.parseColor("#585858"));
                ((PressureHolder) baseViewHolder).viewpositionhr.setBackgroundResource(R.drawable.blue_circle_position);
            }else{
                ((PressureHolder) baseViewHolder).tvDate.setTextColor(Color.parseColor("#FF0000"));
                ((PressureHolder) baseViewHolder).tvValue.setTextColor(Color.parseColor("#FF0000"));
                ((PressureHolder) baseViewHolder).tvUnit.setTextColor(Color.parseColor("#FF0000"));
                ((PressureHolder) baseViewHolder).viewpositionhr.setBackgroundResource(R.drawable.red_circle_position);
            }

            // The row at layout position 1 shows the pressure icon and wrap line and hides the
            // full-width line and dot; all other rows invert this. Each branch sets all four
            // visibilities because holders are recycled between positions.
            if (baseViewHolder.getLayoutPosition() == 1) {
                ((PressureHolder) baseViewHolder).imgIcon.setImageResource(R.mipmap.details_bp_data);
                ((PressureHolder) baseViewHolder).imgIcon.setVisibility(View.VISIBLE);
                ((PressureHolder) baseViewHolder).viewlinwraphr.setVisibility(View.VISIBLE);
                ((PressureHolder) baseViewHolder).viewlinmatchhr.setVisibility(View.GONE);
                ((PressureHolder) baseViewHolder).viewpositionhr.setVisibility(View.GONE);
            } else {
                ((PressureHolder) baseViewHolder).imgIcon.setVisibility(View.GONE);
                ((PressureHolder) baseViewHolder).viewlinwraphr.setVisibility(View.GONE);
                ((PressureHolder) baseViewHolder).viewlinmatchhr.setVisibility(View.VISIBLE);
                ((PressureHolder) baseViewHolder).viewpositionhr.setVisibility(View.VISIBLE);
            }

            int time = value_.getTimestamp();
            // Hours and minutes come from the timestamp. For example, 75 gives floor(75/60f) = 1
            // and 75 % 60 = 15, both passed to WeatherUtils.twoDigits, then joined with a colon
            // after getDate and a space.
            String timeStr = value_.getDate() + " " + WeatherUtils.twoDigits((int) Math.floor(time / 60f)) + ":" + WeatherUtils.twoDigits(time % 60);
            // High comes first, so high 120 and low 80 read "120/80". The unit is set from
            // home_bp_unit.
            String valueStr = pressureHigh + "/" + pressureLow;
            ((PressureHolder) baseViewHolder).tvDate.setText(timeStr);
            ((PressureHolder) baseViewHolder).tvValue.setText(valueStr);
            ((PressureHolder) baseViewHolder).tvUnit.setText(R.string.home_bp_unit);
        }
    }

    @Override
    public final BaseViewHolder g(int i2, ViewGroup viewGroup) {
        // The layout does not depend on i2.
        return new PressureHolder(f(R.layout.item_details_health_data, viewGroup));
    }

    /**
     * Elements of the raw list must be Pressure objects, since b casts them without checking.
     */
    public DetailsBPAdapter(AppCompatActivity mAct, ArrayList mList) {
        super(mAct, mList);
    }

    public class PressureHolder extends BaseViewHolder {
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
         * ButterKnife.bind looks up the id fields below in v and throws if a required one is
         * absent. The Unbinder it returns is discarded.
         */
        public PressureHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public final int d(int i2) {
        // Returns 1 for any i2.
        return 1;
    }

}
