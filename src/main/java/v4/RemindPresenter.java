package v4;

/**
 * Actions of the do-not-disturb screen.
 */
public interface RemindPresenter {

    // Asks the watch for its setting, then shows the stored one.
    void syncRemind();

    void showTimePickDialog(boolean isStart);

    void onStartTimeSelected(int hourIndex, int minuteIndex);

    void onEndTimeSelected(int hourIndex, int minuteIndex);

    void setEnable(boolean isChecked);

    void refresh();
}
