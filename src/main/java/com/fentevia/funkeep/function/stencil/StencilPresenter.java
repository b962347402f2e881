/*
 * Minimal presenter that binds itself to its view when constructed and only logs when the first
 * data load is triggered.
 */
package com.fentevia.funkeep.function.stencil;

import android.util.Log;

public class StencilPresenter implements StencilContract.Presenter {

    private static final String TAG = StencilPresenter.class.getSimpleName();

    private StencilContract.View stencilView;

    public StencilPresenter(StencilContract.View view) {
        this.stencilView = view;
        // Runs inside the constructor, so the view must be ready to accept its presenter at that
        // point.
        stencilView.setPresenter(this);
    }

    @Override
    public void onLoadData() {
        Log.e(TAG, "onLoadData: 首次加载数据");
    }

    @Override
    public void onVisibleChange() {

    }


}
