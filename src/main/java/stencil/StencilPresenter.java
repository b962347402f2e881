/*
 * Presenter that registers itself on its fragment. onLoadData only writes a log line, and
 * onVisibleChange does nothing.
 */
package stencil;

import android.util.Log;

import com.fentevia.funkeep.function.stencil.StencilFragment;

public final class StencilPresenter implements StencilView {

    public StencilPresenter(StencilFragment stencilFragment) {
        stencilFragment.presenter = this;
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {
        Log.e("b","onLoadData: 首次加载数据");
    }
}
