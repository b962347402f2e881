package sport;

/**
 * Actions of the sport chart screen (week and month bars of one sport type).
 */
public interface SportChartPresenterApi {

    // First load: picks the sport type and date, then shows the current week.
    void initData();

    void showPrevious();

    void showNext();

    // The bar at this position was tapped.
    void onItemSelected(int position);

    // Month view of the current month cursor.
    void reload();

    // Week view of the current week.
    void resetToToday();

    void onDetach();
}
