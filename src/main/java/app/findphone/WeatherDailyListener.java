/*
 * Handles the QWeather three-day forecast, which is reached after the current-weather request
 * succeeds. On an OK status it merges two things into one WeatherBean: the current conditions
 * WeatherNowListener stored in the manager, and the daily list. It writes that bean's JSON to the
 * manager's heFengCacheFile and records the save time under weather_timestamp. Errors and other
 * statuses are only logged, and the manager's WeatherListener is not called.
 */
package app.findphone;

import android.content.SharedPreferences;
import android.util.Log;

import com.fentevia.funkeep.bean.WeatherBean;
import com.fentevia.funkeep.main.App;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import java.text.SimpleDateFormat;
import java.util.List;

import app.fragment.DateUtil;
import app.util.log.LogHelper;
import com.google.gson.Gson;
import com.elvishew.xlog.XLog;

public class WeatherDailyListener implements QWeather.OnResultWeatherDailyListener {
        private final WeatherManager repository;

        public WeatherDailyListener(WeatherManager repository) {
            this.repository = repository;
        }

        @Override
        public void onError(Throwable throwable) {
            // 在此先针对错误信息做处理
            LogHelper.log("throwable==" + throwable.getMessage());
            XLog.e("getWeather3D onError" + "-getLocalizedMessage: " + throwable.getLocalizedMessage());
        }

        @Override
        public void onSuccess(WeatherDailyBean weatherDailyBean) {
            Log.e("TAG", "requestHeFengWeather3donSuccess");
            // 判断API状态码，如果返回Code.OK，说明请求成功，其他错误请参考错误代码
            LogHelper.log("onSuccess==" + new Gson().toJson(weatherDailyBean));

            Code code = weatherDailyBean.getCode();
            if (code.getCode().equalsIgnoreCase(Code.OK.getCode())) {
                //    提取三天天气
                List<WeatherDailyBean.DailyBean> dailyBeanList = weatherDailyBean.getDaily();
                WeatherBean weatherBean = new WeatherBean();
                // Relies on nowWeather having been set; on the path through WeatherNowListener
                // that assignment happens before message 3 requests this forecast, while a null
                // here would throw on getNow().
                WeatherNowBean wn = repository.nowWeather;

                weatherBean.setNow(wn.getNow());
                weatherBean.setDaily(dailyBeanList);
                String str = new Gson().toJson(weatherBean);
                LogHelper.log("和风天气==" +str );

                WeatherManager.saveToFile(str, repository.heFengCacheFile);
                SimpleDateFormat dateFormat = DateUtil.dateTimeFormat;
                SharedPreferences.Editor editor = App.instance.getSharedPreferences("SDK_user", 0).edit();
                // Stores the save time in milliseconds in the private SDK_user preferences; commit
                // writes synchronously before returning.
                editor.putLong("weather_timestamp", System.currentTimeMillis());
                editor.commit();
            } else {
                XLog.e("getWeatherNow failed code: " + code);
                XLog.e("getWeatherNow failed code: " + code.getTxt());
            }
        }

    }
