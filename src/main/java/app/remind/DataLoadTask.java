/*
 * Serves two roles chosen by type, with instance cast to the class that type expects. As an RxJava
 * ObservableOnSubscribe it runs one ObjectBox query, emits the result list once and completes.
 * Type 0 loads drink reminders for a DrinkRemindPresenter, and any other type loads GPS tracks for
 * a TrackMapPresenter. As a DelayedTask.Runnable, type 2 posts message 1 to MainActivity's handler
 * and any other type notifies a NotificationSender.
 */
package app.remind;

import app.device.background.NotificationSender;

import app.util.DelayedTask;

import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.data.bean.GPSSportTrack_;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.function.trackmap.TrackMapPresenter;
import com.fentevia.funkeep.main.MainActivity;

import io.objectbox.query.QueryBuilder;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class DataLoadTask implements ObservableOnSubscribe, DelayedTask.Runnable {
    public final int type;
    public final Object instance;

    public DataLoadTask(int type, Object instance) {
        this.type = type;
        this.instance = instance;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (type) {
            case 0: {
                DrinkRemindPresenter presenter = (DrinkRemindPresenter) instance;
                QueryBuilder<Remind> queryBuilder = presenter.dataStore.remindQueryBuilder();
                queryBuilder.equal(Remind_.remindType, 3L);
                // Both remindType and alarmType must equal 3, which is narrower than the query
                // BackgroundTask uses when sending alarms.
                queryBuilder.equal(Remind_.alarmType, 3L);
                // Exactly one list is emitted, and it may be empty, followed by onComplete.
                emitter.onNext(queryBuilder.build().find());
                emitter.onComplete();
                break;
            }
            default: {
                TrackMapPresenter presenter = (TrackMapPresenter) instance;
                // This local shadows the type field: it is the presenter's trackType, and it is
                // matched against startTimeStamp.
                int type = presenter.trackType;
                QueryBuilder<GPSSportTrack> queryBuilder = presenter.model.database.getGpsSportTrackBox().query();
                queryBuilder.equal(GPSSportTrack_.startTimeStamp, type);
                emitter.onNext(queryBuilder.build().find());
                emitter.onComplete();
                break;
            }
        }
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                MainActivity activity = (MainActivity) instance;
                // sendEmptyMessage queues what = 1 on the handler's own thread rather than acting
                // here.
                activity.messageHandler.sendEmptyMessage(1);
                break;
            }
            default: {
                NotificationSender sender = (NotificationSender) instance;
                sender.onPushSent();
                break;
            }
        }
    }
}
