/*
 * Queries the steps table for every row matching one date and the currently bound device address,
 * then emits the whole list once and completes; it also writes that address into the presenter's
 * shared step helper.
 */
package stepdetail;

import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.funkeep.function.stepdetails.StepDetailPresenter;

import io.objectbox.query.QueryBuilder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import app.sport.SportDataHolder;

/**
 * Loads every step row of one day for the bound device: the hourly rows and the day summary.
 */
public final class DayLoadTask implements ObservableOnSubscribe {
    public final StepDetailPresenter presenter;
    public final String date;

    public DayLoadTask(StepDetailPresenter presenter, String date) {
        this.presenter = presenter;
        this.date = date;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SportDataHolder helper = presenter.stepHelper;
        // Copies the current device's address into the helper first, so the query below and later
        // helper users see the same address.
        helper.bleAddress = helper.deviceManager.deviceAddress;
        QueryBuilder<Steps> builder = helper.dbHelper.stepsQueryBuilder();
        builder.equal(Steps_.date, date);
        builder.equal(Steps_.bleAddress, helper.bleAddress);
        List<Steps> list = builder.build().find();
        if (list == null) {
            return;
        }
        // An empty list is still emitted before completion.
        emitter.onNext(list);
        emitter.onComplete();
    }
}
