/*
 * Drives the Google Fit link from the Mine tab. The switch opens the authorize screen, and signing
 * in with a Google account on the phone turns on the googlefit_open pref and the fragment's flag.
 * Data then pulled from the watch is written as fitness history updates. kinds() reads those
 * updates back, and the @Before method clears the signed-in account and the recorded updates so
 * each test starts from none. The other tests cover a phone with no Google account, and direct
 * receiveSteps calls that show which days are sent at once and over what window.
 */
package com.fentevia.funkeep.function.googlefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.utils.BtPactUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.hein.funtest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.AppSettings;
import app.device.background.DataReceiver;
import app.fragment.SharedPrefsUtil;
import app.progress.ViewIds;
import launcher.Phone;
import watch.BindWatchTest;
import watch.Watch;
import watch.WatchHost;

/** Mine's Google Fit switch -> GoogleFitActivity -> sign-in -> googlefit_open -> DataReceiver -> FitHistoryHelper -> fitness history. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitTest {

    @Before
    public void signedOut() {
        // The signed-in account and the recorded updates are static, so without this reset one
        // test's sign-in and updates would carry into the next.
        GoogleSignIn.setLastSignedInAccount(null);
        Fitness.clearHistoryUpdates();
    }

    /**
     * Lists the data type name of every recorded history update, in the order the updates were
     * recorded.
     */
    static List<String> kinds() {
        List<String> kinds = new ArrayList<>();
        for (DataUpdateRequest update : Fitness.getHistoryUpdates()) kinds.add(update.getDataSet().getDataType().getName());
        return kinds;
    }

    /**
     * Binds the watch and moves the main pager to page 3, where the Google Fit switch sits.
     */
    static Phone toMine(Watch watch) throws Exception {
        Phone phone = BindWatchTest.toMainScreen(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);
        return phone;
    }

    @Test
    public void signInThenTheWatchDataReachesGoogleFit() throws Exception {
        Watch watch = new Watch().generateDay(20);
        watch.walk(0, 900);   // today has steps at any hour the test runs (the day's walks start at 07:00)
        Phone phone = toMine(watch);
        // Sign-in needs a Google account on the phone; the second test shows that without one,
        // sync stays off.
        shadowOf(AccountManager.get(phone.app)).addAccount(new Account("walker@example.com", "com.google"));
        MainActivity main = (MainActivity) phone.current;
        assertTrue(phone.tap("bt_mine_googlefit"));
        phone.run(1);
        assertEquals(GoogleFitActivity.class, phone.current.getClass());
        assertTrue(phone.tap("bt_google_fit_authorize"));
        phone.run(3);   // the sign-in screen answers, the Google Fit screen takes the result and closes
        assertEquals(main, phone.current);
        // Sync being on is checked in three places: the last signed-in account, the googlefit_open
        // pref and the Mine fragment's flag.
        assertEquals("walker@example.com", GoogleSignIn.getLastSignedInAccount(phone.app).getEmail());
        assertTrue(SharedPrefsUtil.getBoolean2(phone.app, "googlefit_open", false));
        assertTrue(main.mineFragment.googleFitOn);

        // the bind pulls today's data; heart rate goes 2 s later, the day's steps with the first sync timer run
        BindWatchTest.tapWatch(phone, watch);
        // The test waits up to 25000 ms until both a step update and a heart-rate update have been
        // recorded.
        assertTrue(kinds().toString(), WatchHost.settleUntil(() -> kinds().contains("com.google.step_count.delta")
                && kinds().contains("com.google.heart_rate.bpm"), 25000));
        for (DataUpdateRequest update : Fitness.getHistoryUpdates()) {
            DataPoint point = update.getDataSet().getDataPoints().get(0);
            if (point.getDataType() == DataType.TYPE_STEP_COUNT_DELTA) {
                // The step update carries the watch's total for the day, so all of the generated
                // walks and the walk added above are counted.
                assertEquals(watch.totalSteps(), point.getValue(Field.FIELD_STEPS).asInt());
            }
        }

        // signed in with every scope: the switch now turns sync off in place
        phone.run(1);
        assertTrue(phone.tap("bt_mine_googlefit"));
        phone.run(1);
        assertEquals(main, phone.current);
        // The default passed here is true, so reading false shows that the pref was actually
        // written off.
        assertFalse(SharedPrefsUtil.getBoolean2(phone.app, "googlefit_open", true));
    }

    @Test
    public void noGoogleAccountOnThePhoneLeavesSyncOff() throws Exception {
        // The phone gets no Google account in this test.
        Phone phone = toMine(new Watch());
        phone.tap("bt_mine_googlefit");
        phone.run(1);
        phone.tap("bt_google_fit_authorize");
        phone.run(3);
        // With no account, the Google Fit screen stays open.
        assertEquals(GoogleFitActivity.class, phone.current.getClass());
        // The failure is shown as a custom toast whose text view holds the google_fit_point
        // string.
        assertTrue(ShadowToast.showedCustomToast(phone.app.getString(R.string.google_fit_point), ViewIds.tvShowToast));
        assertFalse(SharedPrefsUtil.getBoolean2(phone.app, "googlefit_open", false));
    }

    /** An earlier day's steps go at once, over that day's window; today's wait for the sync timer; nothing while off. */
    @Test
    public void stepsOfAnEarlierDayGoAtOnce() {
        // An account with an empty scope set is enough for receiveSteps to count as signed in.
        GoogleSignIn.setLastSignedInAccount(new GoogleSignInAccount("walker@example.com", Collections.emptySet()));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        Steps steps = new Steps();
        steps.setDate(BtPactUtil.date2Str(day.getTime()));
        steps.setSteps(5000);
        steps.setDistance(3500);
        steps.setCalorie(200);
        DataReceiver receiver = new DataReceiver();
        // With googleFitOpen off, receiveSteps records nothing even though an account is signed
        // in.
        AppSettings.getInstance().googleFitOpen = false;
        receiver.receiveSteps(steps);
        assertEquals(Collections.emptyList(), kinds());

        AppSettings.getInstance().googleFitOpen = true;
        receiver.receiveSteps(steps);
        // One step record produces three updates in a fixed order: steps, distance and calories.
        assertEquals(List.of("com.google.step_count.delta", "com.google.distance.delta", "com.google.calories.expended"), kinds());
        DataUpdateRequest update = Fitness.getHistoryUpdates().get(0);
        assertEquals(5000, update.getDataSet().getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt());
        Calendar start = Calendar.getInstance();
        start.setTime(BtPactUtil.str2Date(steps.getDate()));
        // The window starts at the time str2Date gives for the date and ends one day less one
        // minute later; for example, if the start is 00:00 the end is 23:59 of that same day.
        assertEquals(start.getTimeInMillis(), update.getStartTime(TimeUnit.MILLISECONDS));
        start.add(Calendar.DATE, 1);
        start.add(Calendar.MINUTE, -1);
        assertEquals(start.getTimeInMillis(), update.getEndTime(TimeUnit.MILLISECONDS));

        Steps today = new Steps();
        today.setDate(BtPactUtil.getCurDateStr());
        // Today's steps add no update, so the count stays at 3; receiveSteps only sets dataUpdated
        // and leaves the send to the sync timer.
        receiver.receiveSteps(today);
        assertEquals(3, kinds().size());
        assertTrue(receiver.dataUpdated);
    }
}
