/*
 * Handles the answer to StartActivity's privacy dialog. On agreement it binds App's service
 * connection to MainService, records acceptance both on the activity settings and in shared
 * preferences, closes the dialog, and only then asks the activity to request permissions. On
 * refusal it finishes the activity.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;

import app.fragment.SharedPrefsUtil;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.StartActivity;
import com.fentevia.funkeep.service.MainService;
import com.fentevia.funkeep.view.AlertDialogPrivacy;

public final class PrivacyAgreeListener implements AlertDialogPrivacy.PrivacyListener {
    public final StartActivity activity;
    public final AlertDialogPrivacy privacyDialog;

    public PrivacyAgreeListener(StartActivity activity, AlertDialogPrivacy privacyDialog) {
        this.activity = activity;
        this.privacyDialog = privacyDialog;
    }

    @Override
    public void onPrivacyAgreed(boolean confirm) {
        if (confirm) {
            App app = App.instance;
            Intent intent = new Intent(app, MainService.class);
            // BIND_AUTO_CREATE creates MainService if it is not running, so the service only
            // starts once the user has agreed.
            app.bindService(intent, app.serviceConnection, Context.BIND_AUTO_CREATE);
            activity.settings.privacyPolicyAccepted = true;
            // The preference key "privacy_policy_fkp" persists the choice across launches, while
            // the field above holds it for this session.
            SharedPrefsUtil.putBoolean(App.instance, "privacy_policy_fkp", true);
            privacyDialog.dismiss();
            activity.requestPermissions();
        } else {
            activity.finish();
        }
    }
}
