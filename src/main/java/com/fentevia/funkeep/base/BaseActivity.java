/*
 * Base for the app's screens. onCreate sets the layout, binds views, adds the activity to
 * App.instance.activityStack and makes the status bar transparent, then calls the subclass hooks
 * init, initToolbar, initView and initEvent in that order. If the activity is being recreated from
 * saved state, it instead restarts StartActivity, finishes every tracked activity and skips those
 * hooks. onResume and onPause track the foreground instance, which drives double-press back
 * handling on MainActivity. Shared helpers cover a wait dialog, EventBus registration, posting a
 * notification, and runtime permission requests whose results reach the stored PermissionListener
 * through onRequestPermissionsResult.
 */
package com.fentevia.funkeep.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import util.DialogUtils;
import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartActivity;

import app.data.AppSettings;
import com.fentevia.funkeep.inteface.PermissionListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 页面基类
 */

public abstract class BaseActivity extends AppCompatActivity {


    /**********************************************权限申请*************************************/
    public PermissionListener mPermissionListener;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores every other
     * code, so results of requests made with another code never reach mPermissionListener.
     */
    private final static int REQUEST_PERMISSION_CODE = 1;
    /*********************************************************************************************/

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Time of the last back press on MainActivity, in milliseconds. It is static, so all instances
     * of every subclass share it.
     */
    private static long mPreTime = 0l;//退出程序计时器
    public AppSettings preferencesHelper;
    protected Context mContext = null;
    /**
     * Set to this in onResume and cleared in onPause, so it is non-null only while this activity
     * is in the foreground.
     */
    private Activity mCurrentActivity;
    protected NotificationManager notificationManager;

    //弹框
    Dialog baseDialog;

    /**
     * 黄油刀
     */
    private Unbinder mUnbinder;

    /******************** 1.初始化相关****************************************/
    public abstract int getContentViewResId();

    /**
     * Together with init, initView and initEvent, this is called once by onCreate in the order
     * init, initToolbar, initView, initEvent, after the layout is set and views are bound. None of
     * them run when onCreate takes the saved-state restart path.
     */
    public abstract void initToolbar();

    public abstract void initView();

    public abstract void initEvent();

    public abstract void init(Bundle savedInstanceState);

    public abstract void getPermission();

