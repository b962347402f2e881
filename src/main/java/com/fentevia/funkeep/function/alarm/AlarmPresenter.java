/*
 * Loads the alarm reminders (remindType 3, alarmType 0) from ObjectBox on an IO thread and
 * delivers them on the main thread, where the list and count are cached and the view is updated.
 * The adapter-facing calls getAlarmCount and getAlarmId answer from that cache. Turning an alarm
 * on or off replaces its cached entry and stores it. A background task then adds the cached list
 * to the stored reminders with alarmType 3, converts them to AlarmClockReturn entries, and sends
 * them in one BTCommandManager call. onLoadData creates the initial empty list that getAlarmId and
 * setAlarmClockEnable read.
 */
package com.fentevia.funkeep.function.alarm;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.library.bean.AlarmClockReturn;
import com.fentevia.library.sdk.BTCommandManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AlarmPresenter implements AlarmContract.Presenter {
    private static final String TAG = AlarmPresenter.class.getSimpleName();
    private AlarmContract.View mView;

    /**
     * Size of the last loaded list; stays 0 until the first query delivers.
     */
    private int alarmCount = 0;
    /**
     * Cached reminders, replaced on each load and changed in place when an alarm is toggled.
     */
    private List<Remind> list;
    private DBHelper dbHelper;

    public AlarmPresenter(AlarmContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.dbHelper = DBHelper.getInstance();
    }

    @Override
    public void onLoadData() {
        list = new ArrayList<>();
    }

    @Override
    public void onVisibleChange() {
        // The alarms are queried again from the database every time visibility changes.
        getAlarmClockData();
    }

    private void getAlarmClockData() {
        Observable.create((ObservableEmitter<List<Remind>> emitter) -> {
            // The query runs on the IO scheduler, emits a single list and then completes.
            emitter.onNext(dbHelper.getRemindQuery().equal(Remind_.remindType, 3L)
                    .equal(Remind_.alarmType, 0L).build().find());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Remind>>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the subscription can be disposed when the stream finishes or
                        // fails.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<Remind> list) {
                        // Runs on the main thread because of observeOn, so the cache, the count
                        // and the view change together.
                        AlarmPresenter.this.list = list;
                        alarmCount = list.size();
                        mView.showAlarmList(list);
                        // An empty result hides the list; for example, 0 reminders gives
                        // showRecyclerView(false).
                        mView.showRecyclerView(!list.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the subscription is disposed and the view keeps whatever list
                        // it last showed.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
    }

    @Override
    public int getAlarmCount() {
        return alarmCount;
    }

    @Override
    public long getAlarmId(int position) {
        // Positions past the end of the cache give -1; for example, with 2 cached alarms, position
        // 2 returns -1.
        if (position < list.size()) {
            return list.get(position).getId();
        }
        return -1;
    }

    @Override
    public void setAlarmClockEnable(int position, Remind remind) {
        // The cached entry is replaced before sending, so the list passed to sendCommand already
        // holds the new state; put writes the reminder on the calling thread.
        list.set(position, remind);
        dbHelper.getRemindBox().put(remind);
        sendCommand(list);
    }

    /**
     * 发送指令
     */
    private void sendCommand(List<Remind> list) {
        CachedThreadProxy.getInstance().executeTask(() -> {
            // The stored alarmType 3 reminders come first and the cached alarms are appended after
            // them; for example, 1 stored and 2 cached give 3 entries in that order.
            List<Remind> list2 = dbHelper.getRemindQuery()
                    .equal(Remind_.remindType, 3L)
                    .equal(Remind_.alarmType, 3L).build().find();
            list2.addAll(list);
            int size = list2.size();
            ArrayList<AlarmClockReturn> alarmClockReturns = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                Remind remind = list2.get(i);
                AlarmClockReturn acr = new AlarmClockReturn();
                acr.setType(remind.getAlarmType());
                acr.setEnable(remind.isEnable());
                acr.setHour(remind.getStartHour());
                acr.setMinute(remind.getStartMinute());
                acr.setRepeat(remind.getRepeat());
                alarmClockReturns.add(acr);
            }
            // Nothing is sent when both sources are empty.
            if (alarmClockReturns.isEmpty()) {
                return;
            }

            // The whole combined set goes to the device in a single command.
            BTCommandManager.getInstance().command_a2d_setAlarmClock(alarmClockReturns);
        });
    }
}
