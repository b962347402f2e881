/*
 * Confirm-dialog handler for MineFragment. On confirm it restores the device through the
 * fragment's presenter and resets the stored code path.
 */
package app.health.query;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogText;

public final class MineClearListener implements AlertDialogText.ConfirmListener {

    public final MineFragment mineFragment;

    public MineClearListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onConfirm(boolean confirmStatus) {
        if (confirmStatus) {
            MineFragment fragment = mineFragment;
            fragment.presenter.restoreDevice();
            AppSettings appSettings = AppSettings.getInstance();
            // The in-memory setting and the "codePath" preference get the same two-empty-string
            // array, so both agree after a reset. A declined dialog changes nothing.
            appSettings.codePath = "[\"\",\"\"]";
            SharedPrefsUtil.putString(App.instance, "codePath", appSettings.codePath);
        }
    }
}
