/*
 * Receives the loaded alarm list for AlarmFragmentPresenter, stores it on the presenter and shows
 * it in AlarmFragment's adapter. It switches between the list and the empty-state layout, and
 * disposes the subscription handle saved in onSubscribe on error or completion.
 */
package com.fentevia.funkeep.function.alarm;

import android.view.View;

import app.alarm.AlarmFragmentPresenter;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * 观察者模式和闹钟列表展示
 * Observer that shows the loaded alarm list
 */
public final class AlarmListObserver implements Observer {

    public final AlarmFragmentPresenter presenter;
    public Disposable disposable;

    public AlarmListObserver(AlarmFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onNext(Object value) {
        List reminds = (List) value;
        presenter.reminds = reminds;
        // The selected index becomes the list size, for example 3 when three alarms were loaded.
        presenter.selectedIndex = reminds.size();
        AlarmFragment view = (AlarmFragment) presenter.view;
        view.adapter.setData(reminds);
        // An empty list hides the RecyclerView and shows the no-alarm layout; any other list does
        // the reverse.
        if (reminds.isEmpty()) {
            view.rvAlarmClock.setVisibility(View.GONE);
            view.llNotAlarm.setVisibility(View.VISIBLE);
        } else {
            view.rvAlarmClock.setVisibility(View.VISIBLE);
            view.llNotAlarm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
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
}
