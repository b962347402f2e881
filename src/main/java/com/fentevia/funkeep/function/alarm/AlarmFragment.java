/*
 * Shows the saved alarms in a RecyclerView through AlarmClockAdapter, with an empty-state layout,
 * and opens AddAlarmActivity to add or edit one. The presenter is created in init if none was set,
 * its data load is started in initEvent, and onResume tells it the screen is visible again. Adding
 * needs a connected Bluetooth device and is refused once the presenter's selected index reaches 8.
 * Tapping a row passes that row's remind id to the edit screen.
 */
package com.fentevia.funkeep.function.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.AlarmClockAdapter;
import com.fentevia.funkeep.base.BaseFragment;

import app.alarm.AlarmDataPresenter;
import app.alarm.AlarmDataSource;
import app.alarm.AlarmFragmentPresenter;

import com.control.recycler.OnItemSelectListener;

import app.progress.ToastHelper;

import java.util.ArrayList;

public class AlarmFragment extends BaseFragment implements AlarmDataPresenter {

    public static final int defaultIndex = 0;
    @BindView(R.id.ll_alarm_not)
    LinearLayout llNotAlarm;

    @BindView(R.id.rv_alarm_clock)
    RecyclerView rvAlarmClock;

    @BindView(R.id.bt_alarm_add)
    TextView btAddAlarm;



    public AlarmDataSource presenter;
    public AlarmClockAdapter adapter;



    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_alarm;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }

        // Keeps a presenter that was already assigned and only builds one when none exists.
        if (presenter == null) {
            presenter = new AlarmFragmentPresenter(this);
        }
    }

    @Override
    public void initView(View v) {
        rvAlarmClock.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list; AlarmListObserver sets the loaded alarms on this adapter
        // later.
        adapter = new AlarmClockAdapter(activity, new ArrayList<>(), presenter);
        rvAlarmClock.setAdapter(adapter);
        rvAlarmClock.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));
        adapter.setOnItemSelectListener(new AlarmItemClickListener());
    }

    @Override
    public final void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.bt_alarm_add})
    public void onViewClick() {
        // The connection check comes first, so without a device the not-connected toast shows and
        // the limit is never consulted.
        if (WeatherUtils.isBluetoothConnected()) {
            // Index 0 to 7 opens the add screen; 8 or more shows the limit prompt instead.
            if(presenter.getSelectedIndex() < 8) {
                Intent intent = new Intent(activity, AddAlarmActivity.class);
                startActivity(intent);
            }else
            {
                String message = ResourceUtils.getString(R.string.alarm_limit_prompt);
                ToastHelper.showToast(activity, message);

            }

        } else {
            ToastHelper.showToast(activity, ResourceUtils.getString(R.string.device_not_connect));
        }

    }

    public final class AlarmItemClickListener extends OnItemSelectListener {
        @Override
        public final void onItemClick(int position) {
            Intent intent = new Intent(activity, AddAlarmActivity.class);
            // Unlike the add button, which starts AddAlarmActivity with no extras, a row click
            // passes the presenter's remind id for the tapped position.
            intent.putExtra("remindId", presenter.getRemindId(position));
            startActivity(intent);
        }
    }

    @Override
    public final void setPresenter(AlarmDataSource value) {
        throw null;
    }
}
