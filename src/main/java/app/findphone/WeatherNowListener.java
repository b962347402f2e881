/*
 * Handles the QWeather current-weather result. On an OK status it keeps the bean in the manager's
 * nowWeather, records WEATHER_TYPE 1 in shared preferences, and posts message 3 so the handler
 * requests the three-day forecast, whose listener reads nowWeather. Errors and other statuses are
 * only logged and end the chain.
 */
package app.findphone;

import com.fentevia.funkeep.main.App;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import app.fragment.SharedPrefsUtil;
import app.util.log.LogHelper;
import com.elvishew.xlog.XLog;

public class WeatherNowListener implements QWeather.OnResultWeatherNowListener {
        private final WeatherManager repository;

        public WeatherNowListener(WeatherManager repository) {
            this.repository = repository;
        }

        @Override
        public void onError(Throwable throwable) {
            // 在此先针对错误信息做处理
            XLog.e("getWeatherNow onError" + "-getMessage: " + throwable.getMessage());
            XLog.e("getWeatherNow onError" + "-getLocalizedMessage: " + throwable.getLocalizedMessage());
        }

        @Override
        public void onSuccess(WeatherNowBean weatherNowBean) {
            Code code = weatherNowBean.getCode();
            if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                // Assigned before message 3 is posted so the forecast step finds current
                // conditions when it builds the cached bean.
                repository.nowWeather = weatherNowBean;
                LogHelper.log("和风存储==" + "1");
                SharedPrefsUtil.putInt(App.instance, 1, "WEATHER_TYPE");
                repository.handler.sendEmptyMessage(3);

            } else {
                XLog.e("getWeatherNow failed code: " + code);
                XLog.e("getWeatherNow failed code: " + code.getTxt());
            }
        }
    }
