/*
 * Ends a reconnect scan after its timeout by stopping the scan and clearing reconnecting, so the
 * next startReconnect may scan again.
 */
package app.device.background;

public final class ReconnectStopTask implements Runnable {

    public final DeviceReconnector reconnector;

    public ReconnectStopTask(DeviceReconnector reconnector) {
        this.reconnector = reconnector;
    }

    @Override
    public final void run() {
        this.reconnector.connector.scanDevice(false);
        this.reconnector.reconnecting = false;
    }
}
