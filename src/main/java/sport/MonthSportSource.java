/*
 * Runs a one-shot database query on subscription. It first refreshes the device address on the
 * presenter's shared data holder. It then keeps the sport records whose year, month, mode and
 * address match, and emits that list followed by completion. Year and month are fixed at
 * construction, so each month needs a new instance, while the sport type is read from the
 * presenter only when the query runs.
 */
package sport;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.function.sportchart.SportChartPresenter;

import io.objectbox.query.QueryBuilder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import app.sport.SportDataHolder;

/**
 * Loads the sport records of one month, of the presenter's sport type, for the bound device.
 */
public final class MonthSportSource implements ObservableOnSubscribe {
    public final SportChartPresenter presenter;
    public final int year;
    public final int month;

    public MonthSportSource(SportChartPresenter presenter, int year, int month) {
        this.presenter = presenter;
        this.year = year;
        this.month = month;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The holder belongs to the presenter, so the address written into it below is seen by
        // every other user of that same holder.
        SportDataHolder repository = presenter.model;
        // The address is re-read from settings before each query.
        repository.bleAddress = repository.deviceManager.deviceAddress;
        QueryBuilder<Sport> builder = repository.dbHelper.getSportBox().query();
        builder.equal(Sport_.dateYear, year);
        builder.equal(Sport_.dateMonth, month);
        // presenter.dataType is read at subscribe time, so a type change made before the
        // subscription reaches the query.
        builder.equal(Sport_.mode, presenter.dataType);
        builder.equal(Sport_.bleAddress, repository.bleAddress);
        List<Sport> list = builder.build().find();
        // The list is emitted only when find returns one; a null result leads to neither an onNext
        // nor an onComplete call.
        if (list != null) {
            emitter.onNext(list);
            emitter.onComplete();
        }
    }
}
