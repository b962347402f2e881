package com.fentevia.funkeep.function.bribevia;

import android.util.Log;
import android.view.View;

import k7.g;

import o8.g0_2;

import m7.b;

import app.net.ResponseConverter;

import app.util.log.LogHelper;

/**
 * Receives the dial response for DialUpdateController and stores the converted result on it.
 */
public final class DialUpdateObserver implements g {

    public b disposable;
    public final DialUpdateController presenter;

    public DialUpdateObserver(DialUpdateController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object param) {
        g0_2 response = (g0_2) param;

        try {
            // clockdialPicture briefly holds the raw r() value and is then overwritten with the
            // converted one. handleDialData receives the converted value.
            presenter.clockdialPicture = ResponseConverter.convert(presenter.clockdialPicture = response.r());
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
    public void b() {
        // The stored subscription is disposed unless c() returns true. Nothing happens if no
        // subscription has arrived.
        b subscribe = this.disposable;
        if (subscribe != null) {
            if (!subscribe.c()) {
                this.disposable.dispose();
            }
        }
    }

    @Override
    public void e(b disposable) {
        this.disposable = disposable;
    }



    @Override
    public void onError(Throwable throwable) {
        // Errors are only logged before disposing, so the loading view keeps its current state.
        Log.e("TAG", "onErrorupdate--" + throwable.getMessage());
        b subscribe = this.disposable;
        if (subscribe != null) {
            if (!subscribe.c()) {
                this.disposable.dispose();
            }
        }
    }
}
