/*
 * Defines the personal settings screen contract. The presenter changes time format, metric units,
 * night mode, raise hand, dormant time and Google Fit use, and can restore the device. The view
 * has a matching show method for each setting's state, plus user name, gender, portrait and
 * version display.
 */
package com.fentevia.funkeep.function.main;

import android.graphics.Bitmap;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface MineContract {

    interface View extends IView<Presenter> {

        void showToast(String message);

        void showImgGender(int genderId);

        void showTvUserName(String userName);

        /**
         * Takes the firmware and UI versions as two separate strings.
         */
        void showVersion(String firmwVersion, String uiVersion);

        void showPortrait(Bitmap bitmap);

        void showGoogleFitView(boolean open);

        void showGoogleFitState(boolean google);

        void showWeChatView(boolean open);

        void showMetricView(boolean open);

        /**
         * Metric, time mode and dormant time each have both a state method and a prompt method
         * taking the same value type.
         */
        void showMetricMode(boolean metric);

        void showMetricFormPrompt(boolean metric);

        void showTimeMode(boolean timeMode24);

        void showTimeFormPrompt(boolean timeMode24);

        void showNightState(boolean night);

        void showRaiseHandState(boolean raise);

        void showDormantTimeView(boolean open);

        void showDormantTime(int time);

        void showDormantTimePrompt(int time);
    }

    interface Presenter extends IPresenter {

        /**
         * 恢复出产设置
         */
        void restoreDevice();

        /**
         * 切换时间模式
         */
        void setTimeMode(boolean timeMode24);

        /**
         * 设置时间模式对话框
         */
        void setTimeModeDialog();

        /**
         * 切换公英制
         */
        void setMetric(boolean metric);

        /**
         * 设置，公英制对话框
         */
        void setMetricDialog();

        /**
         * 设置是否使用googlefit
         * @param isOpen
         */
        void setGoogleFitOpen(boolean isOpen);

        /**
         * 切换是否开启夜间模式
         *
         * @param open
         */
        void setNightStatus(boolean open);

        /**
         * 切换翻腕
         *
         * @param open
         */
        void setRaiseHand(boolean open);

        /**
         * 设置休眠时间
         *
         * @param value
         */
        void setDormantTime(int value);

        /**
         * 设置休眠时间对话框
         */
        void setDormantTimeDialog();

        /**
         * Receives the cropped photo as a String, whereas the view side displays portraits as a
         * Bitmap through showPortrait.
         */
        void cutPhotoResult(String image);

        boolean isConnected();

        /**
         * Paired with isConnected as the two boolean queries the view can make of the presenter.
         */
        boolean allowUpgrade();

        void detachView();
    }
}
