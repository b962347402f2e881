/*
 * Fetches the newest pressure record for one date and device, or a blank one carrying only the
 * date, and emits it once. As a dialog listener it instead applies the unit choice from a radio
 * group. The constructor stores both values untyped, so subscribe needs a HomePresenter and a date
 * string, while onConfirm needs a MineFragment and a RadioGroup.
 */
package app.health.query;

import android.widget.RadioGroup;

import com.hein.funtest.R;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Pressure_;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.view.AlertDialogView;

import io.objectbox.query.QueryBuilder;

import app.data.DataBoxManager;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * As in SportQueryTask, subscribe and onConfirm read the two fields as different types.
 */
public final class PressureQueryTask implements ObservableOnSubscribe, AlertDialogView.ConfirmListener {
    public final Object fragment;
    public final Object radioGroup;

    public PressureQueryTask(Object fragment, Object radioGroup) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        HomePresenter hp = (HomePresenter) fragment;
        String date = (String) radioGroup;
        QueryContext qc = hp.scheduler;
        // Must run before the query so the address filter uses the currently stored device. The
        // cast inside needs a QueryContext built with a mode other than 1.
        qc.refreshBleAddress();
        QueryBuilder<Pressure> builder = ((DataBoxManager) qc.boxStore).getPressureBox().query();
        builder.equal(Pressure_.date, date);
        builder.equal(Pressure_.bleAddress, (String) qc.bleAddress);
        builder.orderDesc(Pressure_.timestamp);
        Pressure pressure = builder.build().findFirst();
        if (pressure == null) {
            pressure = new Pressure();
            pressure.setDate(date);
        }
        emitter.onNext(pressure);
        emitter.onComplete();
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        MineFragment mineFragment = (MineFragment) fragment;
        RadioGroup group = (RadioGroup) radioGroup;
        int i = MineFragment.MINE_FRAGMENT_FLAG;
        if (confirmed) {
            // Example: with rb_dialog_item1 checked, z is false and setMetric(false) is called,
            // and any other checked id gives true. Nothing changes when the dialog is not
            // confirmed.
            boolean z = group.getCheckedRadioButtonId() != R.id.rb_dialog_item1;
            mineFragment.presenter.setMetric(z);
        }
    }
}
