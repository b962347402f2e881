/*
 * Loads today's GPS sport records of one type from the database and shows their summed distance in
 * kilometres or miles. onLoadData, refresh and setType all lead into initView, which reads the
 * unit setting, queues the query on an IO thread and sets the unit label. The shared observer
 * receives the result on the main thread, sums it and passes the formatted total to the view.
 */
package com.fentevia.funkeep.function.main;

import android.text.TextUtils;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.tool.library.Arith;
import com.tool.library.TLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SportPresenter implements SportContract.Presenter {

    private SportContract.View sportView;

    private PreferencesHelper preferencesHelper;
    private boolean metric = true;
    private String initDateStr;
    private DBHelper dbHelper;

    public SportPresenter(SportContract.View sportView) {
        this.sportView = sportView;
        this.sportView.setPresenter(this);
        init();
    }

    private void init() {
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
    }

    @Override
    public void onLoadData() {
        // The stored GPS type picks which records are summed, and refresh takes this same path.
        int gpsType = preferencesHelper.getGPSType();
        initView(gpsType);

    }

    @Override
    public void onVisibleChange() {

    }

    /**
     * 初始化
     */
    void initView(int type) {
        if (TextUtils.isEmpty(initDateStr))
            initDateStr = BtPactUtil.getCurDateStr();
        // This is read before getData subscribes, so the asynchronous total uses the same unit as
        // the label set below.
        metric = preferencesHelper.isMetricSystem();
        getData(type);
        if (!metric) {
            sportView.showTvDistanceUnit(ResourceUtils.getString(R.string.mile));
        } else {
            sportView.showTvDistanceUnit(ResourceUtils.getString(R.string.kilometer));
        }
    }

    private void getData(int type) {
        // The query runs on an IO thread and its result arrives on the main thread. A null list
        // emits nothing, so the view keeps its previous total.
        Observable.create((ObservableOnSubscribe<List<GPSSport>>) emitter -> {
            List<GPSSport> list = getTypeList(BtPactUtil.getCurDateStr(), type);
            if (list != null) {
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * reserve0 holds the type as text, so type 2 is matched as "2". Records must also match the
     * date string, and they come back with the newest id first.
     */
    List<GPSSport> getTypeList(String dateStr, int type) {
        //查询出数据库Reserve0为type的集合
        return dbHelper.getGPSSportQuery().equal(GPSSport_.reserve0, type + "").equal(GPSSport_.dateStr, dateStr).orderDesc(GPSSport_.id).build().find();
    }

    /**
     * One observer instance serves every load, so each subscription replaces its disposable.
     */
    private Observer<List<GPSSport>> observer = new Observer<List<GPSSport>>() {

        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(List<GPSSport> gpsSports) {
            showTotalDistance(gpsSports);//计算总的数据
        }

        @Override
        public void onError(Throwable e) {
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        }
    };

    /**
     * 显示总的数据总的距离，显示
     *
     * @param gpsSports 集合
     */
    private void showTotalDistance(List<GPSSport> gpsSports) {
        double totalDistance = 0;
        for (int i = 0; i < gpsSports.size(); i++) {
            totalDistance += gpsSports.get(i).getTotalDistance();
        }

        String distance = "0";
        if (!metric) {
            // The sum is cast to int before conversion, which drops any fraction of a metre.
            distance = "" + Arith.roundDown(Utils.m2mile((int) totalDistance), 1);
        } else {
            // The sum is divided by 1000 for kilometres, so 12345 becomes 12.345 before
            // Arith.roundDown to one place. An empty list sums to 0.
            distance = "" + Arith.roundDown(totalDistance / 1000.0, 1);
        }

        sportView.getTotalDistance(distance);
    }

    @Override
    public void refresh() {
        onLoadData();
    }

    @Override
    public void setType(int type) {
        //查询type类型数据，求和，显示
        TLog.error("设置type==" + type);
        // The given type is used only for this load and is not saved, so a later refresh goes back
        // to the stored type.
        initView(type);
    }
}
