package launcher;

import android.content.ComponentName;
import android.content.Intent;

import com.fentevia.funkeep.net.ApiConstant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
public class Launch {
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
        WatchHost.attach(phone.app, new Watch().generateDay(1));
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
        for (String tap : System.getProperty("launch.tap", "").split(",")) {
            phone.run(1);
            if (!tap.isEmpty()) phone.tap(tap);
        }
        phone.run(Integer.getInteger("launch.seconds", 10));
        System.out.println("== " + (phone.current.isFinishing() ? "finished at " : "running at ") + phone.current.getClass().getName());
    }
}
