package com.fentevia.funkeep.function.bribevia;

import android.util.Log;
import android.view.View;


import okhttp3.ResponseBody;


import org.apache.commons.lang3.StringEscapeUtils;

import app.util.log.LogHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the dial response for DialUpdateController and stores the converted result on it.
 */
public final class DialUpdateObserver implements Observer {

    public Disposable disposable;
    public final DialUpdateController presenter;

    public DialUpdateObserver(DialUpdateController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object param) {
        ResponseBody response = (ResponseBody) param;

        try {
            // clockdialPicture briefly holds the raw string() value and is then overwritten with the
            // converted one. handleDialData receives the converted value.
            presenter.clockdialPicture = StringEscapeUtils.unescapeJava(presenter.clockdialPicture = response.string());
            LogHelper.log("走里面了++" + presenter.clockdialPicture);
            presenter.handleDialData(2, presenter.clockdialPicture);
            Log.e("TAG", "update--" + presenter.clockdialPicture);
        } catch (Exception e) {
            e.printStackTrace();
            if (((BribeViaFragment) presenter.view).loadingMoredia != null){
                ((BribeViaFragment) presenter.view).loadingMoredia.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete() {
        // The stored subscription is disposed unless isDisposed() returns true. Nothing happens if no
        // subscription has arrived.
        Disposable subscribe = this.disposable;
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                this.disposable.dispose();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }



    @Override
    public void onError(Throwable throwable) {
        // Errors are logged and the loading view is hidden before disposing.
        Log.e("TAG", "onErrorupdate--" + throwable.getMessage());
        if (((BribeViaFragment) presenter.view).loadingMoredia != null){
            ((BribeViaFragment) presenter.view).loadingMoredia.setVisibility(View.GONE);
        }
        Disposable subscribe = this.disposable;
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                this.disposable.dispose();
            }
        }
    }
}
