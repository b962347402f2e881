/*
 * Receives the speed records emitted for the sport detail screen, turns each one into a
 * SportSpeedEntry and passes the new list to the fragment's speed adapter. It keeps the
 * subscription handle from onSubscribe so it can be disposed once the stream completes or fails.
 */
package app.sport.speed;

import com.fentevia.data.bean.SportSpeed;
import com.fentevia.funkeep.bean.SportSpeedEntry;
import com.fentevia.funkeep.function.sportdetail.SportDetailFragment;
import com.fentevia.funkeep.function.sportdetail.SportDetailPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class SpeedSubscriber implements Observer {
    public Disposable disposable;
    public final SportDetailPresenter presenter;

    public SpeedSubscriber(SportDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object next) {
        List list = (List)next;
        SportDetailPresenter sportDetail = this.presenter;
        ArrayList<SportSpeedEntry> arrayList = new ArrayList<>();
        int index = 0;
        // index is both the next loop position and the 1-based entry number, so three records
        // become entries 1, 2 and 3, each carrying its record's value as times. An empty list
        // still replaces the adapter data with an empty list.
        for (int i = 0; i < list.size(); i = index) {
            SportSpeed data = (SportSpeed) list.get(i);
            SportSpeedEntry sportSpeedEntry = new SportSpeedEntry();
            index = i + 1;
            sportSpeedEntry.setIndex(index);
            sportSpeedEntry.setTimes(data.getValue());
            arrayList.add(sportSpeedEntry);
        }
        ((SportDetailFragment)sportDetail.fragment).speedAdapter.setData(arrayList);
    }

    @Override
    public final void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error only disposes the subscription, and the adapter keeps its previous data.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
