/*
 * Observable source for one month's GPS sports: on subscribe it emits the list from
 * presenter.dataSource.getMonthList(year, month) once and then completes.
 */
package history;

import com.fentevia.funkeep.function.trackhistory.TrackHistoryPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the GPS sports of one month (1 for January), newest first.
 */
public final class MonthTrackLoader implements ObservableOnSubscribe {
    public final TrackHistoryPresenter presenter;
    public final int year;
    public final int month;

    public MonthTrackLoader(TrackHistoryPresenter presenter, int year, int month) {
        this.presenter = presenter;
        this.year = year;
        this.month = month;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Year and month are passed through as given, with month using 1 for January.
        emitter.onNext(presenter.dataSource.getMonthList(year, month));
        emitter.onComplete();
    }
}
