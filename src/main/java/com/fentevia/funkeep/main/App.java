/*
 * Sets up process-wide state when the application starts: static handles to itself, the Bluetooth
 * and activity trackers, an ObjectBox store, a binding to MainService, the notification listener
 * component and XLog output. Other classes reach this state through the static instance. The bound
 * service is exposed through mainService once the binding callback fires, and onTerminate releases
 * that binding.
 */
package com.fentevia.funkeep.main;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.fentevia.data.bean.MyObjectBox;
import com.fentevia.funkeep.service.MainService;
import com.fentevia.notification.NotificationReceiver18;

import app.data.AppSettings;

import app.bluetooth2.BluetoothManager2;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import io.objectbox.BoxStore;

import java.util.LinkedList;

import app.fragment.LogUtil;
import app.fragment.ChannelUtil;
import app.util.ActivityTracker;
import app.util.log.LogHelper;

public class App extends Application {

    /**
     * Set in onCreate and null before it, so any code reading App.instance depends on the
     * application object having been created first.
     */
    public static App instance;
    public static Context context;
    /**
     * Built once in onCreate from the generated MyObjectBox model and tied to this application
     * context.
     */
    public BoxStore boxStore;
    /**
     * Null until the bind started in onCreate completes, and null again after the service
     * connection is lost, so callers must check it before use.
     */
    public MainService mainService = null;

    /**
     * Connection callbacks are delivered on the main thread after onCreate returns, so mainService
     * is still null while onCreate runs.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast expects the binder to be a MainService.LocalBinder, and the service
            // reference is taken from it.
            mainService = ((MainService.LocalBinder) binder).getService();
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            mainService = null;
        }
    };

    /**
     * List of activities.
     */
    public final LinkedList activityStack = new LinkedList();

    @Override
    public final void onCreate() {
        super.onCreate();

        App.instance = this;
        App.context = this;
        BluetoothManager2.getInstance().init(this);
        ActivityTracker.getInstance().register(this);

        // The service is bound only once the privacy policy has been accepted; BIND_AUTO_CREATE
        // starts the service if it is not already running.
        if (AppSettings.getInstance().isPrivacyPolicyAccepted()) {
            LogUtil.logError("再次进入重启");
            Intent intent = new Intent(this, MainService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        boxStore = MyObjectBox.builder().androidContext(App.this).build();

        // Turns off both in-house log helpers for the rest of the process.
        LogUtil.enabled = false;
        LogHelper.enabled = false;
        Log.d("App===", "Using ObjectBox 2.3.4-2019-03-19 (" + BoxStore.getVersionNative() + ")");

        // Disabling and then re-enabling the listener component makes the system rebind the
        // notification listener. DONT_KILL_APP keeps this process alive across both changes.
        if (ChannelUtil.isNotificationListenerEnabled(App.instance)) {
            //重启等同于重新开机，重新开启监听服务
            ComponentName componentName = new ComponentName(this, NotificationReceiver18.class);
            PackageManager pm = getPackageManager();
            pm.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            Log.i("App", "setComponentEnabledSetting");
        }

        // Each XLog entry gets thread info, two stack-trace frames and a border, and is written
        // both to logcat and to files.
        LogConfiguration.Builder componentBuilder = new LogConfiguration.Builder();
        componentBuilder.enableThreadInfo();
        componentBuilder.enableStackTrace(2);
        componentBuilder.enableBorder();
        LogConfiguration appComponent = componentBuilder.build();
        AndroidPrinter taskRegistry = new AndroidPrinter();
        // Log files go to the app's files directory, one file per day.
        FilePrinter.Builder moduleBuilder = new FilePrinter.Builder(new java.io.File(getFilesDir(), "xlog").getPath());
        moduleBuilder.fileNameGenerator(new DateFileNameGenerator());
        // With a never-backup strategy, a day's file keeps growing and is never rotated.
        moduleBuilder.backupStrategy(new NeverBackupStrategy());
        XLog.init(appComponent, taskRegistry, moduleBuilder.build());
    }

    @Override
    public final void onTerminate() {
        Log.d("App", "onTerminate");
        super.onTerminate();
        // Releases the service connection after the base call.
        unbindService(serviceConnection);
    }
}
