/*
 * RxJava source that loads sport records for one date, one mode and the device currently stored in
 * settings, newest start first. It emits the whole list once and then completes. The presenter's
 * shared holder supplies both the database and the address field.
 */
package app.sport;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.function.sport.SportPresenter;

import io.objectbox.query.QueryBuilder;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class SportLoadTask implements ObservableOnSubscribe {
    public final String dateStr;
    public final int mode;
    public final SportPresenter sportView;

    public SportLoadTask(SportPresenter sportPresenter, String str, int value) {
        this.sportView = sportPresenter;
        this.dateStr = str;
        this.mode = value;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SportPresenter sportPresenter = this.sportView;
        String dateStr = this.dateStr;
        int mode = this.mode;
        SportDataHolder sportDataHolder = sportPresenter.model;
        // Stores the current device address on the presenter's holder before using it as a query
        // filter, so the holder keeps the last address queried.
        sportDataHolder.bleAddress = sportDataHolder.deviceManager.deviceAddress;
        QueryBuilder<Sport> builder = sportDataHolder.dbHelper.getSportBox().query();
        builder.equal(Sport_.dateStr, dateStr);
        builder.equal(Sport_.bleAddress, sportDataHolder.bleAddress);
        // All three filters must match. Records for the same date but another mode or device are
        // left out.
        builder.equal(Sport_.mode, mode);
        builder.orderDesc(Sport_.startTimestamp);
        // The result is emitted as is; no matching rows give an empty list.
        emitter.onNext(builder.build().find());
        emitter.onComplete();
    }
}
