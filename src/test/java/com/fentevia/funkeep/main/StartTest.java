/*
 * Walks the first launch: the privacy dialog appears with no service bound; accepting stores
 * consent in both the settings object and shared preferences, binds MainService and opens the
 * permission guide; skipping the guide reaches MainActivity. The order matters, since the service
 * is bound only after consent.
 */
package com.fentevia.funkeep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fentevia.funkeep.function.minesett.PermissionSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import launcher.Phone;

/** The start job: privacy dialog on the first run, then the permission guide, then the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launcher(Phone phone) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(phone.app, StartActivity.class);
    }

    @Test
    public void firstRunAgreesToPrivacyBindsTheServiceAndReachesThePermissionGuide() throws Exception {
        Phone phone = new Phone();
        phone.start(launcher(phone));
        phone.run(1);
        assertNotNull("privacy dialog", phone.dialog());
        // Before consent, no service is bound yet.
        assertNull(App.instance.mainService);

        assertTrue(phone.tap("tv_dialog_privacy_positive"));
        // Two looper steps let the bind complete and the next screen open.
        phone.run(2);

        assertTrue(AppSettings.getInstance().isPrivacyPolicyAccepted());
        assertTrue(SharedPrefsUtil.getBoolean2(phone.app, "privacy_policy_fkp", false));
        assertNotNull("MainService bound", App.instance.mainService);
        assertEquals(PermissionSettingActivity.class, phone.current.getClass());

        // Skipping the permission guide leads on to the main tabs.
        assertTrue(phone.tap("tvSkip"));
        phone.run(1);
        assertEquals(MainActivity.class, phone.current.getClass());
    }
}
