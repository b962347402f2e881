/*
 * Runs a one-shot query on subscription. It copies the current device address into the presenter's
 * shared step holder. It then selects the step rows of the fixed year and month that are flagged
 * as day data for that address, and emits them as one list before completing. Each emitted row is
 * a day summary, so a month yields at most one row per stored day.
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
 * Loads the day totals of steps of one month for the bound device.
 */
public final class MonthLoadTask implements ObservableOnSubscribe {
    public final StepDetailPresenter presenter;
    public final int year;
    public final int month;

    public MonthLoadTask(StepDetailPresenter presenter, int year, int month) {
        this.presenter = presenter;
        this.year = year;
        this.month = month;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SportDataHolder helper = presenter.stepHelper;
        // Reads the current device address before it is used in the query.
        helper.bleAddress = helper.deviceManager.deviceAddress;
        QueryBuilder<Steps> builder = helper.dbHelper.stepsQueryBuilder();
        builder.equal(Steps_.dateYear, year);
        builder.equal(Steps_.dateMonth, month);
        // The dayData filter keeps only the day summary rows and leaves out the hourly rows of the
        // same days, which a day query still returns.
        builder.equal(Steps_.dayData, true);
        builder.equal(Steps_.bleAddress, helper.bleAddress);
        List<Steps> list = builder.build().find();
        // With a null list nothing is emitted and onComplete is not called either.
        if (list == null) {
            return;
        }
        emitter.onNext(list);
        emitter.onComplete();
    }
}
