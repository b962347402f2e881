/*
 * Shows one day's sport records: a date bar with previous and next arrows, summary totals in
 * either a cycling panel or a general panel, and a record list with a header row. The presenter
 * field, set by the SportPresenter constructor, does the loading and fills these views, while the
 * fragment forwards arrow clicks and lifecycle calls to it. While resumed it listens on EventBus
 * for HeartRateEvent and, after a "sportReturn" event, reloads through its handler two seconds
 * later. onResume and onPause each post an EventFrontSynch, with 63 and 0 respectively.
 */
package com.fentevia.funkeep.function.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sport.SportPresenter;
import app.sport.SportView;
import app.util.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.adapter.SportAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.HeartRateEvent;
import com.fentevia.funkeep.function.sportdetail.SportDetailActivity;

import com.control.recycler.OnItemSelectListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SportFragment
extends BaseFragment
implements SportPresenter {

    @BindView(R.id.tv_date_content)
    TextView tvDateStr;
    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;

    @BindView(R.id.view_sport_have_data)
    View viewHaveData;
    @BindView(R.id.view_sport_not_data)
    View viewNotData;

    // other
    @BindView(R.id.tv_sport_dis)
    TextView tvTotalDis;
    @BindView(R.id.tv_sport_dis_unit)
    TextView tvDisUnit;
    @BindView(R.id.tv_sport_steps)
    TextView tvTotalSteps;
    @BindView(R.id.tv_sport_time)
    TextView tvTotalTimes;
    @BindView(R.id.tv_sport_cal)
    TextView tvTotalCal;
    @BindView(R.id.view_sport_other)
    LinearLayout viewOther;

    // cycling
    @BindView(R.id.view_sport_cycling)
    LinearLayout viewCycling;
    @BindView(R.id.tv_sport_cycling_time)
    TextView tvCyclingTimes;
    @BindView(R.id.tv_sport_cycling_cal)
    TextView tvCyclingCal;
    @BindView(R.id.rv_sport)
    RecyclerView rvSport;

    /**
     * Filled by SportPresenter's observer; item clicks read Sport beans back from it.
     */
    public SportAdapter adapter;
    public SportView presenter;

    /**
     * Built with the no-argument constructor, so messages run on the thread that created the
     * fragment; this lets the background EventBus subscriber trigger a reload there. Message 0 is
     * the only one it acts on.
     */
    public final Handler handler = new Handler() {
        public final void handleMessage(Message msg) {
            if (msg.what == 0) {
                SportFragment.this.presenter.onLoadData();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_sport;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        // EventBus rejects registering the same subscriber twice, so both here and in onResume the
        // check guards the call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvSport.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SportAdapter(activity, new ArrayList());
        rvSport.setAdapter(adapter);
        rvSport.addItemDecoration(new BluetoothDeviceDecoration(
                ResourceUtils.getColor(R.color.colorDivider)));
        adapter.setOnItemSelectListener(new ItemClickListener());
        View headerView = ResourceUtils.inflate(R.layout.item_details_data_head);
        TextView tvBar = headerView.findViewById(R.id.tv_detail_bp_item_text);
        tvBar.setText(R.string.sport_list_head);
        adapter.addHeaderView(headerView);
    }

    @Override
    public final void initEvent() {
        // Needs presenter already set by the SportPresenter constructor; it loads today's data for
        // the current sport type.
        presenter.onLoadData();
    }

    @OnClick({R.id.img_date_previous, R.id.img_date_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_date_previous:
                // In SportPresenter this steps the date back one day and reloads.
                presenter.hideProgress();
                break;
            case R.id.img_date_next:
                // In SportPresenter this steps forward one day, or shows a toast when the date is
                // already today.
                presenter.showError();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Does nothing in SportPresenter; reloads come from initEvent or the handler instead.
        presenter.onVisibleChange();
        EventFrontSynch event = new EventFrontSynch(63);
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops any pending delayed reload so it cannot fire while paused.
        handler.removeCallbacksAndMessages(null);
        EventFrontSynch event = new EventFrontSynch(0);
        EventBus.getDefault().post(event);
    }

    /**
     * Runs on a background thread, so it only schedules work on the handler instead of touching
     * views.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveEventMessage(HeartRateEvent event) {
        if (event.getFun().equals("sportReturn")) {
            Log.e("TAG", "sportReturn");
            // Removing before sending collapses a burst of events into one reload, 2000 ms after
            // the last of them; onLoadData then resets the date to today.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    public final void setPresenter(SportView o) {
        throw null;
    }

    public final class ItemClickListener
    extends OnItemSelectListener {
        @Override
        public final void onItemClick(int i) {
            Sport bean = (Sport) adapter.getItem(i);
            // The record's id and mode go to SportDetailActivity as the extras SportId and
            // SportType.
            long id = bean.getId();
            int type = bean.getMode();
            Intent intent = new Intent(SportFragment.this.activity, SportDetailActivity.class);
            intent.putExtra("SportType", type);
            intent.putExtra("SportId", id);
            startActivity(intent);
        }
    }
}
