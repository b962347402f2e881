package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.utils.BtPactUtil;
import com.hein.funtest.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import launcher.Phone;

/** What the health-data tests do as a person would: open a Home card with the watch bound, read a screen, measure. */
final class Screens {

    /** The screen's texts, laid out whole (lists too), as a person scrolling through it reads them. */
    static List<String> whole(Phone phone) {
        View root = phone.current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return phone.texts(root);
    }

    /** The screen shows all these texts once the program's query threads are through. */
    static void showsAll(Phone phone, String... expected) throws InterruptedException {
        List<String> want = Arrays.asList(expected);
        Phone.await(() -> whole(phone).containsAll(want));
        assertTrue(whole(phone) + " shows " + want, whole(phone).containsAll(want));
    }

    static int[] last(List<int[]> records) {
        return records.get(records.size() - 1);
    }

    /** Binds the watch and taps a Home card (by id or shown text), as a person does. */
    static Phone open(Watch watch, String card) throws Exception {
        Phone phone = BindWatchTest.bound(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(0);
        phone.run(1);
        assertTrue(card, phone.tap(card));
        phone.run(1);
        return phone;
    }

    static String text(Phone phone, int id) {
        return ((TextView) phone.current.findViewById(id)).getText().toString();
    }

    /** The view shows the text once the program's query threads are through. */
    static void shows(Phone phone, int id, String expected) throws InterruptedException {
        Phone.await(() -> expected.equals(text(phone, id)));
        assertEquals(expected, text(phone, id));
    }

    static Calendar day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c;
    }

    /** Days back from today to the Monday of this week (a week runs Monday to Sunday). */
    static int sinceMonday() {
        return (day(0).get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    static int steps(Watch watch, int back) {
        List<int[]> records = back == 0 ? watch.stepRecords : watch.earlier.get(back).get(0x22);
        int total = 0;
        for (int[] r : records) total += r[3];
        return total;
    }

    static int steps(Watch watch, int fromBack, int toBack) {
        int total = 0;
        for (int back = fromBack; back <= toBack; back++) total += steps(watch, back);
        return total;
    }

    static Fragment fragment(Phone phone) {
        return ((FragmentActivity) phone.current).getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps the measure button; the watch gets the command and answers with a reading; the countdown (shortened) ends. */
    static void measure(Phone phone, Watch watch, String button, int cmd, Runnable shorten) throws Exception {
        TextView measure = phone.current.findViewById(phone.app.getResources().getIdentifier(button, "id", phone.app.getPackageName()));
        String idle = measure.getText().toString();
        assertTrue(phone.tap(button));
        assertTrue(WatchHost.settleUntil(() -> BindWatchTest.count(watch, cmd) == 1, 3000));
        WatchHost.settle((int) watch.measureMillis + 500, 100);
        shorten.run();
        assertTrue(Phone.await(() -> measure.getText().toString().equals(idle)));
    }

    static String at(int minute) {
        return BtPactUtil.getCurDateStr() + String.format(" %02d:%02d", minute / 60, minute % 60);
    }
}
