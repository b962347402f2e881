package com.fentevia.funkeep.countrypick;

import app.util.DelayedTask;

import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.function.dial.DialEditPresenter;
import com.fentevia.funkeep.function.ovulation.OvulationSettActivity;

import android.view.View;

import java.util.Date;
import java.util.List;

import option.PickOptions;

/**
 * The type of target depends on which callback is used: PickActivity for clicks, DialEditPresenter
 * for run(), OvulationSettActivity for a picked date. A mismatched pairing throws
 * ClassCastException.
 */
public final class PickActivityCallback implements CountryPickerAdapter.OnItemClicK, BaseLazyFragment.FragmentHolder, DelayedTask.Runnable, PickOptions.OnTimeSelectListener {
    public final Object target;

    public PickActivityCallback(Object just) {
        this.target = just;
    }

    @Override
    public void OnTtemClick(List list) {
        ((PickActivity) this.target).showLevel2List(list);
    }

    @Override
    public void run() {
        ((DialEditPresenter) this.target).sendHandler.sendEmptyMessage(4);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        OvulationSettActivity.onLastMensesPicked((OvulationSettActivity) this.target, date);
    }
}
