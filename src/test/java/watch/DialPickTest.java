package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.funkeep.bean.ItemDial;
import com.fentevia.funkeep.function.dial.DialActivity;
import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.Phone;
import launcher.ServerRule;

/** Device tab "watch faces" -> 0x19, 0x1A, 0x1C -> the faces with the server's thumbnails -> the one picked is the watch's (0x19 set). */
@RunWith(RobolectricTestRunner.class)
public class DialPickTest {
    @Rule
    public final ServerRule local = new ServerRule();

    /** The watch faces screen of a watch with the dial (bit 16) and more-dials (bit 18) functions, its list laid out. */
    static RecyclerView faces(Phone phone) throws Exception {
        assertEquals(DialActivity.class, phone.current.getClass());
        RecyclerView list = phone.current.findViewById(R.id.rv_dial);
        assertTrue("faces listed", Phone.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void pickedFaceIsTheWatchsFace() throws Exception {
        Watch watch = new Watch();
        watch.functionMask |= 1 << 16 | 1 << 18;
        watch.settings.put(0x19, new byte[]{3, 1});   // three faces, the second one shown
        Phone phone = DeviceTab.open(watch, "ll_install_dial");
        RecyclerView list = faces(phone);

        ItemDial second = (ItemDial) ((com.control.recycler.BaseTurboAdapter) list.getAdapter()).items.get(1);
        assertTrue(second.getPictureurl(), second.getPictureurl().startsWith(local.server.base() + "files/"));
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_dial_item_index)).isChecked());

        phone.tap("Watch face 3");
        WatchHost.settle(1000, 100);
        assertArrayEquals(new byte[]{3, 2}, watch.settings.get(0x19));
        assertTrue(((RadioButton) list.getChildAt(2).findViewById(R.id.rb_dial_item_index)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_dial_item_index)).isChecked());
    }
}
