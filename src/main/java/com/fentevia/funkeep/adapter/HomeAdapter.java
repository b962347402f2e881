/*
 * Shows a list of HomeItem beans as two kinds of rows. d reads each item's home type and uses it
 * as the row's view type. g turns view type 0 into a HealthHolder and every other type into a
 * SetHolder, each built on its own layout. For a HealthHolder, c writes the item's name and an
 * MM/dd date, then either shows the value and unit or swaps in a no-data panel. Each holder binds
 * its annotated fields with ButterKnife in its constructor, so all views exist before c touches
 * them.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.HomeItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeAdapter extends BaseTurboAdapter {
    /**
     * Only casts the bean to HomeItem, so any other bean type fails here with a
     * ClassCastException.
     */
    @Override
    public final void b(BaseViewHolder holder, Object bean) {
        HomeItem item = (HomeItem) bean;

    }

    /**
     * Fills the holder from the bean. The payloads list is never read, and a SetHolder gets no
     * changes.
     */
    @Override
    public final void c(BaseViewHolder holder, Object bean, List payloads) {
        HomeItem item = (HomeItem) bean;
        // 根据类别实例化界面
        if (holder instanceof HealthHolder) {
            item.getUnit();

            String name = item.getName();
            long time = item.getTimestamp();

            ((HealthHolder) holder).tvItemName.setText(name);
            // The timestamp is passed straight to Date as milliseconds and formatted in the
            // default time zone. A timestamp near midnight can therefore show a different day on
            // devices in different zones. Locale.ENGLISH pins the digit characters.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
            ((HealthHolder) holder).tv_item_time.setText(simpleDateFormat.format(new Date(time)));

            // 判断是否有数据从而决定布局
            String value = item.getValue();
            // Only the exact strings "0.0" and "--" count as no data. Other spellings such as "0"
            // or "0.00" are treated as real values. In the no-data branch all six category panels
            // are hidden and the no-data panel is shown. The other branch hides only the no-data
            // panel and fills tvValue and tvUnit, so it does not set the category panels'
            // visibility itself.
            if (value.equals("0.0") || value.equals("--")) {
                // 无数据布局
                ((HealthHolder) holder).reItemSport.setVisibility(View.GONE);
                ((HealthHolder) holder).reItemSleep.setVisibility(View.GONE);
                ((HealthHolder) holder).reItemHr.setVisibility(View.GONE);
                ((HealthHolder) holder).reItemBump.setVisibility(View.GONE);
                ((HealthHolder) holder).reItemTemp.setVisibility(View.GONE);
                ((HealthHolder) holder).reItemBo.setVisibility(View.GONE);
                ((HealthHolder) holder).LinItemNodata.setVisibility(View.VISIBLE);
            } else {
                ((HealthHolder) holder).LinItemNodata.setVisibility(View.GONE);
                ((HealthHolder) holder).tvValue.setText(item.getValue());
                ((HealthHolder) holder).tvUnit.setText(item.getUnit());
            }

        } else if (holder instanceof SetHolder) {

        }
    }

    /**
     * Uses the item's home type directly as the view type, so g builds a HealthHolder only for
     * items whose home type is 0.
     */
    @Override
    public final int d(int position) {
        HomeItem item = (HomeItem) getItem(position);
        return item.getHomeType();
    }

    /**
     * Every viewType other than 0, including unexpected ones, produces a SetHolder, so c never
     * sees an unknown holder class.
     */
    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        if (viewType == 0) {
            return new HealthHolder(f(R.layout.item_home_health, parent));
        }
        return new SetHolder(f(R.layout.item_home_set, parent));
    }

    /**
     * Passes null to the base constructor and adds no setup of its own.
     */
    protected HomeAdapter() {
        super(null);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter. Its
     * annotated fields stay null until ButterKnife.bind runs in the constructor.
     */
    public class HealthHolder extends BaseViewHolder {
        @BindView(R.id.tv_home_item_name)
        TextView tvName;
        @BindView(R.id.tv_home_item_date)
        TextView tvDate;
        @BindView(R.id.tv_home_item_value)
        TextView tvValue;
        @BindView(R.id.tv_home_item_unit)
        TextView tvUnit;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_time)
        TextView tv_item_time;
        @BindView(R.id.tv_item_value_sport)
        TextView tvItemValueSport;
        @BindView(R.id.tv_item_unit_sport)
        TextView tvItemUnitSport;
        @BindView(R.id.tv_item_value_bump)
        TextView tvItemValueBump;
        @BindView(R.id.tv_item_unit_bump)
        TextView tvItemUnitBump;
        @BindView(R.id.tv_item_value_bo)
        TextView tvItemValueBo;
        @BindView(R.id.tv_item_unit_bo)
        TextView tvItemUnitBo;
        @BindView(R.id.tv_item_value_sleep)
        TextView tvItemValueSleep;
        @BindView(R.id.tv_item_unit_sleep)
        TextView tvItemUnitSleep;
        @BindView(R.id.tv_item_value_heart)
        TextView tvItemValueHeart;
        @BindView(R.id.tv_item_unit_heart)
        TextView tvItemUnitHeart;
        @BindView(R.id.tv_item_value_temp)
        TextView tvItemValueTemp;
        @BindView(R.id.tv_item_unit_temp)
        TextView tvItemUnitTemp;
        @BindView(R.id.lin_item_nodata)
        LinearLayout LinItemNodata;
        @BindView(R.id.iv_item_nodata)
        ImageView IvItemNodata;
        @BindView(R.id.re_item_sport)
        RelativeLayout reItemSport;
        @BindView(R.id.re_item_sleep)
        RelativeLayout reItemSleep;
        @BindView(R.id.re_item_hr)
        RelativeLayout reItemHr;
        @BindView(R.id.re_item_bump)
        RelativeLayout reItemBump;
        @BindView(R.id.re_item_temp)
        RelativeLayout reItemTemp;
        @BindView(R.id.re_item_bo)
        RelativeLayout reItemBo;
        @BindView(R.id.rl_home_item_health)
        RelativeLayout rlView;
        @BindView(R.id.item_view)
        View TtemView;


        public HealthHolder(View itemView) {
            super(itemView);
            // Binding happens when the holder is created. A layout missing any of the ids above
            // therefore fails here, not later when c sets text.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no bound fields, so the bind call has no views to look up for this row type.
     */
    public final class SetHolder extends BaseViewHolder {

        public SetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
