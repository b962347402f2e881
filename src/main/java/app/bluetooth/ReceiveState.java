/*
 * Tracks assembly of one incoming framed packet: whether a header is awaited, the expected length,
 * a running checksum and the bytes gathered so far.
 */
package app.bluetooth;

import android.os.Handler;

public final class ReceiveState {
    public final Handler handler = new Handler();
    public final ResetTask resetTask = new ResetTask(this);
    public boolean waitingForHeader = true;
    public int expectedLength;
    public byte checksum;
    public byte[] buffer;

    public final class ResetTask implements Runnable {
        public final ReceiveState owner;

        public ResetTask(ReceiveState receiveState) {
            this.owner = receiveState;
        }

        @Override
        public final void run() {
            // Restores the values a new instance starts with, dropping any partial packet.
            this.owner.waitingForHeader = true;
            this.owner.expectedLength = 0;
            this.owner.checksum = (byte) 0;
            this.owner.buffer = null;
        }
    }
}
