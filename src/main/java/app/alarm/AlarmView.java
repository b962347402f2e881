/*
 * Presenter contract for editing one alarm: a checked-flag setter for each weekday, plus
 * finishEditing to end the edit.
 */
package app.alarm;

import com.fentevia.funkeep.inteface.IPresenter;

public interface AlarmView extends IPresenter {
    void setSunday(boolean checked);

    void setMonday(boolean checked);

    void setTuesday(boolean checked);

    void setWednesday(boolean checked);

    void setThursday(boolean checked);

    void setFriday(boolean checked);

    void setSaturday(boolean checked);

    void finishEditing();
}
