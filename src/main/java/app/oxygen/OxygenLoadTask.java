/*
 * Serves two unrelated roles with the same two untyped fields, which are cast when used. As a
 * confirm listener it passes the choice to OvulationSettActivity along with the activity and
 * picker. As an RxJava source it loads oxygen records for one date string and the current device.
 * Built with the wrong pair of objects for the role in use, it fails with ClassCastException.
 */
package app.oxygen;

import com.control.NumberPickerView;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Oxygen_;
import com.fentevia.funkeep.function.bodetails.BODetailPresenterImpl;
import com.fentevia.funkeep.function.ovulation.OvulationSettActivity;
import com.fentevia.funkeep.view.AlertDialogView;

import io.objectbox.query.QueryBuilder;

import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * owner and extra change type by role: activity and picker for onConfirm, presenter and date string
 * for subscribe.
 */
public final class OxygenLoadTask implements ObservableOnSubscribe, AlertDialogView.ConfirmListener {
    public final Object extra;
    public final Object owner;

    public OxygenLoadTask(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final void onConfirm(boolean z) {
        // owner must be the activity and extra the number picker here.
        OvulationSettActivity.onMensesLengthPicked((OvulationSettActivity) this.owner, (NumberPickerView) this.extra, z);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        BODetailPresenterImpl bODetailPresenterImpl = (BODetailPresenterImpl) this.owner;
        String str = (String) this.extra;
        OxygenDataHolder oxygenDataHolder = bODetailPresenterImpl.model;
        // Copies the device address from settings into the presenter's holder first, so the query
        // filters by the device currently stored.
        oxygenDataHolder.bleAddress = oxygenDataHolder.deviceManager.deviceAddress;
        QueryBuilder<Oxygen> builder = oxygenDataHolder.dbHelper.getOxygenBox().query();
        builder.equal(Oxygen_.date, str);
        builder.equal(Oxygen_.bleAddress, oxygenDataHolder.bleAddress);
        builder.orderDesc(Oxygen_.timestamp);
        // Records come back newest timestamp first.
        List<Oxygen> list = builder.build().find();
        // If find gives null, nothing is emitted and the stream never completes.
        if (list != null) {
            emitter.onNext(list);
            emitter.onComplete();
        }
    }
}
