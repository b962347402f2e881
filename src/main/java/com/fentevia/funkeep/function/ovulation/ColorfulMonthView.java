package com.fentevia.funkeep.function.ovulation;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.hein.funtest.R;

/**
 * Month cell that draws a marked day as a filled circle with a blurred stroke ring around it, both
 * with the same radius.
 */
public class ColorfulMonthView extends MonthView {


    public final Paint ringPaint = new Paint();
    public int schemeRadius, ringRadius;

    public ColorfulMonthView(Context context) {
        super(context);
        ringPaint.setAntiAlias(true);
        // 设置画笔的颜色
        ringPaint.setColor(getResources().getColor(R.color.ovulation_color_day));
        // 设置画笔的样式为描边
        ringPaint.setStyle(Paint.Style.STROKE);
        // 设置描边的粗细 传入的是像素值，需要把3dp转换成像素
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds 3dp to the nearest pixel. At density 2.0, 3 * 2 + 0.5 = 6.5, and the cast gives
        // 6.
        int strokeWidthInDp = (int) (3 * scale + 0.5f);
        ringPaint.setStrokeWidth(strokeWidthInDp);
        // 关闭硬件加速，启用软件渲染
        setLayerType(View.LAYER_TYPE_SOFTWARE, ringPaint);
        // 设置阴影 模糊半径为数值越大阴影越大 Blur.SOLID阴影在图像的外部 Blur.INNER阴象在图像的内部 Blur.OUTER只显示图层外的阴影
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * 计算圆的半径
     */
    @Override
    public final void onPreviewHook() {
        // The integer division runs before the multiply, so for a shorter side of 57 the radius is
        // 57 / 5 * 2 = 22, not 22.8.
        int minSize = Math.min(mItemWidth, mItemHeight); // 获取宽和高中的较小值
        schemeRadius = minSize / 5 * 2;
        ringRadius = minSize / 5 * 2;
    }

    /**
     * 绘制标记的事物圆形背景
     *
     * @param canvas 画布
     * @param x      日历Card x起点坐标
     * @param y      日历Card y起点坐标
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle((int) (x + mItemWidth / 2), (int) (y + mItemHeight / 2), schemeRadius, mSchemePaint); // 绘制圆形背景
    }


    /**
     * 绘制圆形背景和外圈光晕
     *
     * @param canvas   画布
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    public final void onDrawSelected(Canvas canvas, int x, int y) {
        // 获取X轴的中心点
        int centerX = x + mItemWidth / 2;

        // 获取Y轴的中心点
        int centerY = y + mItemHeight / 2;

        // 绘制圆
        canvas.drawCircle((float) centerX, (float) centerY, schemeRadius, this.mSelectedPaint);
        // The ring is drawn after the fill so its blurred stroke sits on top. At the same radius
        // the stroke straddles the fill's edge.
        canvas.drawCircle((float) centerX, (float) centerY, ringRadius, ringPaint);
    }

    /**
     * 绘制文本
     *
     * @param canvas     画布
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // The text centre starts p/20 above the card top. Every branch below then adds 5 more
        // pixels to the baseline.
        final int cy = y - mItemHeight / 20;

        float baselineY = mTextBaseLine + cy;

        // Selection takes precedence over hasScheme. calendar.isCurrentDay() overrides the paint in every
        // branch.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY + 5,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint);
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY + 5,
                        calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY + 5,
                        calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            }
        }
    }
}
