/*
 * Passed to bindService by TrackActivity and to unbindService on destroy; both callbacks ignore
 * the connection, so the service's binder goes unused here.
 */
package com.fentevia.funkeep.function.track;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class TrackServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
