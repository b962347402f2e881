package com.fentevia.funkeep.countrypick;

import app.util.DelayedTask;

import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.function.dial.DialEditPresenter;

import java.util.List;

/**
 * The type of target depends on which callback is used: PickActivity for clicks, DialEditPresenter
 * for run(). A mismatched pairing throws ClassCastException.
 */
public final class PickActivityCallback implements CountryPickerAdapter.OnItemClicK, BaseLazyFragment.FragmentHolder, DelayedTask.Runnable {
    public final Object target;

    public PickActivityCallback(Object just) {
        this.target = just;
    }

    @Override
    public void OnTtemClick(List list) {
        PickActivity.showLevel2List((PickActivity) this.target, list);
    }

    @Override
    public void run() {
        ((DialEditPresenter) this.target).sendHandler.sendEmptyMessage(4);
    }
}
