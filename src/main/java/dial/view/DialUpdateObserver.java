/*
 * Consumes HTTP response bodies from an RxJava stream. Each body is read as a string, logged,
 * stripped of Java escape sequences and handed to the presenter's loadThemePictures. The
 * Disposable received in onSubscribe is kept so that completion, or an error from the stream or
 * from onNext itself, can dispose it.
 */
package dial.view;

import android.util.Log;

import com.fentevia.funkeep.function.dial.DialPresenter;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import app.util.log.LogHelper;

import io.reactivex.Observer;

import org.apache.commons.lang3.StringEscapeUtils;

public final class DialUpdateObserver implements Observer {

    public final DialPresenter dialManager;
    public Disposable disposable;

    public DialUpdateObserver(DialPresenter dialPresenter) {
        this.dialManager = dialPresenter;
    }

    @Override
    public final void onNext(Object o) {
        // Items must be ResponseBody. The cast sits outside the try, so any other type throws
        // out of onNext.
        ResponseBody response = (ResponseBody) o;
        // Read, parse and theme-loading failures are printed and passed to onError.
        try {
            String body = response.string();
            LogHelper.log("update==" + body);
            String version = StringEscapeUtils.unescapeJava(body);

            dialManager.loadThemePictures(version);
        } catch (Exception e) {
            e.printStackTrace();
            // Routing the failure through onError disposes the subscription, so no further bodies
            // are handled after one fails.
            onError(e);
        }
    }


    @Override
    public final void onComplete() {
        // The isDisposed check means onComplete and onError can both run, in either order, without
        // a repeat dispose.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onError(Throwable e) {
        Log.e("TAG", "onErrorupdate--" + e.getMessage());
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

}
