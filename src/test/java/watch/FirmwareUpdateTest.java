/*
 * Moves the main pager to page 3, opens the firmware screen, asks the local server for an update
 * and confirms the offered one. It waits until the watch holds a file named after the new version,
 * then compares it with the file the server serves, minus that file's first 27 bytes. The screen's
 * progress text and the success dialog are checked last.
 */
package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.function.update.UpdateActivity;
import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import launcher.Phone;
import launcher.ServerRule;

/** Mine "firmware" -> UpdateActivity -> the server's newer firmware is downloaded and sent to the watch, with progress, to "Update successful". */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * The rule supplies the local server that answers the update check and serves the firmware
     * file read back below.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void newerFirmwareReachesTheWatch() throws Exception {
        Watch watch = new Watch();                  // firmware 1.0.0.7; the server holds 1.0.5 (compared as 0.0.7)
        Phone phone = BindWatchTest.bound(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);
        assertTrue(phone.tap("ll_mine_firmware"));
        phone.run(1);
        UpdateActivity screen = (UpdateActivity) phone.current;
        assertTrue(phone.tap("bt_update_check"));
        assertTrue(Phone.await(() -> phone.dialog() != null));
        assertTrue(phone.texts(phone.dialog().getWindow().getDecorView()).contains("A new version is available"));
        assertTrue(phone.tap("Update"));

        // The watch keys each received file by its name, so the file is complete once the key
        // "1.0.5" appears; the wait is limited to 20000.
        assertTrue("transfer done", WatchHost.settleUntil(() -> watch.files.containsKey("1.0.5"), 20000));
        byte[] served = Files.readAllBytes(new File("stubs/server/files/bracelet_ota_1.0.5.bin").toPath());
        // The served file starts with the 27-byte transfer header, so only the bytes after it are
        // what the watch stores.
        assertArrayEquals(Arrays.copyOfRange(served, 27, served.length), watch.files.get("1.0.5"));
        assertEquals(1, watch.fileType);
        assertEquals("100.0 %", ((android.widget.TextView) screen.findViewById(R.id.tv_update_progress)).getText().toString());
        assertTrue(phone.texts(phone.dialog().getWindow().getDecorView()).contains("Update successful"));
    }
}
