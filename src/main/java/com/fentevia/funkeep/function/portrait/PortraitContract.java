/*
 * Declares the view and presenter pair for the avatar screen: the presenter takes a chosen avatar
 * id and saves the avatar locally, and the view shows a bitmap or a toast message.
 */
package com.fentevia.funkeep.function.portrait;

import android.graphics.Bitmap;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface PortraitContract {

    interface View extends IView<Presenter> {

        void showPortrait(Bitmap portraitBit);

        void showToast(String message);

    }

    interface Presenter extends IPresenter {

        /**
         * 设置个人头像
         */
        void setPortraitView(int portraitId);

        /**
         * 保存个人头像到本地
         */
        void savePortraitToLocal();

    }

}
