/*
 * Collects the last period start date, the average period length and the average cycle length,
 * stores them and hands them to CommandSender. initView builds the label arrays and loads saved
 * values from AppSettings. onClick opens a date picker or one of two number dialogs, and the
 * static on...Picked methods record a chosen date or picker index. Lengths are kept as list
 * indices and turned back into day counts only on OK, which also shifts the date into the current
 * cycle, persists everything and posts event 10002. initView must run before any click, since the
 * arrays and settings are filled there.
 */
package com.fentevia.funkeep.function.ovulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.event.EventRegistrar;

import butterknife.BindView;
import butterknife.OnClick;

import app.model.TrackPoint;

import app.util.ActivityTracker;
import app.util.DateFormatter;
import app.util.ResourceUtils;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.countrypick.PickActivityCallback;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogView;

import device.data.MenstrualBean;

import app.data.AppSettings;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.oxygen.OxygenLoadTask;

import app.health.query.HealthQueryTask;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import app.bluetooth2.CommandSender;

import com.google.gson.Gson;

import option.PickOptions;

import picker.PickerLauncher;

/**
 * 排卵日设置
 */
public class OvulationSettActivity extends BaseActivity{
    // 经期时间
    @BindView(R.id.tvLastMenses)
    TextView tvLastMenses;
    // 平均经期长度
    @BindView(R.id.tvMensesLength)
    TextView tvMensesLength;
    // 平均月经周期
    @BindView(R.id.tvMenstrualCycle)
    TextView tvMenstrualCycle;
    // 点击确定 保存经期数据
    @BindView(R.id.tvOK)
    TextView tvOK;

    /**
     * Read in initView and written back on OK.
     */
    public AppSettings settings;

    /**
     * Posted with event 10002: x is the length index, y the cycle index and timestamp the
     * last-period millis.
     */
    public final TrackPoint recordData = new TrackPoint();
    /**
     * Sent on OK; month is 1-based, and the lengths are in days rather than indices.
     */
    public final MenstrualBean monthDay = new MenstrualBean();

    /**
     * Index into cycleItems (days = index + 24); -1 means unset.
     */
    public int cycleValue = -1;

    /**
     * Index into mensesLengthItems (days = index + 3); -1 means unset.
     */
    public int mensesLengthValue = -1;

    /**
     * Set only by a pick; it stays null after loading saved settings, which makes OK skip the
     * cycle adjustment.
     */
    public Date lastMensesDate;

    /**
     * Persisted as menses_last; -1 until loaded or picked.
     */
    public long lastMensesTime = -1L;

    /**
     * A value of 1, taken from the "first" extra, makes OK replace any open OvulationActivity.
     */
    public int firstLaunch = 0;

    public long daysDiff = -1L;

    /**
     * False only when saved settings were incomplete; without a picked date, OK then does nothing.
     */
    public boolean dateSet = true;

    /**
     * Labels for 3 to 8 days.
     */
    public final String[] mensesLengthItems = new String[6];
    /**
     * Labels for 24 to 40 days.
     */
    public final String[] cycleItems = new String[17];

    /**
     * Stores the picked index only when confirmed, so cancelling keeps the previous value; the
     * index also selects the label, e.g. 2 shows the 5-day label.
     */
    public static void onMensesLengthPicked(OvulationSettActivity activity, NumberPickerView picker, boolean confirmed) {
        if(confirmed) {
            int value = picker.getValue();
            activity.mensesLengthValue = value;
            activity.tvMensesLength.setText(activity.mensesLengthItems[value]);
            activity.recordData.x = value;
        }
    }

    /**
     * Same for the cycle: index 4 shows the 28-day label and becomes recordData.y.
     */
    public static void onCycleLengthPicked(OvulationSettActivity activity, NumberPickerView picker, boolean confirmed) {
        if(confirmed) {
            int value = picker.getValue();
            activity.cycleValue = value;
            activity.tvMenstrualCycle.setText(activity.cycleItems[value]);
            activity.recordData.y = value;
        }
    }

    /**
     * A date later than now only shows a toast and leaves all state unchanged; otherwise the date
     * is stored and shown, marked as set, and event 10002 is posted at once, before OK is pressed.
     */
    public static void onLastMensesPicked(OvulationSettActivity activity, Date date) {
        if(date.getTime() > System.currentTimeMillis()) {
            Toast.makeText(activity, R.string.ovulation_toat_tips, Toast.LENGTH_SHORT).show();
        } else {
            activity.lastMensesTime = date.getTime();
            activity.lastMensesDate = date;
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
            String text = format.format(date);
            activity.tvLastMenses.setText(text);
            LogUtil.logError("time==" + activity.lastMensesTime);
            activity.recordData.timestamp = activity.lastMensesTime;
            activity.dateSet = true;
            EventRegistrar.post(10002, activity.recordData);
        }
    }


