/*
 * Observes the feedback upload. onNext hides the loading view and closes FeedbackActivity, while
 * onError and onComplete dispose the subscription held from onSubscribe.
 */
package com.fentevia.funkeep.function.about;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result of the feedback upload: the loading view goes away either way, and a successful send
 * closes the feedback screen.
 */
public final class FeedbackObserver implements Observer {
    public final FeedbackActivity activity;
    public Disposable disposable;

    public FeedbackObserver(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that onError and onComplete can dispose it.
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        hideLoading();
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void hideLoading() {
        // The loading view is checked for null because it may already be unbound.
        if (activity.loadingFaceback != null) {
            activity.loadingFaceback.setVisibility(View.GONE);
        }
    }
}
