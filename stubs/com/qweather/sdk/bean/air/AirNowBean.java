// Stand-in for the QWeather SDK's com.qweather.sdk.bean.air.AirNowBean: current air quality, read
// with Gson from the JSON of GET v7/air/now ({"code":"200","updateTime":..,"now":{..}}).
package com.qweather.sdk.bean.air;

import com.qweather.sdk.bean.base.Code;

public class AirNowBean {
    private String code;
    private String updateTime;
    private NowBean now;

    public Code getCode() {
        return Code.valueOfCode(code);
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public NowBean getNow() {
        return now;
    }

    /**
     * Lacks the NO2, SO2, CO and O3 fields that the SDK's NowBean carries.
     */
    public static class NowBean {
        private String pubTime;
        private String aqi;
        private String level;
        private String category;
        private String primary;
        private String pm10;
        private String pm2p5;

        public String getPubTime() {
            return pubTime;
        }

        public String getAqi() {
            return aqi;
        }

        public String getLevel() {
            return level;
        }

        public String getCategory() {
            return category;
        }

        public String getPrimary() {
            return primary;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm2p5() {
            return pm2p5;
        }
    }
}
