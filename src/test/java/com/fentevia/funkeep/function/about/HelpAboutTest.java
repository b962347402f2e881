/*
 * Drives the Mine tab of MainActivity. The FAQ entry opens a web page chosen by locale, and About
 * shows a dialog whose privacy link opens PrivacyPolicyActivity. The night switch sets night mode,
 * stores the choice and brings the program back to StartActivity. A second test loops over locale
 * qualifiers and checks which FAQ asset ProblemActivity loads for each one.
 */
package com.fentevia.funkeep.function.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartActivity;
import com.fentevia.funkeep.view.AlertDialogAbout;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.SharedPrefsUtil;
import app.health.query.MineAboutListener;
import launcher.Phone;

/** Mine -> FAQ page for the phone's language, About (version, privacy link), the night-mode switch. */
@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {

    /**
     * Reads the URL that the current screen's WebView last loaded and checks that the asset
     * exists. It then closes the screen and returns the file name, so a URL ending in
     * "/problem_ja.html" returns "problem_ja.html".
     */
    private static String page(Phone phone) throws Exception {
        phone.run(1);
        String url = shadowOf((WebView) phone.current.findViewById(R.id.wv_privacy)).getLastLoadedUrl();
        // Removing the asset URL prefix leaves the path that AssetManager.open expects; open
        // throws if the file is missing, which fails the test.
        phone.app.getAssets().open(url.replace("file:///android_asset/", "")).close();   // the page is there
        phone.current.finish();
        phone.run(1);
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void faqAboutAndNightModeFromMine() throws Exception {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(1);
        // A notification-access dialog may appear on start; cancelling it keeps the dialog from
        // catching the taps that follow.
        if (phone.dialog() != null) phone.tap("Cancel");   // notification access
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);

        assertTrue(phone.tap("ll_mine_problem"));
        assertEquals("problem_en.html", page(phone));

        assertTrue(phone.tap("ll_mine_about"));
        phone.run(1);
        assertEquals("[About, Version: V1.6.3, OK]", phone.texts(phone.dialog().getWindow().getDecorView()).toString());
        assertTrue(phone.tap("OK"));
        // the privacy link, shown for the "qq" channel, opens the privacy policy
        AlertDialogAbout about = new AlertDialogAbout(main);
        about.showPrivacy = true;
        about.listener = new MineAboutListener(main.mineFragment);
        about.show();
        assertTrue(phone.tap("tv_dialog_about_privacy"));
        phone.run(1);
        assertEquals(PrivacyPolicyActivity.class, phone.current.getClass());
        phone.current.finish();
        about.dismiss();
        phone.run(1);

        assertTrue(phone.tap("bt_mine_night"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Besides the global mode, the switch must persist night_status as true in shared
        // preferences.
        assertTrue(SharedPrefsUtil.getBoolean2(phone.app, "night_status", false));
        phone.run(1);
        assertEquals("the program starts over in night mode", StartActivity.class, phone.current.getClass());
        // The default night mode is process-wide, so it is reset here to keep night mode out of
        // later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** ProblemActivity's table: zh-CN its own page, other Chinese the Hong Kong one, listed languages theirs, others English. */
    @Test
    public void faqPageFollowsTheLanguage() throws Exception {
        Phone phone = new Phone();
        // Pairs of locale qualifier and expected page: simplified Chinese gets its own page,
        // traditional Chinese the Hong Kong page, Japanese its own page, and Azerbaijani and
        // Swahili fall back to English.
        String[][] cases = {{"zh-rCN", "problem_zh.html"}, {"zh-rTW", "problem_zh_hk.html"}, {"ja", "problem_ja.html"},
                {"az", "problem_en.html"}, {"sw", "problem_en.html"}};
        for (String[] c : cases) {
            // The qualifiers change before each start, so ProblemActivity reads the new language
            // when it creates its page.
            RuntimeEnvironment.setQualifiers(c[0]);
            phone.start(new Intent(phone.app, ProblemActivity.class));
            // The qualifier serves as the assertion message, so a failure names the locale that
            // picked the wrong page.
            assertEquals(c[0], c[1], page(phone));
        }
    }
}
