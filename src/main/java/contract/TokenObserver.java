/*
 * Observer for the token response. onNext reads the body, takes its "body" string as the access
 * token, and calls WeChatPresenter.getDeviceId with it to start the device id step. Read and parse
 * failures are only printed, and the chain ends there.
 */
package contract;

import android.util.Log;

import com.fentevia.funkeep.function.wechat.WeChatPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Receives the WeChat access token from the app server ({"code", "message", "body": token}) and
 * goes on to the device id / QR ticket step with it.
 */
public final class TokenObserver implements Observer {
    public final WeChatPresenter presenter;
    public Disposable disposable;

    public TokenObserver(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        try {
            String result = ((ResponseBody) o).string();
            Log.d("a", "requestToken: result = " + result);
            // A reply without a "body" string throws JSONException, so getDeviceId is never called
            // and the QR step does not start.
            String accessToken = new JSONObject(result).getString("body");
            WeChatPresenter.getDeviceId(presenter, accessToken);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Disposing on both terminal events releases the subscription stored by onSubscribe.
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
