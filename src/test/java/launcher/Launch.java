package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiConstant;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.request.DataUpdateRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Locale;

import app.fragment.SharedPrefsUtil;

import watch.Watch;
import watch.WatchHost;

/**
 * Starts the program in its host, Robolectric: Robolectric creates the App from the manifest, the Phone starts the
 * launcher activity as the home screen would (or the activity named by -Dlaunch.activity, as an intent would) and
 * lets the program go on by itself for -Dlaunch.seconds, printing each screen and dialog it reaches with the texts
 * it shows and saving a PNG of each under target/screens, with the stand-in servers of stubs/server
 * running and the stand-in watch of stubs/watch in reach. -Dlaunch.tap=a,b taps views by id name or shown text, one a second.
 *
 *   mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.activity=...] [-Dlaunch.tap=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Launch.PreviousRun.class)
public class Launch {
    /** The App, on a phone whose storage holds what a previous run left (-Dlaunch.agreed: policy agreed, guide seen). */
    public static class PreviousRun extends App {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            if (Boolean.getBoolean("launch.agreed")) {
                SharedPrefsUtil.putBoolean(base, "privacy_policy_fkp", true);
                SharedPrefsUtil.putBoolean(base, "IsFirst", false);
            }
        }
    }

    private static server.LocalServer local;

    /** The maker's, WeChat's and the weather servers' stand-in, on this machine (-Dserver.port, else a free port). */
    @BeforeClass
    public static void startServer() throws Exception {
        local = server.LocalServer.start(Integer.getInteger("server.port", 0));
        System.setProperty(ApiConstant.SERVER_PROPERTY, local.base());
    }

    @AfterClass
    public static void stopServer() {
        local.stop();
    }

    @Test
    public void launch() throws Exception {
        Phone phone = new Phone();
        // the stand-in watch on the desk, with today's readings, in reach of the phone's Bluetooth
        Watch watch = new Watch().generateDay(1);
        // -Dlaunch.functions=0x...: the function mask this watch reports at bind (which Device-tab rows it offers)
        if (System.getProperty("launch.functions") != null) watch.functionMask = Integer.decode(System.getProperty("launch.functions"));
        WatchHost.attach(phone.app, watch);
        // -Dlaunch.locale=zh-CN: the phone's language and region
        Locale locale = Locale.forLanguageTag(System.getProperty("launch.locale", ""));
        if (!locale.getLanguage().isEmpty()) {
            Locale.setDefault(locale);
            RuntimeEnvironment.setQualifiers("+" + locale.getLanguage() + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
        }
        phone.realTime = true;
        phone.screens = new File("target/screens");
        phone.screens.mkdirs();
        // -Dlaunch.gallery=<picture>: what the phone's gallery hands back when the program asks for a picture
        if (System.getProperty("launch.gallery") != null) phone.gallery = new File(System.getProperty("launch.gallery"));
        System.out.println("== application " + phone.app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(phone.app.getPackageName());
        String named = System.getProperty("launch.activity", "");
        if (named.isEmpty()) {
            named = phone.app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        }
        // -Dlaunch.headsets=true: a phone that paired a headset before (holding the Bluetooth permissions it granted then),
        // with that headset and a new one in reach
        if (Boolean.getBoolean("launch.headsets")) {
            shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            HeadsetHost headsets = HeadsetHost.attach(phone.app);
            headsets.add("00:1A:7D:DA:71:01", "Paired Headset", true);
            headsets.add("00:1A:7D:DA:71:02", "New Headset", false);
        }
        // -Dlaunch.googleAccount=name: the phone holds this Google account (for the sign-in stand-in); the end
        // prints what reached the fitness stand-in
        String google = System.getProperty("launch.googleAccount", "");
        if (!google.isEmpty()) shadowOf(AccountManager.get(phone.app)).addAccount(new Account(google, "com.google"));
        phone.start(intent.setComponent(new ComponentName(phone.app, named)));
        // -Dlaunch.walk=N: the phone's GPS is on and finds a walk of N positions, 2.9 m apart heading east, which it reports
        // one each interval to the location client that the program starts (stubs/com/amap/api/location)
        int walk = Integer.getInteger("launch.walk", 0);
        if (walk > 0) android.provider.Settings.Secure.putInt(phone.app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        for (int i = 0; i < walk; i++) com.amap.api.location.AMapLocationClient.feedLocation(31.2304, 121.4737 + i * 0.00003, 1.4f);
        for (String tap : System.getProperty("launch.tap", "").split(",")) {
            phone.run(1);
            if (!tap.isEmpty()) phone.tap(tap);
        }
        // -Dlaunch.watch=findphone,camera,music,call: once bound, the person at the watch presses these buttons
        // (Watch.BUTTONS), one each 2 s; the phone, its music at half volume, shows what it did
        String buttons = System.getProperty("launch.watch", "");
        if (!buttons.isEmpty()) {
            android.media.AudioManager audio = (android.media.AudioManager) phone.app.getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) / 2, 0);
            for (int i = 0; i < 30 && (Watch.last.boundPhone == null || !Watch.last.connected); i++) phone.run(1);
            for (String button : buttons.split(",")) {
                System.out.println("-- the watch's button " + button);
                Watch.last.press(button);
                phone.run(2);
                android.media.MediaPlayer ring = app.findphone.RingPlayer.getInstance(phone.app).mediaPlayer;
                java.util.List<Intent> sent = org.robolectric.Shadows.shadowOf(phone.app).getBroadcastIntents();
                System.out.println("   phone: ringing " + (ring != null && ring.isPlaying()) + ", vibrating "
                        + org.robolectric.Shadows.shadowOf((android.os.Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating()
                        + ", music volume " + audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) + ", photos "
                        + phone.app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list().length
                        + ", last broadcast " + (sent.isEmpty() ? null : sent.get(sent.size() - 1).toUri(0)));
            }
        }
        phone.run(Integer.getInteger("launch.seconds", 10));
        if (phone.app instanceof App && ((App) phone.app).mainService != null) System.out.println("== MainService running");
        if (!google.isEmpty()) {
            for (DataUpdateRequest update : Fitness.getHistoryUpdates()) {
                DataPoint point = update.getDataSet().getDataPoints().get(0);
                System.out.println("== fitness history: " + point.getDataType().getName() + " " + point.getValue(point.getDataType().getFields().get(0)));
            }
        }
        String end = (phone.current.isFinishing() ? "finished at " : "running at ") + phone.current.getClass().getName();
        phone.show(end, phone.current.getWindow().getDecorView());
    }
}
