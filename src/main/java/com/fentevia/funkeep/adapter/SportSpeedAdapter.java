/*
 * Lists split entries from SportSpeedEntry records, one row per entry with its index and a
 * minutes-and-seconds time. g wraps the view that f returns for item_sport_speed in a
 * SportSpeedHolder bound by ButterKnife, and b fills it. The metric flag is read from AppSettings
 * once in the constructor, so a unit change only shows in a new adapter.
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
import com.fentevia.funkeep.bean.SportSpeedEntry;

import app.data.AppSettings;

import java.util.ArrayList;

public class SportSpeedAdapter extends BaseTurboAdapter {

    public final boolean metric;

    public SportSpeedAdapter(AppCompatActivity context, ArrayList dataList) {
        super(context, dataList);
        metric = AppSettings.getInstance().bleMetricSystem;
    }

    @Override
    public final int d(int position) {
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        return new SportSpeedHolder(f(R.layout.item_sport_speed, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object ob) {
        SportSpeedEntry data = (SportSpeedEntry) ob;
        if (holder instanceof SportSpeedHolder) {
            String index = String.valueOf(data.getIndex());
            ((SportSpeedHolder) holder).tvIndex.setText(index);

            int userTimeBf = data.getTimes();
            // Minutes are the floor of times over 60 and seconds are the remainder, so 365 gives 6
            // and 5.
            int min = (int) Math.floor(Arith.div(userTimeBf, 60.0, 6));
            String secTw = WeatherUtils.twoDigits(userTimeBf % 60);

            // the last entry shows the unit label and a two-digit minute
            if (data.getIndex() == items.size()) {
                ((SportSpeedHolder) holder).llView.setBackgroundResource(R.drawable.sport_bg_pace3);
                // An entry takes this branch only when its index equals items.size(). If no index
                // equals the count, every row uses the plain form.
                String tagUnit = (metric ? ResourceUtils.getString(R.string.sport_speed_short) : ResourceUtils.getString(R.string.sport_speed_short1));
                // For 365 seconds this joins the unit label, a space, twoDigits(6), a colon and
                // twoDigits(5).
                String pace = tagUnit + " " + WeatherUtils.twoDigits(min) + ":" + secTw;
                ((SportSpeedHolder) holder).tvSpeed.setText(pace);

            } else {
                ((SportSpeedHolder) holder).llView.setBackgroundResource(R.drawable.sport_bg_pace);
                // Other rows write the minutes unpadded, then an apostrophe, the seconds and a
                // double quote, with no unit label.
                String pace = min + "'" + secTw + "\"";
                ((SportSpeedHolder) holder).tvSpeed.setText(pace);
            }
        }
    }


    public class SportSpeedHolder extends BaseViewHolder {

        @BindView(R.id.tv_sport_detail_item_number)
        TextView tvIndex;
        @BindView(R.id.tv_sport_detail_item_pace)
        TextView tvSpeed;
        @BindView(R.id.ll_sport_detail_item_view)
        LinearLayout llView;

        public SportSpeedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
