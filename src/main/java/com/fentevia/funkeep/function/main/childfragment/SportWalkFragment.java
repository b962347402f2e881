/*
 * Walking card version of the sport distance fragment. The icon and title are fixed to walking,
 * while sportType, taken from the "type" argument, decides which bus messages this card acts on.
 * lazyInit gives that type to the presenter, and showDistance and showUnit display what it
 * produces. onEvent handles two message indexes whose String value names a sport type, refreshing
 * the card or switching the GPS type on a match. A click stores the type as the GPS type and opens
 * the track screen.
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

import com.elvishew.xlog.XLog;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SportWalkFragment extends BaseLazyFragment implements SportMainView {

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

    @Override
    public final int getContentViewResId() {
        return R.layout.sport_child_fragment;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        EventRegistrar.register(this);
        if (getArguments() != null) {
            // With no arguments, sportType stays 0 and neither the icon nor the title is set.
            sportType = getArguments().getInt("type");
            imgStart.setImageResource(R.mipmap.sport_walk);
            tvDistanceType.setText(ResourceUtils.getString(R.string.sport_total_walk));
        }
        if (presenter == null) {
            // Not stored here. presenter is assigned only in setPresenter, and both lazyInit and
            // onEvent call it without a null check.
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
        // This card's own type: the pager shows a page before it stores the page as the GPS type.
        presenter.setType(sportType);
    }

    @Override
    public final void showDistance(String distance) {
        LogUtil.logError("健走数据=="+distance);
        tvDistance.setText(distance);
    }

    @Override
    public final void showUnit(String unit) {
        tvDistanceUnit.setText(unit);
    }

    @Override
    public final void setPresenter(SportMainPresenter presenter) {
        this.presenter = (SportMainPresenter) presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue message) {
        // Runs on the main thread (ThreadMode.MAIN). The value is cast to String and parsed as an
        // int, so any other kind of value throws; an empty String returns with nothing done.
        switch (message.index) {
            // Refreshes only on a matching type. For example, "2" refreshes a card built with type
            // 2 and leaves the other cards unchanged.
            case 10001: {
                String data = (String) message.value;
                if (data.isEmpty())return;
                if (Integer.parseInt(data) == sportType) {
                    XLog.e("SportWalkFragment " + sportType + "  ,刷新数据==");
                    presenter.refresh();
                }
                break;
            }
            // On a match, the GPS type is saved and passed to the presenter. Any non-empty value
            // then refreshes the card, so a type-2 card given "0" refreshes without calling
            // setType.
            case 10005: {
                String data = (String) message.value;
                if (data.isEmpty()) return;
                if (Integer.parseInt(data) == sportType) {
                    AppSettings.getInstance().setGpsType(sportType);
                    LogUtil.logError("SPORT=="+sportType);
                    XLog.e("SportWalkFragment " + sportType + "  ,setGPSType==");
                    presenter.setType(sportType);
                }
                presenter.refresh();;
                break;
            }

        }
    }

    @OnClick(R.id.img_start)
    public void onViewClick(View view) {
        // Set before startTrackActivity, so the GPS type is already stored when that call runs.
        AppSettings.getInstance().setGpsType(sportType);
        JumpUtil.startTrackActivity(activity, sportType);
    }
}
