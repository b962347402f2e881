/*
 * Adapts one stored target object to five callback interfaces. Each callback casts the target to
 * the single type it needs and forwards the event, so an instance only works for the callback that
 * matches the object it was built with.
 */
package com.fentevia.funkeep.countrypick;

import app.util.DelayedTask;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.funkeep.function.contacts.ContactsPresenter;
import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.function.trackhistory.TrackHistoryFragment;
import com.fentevia.funkeep.view.AlertDialogText;


import com.google.gson.Gson;

import app.fragment.LogUtil;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class PickEventRelay implements TwoPickerAdapter.OnItemClicK, DelayedTask.Runnable, ObservableOnSubscribe, AlertDialogText.ConfirmListener, com.control.tabs.OnTabChangedListener {
    public final Object target;

    public PickEventRelay(Object just) {
        this.target = just;
    }

    @Override
    public final void OnTtemClick(Country.Level2ArrDTO dto) {
        ((PickActivity) this.target).selectLevel2Item(dto);
    }

    @Override
    public final void onConfirm(boolean visible) {
        InstallFragment fragment = (InstallFragment) this.target;
        int defaultValue = InstallFragment.DEFAULT_VALUE;
        // Only a true flag does anything: it checks the device connection and then asks the
        // presenter to unbind. False is ignored.
        if (visible) {
            fragment.checkDeviceConnected();
            fragment.presenter.unbindDevice();
        }
    }

    @Override
    public final void onTabChanged(int position) {
        TrackHistoryFragment.updateTabSelection((TrackHistoryFragment) this.target, position);
    }

    /**
     * Logs the heart-rate object as JSON, then emits it once and completes, so each subscriber
     * receives exactly one item.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        HeartRate heartRate = (HeartRate) this.target;
        LogUtil.logError("heartRate==" + new Gson().toJson(heartRate));
        emitter.onNext(heartRate);
        emitter.onComplete();
    }

    @Override
    public final void run() {
        ContactsPresenter presenter = (ContactsPresenter) this.target;
        // The count is zeroed before the message is posted, so whatever later handles that message
        // reads the reset value.
        presenter.importedCount = 0;
        presenter.handler.sendEmptyMessage(4);
    }
}
