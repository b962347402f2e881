/*
 * Shows a month calendar that marks period and ovulation days worked out from stored settings, and
 * has a switch that updates a device setting. initView reads the lengths and the last start from
 * AppSettings, then loadPeriodSchemes marks the first period and refreshSchemes marks the cycles
 * after it. Each refresh moves selectedDate one cycle ahead, and onMonthChange calls
 * refreshSchemes again when the user pages forward far enough. allDays, lastPeriodMillis and
 * selectedDate are shared between these calls, so loadPeriodSchemes must run before
 * refreshSchemes. A settings event clears every mark and rebuilds them, and toggling the switch
 * saves the choice and passes a MenstrualBean to CommandSender.sendSettings.
 */
package com.fentevia.funkeep.function.ovulation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import app.bluetooth2.CommandSender;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

import app.data.AppSettings;

import app.util.DateFormatter;

import device.data.MenstrualBean;

import app.util.holder.IndexedValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.TrackPoint;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import org.greenrobot.eventbus.Subscribe;

public class OvulationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;

    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarThemeMenu;

    @BindView(R.id.tbSwitch)
    ToggleButton tbSwitch;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.tvDate)
    TextView tvDate;
    //开始时间
    public Calendar selectedDate = Calendar.getInstance();

    //所有经期日期集合
    public final ArrayList<Calendar> allDays = new ArrayList<>();
    //经期
    public ArrayList periodDays;
    //经期开始时间
    public long periodStartMillis = 0;
    //经期长度
    public int periodLength = 0;
    //经期周期长度
    public int cycleLength = 0;

    /**
     * Both maps are keyed by com.haibin.calendarview.Calendar.toString(), as built in buildSchemeMap.
     */
    public HashMap menstrualScheme;
    public HashMap nextPeriodScheme;

    //最后一天经期时间戳
    public long lastPeriodMillis = 0;

    /**
     * Set from AppSettings.getInstance() in initView; the switch handler writes menstrualSwitch
     * back into it.
     */
    public AppSettings settings;

    /**
     * 设置经期和排卵期标记
     */
    public final void refreshSchemes() {
        ArrayList ovulationDays; //排卵期
        ArrayList ovulationDaysNext; //下次排卵期
        // These locals shadow the periodDays field, so refreshSchemes leaves the list stored by
        // loadPeriodSchemes untouched.
        ArrayList periodDays;//经期
        ArrayList nextPeriodDays;//下次经期
        ArrayList<Calendar> daysOfMonth;

        //得到开始经期
        periodDays = (ArrayList) OvulationUtils.getCalender1(selectedDate, periodLength, cycleLength);
        //得到下次经期
        nextPeriodDays = (ArrayList) OvulationUtils.getCalender1((Calendar) periodDays.get(0), periodLength, cycleLength);
        // Ovulation days are computed from the first day of each period list, so both lists must
        // be non-empty or get(0) throws IndexOutOfBoundsException.
        ovulationDays = (ArrayList) OvulationUtils.getOvulation((Calendar) periodDays.get(0));
        ovulationDaysNext = (ArrayList) OvulationUtils.getOvulation((Calendar) nextPeriodDays.get(0));
        Calendar periodLastDay = (Calendar) periodDays.get(periodDays.size() - 1);
        Calendar periodLastDayNext = (Calendar) nextPeriodDays.get(nextPeriodDays.size() - 1);
        //每个日期的颜色
        int ovulationPeriod1Color = getResources().getColor(R.color.ovulation_for_menstrual);
        // Subtracting 10000 ms counts a period that starts up to ten seconds from now as started:
        // a start at now plus 5 s gives now minus 5 s, which is <= now, so the started colour is
        // used.
        if (((Calendar) periodDays.get(0)).getTimeInMillis() - 10000 <= Calendar.getInstance().getTimeInMillis()) {
            //经期已经开始
            ovulationPeriod1Color = getResources().getColor(R.color.ovulation_menstrual_period);
        }

        // daysOfMonth is the same list object as allDays, not a copy, so every refresh permanently
        // appends its period and next-period days to allDays, and those days stay excluded from
        // later ovulation marks.
        daysOfMonth = allDays;
        daysOfMonth.addAll(periodDays);
        daysOfMonth.addAll(nextPeriodDays);

        //经期标记
        menstrualScheme = buildSchemeMap(periodDays, ovulationPeriod1Color, "\u7ecf\u671f");
        // The next period always gets the upcoming colour, whether or not the current one has
        // started.
        nextPeriodScheme = buildSchemeMap(nextPeriodDays, getResources().getColor(R.color.ovulation_for_menstrual), "\u7ecf\u671f");
        int ovulation1Color = getResources().getColor(R.color.ovulation_ovulation);

        ArrayList<Calendar> ovulationDaysCurrent = new ArrayList<Calendar>();


        //排卵期
        for (int i = 0; i < ovulationDays.size(); i++) {
            //排卵期排除经期的日期
            if (lastPeriodMillis < ((Calendar) ovulationDays.get(i)).getTimeInMillis()) {
                // Each ovulation day after the last loaded period day is added first, and then the
                // whole candidate list is checked against allDays. Dates are compared as
                // yyyy-MM-dd text, so the time of day is ignored, and any match is dropped.
                ovulationDaysCurrent.add(((Calendar) ovulationDays.get(i)));
                for (Calendar s : daysOfMonth) {
                    // Iterating over a copy lets remove run inside the loop without a
                    // ConcurrentModificationException.
                    for (Calendar days : new ArrayList<Calendar>(ovulationDaysCurrent)) {
                        final String daysOfList = DateFormatter.formatDate(s.getTimeInMillis(), "yyyy-MM-dd");
                        final String daysOfMonth1 = DateFormatter.formatDate(days.getTimeInMillis(), "yyyy-MM-dd");
                        if (daysOfList.equals(daysOfMonth1)) {
                            ovulationDaysCurrent.remove(days);
                        }
                    }
                }
            }
        }


        // Next-cycle ovulation days get no lastPeriodMillis cut-off. They only lose dates that
        // appear in allDays, and the list returned by getOvulation is edited directly.
        for (Calendar s : daysOfMonth) {
            for (Calendar days : new ArrayList<Calendar>((ArrayList<Calendar>) ovulationDaysNext)) {
                final String daysOfList = DateFormatter.formatDate(s.getTimeInMillis(), "yyyy-MM-dd");
                final String daysOfMonth1 = DateFormatter.formatDate(days.getTimeInMillis(), "yyyy-MM-dd");
                if (daysOfList.equals(daysOfMonth1)) {
                    //排除经期的日期
                    ovulationDaysNext.remove(days);
                }
            }
        }


        HashMap scheme2 = buildSchemeMap(ovulationDaysCurrent, ovulation1Color, "\u6392\u5375\u671f");
        HashMap scheme3 = buildSchemeMap(ovulationDaysNext, ovulation1Color, "\u6392\u5375\u671f");


        mCalendarView.addSchemeDate(scheme2);
        mCalendarView.addSchemeDate(scheme3);


        mCalendarView.addSchemeDate(menstrualScheme);

        mCalendarView.addSchemeDate(nextPeriodScheme);

        // Moving selectedDate to the next period's first day makes the following refresh compute
        // the cycle after this one.
        selectedDate.setTime(((Calendar) nextPeriodDays.get(0)).getTime());
    }

    /**
     * Marks the period that starts at selectedDate, passing 0 as the cycle length. It appends the
     * days to allDays and stores the last day in lastPeriodMillis, which refreshSchemes uses to
     * filter ovulation days. The list must be non-empty, or the get at the last index throws.
     */
    public final void loadPeriodSchemes() {
        periodDays = (ArrayList) OvulationUtils.getCalender1(selectedDate, periodLength, 0);
        allDays.addAll(periodDays);
        lastPeriodMillis = ((Calendar) periodDays.get(periodDays.size() - 1)).getTimeInMillis();
        int menstrualColor = getResources().getColor(R.color.ovulation_menstrual_period);
        HashMap schemes = buildSchemeMap(periodDays, menstrualColor, "\u7ecf\u671f");
        mCalendarView.addSchemeDate(schemes);
    }

    /**
     * Makes one calendar-library Calendar per date with year, month, day, colour and label. An empty list gives an empty
     * map. Dates whose toString keys match replace earlier entries.
     */
    public static HashMap buildSchemeMap(List calendars, int color, String leftText) {
        HashMap schemeMap = new HashMap();
        com.haibin.calendarview.Calendar calendar;
        Iterator dates = calendars.iterator();
        while (dates.hasNext()) {
            Calendar day = (Calendar) dates.next();
            int monthDay = day.get(Calendar.DAY_OF_MONTH);
            int year = day.get(Calendar.YEAR);
            // java.util.Calendar counts months from 0, so adding 1 turns January into 1 for the
            // library Calendar.
            int month = day.get(Calendar.MONTH) + 1;
            calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(monthDay);
            calendar.setSchemeColor(color);
            calendar.setScheme(leftText);
            schemeMap.put(calendar.toString(), calendar);
        }
        return schemeMap;
    }

    /**
     * 切换月份
     *
     * @param year  切换的年份
     * @param month 切换的月份
     */
    public final void onMonthChange(int year, int month) {
        // The label is year and month joined by a dash, with no zero padding.
        tvDate.setText(year + "-" + month);
        // selectedDate's MONTH is 0-based, so the month of selectedDate or any later month
        // triggers a refresh. Each refresh adds one more cycle.
        if (year > selectedDate.get(Calendar.YEAR) || (year == selectedDate.get(Calendar.YEAR) && month > selectedDate.get(Calendar.MONTH))) {
            refreshSchemes();
        }
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_ovulation;
    }

    @Override
    public final void init(Bundle extras) {

    }

    @Override
    public final void initToolbar() {
        // An empty title keeps the toolbar's own title blank, so only toolbarTitle shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.ovulation_range_title);
        toolbarTitle.setTextSize(18);
        toolbarTitle.setTypeface(Typeface.DEFAULT_BOLD);
        toolbarThemeMenu.setVisibility(View.VISIBLE);
        // The text is cleared so the menu view shows only the settings icon drawn at its left.
        toolbarThemeMenu.setText("");
        toolbarThemeMenu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ovulation_setting), null, null, null);
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void initView() {
        // Registered first so onEvent can receive settings updates while the screen is open;
        // onDestroy unregisters.
        registerEventBus(this);
        //初始化数据
        settings = AppSettings.getInstance();
        // The fields hold the stored values plus fixed offsets: mensesLength 2 gives periodLength
        // 5, and mensesCycle 4 gives cycleLength 28.
        periodLength = settings.mensesLength + 3;

        periodStartMillis = settings.mensesLast;

        cycleLength = settings.mensesCycle + 24;
        LogUtil.logError("mensesLength+=" + periodLength + "  ==" + periodStartMillis + "  mensesCycle+" + cycleLength);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(periodStartMillis);
        selectedDate = calendar;


        tbSwitch.setChecked(settings.menstrualSwitch);
        // The checked state is restored before the listener is attached, so restoring it does not
        // resend settings.
        tbSwitch.setOnCheckedChangeListener(this);
        tvDate.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());

        mCalendarView.setOnMonthChangeListener(this);
        // loadPeriodSchemes must run first, because it fills allDays and lastPeriodMillis, which
        // refreshSchemes relies on.
        loadPeriodSchemes();

        refreshSchemes();
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tbSwitch:
                Log.e("onCheckedChanged: ", "isChecked+=" + isChecked);
                settings.menstrualSwitch = isChecked;
                // The choice is saved under MENSTRUAL_SWITCH as well as in the in-memory settings.
                SharedPrefsUtil.putBoolean(App.instance, "MENSTRUAL_SWITCH", isChecked);
                tbSwitch.setChecked(isChecked);
                MenstrualBean menstrualBean = new MenstrualBean();
                // Month and day come from settings.mensesLast, not from selectedDate. The month
                // gets +1 because Calendar.MONTH is 0-based.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTime(new Date(settings.mensesLast));
                menstrualBean.month = monthCalendar.get(Calendar.MONTH) + 1;
                Calendar dayCalendar = Calendar.getInstance();
                dayCalendar.setTime(new Date(settings.mensesLast));
                menstrualBean.day = dayCalendar.get(Calendar.DAY_OF_MONTH);
                // The lengths sent are the adjusted values held in the fields, not the raw
                // settings.
                menstrualBean.menstrualLength = periodLength;
                menstrualBean.cycleLength = cycleLength;
                menstrualBean.checkStatues = isChecked ? 1 : 0;
                LogUtil.logError("==" + new Gson().toJson(menstrualBean));
                CommandSender.getInstance().sendSettings(menstrualBean);
                break;
        }

    }

    @OnClick({
            R.id.toolbar_theme_menu,
            R.id.tvDate,
            R.id.imgLeft,
            R.id.imgRight
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Steps one month back or forward; false jumps without smooth scrolling.
            case R.id.imgLeft:
                mCalendarView.scrollToPre(false);
                break;
            case R.id.imgRight:
                mCalendarView.scrollToNext(false);
                break;
            case R.id.toolbar_theme_menu:
                // Opens the settings screen with the extra first set to 1.
                Intent intent = new Intent(this, OvulationSettActivity.class).putExtra("first", 1);
                startActivity(intent);
                break;

            case R.id.tvDate:
                // Back to today's month, with today selected.
                mCalendarView.scrollToCurrent(false);
                break;

        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering here pairs with the registration in initView, so events stop reaching this
        // activity once it is destroyed.
        super.onDestroy();
        unregisterEventBus(this);
    }

    //接收经期设置更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedValue event) {
        switch (event.index) {
            case 10002:
                // For this index the value must be a TrackPoint, or the cast throws
                // ClassCastException.
                TrackPoint point = (TrackPoint) event.value;
                long dateTime = point.timestamp;
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis(dateTime);
                selectedDate = calendar;
                // For example, point.x 2 gives periodLength 5 and point.y 5 gives cycleLength 28.
                periodLength = point.x + 3;
                cycleLength = point.y + 23;
                // mCalendarView is null once the view binding's unbind has run; then only the
                // fields above are updated.
                if (mCalendarView != null) {
                    // Clears every mark before the marks are rebuilt.
                    mCalendarView.clearSchemeDate();
                    // allDays is cleared here, so days from earlier loads leave the
                    // exclusion set.
                    allDays.clear();
                    loadPeriodSchemes();
                    refreshSchemes();
                    // Re-applies the saved switch state after the rebuild; the listener is already
                    // attached at this point.
                    tbSwitch.setChecked(settings.menstrualSwitch);
                }
                break;
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's navigation icon arrives as android.R.id.home and closes the screen; the
        // call still goes on to super.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

}
