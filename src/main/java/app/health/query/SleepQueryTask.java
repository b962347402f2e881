/*
 * Reads sleep records from the database on subscription and emits the list once. Kind 0 casts
 * owner to HomePresenter and argument to a date string, then matches that date and the refreshed
 * device address. Any other kind casts owner to SleepDetailPresenter and argument to a list of
 * dates, matching any of those dates for the model's stored device address. Unlike the temperature
 * and pressure reads, no ordering or fallback record is applied.
 */
package app.health.query;

import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sleep_;
import com.fentevia.funkeep.function.sleepdetails.SleepDetailPresenter;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import app.data.DataBoxManager;
import app.sleep.contract.SleepDetailsModel;
import io.reactivex.ObservableOnSubscribe;
import com.fentevia.funkeep.inteface.IPresenter;
import io.reactivex.ObservableEmitter;

public final class SleepQueryTask implements ObservableOnSubscribe {
    public final IPresenter owner;
    public final Object argument;
    public final int kind;

    public SleepQueryTask(IPresenter owner, Object argument, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0:
                // Sleep records of one day
                HomePresenter hp = (HomePresenter) owner;
                String date = (String) argument;
                QueryContext qc = hp.scheduler;
                qc.refreshBleAddress();
                QueryBuilder<Sleep> builder = ((DataBoxManager) qc.boxStore).getSleepBox().query();
                builder.equal(Sleep_.date, date);
                builder.equal(Sleep_.bleAddress, (String) qc.bleAddress);
                // Emits an empty list when the day has no records, rather than a placeholder.
                emitter.onNext(builder.build().find());
                emitter.onComplete();break;

            default:
                // Sleep records for a week of dates
                SleepDetailPresenter sp = (SleepDetailPresenter) owner;
                List<String> dates = (List<String>) argument;
                SleepDetailsModel sm = sp.model;
                // Sized for a week. More than seven dates overflow it, and fewer leave null
                // entries that are passed to the in filter.
                String[] dateArray = new String[7];
                for (int i = 0; i < dates.size(); i++) {
                    dateArray[i] = dates.get(i);
                }
                // Takes the model's address from the session before filtering, in the same way
                // refreshBleAddress does for the home path.
                sm.bleAddress = sm.session.deviceAddress;
                QueryBuilder<Sleep> sleepQuery = sm.config.getSleepBox().query();
                sleepQuery.in(Sleep_.date, dateArray);
                sleepQuery.equal(Sleep_.bleAddress, sm.bleAddress);
                List<Sleep> sleepList = sleepQuery.build().find();
                if (sleepList == null) {
                    return;
                }
                emitter.onNext(sleepList);
                emitter.onComplete();break;
        }
    }
}
