package app.alarm;

import mvp.BaseCallback;

public interface AlarmView extends BaseCallback {
    /**
     * One setter per weekday, Sunday first, each taking that day's checked state.
     */
    void setSunday(boolean checked);

    void setMonday(boolean checked);

    void setTuesday(boolean checked);

    void setWednesday(boolean checked);

    void setThursday(boolean checked);

    void setFriday(boolean checked);

    void setSaturday(boolean checked);

    void finishEditing();
}
