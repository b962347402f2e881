/*
 * Runs one of two database reads when subscribed, picked by kind, and emits the result once before
 * completing. The same object can instead act as a dialog confirm callback. target and argument
 * are untyped and each path casts them to what it needs, so callers must pair kind with matching
 * objects. Kind 0 takes a HomePresenter and a date string, and any other kind takes a
 * StepDetailPresenter and a list of dates. onConfirm ignores kind and forwards to the ovulation
 * settings screen.
 */
package app.health.query;

import com.control.NumberPickerView;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;
import com.fentevia.funkeep.function.ovulation.OvulationSettActivity;
import com.fentevia.funkeep.function.stepdetails.StepDetailPresenter;
import com.fentevia.funkeep.view.AlertDialogView;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.data.DataBoxManager;
import io.reactivex.ObservableOnSubscribe;
import app.sport.SportDataHolder;
import io.reactivex.ObservableEmitter;

public final class HealthQueryTask implements ObservableOnSubscribe, AlertDialogView.ConfirmListener {
    /**
     * 0 selects the temperature read; every other value selects the weekly steps read.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public HealthQueryTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Object arg = this.argument;
        Object t = this.target;
        switch (kind) {
        case 0: // Latest temperature of the given day, or an empty one

            HomePresenter hp = (HomePresenter) t;
            String date = (String) arg;
            QueryContext qc = hp.scheduler;
            // Copies the current device address from settings before it is used as a filter, so
            // records from another paired device are excluded.
            qc.refreshBleAddress();
            QueryBuilder<Temperature> builder = ((DataBoxManager) qc.boxStore).getTemperatureBox().query();
            builder.equal(Temperature_.date, date);
            builder.equal(Temperature_.bleAddress, (String) qc.bleAddress);
            builder.orderDesc(Temperature_.timestamp);
            // The descending timestamp order makes the newest matching record win. When none
            // exists, a blank record carrying only the date is emitted, so subscribers on this
            // path always get one value.
            Temperature temp = builder.build().findFirst();
            if (temp == null) {
                temp = new Temperature();
                temp.setDate(date);
            }
            emitter.onNext(temp);
            emitter.onComplete();
            return;

        default: // Day totals of steps for a week of dates

            StepDetailPresenter sp = (StepDetailPresenter) t;
            List<String> dates = (List<String>) arg;
            SportDataHolder helper = sp.stepHelper;
            // Holds at most seven dates. A longer list overflows the array, and a shorter one
            // leaves trailing null slots.
            String[] dateArray = new String[7];
            for (int idx = 0; idx < dates.size(); idx++) {
                dateArray[idx] = dates.get(idx);
            }
            helper.bleAddress = helper.deviceManager.deviceAddress;
            QueryBuilder<Steps> stepQuery = helper.dbHelper.stepsQueryBuilder();
            stepQuery.in(Steps_.date, dateArray);
            stepQuery.equal(Steps_.dayData, true);
            stepQuery.equal(Steps_.bleAddress, helper.bleAddress);
            List<Steps> stepList = stepQuery.build().find();
            // A null list returns without calling onNext or onComplete.
            if (stepList == null) {
                return;
            }
            emitter.onNext(stepList);
            emitter.onComplete();
            return;
        }
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        // Here target and argument are read as the settings screen and its number picker, not as
        // the types subscribe uses.
        OvulationSettActivity.onCycleLengthPicked((OvulationSettActivity) target, (NumberPickerView) argument, confirmed);
    }
}
