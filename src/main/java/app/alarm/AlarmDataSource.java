package app.alarm;

import com.fentevia.data.bean.Remind;

import mvp.BaseCallback;

/**
 * Index-based access to a reminder list and its current selection.
 */
public interface AlarmDataSource extends BaseCallback {
    void updateRemind(int index, Remind remind);

    long getRemindId(int index);

    int getSelectedIndex();
}
