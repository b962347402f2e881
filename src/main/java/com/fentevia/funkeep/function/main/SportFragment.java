/*
 * Sport page fragment that asks its presenter to load data when lazily initialized; it constructs
 * a SportPresenter with itself as the view, and its distance callbacks do nothing.
 */
package com.fentevia.funkeep.function.main;

import android.os.Bundle;
import android.view.View;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseLazyFragment;

/**
 * 运动页面
 */
public class SportFragment extends BaseLazyFragment implements SportContract.View {
    /**
     * Assigned only through setPresenter, so it stays null until that method is called.
     */
    public SportContract.Presenter presenter;

    @Override
    public void lazyInit() {
        // Dereferences presenter, so setPresenter must already have run or this throws
        // NullPointerException.
        presenter.onLoadData();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        // Skips creating another presenter when one is already set.
        if (presenter == null) {
            new SportPresenter(this);
        }
    }

    @Override
    public void setPresenter(SportContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.sport_fragment;
    }

    @Override
    public void initEvent() {

    }

    // This layout has no distance views, so the presenter's distance and unit are not shown here.
    @Override
    public void getTotalDistance(String distance) {
    }

    @Override
    public void showTvDistanceUnit(String unit) {
    }
}
