/*
 * Observer for the getqrcode response. onNext parses the JSON body and writes deviceid and
 * qrticket into the presenter's AppSettings and into shared preferences. It then calls getStat
 * with the token passed at construction and showQrCode with the ticket. Read and parse errors are
 * only printed, so no QR code is shown in that case. On error or completion the subscription is
 * disposed.
 */
package contract;

import android.util.Log;

import com.fentevia.funkeep.function.wechat.WeChatPresenter;
import com.fentevia.funkeep.main.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Receives a new WeChat device id and QR ticket (getqrcode: "deviceid", "qrticket"), stores both
 * so later visits skip the request, then does what the cached path of getDeviceId does: checks the
 * device status and shows the QR code.
 */
public final class DeviceIdObserver implements Observer {
    public final WeChatPresenter presenter;
    /**
     * Token from the earlier token step, passed on to getStat together with the new device id.
     */
    public final String accessToken;
    public Disposable disposable;

    public DeviceIdObserver(WeChatPresenter presenter, String accessToken) {
        this.presenter = presenter;
        this.accessToken = accessToken;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        try {
            String result = ((ResponseBody) o).string();
            Log.d("a", "getDeviceId: result = " + result);
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when either key is missing, so nothing is stored and
            // neither presenter call runs.
            String deviceId = jsonObject.getString("deviceid");
            String ticket = jsonObject.getString("qrticket");
            AppSettings settings = presenter.settings;
            settings.weDeviceId = deviceId;
            settings.weQrTicket = ticket;
            // Saving under we_device_id and we_qrticket lets a later load find the pair without
            // making a new request.
            SharedPrefsUtil.putString(App.instance, "we_device_id", deviceId);
            SharedPrefsUtil.putString(App.instance, "we_qrticket", ticket);
            presenter.getStat(accessToken, deviceId);
            presenter.showQrCode(ticket);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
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
