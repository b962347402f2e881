package launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiConstant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        // the stand-in watch on the desk, with readings of five weeks, in reach of the phone's Bluetooth
        WatchHost.attach(phone.app, new Watch().generateDays(35, 1));
        phone.realTime = true;
        phone.screens = new File("target/screens");
        phone.screens.mkdirs();
        System.out.println("== application " + phone.app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(phone.app.getPackageName());
        String named = System.getProperty("launch.activity", "");
        if (named.isEmpty()) {
            named = phone.app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        }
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
        phone.run(Integer.getInteger("launch.seconds", 10));
        if (phone.app instanceof App && ((App) phone.app).mainService != null) System.out.println("== MainService running");
        String end = (phone.current.isFinishing() ? "finished at " : "running at ") + phone.current.getClass().getName();
        phone.show(end, phone.current.getWindow().getDecorView());
    }
}
