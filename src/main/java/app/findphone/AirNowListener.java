/*
 * Receives the result of the QWeather air-quality request made with the manager's location and
 * language. A successful status posts message 0 to the manager's handler, which starts the
 * current-weather request; any other status, or a thrown error, is only logged.
 */
package app.findphone;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.view.QWeather;

import com.elvishew.xlog.XLog;

public class AirNowListener implements QWeather.OnResultAirNowListener {
        private final WeatherManager repository;

        public AirNowListener(WeatherManager repository) {
            this.repository = repository;
        }

        @Override
        public void onError(Throwable throwable) {
            // 在此先针对错误信息做处理
            XLog.e("getAirNow onError" + "-getMessage: " + throwable.getMessage());
            XLog.e("getAirNow onError" + "-getLocalizedMessage: " + throwable.getLocalizedMessage());
        }

        @Override
        public void onSuccess(AirNowBean airNowBean) {
            Code code = airNowBean.getCode();
            // Status codes are compared as strings, ignoring case, against the SDK's OK code.
            if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                repository.handler.sendEmptyMessage(0);
            } else {
                XLog.e("getAirNow failed code: " + code);
                XLog.e("getAirNow failed code: " + code.getTxt());
            }
        }
    }
