/*
 * Settings-tab fragment that binds profile and device-setting rows with ButterKnife and routes
 * every tap through onViewClick to another activity, a dialog or a presenter call. Rows that
 * change device settings first pass checkDeviceConnected, so nothing reaches the presenter while
 * the device is disconnected. The presenter is created in init, asked to load data in lazyInit,
 * refreshed in onVisibilityChanged and detached in onDestroy, so those calls rely on init having
 * run first. The three boolean switch fields hold the toggle state that onViewClick flips and
 * reports to the presenter, and picked-photo results come back through onActivityResult.
 */
package com.fentevia.funkeep.function.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.col.offline.o1_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.function.about.FeedbackActivity;
import com.fentevia.funkeep.function.about.ProblemActivity;
import com.fentevia.funkeep.function.googlefit.GoogleFitActivity;
import com.fentevia.funkeep.function.minesett.PermissionSettingActivity;
import com.fentevia.funkeep.function.personal.PersonalActivity;
import com.fentevia.funkeep.function.qrcode.QRCodeActivity;
import com.fentevia.funkeep.function.update.UpdateActivity;
import com.fentevia.funkeep.function.wechat.WeChatActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogAbout;
import com.fentevia.funkeep.view.AlertDialogText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.health.query.HomeViewContract;
import app.health.query.MineClearListener;
import app.health.query.MineAboutListener;

import app.fragment.LogUtil;
import app.fragment.ChannelUtil;

import app.progress.ToastHelper;
import app.data.AppSettings;
import app.util.ResourceUtils;
import fit.client.FitScopeCollector;
import picker.ImagePickerUtils;

public class MineFragment extends BaseLazyFragment implements HomeViewContract {

    public static final int MINE_FRAGMENT_FLAG = 0;
    /**
     * Read once when the fragment instance is built; the about dialog compares it with "qq" to
     * decide whether the privacy entry is shown.
     */
    public final String channel = ChannelUtil.getChannel(App.instance);
    public MineContract.Presenter presenter;
    @BindView(R.id.toolbar_main)
    Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    TextView titleName;

    @BindView(R.id.img_mine_portrait)
    ImageView imgPortrait;
    @BindView(R.id.img_mine_gender)
    ImageView imgGender;
    @BindView(R.id.tv_mine_user_name)
    TextView tvName;
    @BindView(R.id.tv_mine_user_info)
    TextView tvUserInfo;

    @BindView(R.id.bt_mine_night)
    Button bt_mine_night;
    @BindView(R.id.bt_mine_raise_hand)
    Button btRaiseHand;
    @BindView(R.id.bt_mine_googlefit)
    Button btGooglefit;
    /**
     * Switch states start false on every new fragment instance; onViewClick flips them and passes
     * the new value to the presenter, so the buttons and these flags stay in step only through
     * that handler.
     */
    public boolean raiseHandOn = false;
    public boolean googleFitOn = false;
    public boolean nightModeOn = false;
    @BindView(R.id.ll_mine_time)
    LinearLayout llTime;
    @BindView(R.id.tv_mine_time_mode)
    TextView tvTimeMode;

    @BindView(R.id.ll_mine_metric)
    LinearLayout llMetric;
    @BindView(R.id.tv_mine_metric_mode)
    TextView tvMetricMode;

    @BindView(R.id.ll_mine_dormant)
    LinearLayout llDormant;
    @BindView(R.id.tv_mine_dormant)
    TextView tvDormant;

    @BindView(R.id.ll_mine_ui)
    LinearLayout llUI;
    @BindView(R.id.tv_mine_ui)
    TextView tvUI;

    @BindView(R.id.ll_mine_firmware)
    LinearLayout llFirmware;
    @BindView(R.id.tv_mine_firmware)
    TextView tvFirmware;

    @BindView(R.id.ll_mine_qrcode)
    LinearLayout llMineQRCode;

    @BindView(R.id.ll_mine_wechat)
    LinearLayout llWeChat;

    @BindView(R.id.ll_mine_googlefit)
    LinearLayout llGoogleFit;

    @BindView(R.id.ll_test)
    LinearLayout llTest;

    @BindView(R.id.ll_mine_about)
    LinearLayout llAbout;


    @BindView(R.id.ll_mine_restore)
    LinearLayout llRestore;


