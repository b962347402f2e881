/*
 * Shows alarm entries from Remind items as list rows. Every position gets the same view type, and
 * g always builds a DevicesHolder. b then fills the holder's time text, its repeat text and its
 * enable toggle. The toggle's listener is an AlarmSwitchListener built from this adapter, the
 * holder and the Remind. dataSource keeps the AlarmDataSource given to the constructor.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.alarm.AlarmDataSource;
import app.ui.listener.AlarmSwitchListener;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;

import java.util.ArrayList;

public class AlarmClockAdapter extends BaseTurboAdapter {

    public final AlarmDataSource dataSource;

    public AlarmClockAdapter(AppCompatActivity mContext, ArrayList mData, AlarmDataSource listener) {
        super(mContext, mData);
        dataSource = listener;
    }

    @Override
    public final int d(int position) {
        // There is one row layout, so every position maps to type 1 whatever its item.
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        // viewType is not read, so every row is made from item_alarm_clock.
        return new DevicesHolder(f(R.layout.item_alarm_clock, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object item) {
        // The cast runs before the holder check, so an item that is not a Remind throws
        // ClassCastException whatever the holder is.
        Remind remind = (Remind) item;
        if (holder instanceof DevicesHolder) {
            int startHour = remind.getStartHour();
            int startMinute = remind.getStartMinute();
            String time = WeatherUtils.twoDigits(startHour) + ":" + WeatherUtils.twoDigits(startMinute);

            // Repeat is a weekday bitmask: bit 0 = Monday ... bit 6 = Sunday, 0x7f = every day, 0 = once
            int repeat = remind.getRepeat();
            StringBuffer sbRepeat = new StringBuffer();
            if (repeat == 0x7f) {
                sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_every));
            } else if (repeat == 0x00) {
                sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_one));
            } else {
                // Days are appended in Monday-to-Sunday order, with a comma after each day except
                // Sunday. For example, 0x05 appends the Monday string, a comma, the Wednesday
                // string and a comma, and the trailing comma is trimmed below.
                if ((repeat & 0x01) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_mon));
                    sbRepeat.append(",");
                }
                if ((repeat & 0x02) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_tue));
                    sbRepeat.append(",");
                }
                if ((repeat & 0x04) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_wed));
                    sbRepeat.append(",");
                }
                if ((repeat & 0x08) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_thu));
                    sbRepeat.append(",");
                }
                if ((repeat & 0x10) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_fri));
                    sbRepeat.append(",");
                }
                if ((repeat & 0x20) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_sat));
                    sbRepeat.append(",");
                }
                if ((repeat & 0x40) != 0) {
                    sbRepeat.append(ResourceUtils.getString(R.string.alarm_repeat_sun));
                }
                // This drops the comma left over when Sunday is not set. The last >= 0 guard
                // covers masks with none of bits 0-6 set, such as 0x80: that mask is neither 0x7f
                // nor 0, so the buffer stays empty.
                int last = sbRepeat.length() - 1;
                if (last >= 0 && sbRepeat.charAt(last) == ',') {
                    sbRepeat.deleteCharAt(last);
                }
            }

            boolean isEnable = remind.isEnable();
            DevicesHolder holderDevice = (DevicesHolder) holder;
            holderDevice.tvTime.setText(time);
            holderDevice.tvRepeat.setText(sbRepeat);
            // The old listener is removed before setChecked. Otherwise a recycled row's previous
            // listener, tied to another Remind, would fire when the state is restored.
            holderDevice.tbEnable.setOnCheckedChangeListener(null);
            holderDevice.tbEnable.setChecked(isEnable);
            // A new listener is made on each bind, so the toggle always acts on this row's Remind.
            holderDevice.tbEnable.setOnCheckedChangeListener(new AlarmSwitchListener(this, holder, remind));
        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class DevicesHolder extends BaseViewHolder {
        @BindView(R.id.tv_alarm_item_time)
        TextView tvTime;
        @BindView(R.id.tv_alarm_item_repeat)
        TextView tvRepeat;
        @BindView(R.id.tb_alarm_item_enable)
        ToggleButton tbEnable;

        public DevicesHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up AlarmClockAdapter$DevicesHolder_ViewBinding and fills
            // tvTime, tvRepeat and tbEnable from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