    /**
     * Sets the alpha of the whole window: 1.0 is fully opaque and 0.5 is half transparent. Pass
     * 1.0 to restore the window.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    public Context getContext() {
        return mContext;
    }

    /******************** 2.生命周期中相关****************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("TEST","onCreate..."+this.getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId()); // 加载与设置布局

        if (savedInstanceState != null) {
            // 被系统回收后重建：回到启动页并关闭所有活动
            Intent mainIntent = new Intent(this, StartActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the existing task, so StartActivity
            // becomes its only activity.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            this.finish();
            try {
                // The cast requires activityStack to be a LinkedList. Any exception while
                // finishing is caught and printed, so the restart still goes ahead.
                for (Activity activity : (LinkedList<Activity>) App.instance.activityStack) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning here skips view binding, registration in activityStack and all init hooks,
            // so anything those hooks set up stays unset for this instance.
            return;

        }

        ButterKnife.bind(this);// 绑定View
        // The contains check keeps the activity from being listed twice; onDestroy removes it
        // again.
        if (!App.instance.activityStack.contains(this)) { // 将活动添加到管理器列表
            App.instance.activityStack.add(this);
        }

        preferencesHelper = AppSettings.getInstance();
        // From Android 5.0 the status bar is made transparent and the layout extends under it.
        // Older versions use the translucent status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else {// 5.0以下
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mContext = this;

        /**
         * 初始化Notification通知的管理器
         */
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        /** 初始化数据 */
        init(savedInstanceState);
        /** 初始化Toolbar */
        initToolbar();
        /** 初始化View */
        initView();
        /** 初始化Event */
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCurrentActivity = this;
    }


    @Override
    public void onPause() {
        super.onPause();
        mCurrentActivity = null;
    }
    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        App.instance.activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back on MainActivity never closes it. The first press stores the time, and a second
        // press within 2000 ms sends the user to the home screen, leaving the task in the
        // background. For example, presses at t=0 and t=1500 go home, while presses at t=0 and
        // t=2500 only reset the timer.
        if (mCurrentActivity instanceof MainActivity) {
            if ((System.currentTimeMillis() - mPreTime) > 2000) {
                mPreTime = System.currentTimeMillis();
            } else {
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 不加崩溃
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(mHomeIntent);
            }
            return;// 拦截
        }
        super.onBackPressed();
    }
    /*************************** 4.更多方法 *************************************************/

    public void showWaitDialog() {
        // Each call replaces baseDialog, so hideWaitDialog reaches only the most recently created
        // dialog.
        baseDialog=DialogUtils.createWaitDialog(this, "");
    }
    public void showWaitDialog(String msg) {
        baseDialog=DialogUtils.createWaitDialog(this,msg);
    }


    /**
     * 隐藏等待框.
     */
    public void hideWaitDialog() {
        // Does nothing when no dialog was created or the dialog is already closed.
        if (baseDialog!=null) {
            if (baseDialog.isShowing()) {
                baseDialog.dismiss();
            }
        }
    }


    /**************************************************
     * EventBus
     **************************************************/
    // event注册
    public void registerEventBus(Object subscriber) {
        // The check makes repeated calls do nothing, since EventBus throws when the same
        // subscriber is registered twice.
        if (!isEventBusRegisted(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    // 是否已注册
    public boolean isEventBusRegisted(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    // event取消注册
    public void unregisterEventBus(Object subscriber) {
        if (isEventBusRegisted(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }


    /**
     * 兼容8.0推送消息
     *
     * @param tickerText   8.0以下通知的提示文字
     * @param contentTitle 8.0及以上通知的标题
     * @param to
     */
    public void pushNotification(int icon, String tickerText, String contentTitle, Class<?> target,
                                 String to) {
        // Android 8.0 (API 26) and later need a channel. The channel id is the package name, so
        // every call reuses the same id, and creating a channel with an existing id does not add a
        // second one.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            String NOTIFICATION_CHANNEL_NAME = ResourceUtils.getString(R.string.app_name);
            String NOTIFICATION_CHANNEL_ID = getPackageName();
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setShowBadge(false);//是否显示角标
            //添加通道
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(BaseActivity.this, NOTIFICATION_CHANNEL_ID);
            PendingIntent pendingIntent;
            // On this branch a tap opens MainActivity with to as the "to" extra. tickerText and
            // target are used only on the pre-8.0 branch.
            Intent intent = new Intent(BaseActivity.this, MainActivity.class);
            intent.putExtra("to", to);
            // Android 12 (API 31) requires the mutability of a PendingIntent to be declared, hence
            // FLAG_IMMUTABLE. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
            // refreshes its extras on each call.
            if (sdk >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(BaseActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(BaseActivity.this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), icon))
                    .setContentTitle(contentTitle)
                    .setSmallIcon(R.mipmap.main_tab_install)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
            // Notification id 0 is used on both branches, so each new notification replaces the
            // one shown before.
            notificationManager.notify(0, notification);
        } else {
            // The pre-8.0 path fills the Notification's public fields directly. A tap opens target
            // with the "to" extra, the notification cancels itself, and it plays the default
            // sound.
            Intent intent = new Intent(this, target);
            intent.putExtra("to", to);
            PendingIntent pendingIntent;
            if (sdk >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Notification notification = new Notification();
            notification.contentIntent = pendingIntent;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = icon;// 设置图标
            notification.tickerText = tickerText;
            notification.defaults = Notification.DEFAULT_SOUND;
            notificationManager.notify(0, notification);
        }
    }

    /******************** 申请权限  ****************************************/
    public void requestRuntimePermission(List<String> permissions, final PermissionListener listener) {
        // Each call replaces the callback. If every permission is already granted, no request is
        // made and onGranted is called at once.
        mPermissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_PERMISSION_CODE);
        } else if (listener != null) {
            listener.onGranted();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty result array means the request was interrupted. In that case neither
                // onGranted nor onDenied is called.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults are parallel arrays. For example, [CAMERA,
                    // RECORD_AUDIO] with [GRANTED, DENIED] leads to onDenied([RECORD_AUDIO]).
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (mPermissionListener != null) {
                        if (deniedPermissions.isEmpty()) {
                            mPermissionListener.onGranted();
                        } else {
                            mPermissionListener.onDenied(deniedPermissions);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
