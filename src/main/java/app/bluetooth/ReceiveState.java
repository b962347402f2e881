package app.bluetooth;

import android.os.Handler;

public final class ReceiveState {
    public final Handler handler = new Handler();
    public final ResetTask resetTask = new ResetTask(this);
    public boolean ready = true;
    public int offset;
    public byte command;
    public byte[] buffer;

    public final class ResetTask implements Runnable {
        public final ReceiveState owner;

        public ResetTask(ReceiveState receiveState) {
            this.owner = receiveState;
        }

        @Override
        public final void run() {
            this.owner.ready = true;
            this.owner.offset = 0;
            this.owner.command = (byte) 0;
            this.owner.buffer = null;
        }
    }
}
