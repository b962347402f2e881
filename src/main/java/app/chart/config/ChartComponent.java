/*
 * Component type that adds no members to what ComponentBase defines.
 */
package app.chart.config;

public final class ChartComponent  extends ComponentBase{

}
