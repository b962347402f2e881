/*
 * Serves several callback roles in one class, chosen by the constructor's kind and owner.
 * subscribe either re-emits the owner as an Oxygen (kind 1) or queries the first GPSSport whose
 * timeStamp matches the owning TrackMapPresenter's trackType. run posts message 4 to a
 * QRCodePresenter's handler. The owner must have the type that each entry point casts it to.
 */
package app.ui.bribevia;

import android.util.Log;

import app.util.DelayedTask;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.funkeep.adapter.BribeViaAdapter;
import com.fentevia.funkeep.function.qrcode.QRCodePresenter;
import com.fentevia.funkeep.function.trackmap.TrackMapPresenter;

import io.objectbox.query.QueryBuilder;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class CallbackHandler implements ObservableOnSubscribe, BribeViaAdapter.DialListener, DelayedTask.Runnable {

    /**
     * Selects the subscribe branch. Any value other than 1 takes the track-query path.
     */
    public final int kind;
    public final Object owner;

    public CallbackHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 1:
                Oxygen oxygen=(Oxygen)obj;
                emitter.onNext(oxygen);
                emitter.onComplete();
                break;
            default:
                TrackMapPresenter trackMapPresenter=(TrackMapPresenter)obj;
                int type=trackMapPresenter.trackType;

                QueryBuilder<GPSSport> sportQueryBuilder=trackMapPresenter.model.database.gpsSportQueryBuilder();
                // Compares the stored timeStamp with trackType, so the type value itself is the
                // lookup key.
                sportQueryBuilder.equal(GPSSport_.timeStamp,type);

                GPSSport gpsSport=sportQueryBuilder.build().findFirst();
                Log.e("a","getSportData: gpsSport = "+gpsSport);
                // When no record matches, neither onNext nor onComplete is called, so subscribers
                // get no item and no completion.
                if(gpsSport!=null){
                    emitter.onNext(gpsSport);
                    emitter.onComplete();
                }
                break;
        }
    }

    @Override
    public final void run() {
        ((QRCodePresenter) this.owner).handler.sendEmptyMessage(4);
    }
}
