package com.fentevia.funkeep.function.main;

import android.os.Bundle;
import android.view.View;

import com.fentevia.funkeep.contract.sport.SportPresenter;
import com.fentevia.funkeep.contract.sport.SportView;
import com.fentevia.funkeep.contract.sport.SportPresenterImpl;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseLazyFragment;

/**
 * 运动页面
 */
public class SportFragment extends BaseLazyFragment implements SportView {
    public SportPresenter presenter;

    @Override
    public void loadData() {
        // Needs presenter to be set through setPresenter before this runs, or this throws.
        presenter.start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        // Skips creating another presenter when one is already set.
        if (presenter == null) {
            // The new instance is not kept here; within this class the field is assigned only in
            // setPresenter.
            new SportPresenterImpl(this);
        }
    }

    @Override
    public void setPresenter(SportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment;
    }

    @Override
    public void initListener() {

    }
}
