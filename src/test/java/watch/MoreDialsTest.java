/*
 * Opens watch faces with function bits 16 and 18 set and goes to "More watch faces". It waits
 * until the grid lists the single face that matches the watch's screen, taps it and confirms. It
 * then checks that the face's file reached the watch without its 27-byte header, that the app
 * returned to the dial screen, and that the face's preview link was saved in settings.
 */
package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.funkeep.function.bribevia.BribeViaActivity;
import com.fentevia.funkeep.function.dial.DialActivity;
import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.data.AppSettings;
import launcher.Phone;
import launcher.ServerRule;

/** Watch faces -> "More watch faces" -> the server's faces for this watch's screen, their files downloaded -> one chosen -> its file goes to the watch. */
@RunWith(RobolectricTestRunner.class)
public class MoreDialsTest {
    /**
     * The rule's local server supplies the face list, the face files and the preview images
     * checked at the end.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void chosenFaceFromTheServerReachesTheWatch() throws Exception {
        Watch watch = new Watch();
        // Shift binds tighter than |, so this sets bits 16 and 18 together (0x50000).
        watch.functionMask |= 1 << 16 | 1 << 18;
        Phone phone = DeviceTab.open(watch, "ll_install_dial");
        DialPickTest.faces(phone);
        assertTrue(phone.tap("More watch faces"));
        phone.run(1);
        assertEquals(BribeViaActivity.class, phone.current.getClass());
        RecyclerView grid = phone.current.findViewById(R.id.rv_more_dial);
        // of the server's three faces, the one made for this watch's 240 x 240 screen (0x1A)
        assertTrue(Phone.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1));
        // The grid is measured and laid out by hand so that it creates its item views;
        // getChildAt(0) then returns the first face.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(grid.getChildAt(0).findViewById(R.id.ll_more_dial_frame).performClick());
        phone.run(1);
        assertTrue(phone.tap("tv_dialog_positive"));
        // Any stored file counts as the end of the transfer, with 30000 as the limit passed to
        // settleUntil.
        assertTrue("sent", WatchHost.settleUntil(() -> !watch.files.isEmpty(), 30000));

        byte[] file = Files.readAllBytes(new File("stubs/server/files/dial_240x240_1.bin").toPath());
        // The watch stores the face under the name "240x240 #1"; the first 27 bytes of the served
        // file are the header and are not part of it.
        assertArrayEquals(Arrays.copyOfRange(file, 27, file.length), watch.files.get("240x240 #1"));
        phone.run(3);
        assertEquals(DialActivity.class, phone.current.getClass());
        // The saved value is the server base followed by the face's .png path.
        assertEquals(local.server.base() + "files/dial_240x240_1.png", AppSettings.getInstance().getBribeViaData());
    }
}
