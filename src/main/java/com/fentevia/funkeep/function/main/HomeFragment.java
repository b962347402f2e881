/*
 * Runs the health home screen: a two-column grid of HomeItem cards filled by a presenter, with
 * pull-to-refresh, a weather refresh and live device readings. init registers on EventBus,
 * restores the stored day key and creates a HomePresenter. initView builds the list, the refresh
 * layout and the span rules, starts a background status poll and asks for the items, and initEvent
 * adds eventListener to the shared DeviceListenerRegistry. Device callbacks, EventBus messages,
 * visibility changes and resumes all end in presenter calls, and data reloads happen only when
 * service is set and its serviceState is 2. onDestroy undoes the listener and EventBus
 * registrations and unsubscribes the presenter.
 */
package com.fentevia.funkeep.function.main;

import app.findphone.WeatherManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.DeviceListenerRegistry;

import app.device.background.HomeStatusPollRunnable;

import app.health.query.HealthDataListener;
import app.health.query.HealthDataSource;
import app.health.query.HomePresenter;
import app.health.query.HomeRefreshTask;

import app.util.holder.IndexedValue;

import app.util.ResourceUtils;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import app.progress.ToastHelper;

import app.data.AppSettings;

import com.hein.funtest.R;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.adapter.HomeRvAdapter;
import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.bean.EventHomeFragment;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.function.track.TrackActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import com.fentevia.funkeep.view.customview.LoadMoreView;
import com.fentevia.funkeep.view.customview.RefreshLoadMoreLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fentevia.funkeep.utils.BtPactUtil;

import refresh.RefreshFinishRunnable;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;

import com.fentevia.funkeep.inteface.IRealTimeDataListener;

/**
 * 主页fragment
 */

public class HomeFragment extends BaseLazyFragment implements HealthDataSource, RefreshLoadMoreLayout.RefreshListener, HomeRvAdapter.HomeActionListener {
    @BindView(R.id.toolbar_main)
    Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    TextView titleName;
    @BindView(R.id.toolbar_main_home_tvgps)
    TextView toolbar_main_home_tvgps;
    @BindView(R.id.rv_main_home)
    RecyclerView rvHome;
    public HomeRvAdapter adapter;

