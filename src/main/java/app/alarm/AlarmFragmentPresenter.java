/*
 * Presenter for the alarm list. onVisibleChange loads stored reminders on an io thread and
 * delivers them on the main thread to an AlarmListObserver. updateRemind replaces one entry, saves
 * it and resends the alarm set in the background.
 */
package app.alarm;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.function.alarm.AlarmFragment;
import com.fentevia.funkeep.function.alarm.AlarmListObserver;

import app.data.DataBoxManager;

import com.fentevia.funkeep.thread.CachedThreadProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class AlarmFragmentPresenter implements AlarmDataSource {
    public final AlarmDataPresenter view;
    public final DataBoxManager database;
    public int selectedIndex = 0;
    public List<Remind> reminds;

    /**
     * Casts the view to AlarmFragment and registers itself there, so any other view type throws
     * ClassCastException.
     */
    public AlarmFragmentPresenter(AlarmDataPresenter view) {
        this.view = view;
        ((AlarmFragment) this.view).getClass();
        ((AlarmFragment) view).presenter = this;
        database = DataBoxManager.getInstance();
    }

    @Override
    public final void onVisibleChange() {
        Observable<List<Remind>> queryMsgRemindData = Observable.create(new RemindQuery(0, this));
        queryMsgRemindData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlarmListObserver(this));
    }

    @Override
    public final void onLoadData(){
        reminds = new ArrayList<>();
    }

    @Override
    public final void updateRemind(int index, Remind remind){
        // index must lie within reminds, or set throws before anything is saved.
        reminds.set(index, remind);
        database.getRemindBox().put(remind);
        List<Remind> list = reminds;
        // BackgroundTask type 0 merges this list with other stored reminders and sends them.
        CachedThreadProxy.getInstance().executeTask(new BackgroundTask(this, list, 0));
    }

    @Override
    public final long getRemindId(int index){
        // Positions at or past the end yield -1 instead of throwing.
        return index < reminds.size() ? reminds.get(index).getId() : -1L;
    }

    @Override
    public final int getSelectedIndex(){
        return selectedIndex;
    }
}
