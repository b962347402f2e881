/*
 * Hosts the main four-page pager with its tab bar, and shows the dialogs that other parts of the
 * app request through messageHandler. init chooses dark status-bar icons, and initView builds the
 * fragments, presenters, pager and progress dialog. The resume and pause hooks attach and detach
 * listeners on shared notifiers. Firmware update prompts are deferred while the activity is not in
 * the foreground: showUpdatePrompt records pendingUpdate, and onResume replays it. The same resume
 * hook asks for notification permission when app notifications are off.
 */
package com.fentevia.funkeep.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.DelayedTask;
import app.util.ResourceUtils;
import util.AppFlags;

import com.amap.api.maps.MapsInitializer;
import com.control.mndialoglibrary.MProgressBarDialog;
import com.control.tabs.AlphaTabsIndicator;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.PagerAdapterMain;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.countrypick.PickActivityCallback;
import com.fentevia.funkeep.countrypick.PickEventRelay;
import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.main.SportMainFragment;
import com.fentevia.funkeep.function.main.InstallPresenter;
import com.fentevia.funkeep.function.main.MinePresenter;
import com.fentevia.funkeep.function.update.UpdateActivity;
import com.fentevia.funkeep.view.AlertDialogText;

import com.elvishew.xlog.XLog;

import app.callback.MainActivityNotifier;
import app.callback.SyncProgressNotifier;

import app.data.AppSettings;

import app.health.query.HomePresenter;

import app.dialog.DismissClickListener;
import app.dialog.NotificationSettingsClickListener;
import app.dialog.StartMainClickListener;

import app.fragment.ChannelUtil;
import app.fragment.LocaleUtil;
import app.fragment.SharedPrefsUtil;

import app.permission.PermissionRequest;

