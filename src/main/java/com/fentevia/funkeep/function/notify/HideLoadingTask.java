/*
 * Hides the fragment's saving banner one second after it starts. It is meant to run on its own
 * thread so that the sleep does not block the UI, and it posts the hide itself to the activity's
 * UI thread.
 */
package com.fentevia.funkeep.function.notify;

import android.view.View;

/**
 * 隐藏“保存…”文案任务
 */
public final class HideLoadingTask implements Runnable {

    public final NotifyFragment fragment;

    public HideLoadingTask(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000);
            // The null checks cover a fragment whose activity or bound views are gone by the time
            // the second has passed.
            if (fragment.activity != null) {
                fragment.activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (fragment.loadingView != null) {
                            fragment.loadingView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
