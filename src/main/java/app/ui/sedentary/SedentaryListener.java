/*
 * Presenter contract for the sedentary reminder screen, built on IPresenter. The confirm listeners
 * in this package call onIntervalPicked, onStartTimePicked and onEndTimePicked with the raw values
 * read from the number pickers.
 */
package app.ui.sedentary;

import com.fentevia.funkeep.inteface.IPresenter;

public interface SedentaryListener extends IPresenter {
    // 设置开关状态
    void showTimePicker(boolean b);

    // 重置
    void showIntervalPicker();

    // 设置周末
    void setSunRepeat(boolean flag);

    // 设置工作日
    void setMonRepeat(boolean flag);

    // 设置午休是否启用
    void setTueRepeat(boolean flag);

    // 设置周期是否启用
    void setWedRepeat(boolean flag);

    // 设置震动是否启用
    void setThuRepeat(boolean flag);

    // 设置夜间模式是否启用
    void setFriRepeat(boolean flag);

    // 设置全天时间是否启用
    void setSatRepeat(boolean flag);

    // 设置间隔
    void onIntervalPicked(int selected);

    // 设置提醒是否启用
    void setRemindEnable(boolean enable);

    // 修改范围
    void onStartTimePicked(int hourIndex, int minuteIndex);

    // 设置范围
    void onEndTimePicked(int hourIndex, int minuteIndex);
}
