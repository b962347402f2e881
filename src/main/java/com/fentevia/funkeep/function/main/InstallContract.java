/*
 * Defines the device-binding screen contract. The presenter reports bind and connection state,
 * finds or unbinds the device and handles the step goal. The view shows battery, name, state and
 * address, the unbind button, and a set of per-feature boolean flags.
 */
package com.fentevia.funkeep.function.main;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

/**
 * 功能描述：绑定设备
 */

public interface InstallContract {

    interface View extends IView<Presenter> {

        void showToast(String msg);

        void showImgBattery(int imgId, String battery);

        /**
         * Receives the selectable goal labels as an array plus goal_checkID for the entry to mark.
         */
        void showGoalDialog(String[] goal, int goal_checkID);

        void showDeviceName(String deviceName);

        void showDeviceState(String deviceState);

        void showDeviceAddress(String address);

        void showBtUnbind(boolean bind);

        void devicePageShowFunction(boolean b);

        void deviceDialFunction(boolean b);

        void deviceTempFunction(boolean b);

        void deviceDrinkFunction(boolean b);

        void deviceContactsFunction(boolean b);
    }

    interface Presenter extends IPresenter {

        boolean isBind();

        boolean isConnected();

        void findDevice();

        void unbindDevice();

        void setPickerGoalValue();

        /**
         * Takes the new step goal as a plain int; the goal choices themselves reach the view
         * through showGoalDialog.
         */
        void updateGoalSteps(int newGoalSteps);

        void detachView();
    }
}
