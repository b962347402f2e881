package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.funkeep.function.dial.DialActivity;
import com.fentevia.funkeep.function.dial.DialEditActivity;
import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.CommandSender;
import app.bluetooth2.DeviceEventListener;
import app.data.AppSettings;
import com.fentevia.library.sdk.DialTool;
import launcher.Phone;
import launcher.ServerRule;

/**
 * A face the watch lets the phone draw -> "Edit" -> a picture from the gallery -> Save -> the picture, at the
 * watch's screen size, goes to the watch as a file (0xC0-0xC2, 0xC5) and becomes its face; a file the watch refuses
 * (0xC1 status other than 1) is not sent at all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialEditTest {
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void pictureBecomesTheWatchsFace() throws Exception {
        Watch watch = new Watch();
        watch.functionMask |= 1 << 16;
        watch.maxChunk = 1024;
        watch.settings.put(0x1A, new byte[]{(byte) 240, 0, (byte) 240, 0, 2, 0, 0, 0});   // 240 x 240, face 2 drawable
        Phone phone = DeviceTab.open(watch, "ll_install_dial");
        DialPickTest.faces(phone);
        File picture = new File(phone.app.getFilesDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x20, 0x80, 0xF0));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.gallery = picture;

        assertTrue(phone.tap("Edit"));
        phone.run(1);
        assertEquals(DialEditActivity.class, phone.current.getClass());
        assertTrue(phone.tap("tv_dial_select_image"));
        phone.run(1);
        assertTrue(phone.tap("toolbar_theme_menu"));
        assertTrue("sent", WatchHost.settleUntil(() -> !watch.files.isEmpty(), 120000));
        assertEquals(5, watch.fileType);
        byte[] face = watch.files.values().iterator().next();
        assertEquals(8 + 240 * 240 * 2, face.length);   // image header, then 240 x 240 pixels of 2 bytes
        assertEquals(0x42, face[0]);
        phone.run(3);
        assertTrue(Phone.await(() -> AppSettings.getInstance().editDialCount == 1));   // the face in use after an edit
        assertEquals(DialActivity.class, phone.current.getClass());
        // the faces screen, opened again, shows the drawn face as the one in use
        phone.current.finish();
        phone.run(1);
        assertTrue(phone.tap("ll_install_dial"));
        phone.run(1);
        RecyclerView list = DialPickTest.faces(phone);
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_dial_item_index)).isChecked());

        // a file the watch will not take: its answer to the header stops the transfer before any piece
        watch.maxFileSize = face.length - 1;
        int pieces = BindWatchTest.count(watch, 0xC2);
        List<Integer> results = new ArrayList<>();
        BluetoothCommandManager transfer = BluetoothCommandManager.getInstance();
        transfer.connect(new DeviceEventListener() {
            @Override public void onStart() { }
            @Override public void onError(int errorCode, int what, String extra) { }
            @Override public void onProgress(float progress) { }
            @Override public void onResult(int status) { results.add(status); }
            @Override public void onComplete() { }
        });
        transfer.onDataReceived(DialTool.fileToBytes(picture.getPath(), 240, 240, 1, (byte) 5));
        assertTrue(WatchHost.settleUntil(() -> !results.isEmpty(), 5000));
        assertEquals(0, (int) results.get(0));
        assertFalse(CommandSender.getInstance().firmwareUpdating);
        assertEquals(pieces, BindWatchTest.count(watch, 0xC2));
    }
}
