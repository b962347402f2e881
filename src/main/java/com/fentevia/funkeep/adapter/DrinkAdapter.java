/*
 * Shows drink reminders as rows with a name, a start time and an enable toggle. Binding happens in
 * the payload-aware c, while b stays empty. A bind with no payload fills every view and attaches
 * listeners built from this adapter, the holder and the Remind. A bind whose first payload is 0
 * only rewrites the time text.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;

import app.ui.listener.DrinkRemindListener;
import app.ui.listener.DrinkItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.remind.RemindView;

public class DrinkAdapter extends BaseTurboAdapter<DrinkAdapter.DrinkHolder, Remind> {

    public DrinkAdapter(AppCompatActivity context, ArrayList<Remind> dataSet, RemindView remindView) {
        super(context, dataSet);
        this.remindView = remindView;
    }

    @Override
    public final int d(int viewType) {
        return 1;
    }

    @Override
    public final DrinkHolder g(int viewType, ViewGroup parent) {
        return new DrinkHolder(f(R.layout.item_drink, parent));
    }

    @Override
    public final void b(DrinkHolder holder, Remind remind) {

    }


    @Override
    public final void c(DrinkHolder holder, Remind remind, List<Object> payloads) {
        if (holder instanceof DrinkHolder) {

            int hour = remind.getStartHour();
            int minute = remind.getStartMinute();

            String timeEndHM = WeatherUtils.twoDigits(hour) + ":" + WeatherUtils.twoDigits(minute);
            boolean enable = remind.isEnable();
            if (payloads.isEmpty()) {
                int viewPosition = holder.getAdapterPosition();
                String name = "";
                // Names come from the drink_name_arr resource, indexed by adapter position, so
                // position 3 takes element 3. Positions above 8 get an empty name.
                if (viewPosition <= 8) {
                    name = ResourceUtils.getStringArray(R.array.drink_name_arr)[viewPosition];
                }
                holder.tvTime.setText(timeEndHM);
                holder.tvName.setText(name);
                // The old listener is removed before setChecked, so restoring a reused holder's
                // state does not fire a listener left from its previous row.
                holder.tbEnable.setOnCheckedChangeListener(null);
                holder.tbEnable.setChecked(enable);
                holder.tbEnable.setOnCheckedChangeListener(new DrinkRemindListener(this, holder,remind));
                holder.tvTime.setOnClickListener(new DrinkItemClickListener(this, holder));

            } else {
                // The first payload is unboxed to int, so payloads must be Integers. Values other
                // than 0 leave the row unchanged.
                if ((int) payloads.get(0) == 0) {
                    holder.tvTime.setText(timeEndHM);
                }
            }
        }
    }

    /**
     * Held for the lifetime of the adapter; this class only stores it.
     */
    public final RemindView remindView;

    public class DrinkHolder extends BaseViewHolder {

        @BindView(R.id.tb_item_drink)
        ToggleButton tbEnable;
        @BindView(R.id.tv_item_drink_name)
        TextView tvName;
        @BindView(R.id.tv_item_drink_time)
        TextView tvTime;

        public DrinkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
