/*
 * Supplies an Observable with today's GPS sport records of one type from the presenter's ObjectBox
 * store. The type is matched as a string against reserve0, and results are ordered by descending
 * id, newest first. The list is emitted once and the stream is then completed.
 */
package app.health.query;

import app.fragment.LogUtil;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSport_;

import com.fentevia.funkeep.utils.BtPactUtil;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import com.google.gson.Gson;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


public final class SportDataQuery implements ObservableOnSubscribe {

    public final int type;
    public final SportMainPresenterImpl impl;

    public SportDataQuery(SportMainPresenterImpl impl, int type) {
        this.impl = impl;
        this.type = type;
    }

    @Override// rx.DataLoader
    public final void subscribe(ObservableEmitter emitter) {

        String dateStr = BtPactUtil.getCurDateStr();
        int i = type;
        LogUtil.logError("=="+ dateStr +",====type=="+i);

        // The first date string is only logged, and the query uses this second call.
        String today = BtPactUtil.getCurDateStr();
        QueryBuilder<GPSSport> gpsSportQueryBuilder = impl.dbManager.gpsSportQueryBuilder();
        gpsSportQueryBuilder.equal(GPSSport_.reserve0,""+i);
        gpsSportQueryBuilder.equal(GPSSport_.dateStr,today);
        gpsSportQueryBuilder.orderDesc(GPSSport_.id);
        List<GPSSport> list = gpsSportQueryBuilder.build().find();
        LogUtil.logError("mList==="+new Gson().toJson(list));
        // If find returns null, nothing is emitted and the stream never completes, but an empty
        // list is still emitted.
        if (list != null) {
            emitter.onNext(list);
            emitter.onComplete();
        }
    }
}
