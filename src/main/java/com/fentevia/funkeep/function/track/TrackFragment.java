/*
 * Shows the live stats of one sport session and drives the tracker through the start, pause, stop
 * and map buttons. The sport type from the arguments (0 to 2) selects the icon, and type 1 hides
 * the step row. The sportTracker field receives the button actions and must be set before
 * initEvent runs. Stats and elapsed time arrive through updateSportStats and updateTiming, which
 * format the numbers into the bound text views. Starting a session posts EventTrackService state 0
 * so TrackService can go foreground; the stop dialog's listener later posts state 1.
 */
package com.fentevia.funkeep.function.track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.EventTrackService;
import com.fentevia.funkeep.function.minesett.ActionClickListener;
import com.fentevia.funkeep.function.trackmap.TrackMapActivity;
import com.fentevia.funkeep.view.AlertDialogText;
import com.fentevia.funkeep.view.AlertDialogView;

import app.ui.bribevia.LocationSettingsClickListener;

import org.greenrobot.eventbus.EventBus;

import app.fragment.LogUtil;

import track.TrackDialogClickListener;
import track.TrackPresenter;
import track.TrackView;

public class TrackFragment extends BaseFragment implements TrackPresenter {


    @BindView(R.id.tv_track_distance)
    TextView tvDistance;
    @BindView(R.id.tv_track_distance_unit)
    TextView tvDistanceUnit;
    @BindView(R.id.tv_track_pace)
    TextView tvPace;
    @BindView(R.id.tv_track_step)
    TextView tvStep;
    @BindView(R.id.tv_track_cal)
    TextView tvCal;
    @BindView(R.id.tv_track_timing)
    TextView tvTiming;
    @BindView(R.id.img_track_stop)
    ImageView imgStop;
    @BindView(R.id.img_track_pause)
    ImageView imgPause;
    @BindView(R.id.img_track_map)
    ImageView imgMap;
    @BindView(R.id.imgType)
    ImageView imgType;
    @BindView(R.id.llStep)
    LinearLayout llStep;


    /**
     * Index into iconResIds; it stays TYPE_RUN when the fragment has no arguments.
     */
    public int type = TYPE_RUN;
    public TrackView sportTracker;
    public int sportType;
    public static final int TYPE_RUN = 0;
    /**
     * Icons for types 0, 1 and 2; any other type throws in init.
     */
    public final int[] iconResIds = new int[]{R.mipmap.track_run_icon, R.mipmap.track_ride_icon, R.mipmap.track_walk_icon};

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_track;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so a bundle without "type" also means
            // TYPE_RUN.
            type = getArguments().getInt("type");
            imgType.setImageResource(iconResIds[type]);
            // Type 1 hides the step row with GONE, which frees its space; the else branch shows it
            // again.
            if (type == 1) {
                llStep.setVisibility(View.GONE);
            } else {
                llStep.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.logError("type=" + type);
    }

    @Override
    public final void initEvent() {
        // Throws a NullPointerException if sportTracker has not been assigned before events are
        // set up.
        sportTracker.onLoadData();
    }

