package app.sport.speed;

import app.rx.DataLoader;
import app.rx.observable.Observable;

import com.fentevia.funkeep.function.sportdetail.SportDetailPresenter;

public final class SpeedLoadTask implements DataLoader {
    public final SportDetailPresenter detail;
    public final long startTimestamp;

    public SpeedLoadTask(SportDetailPresenter detail, long startTimestamp) {
        this.detail = detail;
        this.startTimestamp = startTimestamp;
    }

    @Override
    public final void subscribe(Observable.Emitter target) {
        SportDetailPresenter presenter = this.detail;
        long timestamp = this.startTimestamp;
        // primaryType selects type 0, otherwise type 1; exactly one list is emitted before
        // completion.
        if (presenter.primaryType) {
            target.onNext(presenter.speedQuery.querySpeeds(0, timestamp));
        } else {
            target.onNext(presenter.speedQuery.querySpeeds(1, timestamp));
        }
        target.onComplete();
    }
}
