package watch;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.DataBoxManager;
import launcher.Phone;

/** The watch's readings, synced at bind and when Home shows again, on every Home card; repeats dropped. */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest {

    @Test
    public void readingsReachEveryCardAndRepeatsAreDropped() throws Exception {
        Watch watch = new Watch().generateDays(2, 11);
        Phone phone = BindWatchTest.bound(watch);
        ViewPager tabs = phone.current.findViewById(R.id.vp_main);
        tabs.setCurrentItem(0);
        phone.run(1);
        int[] day = new int[6];
        for (int[] r : watch.stepRecords) for (int i = 2; i < 6; i++) day[i] += r[i];
        int sleep = 0;   // the first record (minute 0) is not stored; modes 1 and 2 count, each until the next record
        for (int i = 1; i + 1 < watch.sleepRecords.size(); i++) if (watch.sleepRecords.get(i)[1] < 3) sleep += 30;
        int[] bp = Screens.last(watch.pressures);
        Screens.showsAll(phone, "" + day[3], day[4] / 10 / 100.0 + " Km", day[5] / 1000 + " Kcal",
                String.format("%02d:%02d", day[2] / 60, day[2] % 60), String.format("%dh%02dmin", sleep / 60, sleep % 60),
                Screens.last(watch.heartRates)[1] + "bpm", bp[2] + "/" + bp[1] + "mmHg", Screens.last(watch.oxygens)[1] + "%",
                Screens.last(watch.temperatures)[2] / 10 / 10.0 + " °C");

        // Home shows again: 0x20 {0,63}, the watch pushes what it holds; only the new reading is stored
        DataBoxManager boxes = DataBoxManager.getInstance();
        long rows = boxes.getHeartRateBox().count(), temperatures = boxes.getTemperatureBox().count();
        java.util.Calendar now = watch.clock();
        int minute = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
        if (minute > Screens.last(watch.heartRates)[0]) rows++;
        watch.heartRates.add(new int[]{minute, 151});
        tabs.setCurrentItem(2);
        phone.run(1);
        tabs.setCurrentItem(0);
        WatchHost.settle(2000, 100);
        assertEquals(rows, boxes.getHeartRateBox().count());
        assertEquals(temperatures, boxes.getTemperatureBox().count());
        Screens.showsAll(phone, "151bpm");
    }
}