    public final void checkLocationAndStart() {
        Context context = activity;
        boolean isGpsOpen = false;//GPS开启状态
        // Location counts as on for any mode other than LOCATION_MODE_OFF; a missing setting
        // counts as off.
        try {
            isGpsOpen = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            isGpsOpen = false;
        }
        // When location is off, a non-cancelable dialog is shown and tracking does not start; its
        // OK button hands control to LocationSettingsClickListener.
        if (!isGpsOpen) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setTitle(R.string.enable_start_prompt_title);
            builder.setMessage(R.string.enable_start_prompt_content1);
            builder.setPositiveButton(R.string.ok, new LocationSettingsClickListener(1, this));
            builder.create().show();
        } else {
            // State 0 tells TrackService to build its notification and go foreground before the
            // tracker resumes; the stop and map buttons appear only once a session is running.
            EventBus.getDefault().post(new EventTrackService(0));
            imgPause.setImageResource(R.mipmap.track_pause);
            imgMap.setVisibility(View.VISIBLE);
            imgStop.setVisibility(View.VISIBLE);
            sportTracker.resume();
        }
    }

    /**
     * Formats the session totals. Distance is shown in km when metric; otherwise it is cut to an
     * int and converted by toMiles. Either way it is rounded to one place. Calories use integer
     * division by 1000, so 2500 shows as 2. Pace seconds are split into pace / 60 and pace % 60,
     * so 330 gives 5 and 30, placed around the ' and " marks.
     */
    public final void updateSportStats(GPSSport gpsSport, boolean metric) {
        double distance = gpsSport.getTotalDistance();
        int cal = gpsSport.getTotalCalorie();
        int step = gpsSport.getTotalSteps();
        int pace = gpsSport.getTotalKmTime();

        String strDistance = Arith.round(metric ? Arith.divRoundDown(distance, 1000, 2) : WeatherUtils.toMiles((int) distance), 1) + "";
        String strCal = (cal / 1000) + "";
        String strStep = step + "";
        String strPace = WeatherUtils.twoDigits((pace / 60)) + "\'" + WeatherUtils.twoDigits((pace % 60)) + "\"";

        tvDistance.setText(strDistance);
        tvCal.setText(strCal);
        tvStep.setText(strStep);
        tvPace.setText(strPace);
    }

    public final void updateTiming(int second) {

        // Splits a count of seconds into hours, minutes and seconds. For 3725 seconds, with the
        // quotients rounded down, m is 62 and h is 1, which gives the parts 1, 2 (62 % 60) and 5
        // (3725 % 60).
        int m = (int) Arith.divRoundDown(second, 60, 0);
        int h = (int) Arith.divRoundDown(m, 60, 0);
        String strTiming = WeatherUtils.twoDigits(h) + ":" + WeatherUtils.twoDigits((m % 60)) + ":" + WeatherUtils.twoDigits(second % 60);
        tvTiming.setText(strTiming);
    }

    @OnClick({R.id.img_track_stop, R.id.img_track_pause, R.id.img_track_map})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_track_stop:
                // The paused state picks the dialog text and is passed to StopConfirmListener,
                // which uses it to choose between stopping and clearing.
                boolean isTimestamp = sportTracker.isPaused();
                AlertDialogText alertDialogText = new AlertDialogText(activity);
                alertDialogText.title = ResourceUtils.getString(R.string.prompt);
                if (isTimestamp) {
                    alertDialogText.message = ResourceUtils.getString(R.string.track_end_prompt1);
                } else {
                    alertDialogText.message = ResourceUtils.getString(R.string.track_end_prompt);
                }
                String strConfirm = ResourceUtils.getString(R.string.track_end_sport);
                String strCancel = ResourceUtils.getString(R.string.track_proceed_sport);
                alertDialogText.setButtons(strCancel, strConfirm, new StopConfirmListener(this, isTimestamp));
                alertDialogText.cancelable = false;
                alertDialogText.show();
                break;
            case R.id.img_track_pause:
                // While tracking, the button pauses the session and shows the start icon;
                // otherwise it opens the map-choice dialog instead of resuming directly.
                if (sportTracker.isTracking()) {
                    imgPause.setImageResource(R.mipmap.track_start);

                    sportTracker.pause();
                } else {
                    //弹框让用户选地图
                    View inflate = ResourceUtils.inflate(R.layout.dialog_item_map);
                    TextView tv_gdmap = inflate.findViewById(R.id.tv_gdmap);
                    TextView tv_googlemap = inflate.findViewById(R.id.tv_googlemap);
                    AlertDialogView myAlertDialog = new AlertDialogView(activity);
                    myAlertDialog.setInflateVeiw(inflate);
                    myAlertDialog.show();
                    // The dialog's own title, buttons and divider views are hidden after show(),
                    // leaving only the inflated map list. Each of the two entries gets its own
                    // listener, which is handed the dialog.
                    myAlertDialog.titleView.setVisibility(View.GONE);
                    myAlertDialog.positiveView.setVisibility(View.GONE);
                    myAlertDialog.negativeView.setVisibility(View.GONE);
                    myAlertDialog.mCentralLine.setVisibility(View.GONE);
                    myAlertDialog.unitView.setVisibility(View.GONE);
                    myAlertDialog.mBottomLayout.setVisibility(View.GONE);
                    myAlertDialog.mDivView.setVisibility(View.GONE);
                    tv_gdmap.setOnClickListener(new ActionClickListener(this, myAlertDialog, 1));
                    tv_googlemap.setOnClickListener(new TrackDialogClickListener(this, myAlertDialog));
                }
                break;
            case R.id.img_track_map:
                Intent intent = new Intent(activity, TrackMapActivity.class);
                // The map screen receives the session timestamp, show_date set to false, sportType
                // and the tracker's current location.
                intent.putExtra("track_timeStamp", sportTracker.getTimestamp());
                intent.putExtra("track_show_date", false);
                intent.putExtra("type", sportType);
                intent.putExtra("location", sportTracker.getLocation());
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Covers a fragment destroyed before any tracker was assigned.
        if (sportTracker != null) {
            sportTracker.start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Notifies the tracker each time the fragment becomes visible again.
        sportTracker.onVisibleChange();
    }

    @Override
    public final void setPresenter(TrackView o) {
        throw null;
    }
}
