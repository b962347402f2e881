package v4;

import android.content.Intent;
import android.provider.Settings;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.function.disturb.DisturbPresenter;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.view.AlertDialogText;

import io.objectbox.query.QueryBuilder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One class, two jobs picked by the target: for a DisturbPresenter it loads the stored
 * do-not-disturb record; for MainActivity it answers the "pair the watch for calls" prompt.
 */
public final class ExitDialogListener implements ObservableOnSubscribe, AlertDialogText.ConfirmListener {
    public final Object target;

    public ExitDialogListener(Object target) {
        this.target = target;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DisturbPresenter presenter = (DisturbPresenter) target;
        QueryBuilder<Remind> builder = presenter.dataBoxManager.remindQueryBuilder();
        builder.equal(Remind_.remindType, 5L);
        Remind remind = builder.build().findFirst();
        // Without a stored record the presenter keeps its reset one.
        if (remind != null) {
            emitter.onNext(remind);
        }
        emitter.onComplete();
    }

    @Override
    public final void onConfirm(boolean ok) {
        // OK opens the phone's Bluetooth settings, where the watch can be paired for calls.
        if (ok) {
            MainActivity activity = (MainActivity) target;
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }
}
