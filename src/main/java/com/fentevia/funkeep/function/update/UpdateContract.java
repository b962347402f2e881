/*
 * Pairs a view contract and a presenter contract for a firmware update screen: the presenter
 * checks for and starts updates, and the view shows progress, dialogs, toasts and device details.
 */
package com.fentevia.funkeep.function.update;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

public interface UpdateContract {

    /**
     * Parameterizes IView with this contract's Presenter, so each view is typed to this presenter.
     */
    interface View extends IView<Presenter> {

        void showUpdateProgress(float progress);

        void showToast(String msg);

        void showUpdateFailDialog();

        void showUpdateSuccessDialog();

        void showDownloadDialog(String msg);

        void showStartUpdateDialog();

        void showCheckDialog(String msg);

        void dismissCheckDialog();

        void dismissDownloadDialog();

        void showTvDeviceInfo(String version, String deviceAddress);

        boolean isFinishing();
    }

    /**
     * Holds a production-mode flag, read by isProdMode and written by setProdMode, next to the
     * update calls.
     */
    interface Presenter extends IPresenter {

        void startUpdateCheck();

        void setUpdateParameter(int updateType, boolean startUpdate);

        void startUpdateFirmware();

        int getUpgradeType();

        boolean isProdMode();

        void setProdMode(boolean prodMode);

        void detachView();

    }
}
