package sport;

/**
 * The sport chart screen as its presenter holds it.
 */
public interface SportChartView {

    void handleData(Object result);
}
