/*
 * A bare Service whose onBind returns null, so it refuses binding and defines no other behavior.
 */
package com.fentevia.funkeep.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// 位置服务
public class LocationService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
