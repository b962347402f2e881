/*
 * One line entry with a label, width, start and end values, an optional dash effect and a color.
 * The no-argument constructor keeps the defaults, and the other constructor sets all six fields.
 */
package app.chart.config;

import android.graphics.DashPathEffect;

/** 图例中的一项 */
public final class LimitLine
{

    public int lineWidth=3;

    /**
     * NaN until a caller sets a value.
     */
    public float  limit= Float.NaN;

    public float limitEnd= Float.NaN;

    public String label;

    /**
     * Null means no dash effect is set.
     */
    public DashPathEffect dashPathEffect =null;

    public int lineColor=0x112233;

    public LimitLine(){

    }

    public LimitLine(String label,int lineWidth,float limit,float limitEnd, DashPathEffect dashPathEffect,int lineColor){
        this.label=label;
        this.lineWidth=lineWidth;
        this.limit=limit;
        this.limitEnd=limitEnd;
        this.dashPathEffect=dashPathEffect;
        this.lineColor=lineColor;
    }

}
