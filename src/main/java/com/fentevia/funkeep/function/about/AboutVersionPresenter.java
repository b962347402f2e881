package com.fentevia.funkeep.function.about;

import app.maps.callback.MapCallback;
import app.util.ResourceUtils;
import com.tool.library.UtilTools;

/**
 * Presenter of the about page: registers itself on the fragment and shows the app's version name.
 */
public final class AboutVersionPresenter implements MapCallback {
    public final AboutFragment fragment;

    public AboutVersionPresenter(AboutFragment fragment) {
        this.fragment = fragment;
        fragment.presenter = this;
    }

    @Override
    public void onLoadData() {
        String verName = UtilTools.getVerName(ResourceUtils.getContext());
        fragment.tvVersion.setText(verName);
    }

    @Override
    public void onVisibleChange() {
    }
}
