/*
 * Clears the owner's sendPending flag, so the next idle call state sends command -125 again.
 */
package app.device.background;

public final class ResetFlagTask implements Runnable {
    public final NotificationSender owner;

    public ResetFlagTask(NotificationSender owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.sendPending = false;
    }
}
