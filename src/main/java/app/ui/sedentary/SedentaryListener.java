package app.ui.sedentary;

import app.base.BaseCallback;

/**
 * View-side callbacks for the sedentary reminder screen. Each setter mirrors one toggle or value,
 * and onReset restores the whole view.
 */
public interface SedentaryListener extends BaseCallback {
    // 设置开关状态
    void setSwitchChecked(boolean on);

    // 重置
    void onReset();

    // 设置周末
    void setWeekendEnabled(boolean on);

    // 设置工作日
    void setWeekdayEnabled(boolean on);

    // 设置午休是否启用
    void setLunchBreakEnabled(boolean on);

    // 设置周期是否启用
    void setRepeatEnabled(boolean on);

    // 设置震动是否启用
    void setVibrateEnabled(boolean on);

    // 设置夜间模式是否启用
    void setNightModeEnabled(boolean on);

    // 设置全天时间是否启用
    void setAllDayEnabled(boolean on);

    // 设置间隔
    void setInterval(int minute);

    // 设置提醒是否启用
    void setRemindEnabled(boolean on);

    // 修改范围
    void updateRange(int rangeId, int start);

    // 设置范围
    void setRange(int start, int end);
}
