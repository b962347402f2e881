package watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.fentevia.funkeep.main.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bound watch comes back by itself after the link drops, and after Bluetooth is switched off and on. */
@RunWith(RobolectricTestRunner.class)
public class StayConnectedTest {

    @Test
    public void reconnectsAfterLinkLossAndAfterBluetoothRestart() throws Exception {
        Watch watch = new Watch();
        BindWatchTest.bound(watch);
        WatchHost host = BindWatchTest.host;
        assertEquals(2, BindWatchTest.linkState());
        int binds = BindWatchTest.count(watch, 0x60);

        // the watch walks out of range
        host.advertising = false;
        watch.dropLink();
        WatchHost.settle(3000, 100);
        assertEquals(3, BindWatchTest.linkState());
        assertEquals(3, App.instance.mainService.serviceState);

        // back in range: the reconnect scan finds it, links, and the handshake runs again
        host.advertising = true;
        WatchHost.settle(8000, 100);
        assertEquals(2, BindWatchTest.linkState());
        assertEquals(binds + 1, BindWatchTest.count(watch, 0x60));
        assertEquals(2, App.instance.mainService.serviceState);

        // Bluetooth off (the link goes with it), then on: BluetoothStateReceiver reconnects after 2 s
        host.advertising = false;
        watch.dropLink();
        shadowOf(host.adapter).setEnabled(false);
        App.instance.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        WatchHost.settle(2000, 100);
        assertEquals(3, BindWatchTest.linkState());
        shadowOf(host.adapter).setEnabled(true);
        host.advertising = true;
        App.instance.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        WatchHost.settle(8000, 100);
        assertEquals(2, BindWatchTest.linkState());
        assertEquals(binds + 2, BindWatchTest.count(watch, 0x60));
    }
}