    @BindView(R.id.home_refresh)
    RefreshLoadMoreLayout HomeRefresh;

    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.imgWeather)
    ImageView imgWeather;

    public boolean isActive = true;


    /**
     * Static, so it holds the Context of whichever HomeFragment ran init last, shared across all
     * instances.
     */
    public static Context context;
    public ArrayList<HomeItem> homeItems;
    public MainService service;

    /**
     * Date string from BtPactUtil.getCurDateStr(), stored under "now_today" and compared with the
     * current date to spot a day change.
     */
    public String today;
    public AppSettings settings;

    public HealthDataListener presenter;


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home;
    }


    @Override
    public void init(Bundle savedInstanceState) {

        context = getContext();

        setHasOptionsMenu(true);
        if (null != getArguments()) {
            String param1 = getArguments().getString("param1");
        }
        if (null == presenter) {
            new HomePresenter(this);
        }

        // Paired with the unregister in onDestroy; without it neither @Subscribe method below
        // receives events.
        EventBus.getDefault().register(this);
        // Today's date is passed as the default used when nothing has been stored yet.
        today = SharedPrefsUtil.getString2(getContext(), "now_today", BtPactUtil.getCurDateStr());


    }


    @Override
    public void initView(View view) {

        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        titleName.setText(R.string.main_title_health);
        toolbar_main_home_tvgps.setVisibility(View.GONE);
        toolbar_main_home_tvgps.setOnClickListener((View v) -> {
            startActivity(new Intent(activity, TrackActivity.class));
        });
        final GridLayoutManager manager = new GridLayoutManager(activity, 2);


        homeItems = new ArrayList<>();
        adapter = new HomeRvAdapter(homeItems, activity, this);
        rvHome.setAdapter(adapter);

        // Pull-to-refresh is on and load-more is enabled but not automatic; timeFormat and
        // showLastTime control the last-refresh time the layout shows.
        RefreshLoadMoreLayout.Config controller = new RefreshLoadMoreLayout.Config(this);
        controller.canRefresh = true;
        controller.autoLoadMore = false;
        controller.canLoadMore = true;
        controller.tag = HomeFragment.class.getSimpleName();
        controller.timeFormat = "yyyy-MM-dd HH:mm:ss";
        controller.showLastTime = true;
        HomeRefresh.setup(controller);
        // The first card spans both columns, middle cards take one each, and the last card spans
        // both only when it would otherwise sit alone. With 5 items, position 0 gets 2, positions
        // 1 to 3 get 1, and 4 gets 1 since 5 is odd, giving rows [0] [1,2] [3,4]. With 4 items,
        // position 3 gets 2 since 4 is even, giving [0] [1,2] [3]. A single item is both first and
        // last and gets 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int itemCount = adapter.getItemCount();
                if ((position + 1) == itemCount) {
                    if ((position + 1) % 2 != 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    if (position == 0 || (position + 1) == itemCount) {
                        return 2;
                    }
                    return 1;
                }

            }
        });

        rvHome.setLayoutManager(manager);
        // Each initView call starts another thread for the status poll and hands it this fragment.
        new Thread(new HomeStatusPollRunnable(2, this)).start();


        presenter.loadHomeItems();


    }


    @Override
    public void initEvent() {
        // The registry's listener list is shared; the contains check stops this listener from
        // being added twice when initEvent runs again.
        DeviceListenerRegistry demo = DeviceListenerRegistry.getInstance();
        IRealTimeDataListener listener = eventListener;
        if (listener != null) {
            ArrayList<IRealTimeDataListener> listeners = demo.listeners;
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void lazyInit() {
        presenter.onLoadData();
    }

    /**
     * Returns the load-more footer to state 5, with its failure flag cleared and load-more
     * re-enabled. It returns early when load-more is off or the footer is already in state 5, so
     * repeat calls change nothing.
     */
    public void resetLoadMoreState() {
        if (!HomeRefresh.isLoadMoreEnabled())
            return;
        LoadMoreView footer = HomeRefresh.loadMoreView;
        if (5 == footer.state) {
            return;
        }
        footer.setState(5);
        HomeRefresh.loadMoreView.loadFailed = false;
        HomeRefresh.setCanLoadMore(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            presenter.onVisibleChange();
        } else {
            presenter.onPause();
        }
    }




    @Override
    public void setPresenter(HealthDataListener setJHook) {
        throw null;
    }

    @Override
    public void onDestroy() {
        // Removed before the presenter is unsubscribed, so this listener is no longer registered
        // once the presenter stops.
        DeviceListenerRegistry demo = DeviceListenerRegistry.getInstance();
        ArrayList<IRealTimeDataListener> listeners = demo.listeners;
        if (listeners != null) {
            listeners.remove(eventListener);
        }
        super.onDestroy();
        if (null != presenter) {
            presenter.unsubscribe();
        }


        isActive = false;
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue event) {
    }

    /**
     * Added to the shared registry by initEvent and removed in onDestroy; each callback hands its
     * reading to the presenter, while sport triggers a call that takes no data.
     */
    public final IRealTimeDataListener eventListener = new IRealTimeDataListener() {
        @Override
        public void receiveOxygen(Oxygen oxygen) {
            presenter.updateOxygen(oxygen);
        }

        @Override
        public void receiveSport(Sport sport) {
            presenter.updateSport();
        }

        @Override
        public void receiveHeartRate(HeartRate rate) {
            LogUtil.logError("心率监听++" + new Gson().toJson(rate));
            presenter.updateHeartRate(rate);
        }

        @Override
        public void receiveTemperature(Temperature temperature) {

            presenter.updateTemperature(temperature);
        }

        @Override
        public void receiveSleep(Sleep sleep) {
            //更新today
            if (!BtPactUtil.getCurDateStr().equals(today)) {
                SharedPrefsUtil.putString(App.instance, "now_today", BtPactUtil.getCurDateStr());
                today = BtPactUtil.getCurDateStr();
            }
            // A sleep record reloads today's data as a whole, after the stored day key has been
            // rolled over if the date changed.
            presenter.reloadToday();

        }

        @Override
        public void receiveSteps(Steps steps) {
            LogUtil.logError("steps++" + new Gson().toJson(steps));
            presenter.updateSteps(steps);
        }

        @Override
        public void receivePressure(Pressure pressure) {

            presenter.updatePressure(pressure);
        }

    };


    @Override
    public void onResume() {
        super.onResume();

        // Unlike refreshData, a disconnected device stops the method here, so neither the day key
        // nor the data is refreshed and each resume shows the toast again.
        boolean onConnected = service != null && service.serviceState == 2;
        if (!onConnected) {
            ToastHelper.showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));
            return;
        }

        if (!BtPactUtil.getCurDateStr().equals(today)) {

            SharedPrefsUtil.putString(App.instance, "now_today", BtPactUtil.getCurDateStr());
        }
        today = BtPactUtil.getCurDateStr();
        //刷新首页数据
        presenter.loadData();

    }

    public void refreshData() {
        boolean onConnected = service != null && service.serviceState == 2;
        if (!onConnected) {
            ToastHelper.showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));
        } else {
            //刷新首页数据
            presenter.loadData();
            WeatherManager wm = WeatherManager.getInstance();
            wm.updateWeather();
        }

        // The close runs whether or not the device is connected and is skipped only when
        // refreshing is off or the header is already in state 4; it is posted with no delay rather
        // than run inline.
        if (HomeRefresh != null) {
            if (HomeRefresh.isRefreshEnabled() && 4 != HomeRefresh.refreshHeader.state) {
                HomeRefresh.postDelayed(new RefreshFinishRunnable(HomeRefresh), 0);
            }
        }
    }

    public void updateBluetoothState(int status, String name) {
        // Card 0 holds the Bluetooth status, so an empty list ignores the update; the redraw goes
        // through runOnUiThread, so it happens on the UI thread whatever thread calls this.
        if (homeItems != null && homeItems.size() > 0) {
            HomeItem item = homeItems.get(0);
            item.setBluestate(status);
            item.setBluestatename(name);
            getActivity().runOnUiThread(new HomeRefreshTask(this));
        }
    }

    /**
     * EventBus delivers this on a background thread, so the presenter calls are posted to the UI
     * thread; only fun code 1 acts, reloading the item list and then its data.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveEventMessage(EventHomeFragment type) {
        if (type.getFun() == 1) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.loadHomeItems();
                    presenter.loadData();
                }
            });
        }
    }


}
