package app.bpdetail;

import com.fentevia.funkeep.function.bpdetails.BPDetailPresenterImpl;
import com.fentevia.funkeep.function.trackhistory.TrackHistoryPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads one day's records for a detail screen; type picks the screen and what presenter must be:
 * 0 - BPDetailPresenterImpl: the day's blood-pressure readings, newest first;
 * 2 - TrackHistoryPresenter: the day's GPS sports, newest first.
 * Either way one List is emitted, then completion.
 */
public final class PressureLoader implements ObservableOnSubscribe {
    public final Object presenter;
    public final String date;
    public final int type;

    public PressureLoader(Object presenter, String date, int type) {
        this.presenter = presenter;
        this.date = date;
        this.type = type;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (type) {
            case 0:
                emitter.onNext(((BPDetailPresenterImpl) presenter).model.getBPDayList(date));
                emitter.onComplete();
                break;
            case 2:
                emitter.onNext(((TrackHistoryPresenter) presenter).dataSource.getDayList(date));
                emitter.onComplete();
                break;
            default:
                break;
        }
    }
}
