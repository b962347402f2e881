/*
 * Acts as an Observable source that emits a single list of Sleep records for one year and month on
 * the current device address, then completes. On each subscribe it copies the session's device
 * address into the owner's shared model. It then filters the DataBoxManager sleep box on year,
 * month and that address.
 */
package app.sleep.contract;

import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sleep_;
import com.fentevia.funkeep.function.sleepdetails.SleepDetailPresenter;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class SleepListQuery implements ObservableOnSubscribe {

    public final SleepDetailPresenter owner;
    public final int year;
    public final int month;

    public SleepListQuery(SleepDetailPresenter owner, int year, int month) {
        this.owner = owner;
        this.year = year;
        this.month = month;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SleepDetailsModel model = owner.model;
        // This writes into the presenter's shared model, so the presenter sees the same address
        // this query filtered on.
        model.bleAddress = model.session.deviceAddress;
        QueryBuilder<Sleep> query = model.config.getSleepBox().query();
        query.equal(Sleep_.dateYear, year);
        query.equal(Sleep_.dateMonth, month);
        query.equal(Sleep_.bleAddress, model.bleAddress);

        List<Sleep> list = query.build().find();
        // If find returns null, neither onNext nor onComplete is called and the subscriber
        // receives no events.
        if (list != null) {
            emitter.onNext(list);
            emitter.onComplete();
        }
    }
}
