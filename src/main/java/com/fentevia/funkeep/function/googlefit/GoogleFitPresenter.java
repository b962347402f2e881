/*
 * Presenter that hands itself to its view when constructed, so the view can call back into it;
 * both lifecycle callbacks have empty bodies and do no work.
 */
package com.fentevia.funkeep.function.googlefit;

public class GoogleFitPresenter implements GoogleFitContract.Presenter{
    private final static String TAG = GoogleFitPresenter.class.getSimpleName();

    private GoogleFitContract.View mView;

    GoogleFitPresenter(GoogleFitContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onVisibleChange() {

    }

}
