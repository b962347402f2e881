/*
 * ObservableOnSubscribe whose type picks what it emits. Type 0 reads the reminder whose id is the
 * AddAlarmPresenter's remindId through a box reader cursor and emits it. Any other type emits the
 * held data as a Temperature. Both paths emit at most one item.
 */
package app.alarm;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.function.alarm.AddAlarmPresenter;

import io.objectbox.Box;
import io.objectbox.Cursor;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


public final class RecordLoader implements ObservableOnSubscribe {
    public final int type;
    public final Object data;

    public RecordLoader(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        int type = this.type;
        final Object data = this.data;
        switch (type) {
            case 0: {
                AddAlarmPresenter addAlarmPresenter = (AddAlarmPresenter) data;
                Box<Remind> remindBox = addAlarmPresenter.boxStore.getRemindBox();
                long id = addAlarmPresenter.remindId;
                // The reader is released in finally, so the cursor goes back to the box even when
                // get throws.
                Cursor<Remind> cursor = remindBox.getReader();
                Remind remind;
                try {
                    remind = cursor.get(id);
                } finally {
                    remindBox.releaseReader(cursor);
                }
                // A missing id ends subscribe with neither onNext nor onComplete, so subscribers
                // get no terminal event.
                if (remind != null) {
                    emitter.onNext(remind);
                    emitter.onComplete();
                    return;
                }
                return;
            }
            default: {
                emitter.onNext((Temperature) data);
                emitter.onComplete();
            }
        }
    }
}
