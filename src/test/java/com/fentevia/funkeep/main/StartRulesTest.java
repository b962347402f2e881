/*
 * Checks the start rules, each from a fresh read of the settings. Writing shared preferences and
 * setting AppSettings.instance to null before launching makes getInstance load those values anew.
 * One test has privacy accepted and the first run done and expects the four-tab main screen; one
 * declines privacy and expects the start screen to close with nothing accepted; one recreates the
 * main screen from a saved Bundle and expects a restart at the start screen with a cleared task.
 */
package com.fentevia.funkeep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import launcher.Phone;

/** The rules the start rests on. Each test reads the settings anew, as a new process would. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    /**
     * Builds the same main/launcher intent the home screen would send, aimed at StartActivity.
     */
    private static Intent launcher(Phone phone) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(phone.app, StartActivity.class);
    }

    @Test
    public void laterRunGoesStraightToTheFourTabs() throws Exception {
        Phone phone = new Phone();
        SharedPrefsUtil.putBoolean(phone.app, "privacy_policy_fkp", true);
        SharedPrefsUtil.putBoolean(phone.app, "IsFirst", false);
        // Clearing the singleton makes the next getInstance read the preferences just written.
        AppSettings.instance = null;

        phone.start(launcher(phone));
        phone.run(2);

        assertEquals(MainActivity.class, phone.current.getClass());
        ViewPager pager = phone.current.findViewById(R.id.vp_main);
        // The pager has four pages and the indicator four tabs, one for each page.
        assertEquals(4, pager.getAdapter().getCount());
        AlphaTabsIndicator tabs = phone.current.findViewById(R.id.tab_indicator_main);
        assertEquals(4, tabs.getChildCount());
    }

    @Test
    public void decliningThePrivacyPolicyCloses() throws Exception {
        Phone phone = new Phone();
        AppSettings.instance = null;
        phone.start(launcher(phone));
        phone.run(1);
        // The negative button of the privacy dialog shown on a fresh launch.
        phone.tap("tv_dialog_privacy_negative");
        assertTrue(phone.current.isFinishing());
        assertTrue(!AppSettings.getInstance().isPrivacyPolicyAccepted());
    }

    @Test
    public void aRecreatedScreenRestartsAtStartActivity() {
        // A non-null Bundle makes onCreate see restored state, as after the process was killed.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).create(new Bundle()).get();
        Intent next = shadowOf(recreated).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, so the restart replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(recreated.isFinishing());
    }
}
