/*
 * Waits two seconds on the running thread, then sends command 45 with the single byte 15 through
 * the owner's BLE manager. Because it blocks, run it off the UI thread; an interrupt only prints
 * its trace, and the command is still sent.
 */
package app.device.background;

public final class DelayedSend implements Runnable {
    public final DataReturnHandler owner;

    public DelayedSend(DataReturnHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.owner.bleManager.sendCommand((byte) 45, new byte[]{(byte) 15});
    }
}
