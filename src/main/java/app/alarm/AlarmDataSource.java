/*
 * Presenter contract for the alarm list: update a reminder by position, map positions to ids,
 * report the selection.
 */
package app.alarm;

import com.fentevia.data.bean.Remind;

import com.fentevia.funkeep.inteface.IPresenter;

public interface AlarmDataSource extends IPresenter {
    void updateRemind(int index, Remind remind);

    long getRemindId(int index);

    int getSelectedIndex();
}
