/*
 * Emits every sport session of one date for the current device as one list, newest start first.
 * The dialog callback instead sets the time display mode from a radio group, reading the same two
 * fields as a MineFragment and a RadioGroup.
 */
package app.health.query;

import android.widget.RadioGroup;

import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.view.AlertDialogView;

import io.objectbox.query.QueryBuilder;

import app.data.DataBoxManager;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * subscribe and onConfirm read the same two fields as different types, so each instance serves only one
 * of them.
 */
public final class SportQueryTask implements ObservableOnSubscribe, AlertDialogView.ConfirmListener {
    public final Object fragment;
    public final Object radioGroup;

    public SportQueryTask(Object fragment, Object radioGroup) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        HomePresenter hp = (HomePresenter) fragment;
        String date = (String) radioGroup;
        QueryContext qc = hp.scheduler;
        // Loads the device address from settings first. This cast requires a QueryContext built
        // with a mode other than 1.
        qc.refreshBleAddress();
        QueryBuilder<Sport> builder = ((DataBoxManager) qc.boxStore).getSportBox().query();
        builder.equal(Sport_.dateStr, date);
        builder.equal(Sport_.bleAddress, (String) qc.bleAddress);
        builder.orderDesc(Sport_.startTimestamp);
        emitter.onNext(builder.build().find());
        emitter.onComplete();
    }

    @Override
    public final void onConfirm(boolean z) {
        MineFragment mineFragment = (MineFragment) fragment;
        RadioGroup group = (RadioGroup) radioGroup;
        int i = MineFragment.MINE_FRAGMENT_FLAG;
        if (z) {
            // Example: with rb_dialog_item1 checked, setTimeMode(true) is called, and any other
            // button gives false. This is the reverse sense of the check in PressureQueryTask.
            boolean z2 = group.getCheckedRadioButtonId() == R.id.rb_dialog_item1;
            mineFragment.presenter.setTimeMode(z2);
        }
    }
}
