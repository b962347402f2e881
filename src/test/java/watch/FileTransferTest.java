/*
 * Builds a 327-byte file by hand, a 27-byte header followed by 300 content bytes, and passes it to
 * the transfer manager. It then checks that the simulated watch stored exactly the content under
 * the header's name and type, in the number of pieces the watch asked for. The listener turns each
 * callback into a string in the order it arrives, so the assertions can check both which events
 * happened and which came first. connect must run before onDataReceived, because connect sets the
 * sender's firmwareUpdating flag and disconnect clears it again.
 */
package watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth2.BluetoothCommandManager;
import app.bluetooth2.CommandSender;
import app.bluetooth2.DeviceEventListener;

/** 0xC0..0xC5: a file (27-byte header + data) goes to the watch in pieces of the size it asks for. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    @Test
    public void fileArrivesWholeInPieces() throws Exception {
        Watch watch = new Watch();
        // With 64-byte pieces, the 300 content bytes go as 64 * 4 + 44, that is five 0xC2 frames,
        // which is the count asserted below.
        watch.maxChunk = 64;
        BindWatchTest.bound(watch);

        byte[] content = new byte[300];
        for (int i = 0; i < content.length; i++) content[i] = (byte) (i * 7);
        byte[] file = new byte[27 + content.length];
        // Header layout as the test writes it: byte 2 is the type, bytes 3 onward hold the name,
        // and bytes 13 and 14 hold the length low byte first (300 = 0x012C, so 0x2C then 0x01).
        file[2] = 1;
        System.arraycopy("dial_01".getBytes(), 0, file, 3, 7);
        file[13] = (byte) content.length;
        file[14] = (byte) (content.length >> 8);
        System.arraycopy(content, 0, file, 27, content.length);

        List<String> events = new ArrayList<>();
        BluetoothCommandManager transfer = BluetoothCommandManager.getInstance();
        transfer.connect(new DeviceEventListener() {
            @Override public void onStart() { events.add("start"); }
            // onError carries the header report here: the first event must read "header dial_01
            // 300", the name in extra and the length in what.
            @Override public void onError(int errorCode, int what, String extra) { events.add("header " + extra + " " + what); }
            @Override public void onProgress(float progress) { events.add("progress " + progress); }
            @Override public void onResult(int used) { events.add("result " + used); }
            @Override public void onComplete() { events.add("complete"); }
        });
        assertTrue(CommandSender.getInstance().firmwareUpdating);
        transfer.onDataReceived(file);
        // Lets the transfer run until the start callback has been recorded, with 10000 as the
        // limit passed to settleUntil.
        WatchHost.settleUntil(() -> events.contains("start"), 10000);

        System.out.println("transfer events: " + events);
        assertArrayEquals(content, watch.files.get("dial_01"));
        assertEquals(1, watch.fileType);
        assertEquals("header dial_01 300", events.get(0));
        assertEquals(5, BindWatchTest.count(watch, 0xC2));   // 64 * 4 + 44
        assertTrue(events.toString(), events.contains("progress 100.0"));
        transfer.disconnect();
        assertFalse(CommandSender.getInstance().firmwareUpdating);
    }
}
