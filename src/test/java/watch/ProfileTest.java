/*
 * Edits the profile from the Mine tab: picks a preset avatar, then feeds a gallery result so the
 * fragment starts the system crop. The test then tries a name the sensitive-word check rejects,
 * and after that saves a valid name, female and a height, and checks the resulting 0x00 payload on
 * the watch. Last it walks the first-run pages from the sex page to the main screen. The new 0x00
 * payload differs only in byte 0, and the first-run flag is cleared.
 */
package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.personal.PersonalActivity;
import com.fentevia.funkeep.function.portrait.PortraitActivity;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.start.SexActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.data.AppSettings;
import launcher.Phone;

/** Mine -> profile (name checked for sensitive words, sex, height) -> 0x00; a preset avatar, a gallery picture to the crop; the first-run pages -> 0x00. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Test
    public void profileReachesTheWatch() throws Exception {
        Watch watch = new Watch();
        Phone phone = BindWatchTest.bound(watch);
        ((ViewPager) phone.current.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);
        assertTrue(phone.tap("tv_mine_user_info"));
        phone.run(1);
        PersonalActivity personal = (PersonalActivity) phone.current;

        assertTrue(phone.tap("ll_personal_portrait"));
        phone.run(1);
        PortraitActivity portrait = (PortraitActivity) phone.current;
        // Saving a preset avatar closes the screen and writes an image file that BitmapFactory can
        // decode at userPortraitPath.
        assertTrue(phone.tap("img_portrait_male2"));
        phone.run(1);
        assertTrue(phone.tap("toolbar_theme_menu"));
        assertTrue(portrait.isFinishing());
        assertNotNull(BitmapFactory.decodeFile(AppSettings.getInstance().userPortraitPath));
        phone.run(1);

        // a picture the gallery hands back goes on to the system's square crop (nothing in this tree starts the pick)
        personal.fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap-xxhdpi/portrait_male1.png"))));
        Intent crop = shadowOf(phone.app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop asks for an output width of 480.
        assertEquals(480, crop.getIntExtra("outputX", 0));

        EditText name = personal.findViewById(R.id.ed_personal_name);
        // This name fails the sensitive-word check, so saving leaves the screen open.
        name.setText("bigbastard");
        assertTrue(phone.tap("toolbar_theme_menu"));
        assertFalse("a sensitive name is not saved", personal.isFinishing());
        phone.run(1);
        name.setText("Ann");
        phone.tap("rb_personal_female");
        assertTrue(phone.tap("ll_personal_height"));
        ((NumberPickerView) phone.dialog().findViewById(R.id.picker_dialog_single)).setValue(65);
        assertTrue(phone.tap("OK"));
        phone.run(1);
        assertTrue(phone.tap("toolbar_theme_menu"));
        assertTrue(personal.isFinishing());
        // The cast is needed because 165 is above 127 and is stored as a negative signed byte.
        WatchHost.settleUntil(() -> watch.settings.get(0x00)[3] == (byte) 165, 5000);
        // Byte 0 is 1 after female was chosen and 0 after the first-run pages chose the man image;
        // byte 2 follows the saved step size, and byte 3 is the height.
        assertArrayEquals(new byte[]{1, 20, (byte) AppSettings.getInstance().userStepSize, (byte) 165, 60, 0}, watch.settings.get(0x00));
        assertEquals("Ann", AppSettings.getInstance().userName);

        // the first-run pages, started as an intent would: sex, age, height, weight -> 0x00 and the main screen
        phone.start(new Intent(phone.app, SexActivity.class));
        assertTrue(phone.tap("imgMan"));
        phone.run(1);
        // Four taps on Next pass the remaining first-run pages with their preset values and end on
        // the main screen.
        for (int page = 0; page < 4; page++) {
            assertTrue(phone.tap("tvNext"));
            phone.run(1);
        }
        assertEquals(MainActivity.class, phone.current.getClass());
        // Waits until byte 0 of 0x00 turns 0, the value sent after the man image was chosen.
        WatchHost.settleUntil(() -> watch.settings.get(0x00)[0] == 0, 5000);
        assertArrayEquals(new byte[]{0, 20, (byte) AppSettings.getInstance().userStepSize, (byte) 165, 60, 0}, watch.settings.get(0x00));
        assertFalse(AppSettings.getInstance().isFirst);
    }
}
