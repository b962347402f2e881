/*
 * Fragment half of the stencil screen, driven by a presenter held in its presenter field.
 * initEvent asks the presenter to load data, and each onResume reports a visibility change, so
 * presenter must be non-null before either runs.
 */
package com.fentevia.funkeep.function.stencil;

import android.os.Bundle;
import android.view.View;

import com.fentevia.funkeep.base.BaseFragment;

import stencil.StencilView;

import com.fentevia.funkeep.inteface.IView;

public class StencilFragment extends BaseFragment implements IView<StencilView> {

    /**
     * Dereferenced without a null check in initEvent and onResume.
     */
    public StencilView presenter;

    @Override
    public final int getContentViewResId() {
        return 0;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        // Arguments are optional, so the bundle is read only when one was set.
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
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
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

    @Override
    public final void setPresenter(StencilView presenter) {
        throw null;
    }
}
