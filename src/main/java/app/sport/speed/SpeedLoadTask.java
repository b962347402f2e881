/*
 * Runs the speed query when subscribed, emits its result as a single item and then completes.
 * presenter.metric selects record type 0, otherwise type 1, and startTimestamp selects which
 * records are loaded. The observer therefore receives a list of matching SportSpeed rows, which
 * may be empty.
 */
package app.sport.speed;

import io.reactivex.ObservableOnSubscribe;

import com.fentevia.funkeep.function.sportdetail.SportDetailPresenter;
import io.reactivex.ObservableEmitter;

public final class SpeedLoadTask implements ObservableOnSubscribe {
    public final SportDetailPresenter detail;
    public final long startTimestamp;

    public SpeedLoadTask(SportDetailPresenter detail, long startTimestamp) {
        this.detail = detail;
        this.startTimestamp = startTimestamp;
    }

    @Override
    public final void subscribe(ObservableEmitter target) {
        SportDetailPresenter presenter = this.detail;
        long timestamp = this.startTimestamp;
        if (presenter.metric) {
            target.onNext(presenter.query.querySpeeds(0, timestamp));
        } else {
            target.onNext(presenter.query.querySpeeds(1, timestamp));
        }
        target.onComplete();
    }
}
