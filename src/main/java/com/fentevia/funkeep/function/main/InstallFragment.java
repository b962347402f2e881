/*
 * Shows the device settings screen: a list of feature rows that each open a screen or call the
 * presenter, plus labels for battery, location and the device. init builds the presenter and
 * registers with EventBus, and onDestroy unregisters it. initView loads the shared AppSettings
 * singleton that later callbacks read. Data loads through presenter.onLoadData when the lazy base
 * calls lazyInit, and the presenter is told again each time the page turns visible. One click
 * handler routes all taps and gates nearly every action on checkDeviceConnected, which asks the
 * presenter and shows a toast when the device is offline.
 */
package com.fentevia.funkeep.function.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.base.FragmentResultListener;
import com.fentevia.funkeep.countrypick.PickActivity;
import com.fentevia.funkeep.countrypick.PickActivityCallback;
import com.fentevia.funkeep.countrypick.PickEventRelay;
import com.fentevia.funkeep.function.alarm.AlarmActivity;
import com.fentevia.funkeep.function.camera.CameraActivity;
import com.fentevia.funkeep.function.contacts.ContactsActivity;
import com.fentevia.funkeep.function.detecthr.AlmeMexActivity;
import com.fentevia.funkeep.function.detecttemp.TempDetectActivity;
import com.fentevia.funkeep.function.dial.DialActivity;
import com.fentevia.funkeep.function.disturb.DisturbActivity;
import com.fentevia.funkeep.function.drink.DrinkActivity;
import com.fentevia.funkeep.function.notify.NotifyActivity;
import com.fentevia.funkeep.function.ovulation.OvulationActivity;
import com.fentevia.funkeep.function.ovulation.OvulationSettActivity;
import com.fentevia.funkeep.function.page.PageActivity;
import com.fentevia.funkeep.function.sedentary.SedentaryActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogText;

