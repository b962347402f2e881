/*
 * Acts as both an RxJava subscription source and a dialog confirm callback, with type choosing the
 * work and target and arg cast to the objects that work needs. Type 0 emits every heart-rate
 * record of the date in arg for the current device, newest first. Type 1 emits the newest single
 * record, or a placeholder holding only the date. Any other type emits that date's sport sessions.
 * The confirm callback treats target as a personal fragment and arg as a number picker, and every
 * cast is unchecked, so the constructor call must pair the type with matching objects.
 */
package heartrate;

import com.control.NumberPickerView;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.HeartRate_;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.function.detailshr.HRDetailPresenterImpl;
import com.fentevia.funkeep.function.personal.PersonalFragment;
import com.fentevia.funkeep.function.sport.SportPresenter;
import com.fentevia.funkeep.view.AlertDialogView;

import app.health.query.HomePresenter;
import app.health.query.QueryContext;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import app.sport.SportDataHolder;

import app.data.DataBoxManager;

public final class HeartRateLoader implements ObservableOnSubscribe, AlertDialogView.ConfirmListener {
    public final int type;

    public final Object target;

    public final Object arg;

    public HeartRateLoader(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        // Both casts run even when the dialog is declined, so a mismatched target or arg throws
        // whatever the answer.
        final PersonalFragment fragment = (PersonalFragment) target;
        final NumberPickerView picker = (NumberPickerView) arg;
        if (confirmed) {
            // The picker value reaches the presenter's age handler only on confirmation.
            int heartRateW = picker.getValue();
            fragment.presenter.onAgeSelected(heartRateW);
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        final String date;
        switch (type) {
            case 0: {
                final HRDetailPresenterImpl p = (HRDetailPresenterImpl) target;
                date = (String) arg;
                DataStore ds = p.helper;
                List<HeartRate> heartRateList;
                // Refreshing the holder's address from the settings first makes the filter below
                // match the device currently set. The holder keeps the new address afterwards.
                ds.bleAddress = ds.deviceInfo.deviceAddress;
                QueryBuilder<HeartRate> queryBuilder = ds.boxStore.getHeartRateBox().query();
                queryBuilder.equal(HeartRate_.date, date);
                queryBuilder.equal(HeartRate_.bleAddress, ds.bleAddress);
                queryBuilder.orderDesc(HeartRate_.timestamp);
                Query<HeartRate> query = queryBuilder.build();
                heartRateList = query.find();
                // Emission and completion happen only for a non-null list; an empty list is still
                // emitted.
                if(heartRateList != null) {
                    emitter.onNext(heartRateList);
                    emitter.onComplete();
                }
                break;
            }
            case 1: {
                final HomePresenter p = (HomePresenter) target;
                date = (String) arg;
                QueryContext scheduler = p.scheduler;
                HeartRate hr;
                // Unlike case 0, the context refreshes its own address, and its boxStore and
                // bleAddress fields are cast where they are used.
                scheduler.refreshBleAddress();
                QueryBuilder<HeartRate> queryBuilder = ((DataBoxManager) scheduler.boxStore).getHeartRateBox().query();
                queryBuilder.equal(HeartRate_.date, date);
                queryBuilder.equal(HeartRate_.bleAddress, (String) scheduler.bleAddress);
                queryBuilder.orderDesc(HeartRate_.timestamp);
                Query<HeartRate> queryHeartRate = queryBuilder.build();
                hr = queryHeartRate.findFirst();
                // A missing record becomes a blank one carrying just the date, so this case emits
                // exactly one item.
                if (hr == null) {
                    hr = new HeartRate();
                    hr.setDate(date);
                }
                emitter.onNext(hr);
                emitter.onComplete();
                break;
            }
            default:
            {
                final SportPresenter p = (SportPresenter) target;
                date = (String) arg;
                SportDataHolder ds = p.model;
                List<Sport> sports;
                ds.bleAddress = ds.deviceManager.deviceAddress;
                QueryBuilder<Sport> queryBuilder = ds.dbHelper.getSportBox().query();
                queryBuilder.equal(Sport_.dateStr, date);
                queryBuilder.equal(Sport_.bleAddress, ds.bleAddress);
                // Sessions are ordered latest start first, and the list is emitted without a null
                // check.
                queryBuilder.orderDesc(Sport_.startTimestamp);
                Query<Sport> query = queryBuilder.build();
                sports = query.find();
                emitter.onNext(sports);
                emitter.onComplete();
            }
        }
    }
}
