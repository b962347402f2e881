/*
 * Groups a QWeather SDK current-conditions bean with a list of daily forecast beans. The setters
 * store the references themselves, so later changes to the passed list show through getDaily.
 */
package com.fentevia.funkeep.bean;

import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.util.List;

/**
 * 天气数据
 */

public class WeatherBean {

    private List<WeatherDailyBean.DailyBean> daily;

    private WeatherNowBean.NowBaseBean now;

    public List<WeatherDailyBean.DailyBean> getDaily() {
        return daily;
    }

    public WeatherNowBean.NowBaseBean getNow() {
        return now;
    }

    public void setDaily(List<WeatherDailyBean.DailyBean> daily) {
        this.daily = daily;
    }

    public void setNow(WeatherNowBean.NowBaseBean now) {
        this.now = now;
    }
}
