package stepdetail;

/**
 * Actions of the step detail screen: the fragment calls them from its tabs, arrows and chart.
 */
public interface IStepDetailPresenter {

    void init();

    void onDestroy();

    // Day view of the current day cursor.
    void loadToday();

    void goNext();

    void goPrevious();

    // Month view of the current month cursor.
    void reloadMonth();

    void showCurrentWeek();

    // The bar at this index was tapped.
    void showBarDetail(int index);
}
