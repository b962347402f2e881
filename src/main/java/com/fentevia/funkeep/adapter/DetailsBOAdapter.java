/*
 * Shows Oxygen readings as rows of the item_details_health_data layout, one OxgenHolder per row. g
 * wraps that layout, obtained through f, in a new holder, and the holder's constructor binds its
 * view fields. b fills a holder from one list element: colours by threshold, then the position-1
 * decoration, then date, time and percentage text. d returns 1 for every position, and the
 * activity and list go straight to BaseTurboAdapter.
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
import com.fentevia.data.bean.Oxygen;

import java.util.ArrayList;

public class DetailsBOAdapter extends BaseTurboAdapter {

    @Override
    public final void b(BaseViewHolder baseViewHolder, Object data) {

        // The cast comes before the holder check, so a list element that is not an Oxygen throws
        // ClassCastException whatever the holder type. Holders of other types are otherwise left
        // untouched.
        Oxygen value_ = (Oxygen) data;
        if (baseViewHolder instanceof OxgenHolder) {

            // Readings under 95 make date, value and unit red with the red dot; the rest are grey
            // with the blue dot, so 94 is red and 95 is grey. Both branches set every colour and
            // background because a reused holder would otherwise keep the previous row's colours.
            int pressureLow = value_.getValue();

            // below 95 is shown in red
            if (pressureLow < 95) {
                ((OxgenHolder) baseViewHolder).tvDate.setTextColor(Color.parseColor("#FF0000"));
                ((OxgenHolder) baseViewHolder).tvValue.setTextColor(Color.parseColor("#FF0000"));
                ((OxgenHolder) baseViewHolder).tvUnit.setTextColor(Color.parseColor("#FF0000"));
                ((OxgenHolder) baseViewHolder).viewpositionhr.setBackgroundResource(R.drawable.red_circle_position);
            } else {
                ((OxgenHolder) baseViewHolder).tvDate.setTextColor(Color.parseColor("#585858"));
                ((OxgenHolder) baseViewHolder).tvValue.setTextColor(Color.parseColor("#585858"));
                ((OxgenHolder) baseViewHolder).tvUnit.setTextColor(Color.parseColor("#585858"));
                ((OxgenHolder) baseViewHolder).viewpositionhr.setBackgroundResource(R.drawable.blue_circle_position);
            }
            // Only the row at layout position 1 shows the oxygen icon and the wrap line and hides
            // the full-width line and the dot. Every other row does the reverse. Both branches set
            // all four views so recycled holders never carry over visibility.
            if (baseViewHolder.getLayoutPosition() == 1) {

                ((OxgenHolder) baseViewHolder).imgIcon.setImageResource(R.mipmap.details_bo_data);
                ((OxgenHolder) baseViewHolder).imgIcon.setVisibility(View.VISIBLE);
                ((OxgenHolder) baseViewHolder).viewlinwraphr.setVisibility(View.VISIBLE);
                ((OxgenHolder) baseViewHolder).viewlinmatchhr.setVisibility(View.GONE);
                ((OxgenHolder) baseViewHolder).viewpositionhr.setVisibility(View.GONE);
            } else {
                ((OxgenHolder) baseViewHolder).imgIcon.setVisibility(View.GONE);
                ((OxgenHolder) baseViewHolder).viewlinwraphr.setVisibility(View.GONE);
                ((OxgenHolder) baseViewHolder).viewlinmatchhr.setVisibility(View.VISIBLE);
                ((OxgenHolder) baseViewHolder).viewpositionhr.setVisibility(View.VISIBLE);
            }

            int time = value_.getTimestamp();
            // The timestamp splits into hours and minutes. For example, 545 gives floor(545/60f) =
            // 9 and 545 % 60 = 5; each goes through WeatherUtils.twoDigits, and the pair follows
            // getDate after a space, joined by a colon.
            String timeStr = value_.getDate() + " " + WeatherUtils.twoDigits((int) Math.floor(time / 60f)) + ":" + WeatherUtils.twoDigits(time % 60);
            // For example, 97 becomes "97%". The unit view gets the detail_oxygen_unit string
            // separately.
            String valueStr = pressureLow + "%";
            ((OxgenHolder) baseViewHolder).tvDate.setText(timeStr);
            ((OxgenHolder) baseViewHolder).tvValue.setText(valueStr);
            ((OxgenHolder) baseViewHolder).tvUnit.setText(R.string.detail_oxygen_unit);
        }
    }

    @Override
    public final BaseViewHolder g(int i2, ViewGroup viewGroup) {
        // The same layout is used whatever i2 is.
        return new OxgenHolder(f(R.layout.item_details_health_data, viewGroup));
    }

    /**
     * The list is a raw ArrayList whose elements b casts to Oxygen.
     */
    public DetailsBOAdapter(AppCompatActivity mAct, ArrayList mList) {
        super(mAct, mList);
    }

    public class OxgenHolder extends BaseViewHolder {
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
         * ButterKnife.bind fills the annotated fields from v, throwing if a required view is
         * missing. Its returned Unbinder is not kept here.
         */
        public OxgenHolder(View v) {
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
