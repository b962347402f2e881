/*
 * Pairs a presenter and a view for editing a dial image: the presenter exposes dial dimensions,
 * accepts a cropped photo path, resets or saves the dial, while the view shows bitmaps and
 * progress.
 */
package com.fentevia.funkeep.function.dial;

import android.graphics.Bitmap;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface DialEditContract {
    interface View extends IView<Presenter> {
        void showImageDial(Bitmap bitmap);

        void showProgressDialog(int progress,String msg);

        void dismissProgressDialog();

        void finshs();
    }

    interface Presenter extends IPresenter {
        int getDialWidth();

        int getDialHeight();

        void cutPhotoResult(String path);

        void dialRestImage();

        boolean saveDial();

        void detachView();
    }
}