import v4.ExitDialogListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Intent for the system notification listener settings screen, shared as a static constant.
     */
    public static final Intent notificationSettingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    @BindView(R.id.vp_main)
    ViewPager pagerMain;
    @BindView(R.id.tab_indicator_main)
    AlphaTabsIndicator tabsIndicator;
    public MProgressBarDialog progressDialog;
    public AppSettings settings;
    /**
     * Main-looper handler that switches on msg.what: 0 updates the progress dialog, 1 closes it
     * and may show a one-time Bluetooth call prompt, and 2 shows the update prompt for updateType.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 carries the progress value and obj the text shown with it;
                    // progressDialog must already exist, which it does once initView has run.
                    progressDialog.showProgress(msg.arg1, (String) msg.obj);
                    break;
                case 1:
                    // If the activity is finishing or the dialog is not showing, there is nothing
                    // to close, and the Bluetooth prompt is skipped as well.
                    if (isFinishing() || progressDialog == null || progressDialog.dialog == null
                            || !progressDialog.dialog.isShowing()) {
                        break;
                    }
                    progressDialog.dismiss();
                    // The flag is cleared both in memory and in shared preferences under
                    // connect_call_bt, so the prompt shows once and does not return after a
                    // restart.
                    if (settings.connectCallByBluetooth) {
                        settings.connectCallByBluetooth = false;
                        SharedPrefsUtil.putBoolean(App.instance, "connect_call_bt", false);
                        String repName = settings.deviceName;
                        String prompt = ResourceUtils.getString(R.string.bluetooth_connection_prompt);
                        // Without a stored device name, the placeholder XXX fills the format slot
                        // in place of the name.
                        if (TextUtils.isEmpty(repName)) {
                            prompt = String.format(prompt, "XXX");
                        } else {
                            prompt = String.format(prompt, repName);
                        }
                        AlertDialogText alert = new AlertDialogText(MainActivity.this);
                        alert.title = ResourceUtils.getString(R.string.prompt);
                        alert.message = prompt;
                        alert.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel), new ExitDialogListener(MainActivity.this));
                        // The dialog cannot be cancelled, so the user must pick one of the two
                        // buttons; ExitDialogListener handles the choice.
                        alert.cancelable = false;
                        alert.show();
                    }
                    break;
                case 2:
                    showUpdatePrompt(updateType);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * True between onResume and onPause; showUpdatePrompt reads it to decide whether to show the
     * dialog now or defer it.
     */
    public boolean resumed = false;
    /**
     * Set when an update prompt is requested while the activity is not resumed; onResume and
     * either dialog button clear it.
     */
    public boolean pendingUpdate = false;
    /**
     * Passed to showUpdatePrompt from message 2: 0 selects the OTA text, and any other value
     * selects the UI text.
     */
    public int updateType = 0;
    /**
     * Fills the format slot of the update message and is empty until assigned elsewhere.
     */
    public String firmwareVersion = "";
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public final void onPageSelected(int position) {
            Log.d("MainActivity", "onPageSelected: position = " + position);
        }

        @Override
        public final void onPageScrollStateChanged(int i) {
            Log.d("MainActivity", "onPageScrollStateChanged: ");
        }
    };

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public final void getPermission() {
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        int sdk = Build.VERSION.SDK_INT;
        // dark status bar icons: MIUI flags first, then Meizu flags, else the system light status bar flag
        Window window = getWindow();
        // Becomes true only when the reflected layout-params class and flag exist and
        // setExtraFlags succeeds. Any reflection failure leaves it false, so the next route is
        // tried.
        boolean miuiApplied = false;
        if (window != null) {
            Class<?> windowClass = window.getClass();
            try {
                Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                windowClass.getMethod("setExtraFlags", int.class, int.class).invoke(window, darkModeFlag, darkModeFlag);
                miuiApplied = true;
            } catch (Exception e) {
                miuiApplied = false;
            }
            // On SDK 23 and above, the standard light status bar flag is also set, together with
            // laying out behind the status bar.
            if (miuiApplied && sdk >= 23) {
                try {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } catch (Exception e) {
                }
            }
        }
        if (!miuiApplied) {
            boolean meizuApplied = false;
            Window meizuWindow = getWindow();
            if (meizuWindow != null) {
                try {
                    WindowManager.LayoutParams attributes = meizuWindow.getAttributes();
                    Field darkIconField = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkIconField.setAccessible(true);
                    meizuFlagsField.setAccessible(true);
                    // ORs the reflected dark-icon bit into the existing flag value, so other bits
                    // already set are kept.
                    meizuFlagsField.setInt(attributes, darkIconField.getInt(null) | meizuFlagsField.getInt(attributes));
                    meizuWindow.setAttributes(attributes);
                    meizuApplied = true;
                } catch (Exception e) {
                    meizuApplied = false;
                }
            }
            // Fallback when neither reflective route worked: the system light status bar flags are
            // used on SDK 23 and above, and below that the icons are left as they are.
            if (!meizuApplied && Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // messageHandler case 1 reads settings, so it must be assigned before such a message
        // arrives.
        settings = AppSettings.getInstance();
    }

    @Override
    public final void initView() {
        ChannelUtil.initChannel(this);
        LocaleUtil.isChinese();
        // When the notification listener is not enabled, a dialog offers to start the listener
        // setup; cancel only dismisses it.
        if (!ChannelUtil.isNotificationListenerEnabled(mContext)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.notificationlistener_prompt_title)
                    .setMessage(R.string.notificationlistener_prompt_content)
                    .setNegativeButton(R.string.cancel, new DismissClickListener())
                    .setPositiveButton(R.string.ok, new StartMainClickListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // Reports to the map SDK that its privacy notice was shown and agreed to, ahead of any map
        // use.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        // Each of the four fragments gets an empty param1 argument.
        homeFragment = new HomeFragment();
        Bundle homeArgs = new Bundle();
        homeArgs.putString("param1", "");
        homeFragment.setArguments(homeArgs);

        sportFragment = new SportMainFragment();
        Bundle sportArgs = new Bundle();
        sportArgs.putString("param1", "");
        sportFragment.setArguments(sportArgs);

        installFragment = new InstallFragment();
        Bundle installArgs = new Bundle();
        installArgs.putString("param1", "");
        installFragment.setArguments(installArgs);

        mineFragment = new MineFragment();
        Bundle mineArgs = new Bundle();
        mineArgs.putString("param1", "");
        mineFragment.setArguments(mineArgs);

        // Presenters are created for the home, install and mine pages, but not for sport; their
        // references are not kept here.
        new HomePresenter(homeFragment);
        new InstallPresenter(installFragment);
        new MinePresenter(mineFragment);

        // The list order sets the page index: 0 home, 1 sport, 2 install, 3 mine. The tab
        // indicator follows the pager.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(sportFragment);
        fragmentList.add(installFragment);
        fragmentList.add(mineFragment);

        PagerAdapterMain pagerAdapter = new PagerAdapterMain(getSupportFragmentManager(), fragmentList);
        pagerMain.setAdapter(pagerAdapter);
        pagerMain.addOnPageChangeListener(pageChangeListener);
        tabsIndicator.setViewPager(pagerMain);

        MProgressBarDialog.Builder progressBuilder = new MProgressBarDialog.Builder(this);
        progressBuilder.style = 1;
        // messageHandler uses this dialog, so it must exist before a what-0 message arrives.
        progressDialog = new MProgressBarDialog(this, progressBuilder);
    }

    public InstallFragment installFragment;
    public MineFragment mineFragment;
    public HomeFragment homeFragment;
    public SportMainFragment sportFragment;

    @Override
    public final void initEvent() {
        // Registers eventListener as the notifier's picker; onDestroy sets it back to null so the
        // notifier does not hold a destroyed activity.
        MainActivityNotifier notifier = MainActivityNotifier.getInstance();
        if (eventListener != null) {
            notifier.picker = eventListener;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MainActivityNotifier.getInstance().picker = null;
        // Closes a progress dialog that is still showing, so it does not outlive the window.
        if (progressDialog != null && progressDialog.dialog != null && progressDialog.dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        // On every pause, posts EventFrontSynch(0) to EventBus subscribers and drops the sync
        // progress listener that onResume installed.
        EventBus.getDefault().post(new EventFrontSynch(0));
        SyncProgressNotifier.getInstance().picker = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;

        SyncProgressNotifier notifier = SyncProgressNotifier.getInstance();
        // Re-attaches the sync progress listener that onPause removed.
        if (countryListener != null) {
            notifier.picker = countryListener;
        }

        // Replays an update prompt that was deferred while in the background; the flag is cleared
        // first so the prompt shows once.
        if (pendingUpdate) {
            pendingUpdate = false;
            showUpdatePrompt(updateType);
        }
        int appFlags = AppFlags.value;
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            //未打开通知权限
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionRequest permissionRequest = new PermissionRequest(this);
                permissionRequest.addPermissions("android.permission.POST_NOTIFICATIONS");
                permissionRequest.rationaleEnabled = Boolean.FALSE;
                permissionRequest.request(null);
            } else {
                //旧的提示开启
                String title = getString(R.string.notificationlistener_prompt_title);
                // The message is the content followed by the trimmed title, and the span colours
                // only that trailing title red. For example, 20 characters of content and the
                // title " Notice " (trimmed to 6) give a length of 26, so the span covers 20 to
                // 26.
                SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.notificationlistener_prompt_content) + title.trim());

                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, builder.length() - title.trim().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                XLog.e("显示通知弹窗。。。");
                new AlertDialog.Builder(this)
                        .setCancelable(true)
                        .setTitle(R.string.prompt)
                        .setMessage(builder)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(R.string.ok, new NotificationSettingsClickListener(this)).create().show();
            }
        }
    }

    @Override
    public final void initToolbar() {
    }

    /**
     * Both listeners are created with the activity and handed to shared notifiers in onResume and
     * initEvent.
     */
    public final PickEventRelay countryListener = new PickEventRelay(this);

    public final PickActivityCallback eventListener = new PickActivityCallback(this);

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public final DelayedTask activityTracker = new DelayedTask();

    /**
     * Shows the firmware update dialog when the activity is resumed; otherwise it sets
     * pendingUpdate so that onResume calls this again.
     */
    public final void showUpdatePrompt(int otaType) {
        if (!resumed) {
            this.pendingUpdate = true;
            return;
        }
        String content = ResourceUtils.getString(
                otaType == 0 ? R.string.dialog_ota_update : R.string.dialog_ui_update);
        content = String.format(content, firmwareVersion);
        AlertDialogText alert = new AlertDialogText(this);
        alert.title = ResourceUtils.getString(R.string.dialog_find_firmware);
        alert.message = content;
        // Either button clears pendingUpdate; only confirm opens UpdateActivity, passing the
        // update type and a flag to start checking.
        alert.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel), confirmed -> {
            pendingUpdate = false;
            if (confirmed) {
                Intent intent = new Intent(mContext, UpdateActivity.class);
                intent.putExtra("ota_update_type", otaType);
                intent.putExtra("start_update_check", true);
                startActivity(intent);
            }
        });
        alert.cancelable = false;
        alert.show();
    }

}
