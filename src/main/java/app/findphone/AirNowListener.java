package app.findphone;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.view.QWeather;

import logging.AppBootstrapper;

/**
 * Air quality data is not kept. A successful reply only sends message 0, which starts the
 * now-weather and forecast chain; any failure ends it here.
 */
public class AirNowListener implements QWeather.OnResultAirNowListener {
        private final WeatherManager repository;

        public AirNowListener(WeatherManager repository) {
            this.repository = repository;
        }

        @Override
        public void onError(Throwable throwable) {
            // 在此先针对错误信息做处理
            AppBootstrapper.log("getAirNow onError" + "-getMessage: " + throwable.getMessage());
            AppBootstrapper.log("getAirNow onError" + "-getLocalizedMessage: " + throwable.getLocalizedMessage());
        }

        @Override
        public void onSuccess(AirNowBean airNowBean) {
            Code code = airNowBean.getCode();
            if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                repository.handler.sendEmptyMessage(0);
            } else {
                AppBootstrapper.log("getAirNow failed code: " + code);
                AppBootstrapper.log("getAirNow failed code: " + code.getTxt());
            }
        }
    }
