/*
 * Shows the sport history list with day, week and month tabs and previous and next date arrows,
 * passing each choice to the presenter. The presenter field must be set before initEvent and
 * onResume run, since both call it directly. Tapping a list row opens TrackMapActivity for that
 * sport's timestamp.
 */
package com.fentevia.funkeep.function.trackhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.control.recycler.OnItemSelectListener;
import app.util.ResourceUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.control.tabs.AlphaTabView;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.adapter.TrackHistoryAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.countrypick.PickEventRelay;
import com.fentevia.funkeep.function.trackmap.TrackMapActivity;

import java.util.ArrayList;

import history.TrackHistoryContract;
import history.TrackHistoryView;

public class TrackHistoryFragment extends BaseFragment implements TrackHistoryView {

    public TrackHistoryContract presenter;

    @BindView(R.id.rv_track_detail_list)
    RecyclerView rvTrack;
    @BindView(R.id.tv_date_content)
    TextView tvDateStr;
    @BindView(R.id.tab_track_detail_day)
    AlphaTabView tabDay;
    @BindView(R.id.tab_track_detail_week)
    AlphaTabView tabWeek;
    @BindView(R.id.tab_track_detail_month)
    AlphaTabView tabMonth;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;
    @BindView(R.id.tab_indicator_track)
    AlphaTabsIndicator tabsIndicator;

    @BindView(R.id.tv_track_detail_distance)
    TextView tvDistance;
    @BindView(R.id.tv_track_detail_distance_unit)
    TextView tvDistanceUnit;

    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    public TrackHistoryAdapter adapter;

    /**
     * Resets all three tab backgrounds, then marks only the selected tab and asks the presenter
     * for that range. An index outside 0 to 2 leaves every tab unmarked and calls nothing.
     */
    public static void updateTabSelection(TrackHistoryFragment viewObject, int selectedIndex) {
        int tabIndex = selectedIndex;

        viewObject.tabDay.setBackgroundResource(R.drawable.bg_tab_bg);
    
        viewObject.tabWeek.setBackgroundResource(R.drawable.bg_tab_bg);
        viewObject.tabMonth.setBackgroundResource(R.drawable.bg_tab_bg);
        if (tabIndex == 0) {
            viewObject.tabDay.setBackgroundResource(R.drawable.bg_tab_check);
            viewObject.presenter.showDay();
        } else if (tabIndex == 1) {
            viewObject.tabWeek.setBackgroundResource(R.drawable.bg_tab_check);
            viewObject.presenter.showWeek();
        } else if (tabIndex == 2) {
            viewObject.tabMonth.setBackgroundResource(R.drawable.bg_tab_check);
            viewObject.presenter.showMonth();
        }
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_track_detail;
    }
    @Override
    public final void init(Bundle savedInstanceState) {
        // param1 is read, but its value is not kept.
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View contentView) {
        AlphaTabsIndicator indicator1 = this.tabsIndicator;
        // Tab changes go to a PickEventRelay built on this fragment.
        PickEventRelay listener = new PickEventRelay(this);
        indicator1.setOnTabChangedListner(listener);

        RecyclerView recyclerView1 = this.rvTrack;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        recyclerView1.setLayoutManager(layoutManager);

        // The adapter starts with an empty list, so no rows show until items are added to it.
        TrackHistoryAdapter adapter = new TrackHistoryAdapter(this.activity, new ArrayList<>());
        this.adapter = adapter;
        this.rvTrack.setAdapter(adapter);

        // Rows are separated by a decoration drawn in colorDivider.
        int c = ResourceUtils.getColor(R.color.colorDivider);
        BluetoothDeviceDecoration decoration = new BluetoothDeviceDecoration(c);
        this.rvTrack.addItemDecoration(decoration);

        this.adapter.setOnItemSelectListener(new TrackItemClickListener());
    }

    @OnClick({R.id.img_date_previous,R.id.img_date_next})
    public void onViewClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            // The next arrow steps on with showNext(); the previous arrow steps back with reload().
            case R.id.img_date_next: {
                this.presenter.showNext();
                break;
            }
            case R.id.img_date_previous: {
                this.presenter.reload();
                break;
            }
            // The month case clears all three tab backgrounds without marking any of them as
            // selected, then asks for the month range.
            case R.id.tv_tab_month: {
                this.tabDay.setBackgroundResource(R.drawable.bg_tab_bg);

                this.tabWeek.setBackgroundResource(R.drawable.bg_tab_bg);
                this.tabMonth.setBackgroundResource(R.drawable.bg_tab_bg);
                this.presenter.showMonth();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void setPresenter(TrackHistoryContract event) {
        throw null;
    }

    @Override
    public final void initEvent() {
        // presenter must already be assigned at this point.
        this.presenter.onLoadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every return to the foreground notifies the presenter through onVisibleChange.
        this.presenter.onVisibleChange();
    }

    /**
     * Opens the map for a tapped row. position indexes adapter.items, whose entries must be
     * GPSSport, and the sport's timestamp plus track_show_date set to true go into the intent as
     * extras.
     */
    public final class TrackItemClickListener extends OnItemSelectListener {
        
        @Override
        public final void onItemClick ( int position ) {
            GPSSport item;

            item = (GPSSport) TrackHistoryFragment.this.adapter.items.get(position);
            Intent intent = new Intent(TrackHistoryFragment.this.activity, TrackMapActivity.class);
            intent.putExtra("track_timeStamp", item.getTimeStamp());
            intent.putExtra("track_show_date", true);
            TrackHistoryFragment.this.startActivity(intent);
        }
    }
}
