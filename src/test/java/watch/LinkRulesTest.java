package watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.data.AppSettings;

/** Rules the link rests on: frames reassembled across notifications, a bad checksum dropped, acks for frames that ask. */
@RunWith(RobolectricTestRunner.class)
public class LinkRulesTest {

    @Test
    public void reassemblyChecksumAndAck() throws Exception {
        Watch watch = new Watch();
        BindWatchTest.bound(watch);
        AppSettings settings = AppSettings.getInstance();

        // 0x28 versions is 34 bytes: it comes as a 20-byte and a 14-byte notification
        watch.firmware = "1.0.0.9";
        watch.send(0x28, watch.versions(), false, false);
        WatchHost.settle(1000, 100);
        assertEquals("1.0.0.9", settings.bleFirmwareVersion);

        // the same frame with a damaged checksum is dropped
        watch.firmware = "1.0.0.8";
        byte[] bad = watch.frameBytes(0x28, watch.versions(), false);
        bad[1]++;
        watch.notifyRaw(Arrays.copyOfRange(bad, 0, 20), false);
        watch.notifyRaw(Arrays.copyOfRange(bad, 20, bad.length), false);
        WatchHost.settle(1000, 100);
        assertEquals("1.0.0.9", settings.bleFirmwareVersion);

        // and a good one after it is taken again (the parser waits for a fresh header)
        watch.send(0x28, watch.versions(), false, false);
        WatchHost.settle(1000, 100);
        assertEquals("1.0.0.8", settings.bleFirmwareVersion);

        // a frame whose header asks for an ack (bit 1) is answered with 0xFF {cmd, 00}
        int acks = acks(watch, 0x27);
        watch.send(0x27, new byte[]{0, 55}, true, false);
        WatchHost.settle(1000, 100);
        assertEquals(55, settings.bleDeviceBattery);
        assertEquals(acks + 1, acks(watch, 0x27));
        // one that does not ask gets none
        watch.send(0x27, new byte[]{0, 54}, false, false);
        WatchHost.settle(1000, 100);
        assertEquals(54, settings.bleDeviceBattery);
        assertEquals(acks + 1, acks(watch, 0x27));
    }

    static int acks(Watch watch, int cmd) {
        int n = 0;
        for (Watch.Frame f : new java.util.ArrayList<>(watch.received)) {
            if (f.cmd == 0xFF && f.payload.length == 2 && (f.payload[0] & 0xFF) == cmd && f.payload[1] == 0) n++;
        }
        return n;
    }
}
