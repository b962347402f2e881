/*
 * Drives the camera from the watch. The Device tab's "take photo" row opens CameraActivity, and
 * each watch press is then awaited until its condition holds. Pictures are counted in the app's
 * external pictures folder, so each shot adds one file. After the watch closes the camera and
 * opens it again, the reopened screen carries camera_mode 1, and a further "camera" press takes
 * the second photo.
 */
package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import com.fentevia.funkeep.function.camera.CameraActivity;
import com.fentevia.funkeep.main.MainActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import launcher.Phone;

/** "Take photo" opens the camera; the watch shoots (0x81 {1}), closes it ({2}) and opens it again ({3}). */
@RunWith(RobolectricTestRunner.class)
public class CameraRemoteTest {

    @Test
    public void watchShootsClosesAndOpensTheCamera() throws Exception {
        Watch watch = new Watch();
        Phone phone = DeviceTab.front(watch);
        assertTrue(phone.tap(phone.app.getString(R.string.install_take_photo)));
        phone.run(1);
        assertEquals(CameraActivity.class, phone.current.getClass());
        File photos = phone.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        FindPhoneTest.press(phone, watch, "shoot", () -> photos.listFiles().length == 1);
        // The screen is kept here because phone.current moves on once it finishes.
        Activity shown = phone.current;
        FindPhoneTest.press(phone, watch, "closecamera", shown::isFinishing);
        phone.run(1);
        assertEquals(MainActivity.class, phone.current.getClass());
        // While the camera is closed, this press must start a new activity rather than shoot.
        FindPhoneTest.press(phone, watch, "camera", () -> shadowOf(phone.app).peekNextStartedActivity() != null);
        phone.run(1);
        assertEquals(CameraActivity.class, phone.current.getClass());
        assertEquals(1, phone.current.getIntent().getIntExtra("camera_mode", 0));
        // in front now, so the same button shoots
        FindPhoneTest.press(phone, watch, "camera", () -> photos.listFiles().length == 2);
    }
}
