package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.main.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import launcher.Phone;

/**
 * The rules MainService turns a weather reply into 0x2B by: the weather state from the picture name (type 0), the
 * QWeather icon (type 1) or the code range (type 2); today's temperature from the current hour's entry; whole degrees.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTablesTest {

    private static String reply(int type, String... days) {
        StringBuilder hours = new StringBuilder();
        for (int h = 0; h < 24; h++) hours.append(h == 0 ? "" : ",").append(String.format("{\"time\":\"%02d:00\",\"temperature\":\"%d\"}", h, h - 5));
        return "{\"code\":\"0\",\"type\":" + type + ",\"days\":[" + String.join(",", days) + "],\"hours\":[" + hours + "]}";
    }

    private static String day(String picture, int icon) {
        return "{\"temp\":\"50\",\"highTemp\":\"23.7\",\"lowTemp\":\"-3.7\",\"weatherImg\":\"" + picture + "\",\"icon\":" + icon + ",\"pollution\":\"300\"}";
    }

    /** The states the watch shows for a reply, after checking each day's aqi and whole-degree range. */
    private static int[] states(Watch watch, String json) throws InterruptedException {
        int before = BindWatchTest.count(watch, 0x2B);
        App.instance.mainService.weatherCallback.onWeatherReceived(json);
        assertTrue(Phone.await(() -> BindWatchTest.count(watch, 0x2B) == before + 1));
        int[][] rows = (int[][]) watch.weather()[1];
        int[] states = new int[rows.length];
        for (int i = 0; i < rows.length; i++) {
            assertArrayEquals(new int[]{300, -3, 23}, new int[]{rows[i][1], rows[i][3], rows[i][4]});
            if (i > 0) assertEquals(50, rows[i][2]);
            states[i] = rows[i][0];
        }
        return states;
    }

    @Test
    public void weatherStatesAndTodaysTemperature() throws Exception {
        Watch watch = new Watch();
        BindWatchTest.bound(watch);

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int[] type0 = states(watch, reply(0, day("qing", 0), day("yun", 0), day("yin", 0), day("yu", 0), day("lei", 0),
                day("xue", 0), day("bingbao", 0), day("shachen", 0), day("wu", 0), day("fog", 0)));
        assertArrayEquals(new int[]{0, 3, 2, 0x10, 0x1B, 0x0F, 0x0D, 0x17, 0x17, 6}, type0);
        // today: the temperature of the current hour, not the day's
        int today = ((int[][]) watch.weather()[1])[0][2];
        assertTrue("today " + today, today == hour - 5 || today == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 5);

        assertArrayEquals(new int[]{0, 3, 1, 7, 14, 23, 2, 0}, states(watch, reply(1, day("", 100), day("", 101),
                day("", 153), day("", 309), day("", 456), day("", 515), day("", 901), day("", 999))));
        assertArrayEquals(new int[]{27, 7, 0, 16, 15, 23, 0, 3, 0}, states(watch, reply(2, day("", 250), day("", 321),
                day("", 450), day("", 520), day("", 601), day("", 741), day("", 800), day("", 803), day("", 950))));
    }
}
