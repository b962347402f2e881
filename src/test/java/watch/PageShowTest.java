package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.funkeep.function.page.PageActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;

/** Device tab "watch pages" -> the watch's pages as it reported them (0x0C) -> one switched off -> Save -> 0x0C set. */
@RunWith(RobolectricTestRunner.class)
public class PageShowTest {

    @Test
    public void pagesSavedAreThePagesTheWatchShows() throws Exception {
        Watch watch = new Watch();   // protocol 2.5: 4-byte function flags, then the count and the page types
        watch.settings.put(0x0C, new byte[]{0x3F, 0, 0, 0, 4, 1, 3, 2, 6});
        Phone phone = DeviceTab.open(watch, "ll_install_page_show");
        assertEquals(PageActivity.class, phone.current.getClass());
        RecyclerView list = phone.current.findViewById(R.id.rv_page_show);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("[Steps, ON, Sleep, ON, Heart rate, ON, Body temperature, ON]", phone.texts(list).toString());

        ((ToggleButton) list.getChildAt(1).findViewById(R.id.tb_item_page_show)).performClick();   // Sleep off
        assertTrue(phone.tap("toolbar_theme_menu"));
        WatchHost.settle(1000, 100);
        assertArrayEquals(new byte[]{0x3F, 0, 0, 0, 3, 1, 2, 6}, watch.settings.get(0x0C));
        assertTrue(phone.current.isFinishing());
    }
}
