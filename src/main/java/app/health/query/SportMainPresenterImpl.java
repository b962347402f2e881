/*
 * Totals today's GPS sport distance for one sport type and shows it in kilometres or miles. Each
 * load subscribes a SportDataQuery on the IO scheduler, delivers its list on the main thread to
 * the shared distanceCallback, and sets the unit label at once, before the distance arrives.
 * onLoadData and refresh use settings.gpsType. setType loads the given type without storing it, so
 * a later refresh goes back to the stored type.
 */
package app.health.query;

import android.text.TextUtils;

import app.data.AppSettings;
import app.data.DataBoxManager;
import app.fragment.LogUtil;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSport;

import com.fentevia.funkeep.utils.BtPactUtil;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class SportMainPresenterImpl implements SportMainPresenter {

    public DataBoxManager dbManager;
    public boolean metric = true;
    public final SportMainView view;
    public AppSettings settings;

    /**
     * One observer is reused for every load. onSubscribe disposes any still-active earlier
     * subscription, so only the latest load reaches the view.
     */
    public final Observer distanceCallback = new Observer() {
        public Disposable disposable;

        @Override
        public final void onNext(Object obj) {
            List<GPSSport> list = (List<GPSSport>) obj;
            SportMainPresenterImpl presenter = SportMainPresenterImpl.this;
            double totalDistance = 0.0d;
            for (int i = 0; i < list.size(); i++) {
                totalDistance += list.get(i).getTotalDistance();
            }
            String str;
            if (!presenter.metric) {
                // The summed total is truncated to int before WeatherUtils.toMiles, and both
                // branches round to one decimal.
                str = "" + Arith.round(WeatherUtils.toMiles((int) totalDistance), 1);
            } else {
                // Divides by 1000 for kilometres, so a total of 12345 shows as 12.3.
                str = "" + Arith.round(totalDistance / 1000.0, 1);
            }
            presenter.view.showDistance(str);
        }

        @Override
        public final void onComplete() {
            // Completion and errors only release the subscription, so an error leaves the last
            // shown distance unchanged.
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            Disposable previous = this.disposable;
            if (previous != null && !previous.isDisposed()) {
                previous.dispose();
            }
            this.disposable = disposable;
        }

        @Override
        public final void onError(Throwable th) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }
    };
    public String dateStr;

    public SportMainPresenterImpl(SportMainView sportMainView) {
        this.view = sportMainView;
        sportMainView.setPresenter(this);
        this.settings = AppSettings.getInstance();
        this.dbManager = DataBoxManager.getInstance();
    }

    @Override // mvp.BaseCallback
    public final void onVisibleChange() {
    }

    @Override // mvp.BaseCallback
    public final void onLoadData() {
        int i = settings.gpsType;
        loadDistance(i);
    }

    @Override // SportMainPresenter
    public final void refresh() {
        onLoadData();
    }

    public final void loadDistance(int i) {
        // dateStr is filled only once, when empty. The query reads the current date itself.
        if (TextUtils.isEmpty(dateStr)) {
            this.dateStr = BtPactUtil.getCurDateStr();
        }
        // metric is refreshed before subscribing, so the callback formats with the same setting as
        // the unit label chosen below.
        this.metric = this.settings.bleMetricSystem;
        SportDataQuery sportDataQuery = new SportDataQuery(this, i);
        Observable.create(sportDataQuery).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.distanceCallback);
        if (!this.metric) {
            this.view.showUnit(ResourceUtils.getString(R.string.mile));
        } else {
            this.view.showUnit(ResourceUtils.getString(R.string.kilometer));
        }
    }

    @Override
    public final void setType(int type) {
        LogUtil.logError("设置type=="+type);
        loadDistance(type);
    }
}
