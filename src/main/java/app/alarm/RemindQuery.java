/*
 * ObservableOnSubscribe and DelayedTask.Runnable whose type chooses the item emitted. Type 0 emits
 * the stored reminders with remindType 3 and alarmType 0 for an AlarmFragmentPresenter. Type 1
 * emits the first stored reminder with remindType 29 for a TempDetectPresenter. Type 2 emits the
 * held data as Pressure and any higher type as Steps; each path emits one item and then completes.
 */
package app.alarm;

import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.function.detecttemp.TempDetectPresenter;
import com.fentevia.funkeep.function.bribevia.DialUpdateController;

import app.util.DelayedTask;

import io.objectbox.query.QueryBuilder;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


public final class RemindQuery implements ObservableOnSubscribe, DelayedTask.Runnable {
    public final int type;
    public final Object data;

    public RemindQuery(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        int type = this.type;
        final Object data = this.data;
        switch (type) {
            case 0: {
                QueryBuilder<Remind> remindQueryBuilder = ((AlarmFragmentPresenter) data).database.remindQueryBuilder();
                remindQueryBuilder.equal(Remind_.remindType, 3L);
                // alarmType 0 here, while BackgroundTask reads alarmType 3, so the two queries
                // select different reminders.
                remindQueryBuilder.equal(Remind_.alarmType, 0L);
                emitter.onNext(remindQueryBuilder.build().find());
                emitter.onComplete();
                return;
            }
            case 1: {
                TempDetectPresenter tempDetectPresenter = (TempDetectPresenter) data;
                QueryBuilder<Remind> remindQueryBuilder2 = tempDetectPresenter.dataManager.remindQueryBuilder();
                remindQueryBuilder2.equal(Remind_.remindType, 29L);
                // findFirst gives one reminder even if several match, or null when none do.
                Remind remind = remindQueryBuilder2.build().findFirst();
                // Fall back to the presenter's default reminder when none is stored.
                if (remind == null) {
                    remind = tempDetectPresenter.remind;
                }
                emitter.onNext(remind);
                emitter.onComplete();
                return;
            }
            case 2: {
                emitter.onNext((Pressure) data);
                emitter.onComplete();
                return;
            }
            default: {
                // Any type above 2 reaches here, and data must then be a Steps.
                emitter.onNext((Steps) data);
                emitter.onComplete();
            }
        }
    }

    /**
     * run ignores type: data must be a DialUpdateController, whose main handler gets message 4.
     */
    @Override
    public final void run() {
        ((DialUpdateController) data).mainHandler.sendEmptyMessage(4);
    }
}
