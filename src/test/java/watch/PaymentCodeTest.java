/*
 * Reports payment-code support and a 60 x 90 screen from the watch, picks a gallery picture on the
 * payment-code screen and saves it. It waits until the screen closes, then checks the type-8 file:
 * its size and its first six bytes, with a 40 x 40 size in that header. It opens the screen again,
 * deletes the code, and checks for a 0x1F frame with payload {0} and an emptied path list.
 */
package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.function.qrcode.QRCodeActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import app.data.AppSettings;
import launcher.Phone;

/** Mine "payment code" -> album picture -> Save: the old UpdateManager/DialTool transfer puts it on the watch; Delete -> 0x1F. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentCodeTest {

    @Test
    public void pictureGoesToTheWatchAndIsDeleted() throws Exception {
        Watch watch = new Watch();
        // 0x1000000 is bit 24 of the function mask.
        watch.functionMask |= 0x1000000;                                    // the watch shows payment codes
        // The first two pairs are little-endian 16-bit width 60 and height 90; two thirds of the
        // smaller side, 60, gives 40.
        watch.settings.put(0x1A, new byte[]{60, 0, 90, 0, 1, 0, 0, 0});    // a 60 x 90 screen: codes of 40 x 40
        Phone phone = BindWatchTest.bound(watch);
        phone.gallery = new File("src/main/res/mipmap-xxhdpi/qr_code_default.png");

        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);
        assertTrue(phone.tap("ll_mine_qrcode"));
        phone.run(1);
        QRCodeActivity screen = (QRCodeActivity) phone.current;
        // The screen is ready once the height it asked the watch for, 90, is in settings.
        WatchHost.settleUntil(() -> AppSettings.getInstance().dialHeight == 90, 5000);   // the screen asked the watch its size
        assertTrue(phone.tap("toolbar_theme_menu"));
        phone.run(2);
        assertEquals(phone.gallery.getAbsolutePath(), screen.codePaths.get(0));
        assertEquals("crop side: 2/3 of the smaller screen side", 40, screen.codeWidth);

        assertTrue(phone.tap("tv_code_save"));
        assertTrue("transfer done", WatchHost.settleUntil(screen::isFinishing, 30000));
        assertEquals(8, watch.fileType);
        byte[] code = watch.files.get("");                                  // slot 0
        // 8 + 40 * 40 * 2 = 3208 bytes: an 8-byte head, then two bytes for each of the 1600
        // pixels.
        assertEquals(8 + 40 * 40 * 2, code.length);
        // After two marker bytes come width 40 and height 40, each low byte first.
        assertArrayEquals(new byte[]{0x42, 0x4D, 40, 0, 40, 0}, Arrays.copyOf(code, 6));

        phone.run(1);
        assertTrue(phone.tap("ll_mine_qrcode"));
        phone.run(1);
        assertTrue(phone.tap("tv_code_delete"));
        WatchHost.settleUntil(() -> BindWatchTest.count(watch, 0x1F) > 0, 5000);
        assertTrue(watch.received.stream().anyMatch(f -> f.cmd == 0x1F && f.payload.length == 1 && f.payload[0] == 0));
        // After the delete, the stored path list holds two empty entries.
        assertEquals("[\"\",\"\"]", AppSettings.getInstance().codePath);
    }
}
