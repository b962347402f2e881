/*
 * Applies a loaded Remind to the add/edit screen. It stores the record on AddAlarmPresenter,
 * decodes the repeat bits into the weekday flags and moves the pickers to the stored time. The
 * subscription handle is disposed on error or completion.
 */
package com.fentevia.funkeep.function.alarm;

import com.fentevia.data.bean.Remind;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class RemindObserver implements Observer {

  public final AddAlarmPresenter presenter;
  public Disposable disposable;

  public RemindObserver(AddAlarmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSubscribe(Disposable d) {
    disposable = d;
  }

  @Override public void onNext(Object value) {
    Remind remind = (Remind) value;
    presenter.remind = remind;
    int repeat = remind.getRepeat();
    int hour = remind.getStartHour();
    int minute = remind.getStartMinute();
    AddAlarmFragment view = (AddAlarmFragment) presenter.view;
    // Each bit of repeat marks one weekday
    presenter.monday = (repeat & 1) != 0;
    presenter.tuesday = (repeat & 2) != 0;
    presenter.wednesday = (repeat & 4) != 0;
    presenter.thursday = (repeat & 8) != 0;
    presenter.friday = (repeat & 0x10) != 0;
    presenter.saturday = (repeat & 0x20) != 0;
    presenter.sunday = (repeat & 0x40) != 0;
    view.updateRepeatDays(repeat);
    // The picker index is the hour itself, matching the 24 labels that onLoadData set up.
    view.pickerHour.setValue(hour);
    view.pickerMinute.setValue(minute);
  }

  @Override public void onError(Throwable e) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  @Override public void onComplete() {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
