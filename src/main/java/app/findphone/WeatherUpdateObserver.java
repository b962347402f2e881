/*
 * Subscribes to a server call whose response body is only read, Java-unescaped and logged; nothing
 * is stored or forwarded. The manager uses it for the report sent when no latitude and longitude
 * are known.
 */
package app.findphone;

import android.util.Log;

import app.util.log.LogHelper;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import io.reactivex.Observer;
import org.apache.commons.lang3.StringEscapeUtils;

public class WeatherUpdateObserver implements Observer {
        Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(Object o) {
            // The raw Observer receives Object, so the item is cast to ResponseBody; a failure
            // while reading the body is printed and dropped.
            ResponseBody response = (ResponseBody) o;
            {
                try {
                    String str = response.string();
                    str = StringEscapeUtils.unescapeJava(str);
                    LogHelper.log("updae=" + str.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("TAG", "onErrorupdate--" + e.getMessage());
            // The Disposable kept from onSubscribe is disposed on error and on completion unless
            // it already is.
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