import app.data.AppSettings;
import app.bribevia.DialogUtils;
import app.health.query.InstallPresenterContract;
import app.fragment.LogUtil;
import app.permission.PermissionRequest;
import app.progress.ToastHelper;
import app.util.holder.IndexedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstallFragment extends BaseLazyFragment implements InstallPresenterContract {
    public static final int DEFAULT_VALUE=0;
    /**
     * Process-wide settings singleton, assigned in initView. onVisibilityChanged, onEvent and the
     * ovulation click all dereference it, so they rely on initView having run first.
     */
    public AppSettings deviceSettings;

    /**
     * init constructs an InstallPresenter only while this is null. lazyInit, onVisibilityChanged,
     * checkDeviceConnected and several click cases call it directly, and onDestroy detaches it
     * only when it is present.
     */
    public InstallContract.Presenter presenter;
    @BindView(R.id.tv_install_alarm)
    TextView tvAlarm;
    @BindView(R.id.ll_install_dial)
    LinearLayout llDial;
    @BindView(R.id.ll_install_contacts)
    LinearLayout llContacts;
    @BindView(R.id.ll_install_notify)
    LinearLayout llNotify;
    @BindView(R.id.ll_install_hr_detection)
    LinearLayout llHRDetection;
    @BindView(R.id.ll_install_temp_detection)
    LinearLayout llTepm;
    @BindView(R.id.ll_install_goal)
    LinearLayout llGoal;
    @BindView(R.id.ll_install_page_show)
    LinearLayout llPageShow;
    @BindView(R.id.ll_install_disturb)
    LinearLayout llDisturb;

    @BindView(R.id.ll_install_sedentary)
    LinearLayout llSedentary;
    @BindView(R.id.ll_install_drink)
    LinearLayout llDrink;
    @BindView(R.id.ll_install_ovulation)
    LinearLayout llInstallOvulation;


    @BindView(R.id.tv_install_battery)
    TextView tvBattery;
    @BindView(R.id.tvLocationAddress)
    TextView tvLocationAddress;
    @BindView(R.id.tv_install_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_install_device_state)
    TextView tvDeviceState;


    @BindView(R.id.img_install_battery)
    ImageView imgBattery;
    @BindView(R.id.tv_install_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_install_find_device)
    TextView tvFindDevice;
    @BindView(R.id.tv_install_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_install_ble_address)
    TextView tvAddress;

    @BindView(R.id.img_connect_state)
    ImageView imgConnectState;
    @BindView(R.id.iv_install_device_ico)
    ImageView imgDeviceIco;

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        Log.d("InstallFragment", "onFragmentVisibleChange: EventFrontSynch isVisible = " + isVisible);
        // The presenter is refreshed only when the page becomes visible, but the ovulation row is
        // re-evaluated on both transitions, so a changed ovulationShow flag takes effect the next
        // time the page appears.
        if(isVisible){
            presenter.onVisibleChange();
        }
        llInstallOvulation.setVisibility(deviceSettings.ovulationShow? View.VISIBLE:View.GONE);

    }


    @Override
    public void initView(View view) {
        deviceSettings=AppSettings.getInstance();

        // GONE rather than INVISIBLE, so a hidden ovulation row takes no space in the list; for
        // example, ovulationShow false collapses the row entirely.
        llInstallOvulation.setVisibility(deviceSettings.ovulationShow? View.VISIBLE:View.GONE);
        // Keeps the layout's default label when no city is stored; an empty string counts the same
        // as null.
        if(deviceSettings.locationCity!=null&&!deviceSettings.locationCity.isEmpty()){
            tvLocationAddress.setText(deviceSettings.locationCity);
        }
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_install;
    }

    @Override
    public final void init(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        if (presenter == null) {
            // The new InstallPresenter receives this fragment as its view; the null check keeps a
            // presenter that is already set.
            new InstallPresenter(this);
        }
        // Must stay paired with the unregister in onDestroy. Otherwise EventBus keeps a reference
        // to this fragment and keeps delivering IndexedValue events after it is gone, and
        // registering the same object twice makes EventBus throw.
        EventBus.getDefault().register(this);

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void lazyInit() {
        // Called by the lazy base class; the presenter, not this fragment, fetches the initial
        // data.
        presenter.onLoadData();


    }

    /**
     * Returns the presenter's connection state. On false it also shows the device_not_connect
     * toast through the application context, so callers only need to skip their action.
     */
    public final boolean checkDeviceConnected() {
        if (presenter.isConnected()) {
            return true;
        }
        ToastHelper.showToast(App.instance, ResourceUtils.getString(R.string.device_not_connect));

        return false;
    }






    /**
     * id is a drawable resource for the battery icon, and level is shown as given. For example, a
     * level of "80%" yields the device_power text followed by ":80%". The text is skipped when no
     * activity is attached, but the icon is still set.
     */
    public final void showBattery(int id, String level) {
        imgBattery.setImageResource(id);
        LogUtil.logError("showImgBattery==" + level);
        if (null != activity) {
            tvBattery.setText(activity.getResources().getString(R.string.device_power) + ":" + level);
        }

    }

    @Override
    public final void setPresenter(InstallContract.Presenter data) {
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in init. detachView is only called when a
        // presenter exists, since init may not have run.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Delivered on the main thread, so it can update the TextView directly. Only index 10003 is
     * handled, and the label re-reads locationCity from the settings singleton rather than taking
     * anything from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue indexedValue) {
        switch (indexedValue.index) {
            case 10003:
                tvLocationAddress.setText(deviceSettings.locationCity);
            default:
                break;
        }

    }

    /**
     * One handler serves every listed id. The tv_ and ll_ ids for take photo, find device and
     * alarm share a case, so tapping either the label or its row does the same thing.
     */
    @OnClick({R.id.ll_install_alarm, R.id.ll_install_contacts, R.id.ll_install_dial,
            R.id.ll_install_goal, R.id.ll_install_hr_detection,
            R.id.ll_install_notify, R.id.ll_install_temp_detection,
            R.id.ll_install_page_show, R.id.tv_install_unbind,
            R.id.ll_install_disturb, R.id.ll_install_take_photo,
            R.id.ll_install_find_device, R.id.tv_install_take_photo,
            R.id.tv_install_find_device, R.id.tv_install_alarm,
            R.id.ll_install_drink, R.id.ll_install_sedentary,
            R.id.ll_install_ovulation,R.id.ll_install_weather})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_install_ovulation:
                if (checkDeviceConnected()) {
                    // Opens the ovulation view only when a last-period value above 1000 and a
                    // non-negative length and cycle are stored; otherwise the setup screen opens
                    // with first=1. For example, mensesLast 0 fails the first test, so the setup
                    // screen is shown.
                    if (deviceSettings.mensesLast > 1000 &&
                            deviceSettings.mensesLength > -1 && deviceSettings.mensesCycle > -1) {
                        activity.startActivity(new Intent(activity, OvulationActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, OvulationSettActivity.class).putExtra("first", 1));
                    }
                }

                break;
            case R.id.ll_install_drink:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, DrinkActivity.class));
                }


                break;
            case R.id.ll_install_sedentary:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, SedentaryActivity.class));
                }


                break;


            case R.id.tv_install_take_photo:
            case R.id.ll_install_take_photo:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, CameraActivity.class));
                }

                break;
            case R.id.tv_install_find_device:
            case R.id.ll_install_find_device:
                if (checkDeviceConnected()) {
                    // The presenter sends the find command before the dialog appears. The dialog
                    // only informs the user: it has an OK button, an empty second label, and a
                    // DialogUtils instance as its button listener.
                    presenter.findDevice();
                    AlertDialogText alertDialogText = new AlertDialogText(activity);
                    alertDialogText.title = ResourceUtils.getString(R.string.install_find_device);
                    alertDialogText.message = ResourceUtils.getString(R.string.install_find_device_prompt);
                    alertDialogText.setButtons(ResourceUtils.getString(R.string.ok), "", new DialogUtils());
                    alertDialogText.show();

                }

                break;


            case R.id.tv_install_alarm:
            case R.id.ll_install_alarm:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, AlarmActivity.class));
                }


                break;
            case R.id.ll_install_contacts:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, ContactsActivity.class));
                }


                break;
            case R.id.ll_install_dial:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, DialActivity.class));
                }


                break;
            case R.id.ll_install_disturb:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, DisturbActivity.class));
                }


                break;
            case R.id.ll_install_weather:
                if (checkDeviceConnected()) {
                    activity.startActivity(new Intent(activity, PickActivity.class));
                }

                break;

            case R.id.ll_install_goal:
                if (checkDeviceConnected()) {
                    // No screen opens here; the presenter drives the goal picker.
                    presenter.setPickerGoalValue();
                }

                break;
            case R.id.ll_install_hr_detection:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, AlmeMexActivity.class));
                }

                break;
            case R.id.ll_install_notify:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, NotifyActivity.class));
                }


                break;
            case R.id.ll_install_temp_detection:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, TempDetectActivity.class));
                }


                break;

            case R.id.ll_install_page_show:
                if (checkDeviceConnected()) {
                    startActivity(new Intent(activity, PageActivity.class));
                }


                break;
            case R.id.tv_install_unbind:
                if (presenter.isBind()) {//连接状态下的解绑
                    // The return value is ignored, so this call only shows the not-connected
                    // toast. The confirmation dialog appears either way.
                    checkDeviceConnected();
                    AlertDialogText prom = new AlertDialogText(activity);
                    prom.title = ResourceUtils.getString(R.string.install_unbind_prompt_title);
                    prom.message = ResourceUtils.getString(R.string.install_unbind_prompt_text);
                    // The OK/Cancel choice is handed to PickEventRelay, which is given this
                    // fragment.
                    prom.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel), new PickEventRelay(this));
                    prom.show();
                } else {
                    // 未连接时先申请所需权限
                    AppCompatActivity currentSource = activity;
                    // The permission result comes back through FragmentResultListener, which wraps
                    // this callback together with the hosting activity captured just above.
                    PickActivityCallback listener = new PickActivityCallback(this);
                    // Runtime permissions exist from API 23 (M) onward. Below that this branch
                    // does nothing, so tapping unbind while unbound has no effect there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FragmentActivity f = getActivity();
                        PermissionRequest weaver = new PermissionRequest(f);
                        // Location, phone state, SMS, call, call log, camera, contacts and the
                        // Bluetooth scan, advertise and connect permissions are all requested in
                        // one batch.
                        weaver.addPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS
                                , Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA,
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_ADVERTISE,
                                Manifest.permission.BLUETOOTH_CONNECT
                        );
                        // The request is issued through the fragment's activity, and its outcome
                        // reaches PickActivityCallback only through the listener passed here.
                        weaver.request(new FragmentResultListener(listener, currentSource));
                    }
                }

                break;
            default:
                break;
        }

    }


}
