package app.findphone;

import android.util.Log;

import app.util.log.LogHelper;
import disposable.Disposable;
import network.FeedbackResponse;
import reactive.RxObserver;
import text.TextDecoder;

/**
 * Observes the report sent when no coordinates are known. The reply is only decoded and logged,
 * and errors are printed and dropped.
 */
public class WeatherUpdateObserver implements RxObserver {
        Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(Object o) {
            FeedbackResponse response = (FeedbackResponse) o;
            {
                try {
                    String str = response.string();
                    str = TextDecoder.decode(str);
                    LogHelper.log("updae=" + str.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The subscription is disposed on error or completion, so it is not held afterwards.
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
