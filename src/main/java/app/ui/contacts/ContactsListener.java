package app.ui.contacts;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.adapter.ContactsAdapter;
import com.fentevia.funkeep.function.sedentary.SedentaryPresenter;
import com.fentevia.funkeep.function.sportdetail.SportDetailPresenter;
import com.fentevia.funkeep.function.update.UpdatePresenter;

import app.util.DelayedTask;

import io.objectbox.query.QueryBuilder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One small callback class serving four screens; type says which role an instance plays and what
 * fragment holds:
 * 0 - ContactsFragment: the contacts adapter's selection listener (ContactSelectListener reads
 * fragment);
 * 1 - SedentaryPresenter: loads the stored sedentary remind (remindType 4);
 * 2 - SportDetailPresenter: loads the Sport the detail screen shows;
 * 3 - UpdatePresenter: the firmware-update answer timeout.
 */
public final class ContactsListener implements ContactsAdapter.ContactsSelectionListener, ObservableOnSubscribe,
        DelayedTask.Runnable {
    public final int type;
    public final Object fragment;

    public ContactsListener(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (type) {
            case 1: {
                SedentaryPresenter presenter = (SedentaryPresenter) fragment;
                QueryBuilder<Remind> builder = presenter.context.remindQueryBuilder();
                builder.equal(Remind_.remindType, 4L);
                Remind remind = builder.build().findFirst();
                // With nothing stored yet, the placeholder built in loadRemind is delivered.
                if (remind == null) {
                    remind = presenter.remind;
                }
                emitter.onNext(remind);
                emitter.onComplete();
                break;
            }
            case 2: {
                SportDetailPresenter presenter = (SportDetailPresenter) fragment;
                Sport sport = presenter.query.boxStore.getSportBox().get(presenter.sportId);
                // An unknown id emits nothing, so the screen keeps its empty state.
                if (sport != null) {
                    emitter.onNext(sport);
                    emitter.onComplete();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The device did not answer the update request in time: same as a transfer timeout
     * (WHAT_CHECK_OUTPACE), which ends the transfer and reports the update as failed.
     */
    @Override
    public final void run() {
        ((UpdatePresenter) fragment).handler.sendEmptyMessage(7);
    }
}
