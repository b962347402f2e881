/*
 * Fragment for the about layout. It asks its presenter to load data when events are initialised
 * and tells it about a visibility change on every resume.
 */
package com.fentevia.funkeep.function.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;

import app.maps.callback.MapCallback;
import app.maps.callback.MapCallbackSet;

public class AboutFragment extends BaseFragment implements MapCallbackSet {

    /**
     * This must be assigned before initEvent or onResume runs, because both call it with no null
     * check.
     */
    public MapCallback presenter;
    @BindView(R.id.tv_about_version)
    TextView tvVersion;

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_about;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public final void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public final void setPresenter(MapCallback message) {
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

}
