/*
 * Serializable holder for one notification action: an id, a PendingIntent and a title.
 */
package app.notification;

import android.app.PendingIntent;

import java.io.Serializable;

/**
 * 通知的 Action
 */

public final class NotificationAction implements Serializable {

    public String mActionId;
    public PendingIntent mActionIntent;
    public String mActionTitle;
    @Override
    public final String toString() {
        // super.toString appends Object's class name and hash code to the field dump.
        return "NotificationActions [mActionId=" + mActionId + ", mActionIntent=" + mActionIntent +
                ", mActionTitle=" + mActionTitle + ", toString()=" + super.toString() + "]";
    }
}
