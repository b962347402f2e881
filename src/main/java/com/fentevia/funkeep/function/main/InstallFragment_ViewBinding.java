/*
 * Connects an InstallFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view by id in the source view, stores the typed views on the
 * fragment's fields, and attaches a listener to each clickable view; all of these listeners call
 * the same onViewClick, so that method must branch on the view it receives. The clickable views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * Create one binding for each inflated layout and call unbind exactly once, because a second call
 * throws.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class InstallFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it stays non-null until unbind, which uses null as its "already cleared"
   * marker.
   */
  public InstallFragment target;

  /**
   * Each of these 19 fields holds a view that received a listener, including four rows that have
   * no field on the fragment, so unbind can reach them.
   */
  public View findDeviceView;
  public View takePhotoView;
  public View alarmView;
  public View dialView;
  public View goalView;
  public View pageShowView;
  public View sedentaryView;
  public View hrDetectionView;
  public View disturbView;
  public View notifyView;
  public View drinkView;
  public View tempDetectionView;
  public View contactsView;
  public View unbindView;
  public View ovulationView;
  public View alarmRowView;
  public View takePhotoRowView;
  public View findDeviceRowView;
  public View weatherView;

  @UiThread
  public InstallFragment_ViewBinding(final InstallFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is cast, stored and given its listener.
    View view;
    // Lookup and type check in one call; a view whose widget class differs from the requested one
    // makes the cast fail and names imgBattery.
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_install_battery, "field 'imgBattery'", ImageView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_install_battery, "field 'tvBattery'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_install_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_install_device_state, "field 'tvDeviceState'", TextView.class);
    // Views that are both fields and click targets are found once and then cast, so the fragment
    // field, the binding field and the listener all refer to one View.
    view = Utils.findRequiredView(source, R.id.tv_install_find_device, "field 'tvFindDevice' and method 'onViewClick'");
    target.tvFindDevice = Utils.castView(view, R.id.tv_install_find_device, "field 'tvFindDevice'", TextView.class);
    findDeviceView = view;
    // Each listener keeps a reference to the fragment until unbind removes it from the view.
    view.setOnClickListener(new InstallFragment_ViewBinding$FindDeviceClick(target));
    view = Utils.findRequiredView(source, R.id.tv_install_take_photo, "field 'tvTakePhoto' and method 'onViewClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_install_take_photo, "field 'tvTakePhoto'", TextView.class);
    takePhotoView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$TakePhotoClick(target));
    view = Utils.findRequiredView(source, R.id.tv_install_alarm, "field 'tvAlarm' and method 'onViewClick'");
    target.tvAlarm = Utils.castView(view, R.id.tv_install_alarm, "field 'tvAlarm'", TextView.class);
    alarmView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$AlarmClick(target));
    // tvAddress is display-only: it is stored on the fragment but gets no listener.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_install_ble_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_install_dial, "field 'llDial' and method 'onViewClick'");
    target.llDial = Utils.castView(view, R.id.ll_install_dial, "field 'llDial'", LinearLayout.class);
    dialView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$DialClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_goal, "field 'llGoal' and method 'onViewClick'");
    target.llGoal = Utils.castView(view, R.id.ll_install_goal, "field 'llGoal'", LinearLayout.class);
    goalView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$GoalClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_page_show, "field 'llPageShow' and method 'onViewClick'");
    target.llPageShow = Utils.castView(view, R.id.ll_install_page_show, "field 'llPageShow'", LinearLayout.class);
    pageShowView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$PageShowClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_sedentary, "field 'llSedentary' and method 'onViewClick'");
    target.llSedentary = Utils.castView(view, R.id.ll_install_sedentary, "field 'llSedentary'", LinearLayout.class);
    sedentaryView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$SedentaryClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_hr_detection, "field 'llHRDetection' and method 'onViewClick'");
    target.llHRDetection = Utils.castView(view, R.id.ll_install_hr_detection, "field 'llHRDetection'", LinearLayout.class);
    hrDetectionView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$HrDetectionClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_disturb, "field 'llDisturb' and method 'onViewClick'");
    target.llDisturb = Utils.castView(view, R.id.ll_install_disturb, "field 'llDisturb'", LinearLayout.class);
    disturbView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$DisturbClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_notify, "field 'llNotify' and method 'onViewClick'");
    target.llNotify = Utils.castView(view, R.id.ll_install_notify, "field 'llNotify'", LinearLayout.class);
    notifyView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$NotifyClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_drink, "field 'llDrink' and method 'onViewClick'");
    target.llDrink = Utils.castView(view, R.id.ll_install_drink, "field 'llDrink'", LinearLayout.class);
    drinkView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$DrinkClick(target));
    // The description text must name the fragment field as spelled, llTepm, or error messages
    // point to the wrong field.
    view = Utils.findRequiredView(source, R.id.ll_install_temp_detection, "field 'llTepm' and method 'onViewClick'");
    target.llTepm = Utils.castView(view, R.id.ll_install_temp_detection, "field 'llTepm'", LinearLayout.class);
    tempDetectionView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$TempDetectionClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_contacts, "field 'llContacts' and method 'onViewClick'");
    target.llContacts = Utils.castView(view, R.id.ll_install_contacts, "field 'llContacts'", LinearLayout.class);
    contactsView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$ContactsClick(target));
    view = Utils.findRequiredView(source, R.id.tv_install_unbind, "field 'tvUnbind' and method 'onViewClick'");
    target.tvUnbind = Utils.castView(view, R.id.tv_install_unbind, "field 'tvUnbind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$UnbindClick(target));
    // Device icon and connection-state image are bound for display only, without listeners.
    target.imgDeviceIco = Utils.findRequiredViewAsType(source, R.id.iv_install_device_ico, "field 'imgDeviceIco'", ImageView.class);
    target.imgConnectState = Utils.findRequiredViewAsType(source, R.id.img_connect_state, "field 'imgConnectState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_install_ovulation, "field 'llInstallOvulation' and method 'onViewClick'");
    target.llInstallOvulation = Utils.castView(view, R.id.ll_install_ovulation, "field 'llInstallOvulation'", LinearLayout.class);
    ovulationView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$OvulationClick(target));
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tvLocationAddress, "field 'tvLocationAddress'", TextView.class);
    // Row containers are click targets only, with no fragment field; ll_install_alarm and
    // tv_install_alarm both reach onViewClick, which receives different views for each.
    view = Utils.findRequiredView(source, R.id.ll_install_alarm, "method 'onViewClick'");
    alarmRowView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$AlarmRowClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_take_photo, "method 'onViewClick'");
    takePhotoRowView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$TakePhotoRowClick(target));
    view = Utils.findRequiredView(source, R.id.ll_install_find_device, "method 'onViewClick'");
    findDeviceRowView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$FindDeviceRowClick(target));
    // Weather is bound only as a row, with no matching text-view field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_install_weather, "method 'onViewClick'");
    weatherView = view;
    view.setOnClickListener(new InstallFragment_ViewBinding$WeatherClick(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Kept in a local variable so the fragment's fields can still be cleared after the binding's
    // reference is set to null.
    InstallFragment target = this.target;
    // Guards against a second unbind; the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as finished before any field is touched.
    this.target = null;

    // Nulling the fragment's view fields stops it holding views from a layout that is being torn
    // down; code that reads them after unbind gets null.
    target.imgBattery = null;
    target.tvBattery = null;
    target.tvDeviceName = null;
    target.tvDeviceState = null;
    target.tvFindDevice = null;
    target.tvTakePhoto = null;
    target.tvAlarm = null;
    target.tvAddress = null;
    target.llDial = null;
    target.llGoal = null;
    target.llPageShow = null;
    target.llSedentary = null;
    target.llHRDetection = null;
    target.llDisturb = null;
    target.llNotify = null;
    target.llDrink = null;
    target.llTepm = null;
    target.llContacts = null;
    target.tvUnbind = null;
    target.imgDeviceIco = null;
    target.imgConnectState = null;
    target.llInstallOvulation = null;
    target.tvLocationAddress = null;

    // The constructor either set all 19 fields or threw, so none is null here; removing each
    // listener breaks the view-to-listener-to-fragment chain before the reference is dropped.
    findDeviceView.setOnClickListener(null);
    findDeviceView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    dialView.setOnClickListener(null);
    dialView = null;
    goalView.setOnClickListener(null);
    goalView = null;
    pageShowView.setOnClickListener(null);
    pageShowView = null;
    sedentaryView.setOnClickListener(null);
    sedentaryView = null;
    hrDetectionView.setOnClickListener(null);
    hrDetectionView = null;
    disturbView.setOnClickListener(null);
    disturbView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    drinkView.setOnClickListener(null);
    drinkView = null;
    tempDetectionView.setOnClickListener(null);
    tempDetectionView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    ovulationView.setOnClickListener(null);
    ovulationView = null;
    // The four row views appear only here, because the fragment has no fields for them to clear.
    alarmRowView.setOnClickListener(null);
    alarmRowView = null;
    takePhotoRowView.setOnClickListener(null);
    takePhotoRowView = null;
    findDeviceRowView.setOnClickListener(null);
    findDeviceRowView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
  }
}
