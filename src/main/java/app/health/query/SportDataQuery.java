package app.health.query;

import app.fragment.LogUtil;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSport_;

import datetime.DateTimeUtils;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import json.JsonParser;

import rx.DataLoader;

import rx.observable.Observable;

/**
 * Loads today's GPS sport records of one type for SportMainPresenterImpl, on whatever thread
 * subscribes.
 */
public final class SportDataQuery implements DataLoader {

    public final int type;
    public final SportMainPresenterImpl impl;

    public SportDataQuery(SportMainPresenterImpl impl, int type) {
        this.impl = impl;
        this.type = type;
    }

    @Override// rx.DataLoader
    public final void queryData(Observable.Emitter emitter) {

        String dateStr = DateTimeUtils.currentDate();
        int i = type;
        LogUtil.logError("=="+ dateStr +",====type=="+i);

        String today = DateTimeUtils.currentDate();
        QueryBuilder<GPSSport> gpsSportQueryBuilder = impl.dbManager.gpsSportQueryBuilder();
        // type is turned into text for the reserve0 condition.
        gpsSportQueryBuilder.d(GPSSport_.reserve0,""+i);
        gpsSportQueryBuilder.d(GPSSport_.dateStr,today);
        gpsSportQueryBuilder.g(GPSSport_.id);
        List<GPSSport> list = gpsSportQueryBuilder.a().b();
        LogUtil.logError("mList==="+new JsonParser().toJson(list));
        // A null list emits nothing and never completes, so the observer keeps its disposable.
        if (list != null) {
            emitter.onNext(list);
            emitter.onComplete();
        }
    }
}
