/*
 * RxJava observer that keeps the Disposable from onSubscribe, logs the response body in onNext,
 * and disposes on error or completion.
 */
package contract;

import android.util.Log;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Result of the WeChat authorize_device call; the reply is only logged.
 */
public final class AuthorizeObserver implements Observer {
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        try {
            // Any item that is not a ResponseBody throws ClassCastException. string() reads the
            // whole body, and an IOException from it is only printed.
            Log.d("a", "authorizeDevice: result = " + ((ResponseBody) o).string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Disposing only while the disposable is still active makes a second terminal call
        // harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
