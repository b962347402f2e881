// Stand-in for the QWeather SDK's com.qweather.sdk.bean.weather.WeatherDailyBean: a daily forecast,
// read with Gson from the JSON of GET v7/weather/3d ({"code":"200","updateTime":..,"daily":[{..}]}).
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

public class WeatherDailyBean {
    private String code;
    private String updateTime;
    private List<DailyBean> daily;

    public Code getCode() {
        return Code.valueOfCode(code);
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    /**
     * Holds fewer fields than the SDK's DailyBean, which also carries moon times and phase, night
     * wind, wind speed and angle, pressure, visibility and cloud.
     */
    public static class DailyBean {
        private String fxDate;
        private String sunrise;
        private String sunset;
        private String tempMax;
        private String tempMin;
        private String iconDay;
        private String textDay;
        private String iconNight;
        private String textNight;
        private String windDirDay;
        private String windScaleDay;
        private String humidity;
        private String precip;
        private String uvIndex;

        public String getFxDate() {
            return fxDate;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getIconNight() {
            return iconNight;
        }

        public String getTextNight() {
            return textNight;
        }

        public String getWindDirDay() {
            return windDirDay;
        }

        public String getWindScaleDay() {
            return windScaleDay;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPrecip() {
            return precip;
        }

        public String getUvIndex() {
            return uvIndex;
        }
    }
}
