/*
 * Shows one sport's total-distance card, with the sport chosen by the integer "type" argument.
 * init sets the icon and title from two parallel arrays and creates a presenter. That presenter is
 * kept only once it comes back through setPresenter. lazyInit then asks it to load, and
 * showDistance and showUnit write the results into the text views. Tapping the icon stores the
 * type as the GPS type and then opens the track screen.
 */
package com.fentevia.funkeep.function.main.childfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.AppSettings;

import app.fragment.LogUtil;

import app.health.query.SportMainPresenter;
import app.health.query.SportMainView;
import app.health.query.SportMainPresenterImpl;

import app.util.ResourceUtils;

import app.util.holder.IndexedValue;

import com.fentevia.funkeep.utils.JumpUtil;

import app.event.EventRegistrar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseLazyFragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SportChildFragment extends BaseLazyFragment implements SportMainView {

    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvDistanceType)
    TextView tvDistanceType;
    @BindView(R.id.tvDistanceUnit)
    TextView tvDistanceUnit;

    public SportMainPresenter presenter;

    public int sportType = 0;

    /**
     * Parallel to titles and indexed by sportType: 0 run, 1 cycling, 2 walk. A "type" outside 0..2
     * throws ArrayIndexOutOfBoundsException in init.
     */
    public final int[] iconIds = {R.mipmap.sport_run, R.mipmap.sport_cycling, R.mipmap.sport_walk};
    /**
     * Resolved once, when the fragment object is constructed, not each time the card is shown.
     */
    public final String[] titles = {ResourceUtils.getString(R.string.sport_total_run), ResourceUtils.getString(R.string.sport_total_cycling), ResourceUtils.getString(R.string.sport_total_walk)};

    @Override
    public final int getContentViewResId() {
        return R.layout.sport_child_fragment;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        EventRegistrar.register(this);
        if (getArguments() != null) {
            // With no arguments, sportType stays 0 and the icon and title are left as the layout
            // sets them.
            sportType = getArguments().getInt("type");
            imgStart.setImageResource(iconIds[sportType]);
            tvDistanceType.setText(titles[sportType]);
        }
        if (this.presenter == null) {
            // The new instance is not stored here. presenter is assigned only in setPresenter, so
            // lazyInit needs that call to have happened first.
            new SportMainPresenterImpl(this);
        }
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public final void lazyInit() {
        presenter.onLoadData();
    }

    @Override
    public final void showDistance(String distance) {
        tvDistance.setText(distance);
    }

    @Override
    public final void showUnit(String unit) {
        LogUtil.logError("单位更换=="+unit);
        tvDistanceUnit.setText(unit);
    }

    @Override
    public final void setPresenter(SportMainPresenter presenter) {
        this.presenter = (SportMainPresenter) presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue message) {
        switch (message.index) {
        }
    }

    @OnClick(R.id.img_start)
    public void onViewClick(View view) {
        // Saved before the jump, so the GPS type is already set when startTrackActivity runs.
        AppSettings.getInstance().setGpsType(sportType);
        JumpUtil.startTrackActivity(activity, sportType);
    }
}
