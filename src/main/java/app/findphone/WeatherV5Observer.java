/*
 * Handles the response of the primary weather request the handler starts for message 15666. The
 * body is Unicode-decoded and parsed as TianQiV5Bean. An errcode of 0 caches it in tqCacheFile,
 * stamps weather_timestamp, records WEATHER_TYPE 0 and hands the JSON to the manager's listener. A
 * nonzero errcode or a null parse result starts the QWeather chain through requestHeFengWeatherNow
 * instead; errors from the call itself only log and dispose.
 */
package app.findphone;

import android.content.SharedPreferences;
import android.util.Log;

import com.fentevia.funkeep.bean.TianQiV5Bean;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;

import java.text.SimpleDateFormat;

import app.fragment.DateUtil;
import app.fragment.SharedPrefsUtil;
import app.util.log.LogHelper;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import okhttp3.ResponseBody;
import io.reactivex.Observer;

public class WeatherV5Observer implements Observer {
        Disposable disposable;
        /**
         * Gives access to the manager through handler.outer, for its cache file name, listener and
         * the fallback request.
         */
        private final WeatherManager.WeatherHandler handler;

        public WeatherV5Observer(WeatherManager.WeatherHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(Object o) {
            ResponseBody response = (ResponseBody) o;
            {
                try {
                    String str = WeatherManager.decodeUnicode(response.string());
                    LogHelper.log("全球天气getWeatherv5--" + str);
                    // Gson returns null for an empty body, which leads to the fallback branch
                    // below; malformed JSON throws instead and is caught without any fallback.
                    TianQiV5Bean tianQiV5Bean = (TianQiV5Bean) new Gson().fromJson(str, TianQiV5Bean.class);

                    if (tianQiV5Bean != null) {

                        if (tianQiV5Bean.getErrcode() == 0) {
                            WeatherManager.saveToFile(str, handler.outer.tqCacheFile);
                            SimpleDateFormat dateFormat = DateUtil.dateTimeFormat;
                            SharedPreferences.Editor editor = App.instance.getSharedPreferences("SDK_user", 0).edit();
                            editor.putLong("weather_timestamp", System.currentTimeMillis());
                            editor.commit();
                            // 0 marks this source; WeatherNowListener writes 1 when the QWeather
                            // current-weather request succeeds.
                            SharedPrefsUtil.putInt(App.instance, 0, "WEATHER_TYPE");

                            if (handler.outer.listener != null) {

                                handler.outer.listener.onWeatherReceived(str);
                            }
                        }else {

                            Log.e("TAG", "没拿到天气数据" + tianQiV5Bean.getErrmsg()  );
                            WeatherManager.requestHeFengWeatherNow(handler.outer);
                        }
                    }else {
                        WeatherManager.requestHeFengWeatherNow(handler.outer);
                        Log.e("TAG", "没拿到天气数据tianQiV5Bean==null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "e--" + e.getMessage());

                }
            }
        }

        @Override
        public void onError(Throwable e) {

            Log.e("TAG", "onErrorupdate--" + e.getMessage());
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }

            }

        }

        @Override
        public void onComplete() {
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }

            }
        }
    }
