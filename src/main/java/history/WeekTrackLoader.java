/*
 * Observable source for one week's GPS sports: on subscribe it emits the list from
 * presenter.dataSource.getWeekList(year, week) once and then completes.
 */
package history;

import com.fentevia.funkeep.function.trackhistory.TrackHistoryPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the GPS sports of one week (BtPactUtil.getYearToWeek numbering, with its year), newest
 * first.
 */
public final class WeekTrackLoader implements ObservableOnSubscribe {
    public final TrackHistoryPresenter presenter;
    public final int year;
    public final int week;

    public WeekTrackLoader(TrackHistoryPresenter presenter, int year, int week) {
        this.presenter = presenter;
        this.year = year;
        this.week = week;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // year must be the one the week number was computed with by BtPactUtil.getYearToWeek,
        // because both are passed through together.
        emitter.onNext(presenter.dataSource.getWeekList(year, week));
        emitter.onComplete();
    }
}
