package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.fentevia.funkeep.countrypick.PickActivity;
import com.fentevia.funkeep.view.customview.RefreshLoadMoreLayout;
import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

import launcher.Phone;
import launcher.ServerRule;

/**
 * The weather of where the phone is reaches the watch (0x2B) at the end of the bind; a city picked in
 * PickActivity, and a pull on Home, send it again, from the stand-in server's table.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    @Rule
    public final ServerRule local = new ServerRule();

    /** {state, aqi, low, high} of each day the watch shows (the current temperature follows the hour). */
    static int[][] days(Watch watch) {
        int[][] rows = (int[][]) watch.weather()[1];
        int[][] out = new int[rows.length][];
        for (int i = 0; i < rows.length; i++) out[i] = new int[]{rows[i][0], rows[i][1], rows[i][3], rows[i][4]};
        return out;
    }

    @Test
    public void weatherOfThePhonesPlaceThenOfAPickedCity() throws Exception {
        Watch watch = new Watch();
        // the phone's last fix: Shenzhen
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Phone phone = BindWatchTest.bound(watch);
        assertTrue("weather at the end of the bind", Phone.await(() -> watch.weather() != null));
        // Shenzhen: sunny, cloudy (day 0, 1 of the server's table: state 0 "qing", 3 "yun")
        assertArrayEquals(new int[][]{{0, 38, 25, 31}, {3, 45, 25, 30}}, days(watch));

        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(2);
        phone.run(1);
        assertTrue(phone.tap("ll_install_weather"));
        phone.run(1);
        assertEquals(PickActivity.class, phone.current.getClass());
        phone.tap("tb_location");   // auto-location off: the list
        phone.run(1);
        assertTrue(phone.tap("China"));
        phone.run(1);
        assertTrue(phone.tap("Beijing"));
        assertTrue("Beijing's weather", Phone.await(() -> "Beijing".equals(watch.weather()[0])));
        assertArrayEquals(new int[][]{{2, 112, -3, 6}, {0, 55, -6, 4}}, days(watch));
        phone.run(1);

        // a pull on Home sends it again
        int sent = BindWatchTest.count(watch, 0x2B);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(0);
        phone.run(1);
        RefreshLoadMoreLayout pull = phone.current.findViewById(R.id.home_refresh);
        pull.config.listener.refreshData();
        assertTrue(Phone.await(() -> BindWatchTest.count(watch, 0x2B) == sent + 1));
    }
}
