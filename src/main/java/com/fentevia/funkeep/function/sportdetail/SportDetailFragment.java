/*
 * Displays one sport record's summary values and its pace list. initView gives the pace
 * RecyclerView a linear layout and an empty SportSpeedAdapter. initEvent and onResume hand off to
 * the presenter field, which SportDetailPresenter's constructor fills in. The bound views are then
 * written directly by SportDetailPresenter and SportDetailObserver.
 */
package com.fentevia.funkeep.function.sportdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.sport.speed.SportSpeedPresenter;
import app.sport.speed.SportSpeedView;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.SportSpeedAdapter;
import com.fentevia.funkeep.base.BaseFragment;

import java.util.ArrayList;

public class SportDetailFragment extends BaseFragment implements SportSpeedPresenter{

    @BindView(R.id.tv_sport_detail_text)
    TextView  tvText;
    @BindView(R.id.tv_sport_detail_text_unit)
    TextView  tvTextUnit;
    @BindView(R.id.img_sport_detail_icon)
    ImageView imgIcon;
    @BindView(R.id.ll_sport_detail_view1)
    LinearLayout llView1;
    @BindView(R.id.ll_sport_detail_view2)
    LinearLayout llView2;
    @BindView(R.id.tv_sport_detail_value)
    TextView  tvValue;
    @BindView(R.id.tv_sport_detail_time)
    TextView  tvTime;
    @BindView(R.id.tv_sport_detail_dis)
    TextView  tvDistance;
    @BindView(R.id.tv_sport_detail_dis_unit)
    TextView  tvDistanceUnit;
    @BindView(R.id.tv_sport_detail_step)
    TextView  tvStep;
    @BindView(R.id.tv_sport_detail_cal)
    TextView  tvCal;
    @BindView(R.id.tv_sport_detail_ava_hr)
    TextView  tvAvaHR;
    @BindView(R.id.tv_sport_detail_max_hr)
    TextView  tvMaxHR;
    @BindView(R.id.tv_sport_detail_pace_unit)
    TextView  tvPaceUnit;
    @BindView(R.id.rv_sport_detail_pace)
    RecyclerView  rvPace;
    
    public SportSpeedAdapter speedAdapter;

    /**
     * Null until a SportDetailPresenter is constructed with this fragment; initEvent and onResume
     * dereference it without a check.
     */
    public SportSpeedView presenter;


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_sport_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        // 設定配速列表
        rvPace.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list; activity is inherited from BaseFragment.
        speedAdapter = new SportSpeedAdapter(activity, new ArrayList<>() );
        rvPace.setAdapter(speedAdapter);
    }

    @Override
    public void initEvent() {
        // Sets the distance and pace unit labels, then starts the background sport query.
        presenter.onLoadData();
    }
    
    @Override
    public void setPresenter(SportSpeedView o) {
        // throw null raises a NullPointerException, so the presenter has to reach this fragment
        // through the public field instead.
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisibleChange is empty in SportDetailPresenter, so resuming does nothing further
        // there.
        presenter.onVisibleChange();
    }
}
