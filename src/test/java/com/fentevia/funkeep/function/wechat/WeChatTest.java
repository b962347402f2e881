/*
 * Follows the WeChat entry from the Mine tab with a bound watch whose function mask includes the
 * WeChat bit, with the locale set to Simplified Chinese. The openWeChat helper switches the main
 * pager to that tab and clicks the row. The presenter then talks to the test server until a device
 * is authorised, keeping the device id and QR ticket in shared preferences and the QR image in
 * external files. The test decodes that image back to the ticket, saves it to the gallery, and on
 * a second visit checks that the same device is authorised again and no new one is registered.
 */
package com.fentevia.funkeep.function.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.main.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hein.funtest.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import app.fragment.SharedPrefsUtil;
import app.progress.ViewIds;
import launcher.Phone;
import launcher.ServerRule;
import server.LocalServer;
import watch.BindWatchTest;
import watch.Watch;
import watch.WatchHost;

/** Mine "WeChat" (zh-CN, watch function bit 0x40) -> WeChatActivity -> WeChatPresenter: token, QR ticket, status, authorise, QR code kept and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatTest {
    /**
     * The server rule records each device it registers, with its mac, id, ticket and authorised
     * flag, for the checks below.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    /**
     * Decodes the saved JPEG, copies its pixels into an ARGB array and runs the zxing QR reader on
     * it; zxing throws if it finds no code.
     */
    static String qrText(File file) throws Exception {
        byte[] jpeg = java.nio.file.Files.readAllBytes(file.toPath());
        // Native graphics mode is set on the class so that BitmapFactory decodes the real image
        // here.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    static Phone openWeChat(Phone phone) throws Exception {
        MainActivity main = (MainActivity) phone.current;
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        phone.run(1);
        View row = main.findViewById(R.id.ll_mine_wechat);
        // The row is shown only in the zh-CN locale with the function bit set, so it must be
        // visible before it is clicked.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        phone.run(1);
        assertEquals(WeChatActivity.class, phone.current.getClass());
        return phone;
    }

    @Test
    public void watchAuthorisedAndItsCodeSaved() throws Exception {
        // Both the resource qualifier and the default Locale are set, so resources and any
        // Locale-based checks agree on zh-CN.
        RuntimeEnvironment.setQualifiers("+zh-rCN");
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        Watch watch = new Watch().generateDay(21);
        // Sets bit 0x40 on top of the watch's existing mask, leaving the other function bits as
        // they were.
        watch.functionMask |= 0x40;   // a model with WeChat steps
        Phone phone = openWeChat(BindWatchTest.bound(watch));

        // token -> getqrcode (device id, ticket) -> get_stat (not authorised) -> authorize_device
        assertTrue(WatchHost.settleUntil(() -> !local.server.devices.isEmpty() && local.server.devices.values().iterator().next().authorized, 10000));
        LocalServer.WeChatDevice device = local.server.devices.values().iterator().next();
        // The device is registered under the bound watch's address.
        assertEquals("C0FFEE00FBA0", device.mac);
        assertEquals(device.deviceId, SharedPrefsUtil.getString2(phone.app, "we_device_id", ""));
        assertEquals(device.ticket, SharedPrefsUtil.getString2(phone.app, "we_qrticket", ""));
        // The QR image is kept under this fixed path in the app's external files directory.
        File kept = new File(phone.app.getExternalFilesDir(""), "/Wechar/QRCode.jpg");
        // The kept image must decode to the same ticket the server issued.
        assertEquals(device.ticket, qrText(kept));

        assertTrue(phone.tap("tv_wechat_save"));
        ShadowContentResolver gallery = shadowOf(phone.app.getContentResolver());
        // Saving inserts the image into the shared images collection of the MediaStore.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(0).getUri());
        assertTrue(ShadowToast.showedCustomToast(phone.app.getString(R.string.save_ok), ViewIds.tvShowToast));

        // a later visit shows the device it already has and authorises it again
        phone.tap("back");
        phone.run(1);
        openWeChat(phone);
        // The text view fills only once the repeat check finishes, so the test waits on it.
        assertTrue(WatchHost.settleUntil(() -> ((WeChatActivity) phone.current).fragment.tvText.getText().length() > 0, 5000));
        // The second visit reuses the stored device id, so the server still holds a single device.
        assertEquals(1, local.server.devices.size());
        assertEquals(phone.app.getString(R.string.wechat_generate_success), ((WeChatActivity) phone.current).fragment.tvText.getText().toString());
    }
}
