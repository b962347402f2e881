package com.fentevia.funkeep.function.drink;

import com.fentevia.data.bean.Remind;

import java.util.List;

import app.remind.DrinkRemindPresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the stored drink reminds (DataLoadTask type 0). Only a full set of eight replaces the
 * presenter's defaults; any other count is deleted, so the defaults stand and are saved later.
 * The repeat mask of the first remind gives the seven day flags (bit 0 Monday ... bit 6 Sunday),
 * and the list is shown.
 */
public final class DrinkRemindObserver implements Observer {
    public final DrinkRemindPresenter presenter;
    public Disposable disposable;

    public DrinkRemindObserver(DrinkRemindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        List<Remind> dbList = (List<Remind>) o;
        DrinkRemindPresenter presenter = this.presenter;
        if (dbList.size() == 8) {
            presenter.reminds = dbList;
        } else {
            presenter.dataStore.getRemindBox().remove(dbList);
        }
        int repeat = presenter.reminds.get(0).getRepeat();
        presenter.ready = (repeat & 1) != 0;
        presenter.paused = (repeat & 2) != 0;
        presenter.busy = (repeat & 4) != 0;
        presenter.synced = (repeat & 8) != 0;
        presenter.visible = (repeat & 0x10) != 0;
        presenter.selected = (repeat & 0x20) != 0;
        presenter.dirty = (repeat & 0x40) != 0;
        DrinkFragment fragment = (DrinkFragment) presenter.view;
        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(presenter.reminds);
        fragment.adapter.notifyDataSetChanged();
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
