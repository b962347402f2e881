package app.devmode;

import android.widget.EditText;

import app.progress.ToastHelper;

import com.fentevia.funkeep.function.update.UpdateContract;
import com.fentevia.funkeep.function.update.UpdateFragment;
import com.fentevia.funkeep.view.AlertDialogView;

/**
 * OK button of the developer password dialog on the update screen. A matching password switches
 * the update server between "prod" and "dev" (UpdateContract.Presenter.setProdMode).
 */
public final class DevModeDialogListener implements AlertDialogView.ConfirmListener {

    /**
     * The developer password. The app ships none, so no entry unlocks the
     * switch.
     */
    public static final String password = null;

    public final UpdateFragment fragment;
    public final EditText editText;

    public DevModeDialogListener(UpdateFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onConfirm(boolean ok) {
        if (!ok) {
            return;
        }
        String input = editText.getText().toString().trim();
        if (password == null || password.isEmpty() || !password.equals(input)) {
            return;
        }
        UpdateContract.Presenter presenter = fragment.presenter;
        presenter.setProdMode(!presenter.isProdMode());
        ToastHelper.showToast(fragment.activity, presenter.isProdMode() ? "prod" : "dev");
    }
}