    @Override
    public final int getContentViewResId() {
        return R.layout.activity_ovulatin_sett;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }


    @Override
    public final void initEvent() {

    }

    @Override
    public final void initToolbar() {

    }

    @Override
    public final void initView() {
        // Defaults to 0 when the extra is missing, so only callers passing 1 get the reopen step
        // on OK.
        this.firstLaunch = this.getIntent().getIntExtra("first", 0);
        this.settings = AppSettings.getInstance();

        // Java adds day + 2 as numbers before appending the unit string, so day 1 gives "3" plus
        // the unit and day 6 gives "8".
        for(int day = 1; day <= this.mensesLengthItems.length; ++day) {
            this.mensesLengthItems[day - 1] = day + 2 + this.getString(R.string.ovulation_sett_day);
        }

        // Likewise day + 23 yields 24 for index 0, up to 40 for index 16.
        for(int day = 1; day <= this.cycleItems.length; ++day) {
            this.cycleItems[day - 1] = day + 23 + this.getString(R.string.ovulation_sett_day);
        }

        this.lastMensesTime = this.settings.mensesLast;
        this.cycleValue = this.settings.mensesCycle;
        this.mensesLengthValue = this.settings.mensesLength;
        // Fills the screen only when all three values look saved: a time above 1000 ms and both
        // indices not -1.
        if(this.lastMensesTime > 1000L && this.cycleValue > -1 && this.mensesLengthValue > -1) {

            Date date = new Date(this.lastMensesTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar field 2 is MONTH, which is zero-based, hence the + 1; field 5 below is
            // DAY_OF_MONTH.
            this.monthDay.month = calendar.get(2) + 1;
            date = new Date(this.lastMensesTime);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.monthDay.day = calendar.get(5);
            this.recordData.timestamp = this.lastMensesTime;
            this.recordData.y = this.cycleValue;
            this.recordData.x = this.mensesLengthValue;

            // Saved indices must lie within 0..5 and 0..16 to select a label.
            this.tvMensesLength.setText(this.mensesLengthItems[this.recordData.x]);
            String lastMensesText = DateFormatter.formatDate(this.settings.mensesLast, "yyyy年MM月dd日");
            this.tvLastMenses.setText(lastMensesText);
            this.tvMenstrualCycle.setText(this.cycleItems[this.cycleValue]);
        } else {
            this.dateSet = false;
        }

    }

    @Override
    public final void getPermission() {

    }

    @OnClick({R.id.imgBlack,R.id.tvLastMenses, R.id.tvMensesLength,R.id.tvMenstrualCycle,R.id.tvOK})
    public void onClick(View view) {
        Date now;
        int cycleDays;
        switch (view.getId()){
            case R.id.imgBlack:
                finish();
                break;
            case R.id.tvLastMenses:
                PickActivityCallback callback = new PickActivityCallback(OvulationSettActivity.this);
                PickOptions options = new PickOptions();
                options.context = OvulationSettActivity.this;
                options.callback = callback;
                new PickerLauncher(options).show();
                break;
            case R.id.tvMensesLength:
                // Opens the dialog at the saved index rather than at an earlier unsaved pick.
                int savedLengthValue = this.settings.mensesLength;
                // Builds a one-column picker from the length labels; the OK/cancel handler gets
                // this activity and the picker.
                View dialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker);
                NumberPickerView picker = dialogView.findViewById(R.id.picker_dialog_single);
                picker.setFocusable(true);
                picker.setFocusableInTouchMode(true);
                picker.p(this.mensesLengthItems);
                picker.setValue(savedLengthValue);

                AlertDialogView alert = new AlertDialogView(OvulationSettActivity.this);
                alert.title = ResourceUtils.getString(R.string.ovulation_sett_menses_length);
                alert.setInflateVeiw(dialogView);
                alert.unit = "";
                alert.textColor = ResourceUtils.getColor(R.color.toolbarbg);
                alert.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel), new OxygenLoadTask(this, picker));
                alert.show();
                break;
            case R.id.tvMenstrualCycle:
                // Same: opens the dialog at the saved cycle index.
                int savedCycleValue = this.settings.mensesCycle;
                // Same layout with the cycle labels; HealthQueryTask gets 1, this activity and the
                // picker.
                View cycleDialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker);
                NumberPickerView cyclePicker = cycleDialogView.findViewById(R.id.picker_dialog_single);
                cyclePicker.setFocusable(true);
                cyclePicker.setFocusableInTouchMode(true);
                cyclePicker.p(this.cycleItems);
                cyclePicker.setValue(savedCycleValue);

                AlertDialogView alerttwo = new AlertDialogView(OvulationSettActivity.this);
                alerttwo.title = ResourceUtils.getString(R.string.ovulation_sett_cycle_length);
                alerttwo.setInflateVeiw(cycleDialogView);
                alerttwo.unit = "";
                alerttwo.textColor = ResourceUtils.getColor(R.color.toolbarbg);
                alerttwo.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel), new HealthQueryTask(1, this, cyclePicker));
                alerttwo.show();
                break;

            case R.id.tvOK:
                // Nothing valid to save yet, so OK is ignored.
                if(lastMensesDate == null && !this.dateSet) {
                    return;
                }
                // Only after a fresh pick; settings loaded in initView keep the month and day
                // computed there.
                if(this.dateSet && lastMensesDate != null) {
                    now = new Date();
                    now.setTime(System.currentTimeMillis());
                    Date lastDate = lastMensesDate;
                    Calendar lastCalendar = Calendar.getInstance();
                    lastCalendar.setTime(lastDate);
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTime(now);
                    // Integer division by 86,400,000 ms truncates to whole days; the loop below
                    // then subtracts the cycle length while the gap exceeds it, e.g. a 28-day
                    // cycle (index 4) turns 60 into 32 and then 4, while a gap of exactly 28 stays
                    // 28.
                    this.daysDiff = (nowCalendar.getTimeInMillis() - lastCalendar.getTimeInMillis()) / 86400000L;

                    // 将天数折算到当前周期内
                    for(cycleDays = 24 + this.cycleValue; this.daysDiff > (long)cycleDays; this.daysDiff -= (long)cycleDays) {
                        ;
                    }

                    // Mutates the picked Date in place to now minus the reduced gap, the start of
                    // the current cycle; lastMensesTime is not changed, so menses_last keeps the
                    // picked date while monthDay gets the shifted one.
                    Date adjustedDate = this.lastMensesDate;
                    adjustedDate.setTime(System.currentTimeMillis() - this.daysDiff * 86400000L);
                    adjustedDate = this.lastMensesDate;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(adjustedDate);
                    this.monthDay.day = calendar.get(5);
                    adjustedDate = this.lastMensesDate;
                    calendar = Calendar.getInstance();
                    calendar.setTime(adjustedDate);
                    this.monthDay.month = calendar.get(2) + 1;
                }

                // Settings fields and stored preferences get the raw indices, not day counts.
                this.settings.mensesLength = this.mensesLengthValue;
                SharedPrefsUtil.putInt(App.instance,this.mensesLengthValue, "menses_length");
                this.settings.mensesCycle = this.cycleValue;
                SharedPrefsUtil.putInt(App.instance,this.cycleValue, "menses_cycle");
                this.settings.mensesLast = this.lastMensesTime;
                Context context = App.instance;
                SharedPreferences.Editor editor = context.getSharedPreferences("SDK_user", Context.MODE_PRIVATE).edit();
                editor.putLong("menses_last", this.lastMensesTime);
                editor.commit();
                // Converts indices back to days for the bean, e.g. length index 2 gives 5 and
                // cycle index 4 gives 28.
                this.monthDay.menstrualLength = this.mensesLengthValue + 3;
                this.monthDay.cycleLength = this.cycleValue + 24;
                // The flag is 1 when the menstrual switch in settings is on, else 0.
                this.monthDay.checkStatues = this.settings.menstrualSwitch?1:0;
                LogUtil.logError("=="+new Gson().toJson(monthDay));
                CommandSender.getInstance().sendSettings(this.monthDay);
                EventRegistrar.post(10002, this.recordData);

                // With first = 1, closes the first live OvulationActivity found in the tracker
                // stack, then starts a new OvulationActivity.
                if(this.firstLaunch == 1) {
                    // 关闭已打开的排卵页面
                    ActivityTracker.getInstance();
                    for(int index = 0; index < ActivityTracker.activityStack.size(); index++) {
                        WeakReference<Activity> reference = (WeakReference<Activity>) ActivityTracker.activityStack.elementAt(index);
                        // Skips cleared references and other activity types, so only the first
                        // match is handled before the break.
                        if(reference == null || reference.get() == null
                                || !reference.get().getClass().equals(OvulationActivity.class)) {
                            continue;
                        }
                        Activity activity = reference.get();
                        if(activity != null) {
                            // Looks the activity up again in the tracker, finishes it if it is
                            // still alive and drops its entry from the stack.
                            Reference<?> found = ActivityTracker.findActivityRef(activity);
                            if(found != null) {
                                if(found.get() != null) {
                                    ((Activity) found.get()).finish();
                                }
                                ActivityTracker.activityStack.remove(found);
                            }
                        }
                        break;
                    }
                    Intent intent = new Intent(OvulationSettActivity.this, OvulationActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, and super still runs afterwards because the case does
        // not return.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
