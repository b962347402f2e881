/*
 * Runnable that performs one of two deferred jobs chosen by type: 0 saves a dial from a string
 * through QRCodePresenter, and any other type deletes a GPSSport entity from an ObjectBox box.
 */
package app.task;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.function.qrcode.QRCodePresenter;
import com.fentevia.funkeep.function.track.SportTracker;
import io.objectbox.Box;
import io.objectbox.Cursor;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public BackgroundTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (type) {
            case 0: {
                // the code picture goes to the watch by the presenter's own transfer (UpdateManager, DialTool)
                ((QRCodePresenter) obj2).saveDial((String) obj);
                return;
            }
            default: {
                Box box = (Box) obj2;
                GPSSport gpsSport = (GPSSport) obj;
                int n = SportTracker.DEFAULT_VALUE;
                Cursor cursor = box.getWriter();
                try {
                    // The entity is deleted by its id through the box's writer cursor, and the
                    // change is committed only if the delete returns normally.
                    cursor.deleteEntity(cursor.getId(gpsSport));
                    box.commitWriter(cursor);
                } finally {
                    // The writer is released in every case, including when deletion or commit
                    // throws.
                    box.releaseWriter(cursor);
                }
                return;
            }
        }
    }
}
