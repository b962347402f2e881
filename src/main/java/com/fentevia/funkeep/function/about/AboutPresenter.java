/*
 * Drives the About screen: on load it reads the installed app's version name through the shared
 * context and passes it to the view. Visibility changes do nothing.
 */
package com.fentevia.funkeep.function.about;

import app.util.ResourceUtils;
import com.tool.library.UtilTools;

public class AboutPresenter implements AboutContract.Presenter {
    private static final String TAG = AboutPresenter.class.getSimpleName();
    private AboutContract.View mView;

    public AboutPresenter(AboutContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void onLoadData() {
        //获取版本号
        String verName = UtilTools.getVerName(ResourceUtils.getContext());
        mView.showTvVersion(verName);
    }

    @Override
    public void onVisibleChange() {

    }
}