    /**
     * Refreshes the presenter when the fragment becomes visible.
     *
     * @param isVisible
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        Log.d("MineFragment", "onFragmentVisibleChange: EventFrontSynch isVisible = " + isVisible);

        // A hide event is logged above but triggers no presenter call.
        if (isVisible) {
            presenter.onVisibleChange();
        }
    }

    @Override
    public void initView(View parentView) {
        // The toolbar's own title is cleared because the text is shown in the separate titleName
        // view instead.
        this.toolbar.setTitle("");
        this.activity.setSupportActionBar(this.toolbar);
        this.titleName.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
        this.titleName.setText(R.string.main_title_mine);

        // Debuggable builds hide the test entry and show the QR code entry
        boolean isDebuggable = false;
        try {
            ApplicationInfo appinfo = this.activity.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception leaves
            // isDebuggable false, so the layout keeps its default visibilities.
            isDebuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {

        }
        // onResume later sets the QR row from sharedShowCode, so this VISIBLE state holds only
        // until onResume runs.
        if (isDebuggable) {
            llTest.setVisibility(View.GONE);
            llMineQRCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
        }
        // A presenter is built only when none is set yet, so re-running init on the same instance
        // does not create a second one.
        if (this.presenter == null) {
            new MinePresenter(this);
        }
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void lazyInit() {
        // Runs on the first lazy load; presenter must already be non-null here, which depends on
        // init having run.
        presenter.onLoadData();
    }

    /**
     * Connection state comes from presenter.isConnected(); on false a toast is shown, and callers go
     * ahead only on true.
     */
    public final boolean checkDeviceConnected() {
        boolean testC = this.presenter.isConnected();
        if (testC) {
            return true;
        }
        ToastHelper
                .showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));
        return false;

    }

    public final void showLowPowerDialog() {
        // Shown when presenter.allowUpgrade() refuses an update; the single OK button has an empty
        // second label and a listener that does nothing, so the dialog only informs.
        AlertDialogText soundDialog = new AlertDialogText(this.activity);
        soundDialog.title = ResourceUtils.getString(R.string.prompt);
        soundDialog.message = ResourceUtils.getString(R.string.upgrade_low_power);
        soundDialog.setButtons(ResourceUtils.getString(R.string.ok), "", ok -> { });
        soundDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK reads the returned Uri; every other result code ends in a toast and sends
        // nothing to the presenter.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            Log.e("TAG", "requestCode--" + requestCode);

            // Request codes 101, 102 and 103 are handled identically: the Uri goes through o1_2.h
            // and the result is handed to presenter.cutPhotoResult; any other request code is
            // ignored.
            switch (requestCode) {
                case 101:
                    String realPath0 = o1_2.h(App.instance, uri);
                    presenter.cutPhotoResult(realPath0);
                    break;
                case 102:
                    String realPath1 = o1_2.h(App.instance, uri);
                    presenter.cutPhotoResult(realPath1);
                    break;
                case 103:
                    String realPath2 = o1_2.h(App.instance, uri);
                    presenter.cutPhotoResult(realPath2);
                    break;
                default:
                    break;
            }

        } else if (resultCode == 64) {
            Toast.makeText(getActivity(), ImagePickerUtils.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter may never have been set; the field itself is not cleared
        // after detaching.
        if (this.presenter != null) {
            presenter.detachView();

        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so a change to sharedShowCode made on another screen shows
        // up when the user returns here.
        boolean showQR = AppSettings.getInstance().sharedShowCode;
        if (showQR) {
            llMineQRCode.setVisibility(View.VISIBLE);
        } else {
            llMineQRCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.llName, R.id.ll_mine_time, R.id.ll_mine_metric, R.id.ll_mine_dormant, R.id.ll_mine_ui, R.id.ll_mine_firmware,
            R.id.ll_mine_feedback, R.id.ll_mine_qrcode, R.id.ll_mine_wechat, R.id.ll_mine_problem, R.id.ll_mine_about, R.id.ll_mine_sett, R.id.tv_mine_user_info, R.id.img_mine_portrait,
            R.id.ll_mine_restore, R.id.bt_mine_night, R.id.bt_mine_raise_hand,
            R.id.bt_mine_googlefit
    })

    public void onViewClick(View view) {
        // Each id in the @OnClick list needs a case here; an id bound there without a case falls
        // to default and does nothing.
        switch (view.getId()) {
            // Portrait, name row and user-info text all lead to the same personal screen.
            case R.id.img_mine_portrait:
            case R.id.llName:
            case R.id.tv_mine_user_info:
                startActivity(new Intent(this.activity, PersonalActivity.class));
                break;

            case R.id.ll_mine_time:
                // Time, metric and dormant rows only ask the presenter to open its dialog; the
                // chosen value reaches the screen later through methods such as setDormantTime.
                if (checkDeviceConnected())
                    presenter.setTimeModeDialog();
                break;
            case R.id.ll_mine_metric:
                if (checkDeviceConnected())
                    presenter.setMetricDialog();
                break;
            case R.id.ll_mine_dormant:
                if (checkDeviceConnected())
                    presenter.setDormantTimeDialog();
                break;
            // UI and firmware rows open the same screen and differ only in ota_update_type (1 for
            // UI, 0 for firmware). When presenter.allowUpgrade() is false, the low-power
            // dialog is shown instead.
            case R.id.ll_mine_ui:
                if (checkDeviceConnected()) {
                    if (presenter.allowUpgrade()) {
                        Intent intent = new Intent(activity, UpdateActivity.class);
                        intent.putExtra("ota_update_type", 1);
                        startActivity(intent);
                    } else {
                        showLowPowerDialog();
                    }
                }
                break;
            case R.id.ll_mine_firmware:
                if (checkDeviceConnected()) {
                    if (presenter.allowUpgrade()) {
                        Intent intent = new Intent(activity, UpdateActivity.class);
                        intent.putExtra("ota_update_type", 0);
                        startActivity(intent);
                    } else {
                        showLowPowerDialog();
                    }
                }
                break;
            // Restore asks for confirmation first; the confirm/cancel handling lives in
            // MineClearListener, which receives this fragment.
            case R.id.ll_mine_restore:
                if (checkDeviceConnected()) {
                    final AlertDialogText alertCancelDialog = new AlertDialogText(this.activity);
                    alertCancelDialog.title = ResourceUtils.getString(R.string.mine_restore_prompt_title);
                    alertCancelDialog.message = ResourceUtils.getString(R.string.mine_restore_prompt_text);
                    String cancel = ResourceUtils.getString(R.string.cancel);
                    String confirm = ResourceUtils.getString(R.string.ok);
                    alertCancelDialog.setButtons(confirm, cancel, new MineClearListener(MineFragment.this));
                    alertCancelDialog.show();
                }
                break;
            case R.id.ll_mine_problem:
                startActivity(new Intent(this.activity, ProblemActivity.class));
                break;

            case R.id.ll_mine_feedback:
                startActivity(new Intent(this.activity, FeedbackActivity.class));
                break;

            // WeChat needs a connected device, while problem, feedback, settings and QR rows open
            // their screens without any connection check.
            case R.id.ll_mine_wechat:
                if (checkDeviceConnected())
                    startActivity(new Intent(this.activity, WeChatActivity.class));
                break;

            case R.id.ll_mine_sett:
                Context context3 = this.activity;
                context3.startActivity(new Intent(context3, PermissionSettingActivity.class));
                break;


            case R.id.ll_mine_qrcode:
                Context context2 = this.activity;
                context2.startActivity(new Intent(context2, QRCodeActivity.class));
                break;


            case R.id.ll_mine_about:
                final AlertDialogAbout alertAboutDialog = new AlertDialogAbout(this.activity);
                alertAboutDialog.title = ResourceUtils.getString(R.string.about_title);
                // In prodMode the text is about_text followed by the installed versionName; if the
                // package lookup throws NameNotFoundException the version part stays empty.
                // Otherwise the fixed about_version string is appended instead.
                String content = "";
                if (AppSettings.getInstance().prodMode) {
                    Context context = this.activity;
                    String versionName = "";
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    content = ResourceUtils.getString(R.string.about_text) + versionName;
                } else
                    content = ResourceUtils.getString(R.string.about_text) + ResourceUtils.getString(R.string.about_version);

                alertAboutDialog.message = content;
                alertAboutDialog.showPrivacy = channel.equals("qq");
                alertAboutDialog.listener = new MineAboutListener(this);
                alertAboutDialog.show();
                break;


            // The night switch needs no device connection; nightModeOn is flipped and its
            // background swapped before the app-wide mode is changed below.
            case R.id.bt_mine_night:
                LogUtil.logError("点击了");

                if (nightModeOn) {
                    nightModeOn = false;
                    bt_mine_night.setBackgroundResource(R.mipmap.switch_bg_on);
                } else {
                    nightModeOn = true;
                    bt_mine_night.setBackgroundResource(R.mipmap.switch_bg_off);
                }

                LogUtil.logError("AppCompatDelegate.getDefaultNightMode()++" + AppCompatDelegate.getDefaultNightMode());
                // Moves the process-wide default: UNSPECIFIED or NO becomes YES, YES becomes NO,
                // and any other mode such as follow-system is left unchanged while the flag above
                // has still been flipped.
                switch (AppCompatDelegate.getDefaultNightMode()) {

                    case AppCompatDelegate.MODE_NIGHT_UNSPECIFIED:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case AppCompatDelegate.MODE_NIGHT_NO:
                        LogUtil.logError("白天");
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case AppCompatDelegate.MODE_NIGHT_YES:

                        LogUtil.logError("黑夜");
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                        break;
                }
                // Reports the flipped flag, not the resulting AppCompatDelegate mode, so the two
                // can differ when the default mode was one the switch does not handle.
                presenter.setNightStatus(nightModeOn);

                break;

            case R.id.bt_mine_raise_hand:
                // Unlike the night switch, raise-to-wake only toggles while a device is connected;
                // when disconnected the flag and background stay as they were.
                if (checkDeviceConnected()) {
                    if (raiseHandOn) {
                        raiseHandOn = false;
                        btRaiseHand.setBackgroundResource(R.mipmap.switch_bg_off);
                    } else {
                        raiseHandOn = true;
                        btRaiseHand.setBackgroundResource(R.mipmap.switch_bg_on);
                    }

                    presenter.setRaiseHand(raiseHandOn);
                }
                break;
            case R.id.bt_mine_googlefit:
                Intent intentGoogleFit = new Intent(this.activity, GoogleFitActivity.class);

                // Seven data types are registered; the scope set built from them is what the
                // signed-in account must already hold for the switch to toggle in place.
                FitScopeCollector fitnessOptions = new FitScopeCollector();
                fitnessOptions.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
                fitnessOptions.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);
                fitnessOptions.addDataType(DataType.TYPE_CALORIES_EXPENDED);
                fitnessOptions.addDataType(DataType.AGGREGATE_CALORIES_EXPENDED);
                fitnessOptions.addDataType(DataType.TYPE_DISTANCE_DELTA);
                fitnessOptions.addDataType(DataType.AGGREGATE_DISTANCE_DELTA);
                fitnessOptions.addDataType(DataType.TYPE_HEART_RATE_BPM);
                HashSet<Scope> fitnessScopes = fitnessOptions.scopes;

                GoogleSignInAccount mGoogleSignInAccount = GoogleSignIn.getLastSignedInAccount(App.instance);

                // The scope set is copied to an array and back into a new HashSet, so the
                // containsAll check below compares against exactly the scopes gathered from the
                // seven data types.
                ArrayList<Scope> scopeList = new ArrayList<>(fitnessScopes);
                Scope[] mScopes = scopeList.toArray(new Scope[scopeList.size()]);

                // The switch is only toggled when the signed-in account already holds every scope
                boolean hasGoogleAccountInfo = false;
                // No signed-in account, or one missing any required scope, leaves
                // hasGoogleAccountInfo false and sends the user to GoogleFitActivity instead of
                // toggling.
                if (mGoogleSignInAccount != null) {
                    HashSet<Scope> grantedScopes = new HashSet<>();
                    Collections.addAll(grantedScopes, mScopes);
                    hasGoogleAccountInfo = mGoogleSignInAccount.getGrantedScopes().containsAll(grantedScopes);
                }
                if (hasGoogleAccountInfo) {
                    googleFitOn = !googleFitOn;
                    if (googleFitOn) {
                        btGooglefit.setBackgroundResource(R.mipmap.switch_bg_on);
                    } else {
                        btGooglefit.setBackgroundResource(R.mipmap.switch_bg_off);
                    }
                    presenter.setGoogleFitOpen(googleFitOn);
                    // Breaks early so that a successful toggle does not also launch
                    // GoogleFitActivity below.
                    break;
                }
                startActivity(intentGoogleFit);


                break;
            default:
                break;
        }
    }

    /**
     * Maps a 1-based index to a seconds label: 1→6, 2→10, 3→15, 4→20, 5→30. For example, modeIndex
     * 3 gives "15" followed by the unit_second string; any index outside 1–5, including 0, keeps
     * the default 10-second label.
     */
    public final void setDormantTime(int modeIndex) {
        String time = "10" + ResourceUtils.getString(R.string.unit_second);
        switch (modeIndex) {
            case 1:
                time = "6 " + ResourceUtils.getString(R.string.unit_second);
                break;
            case 2:
                time = "10" + ResourceUtils.getString(R.string.unit_second);
                break;
            case 3:
                time = "15" + ResourceUtils.getString(R.string.unit_second);
                break;
            case 4:
                time = "20" + ResourceUtils.getString(R.string.unit_second);
                break;
            case 5:
                time = "30" + ResourceUtils.getString(R.string.unit_second);
                break;
        }
        this.tvDormant.setText(time);
    }

    @Override
    public final void setPresenter(MineContract.Presenter message) {
        throw null;
    }

}
