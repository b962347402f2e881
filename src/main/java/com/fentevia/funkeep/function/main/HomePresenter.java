/*
 * Drives the home screen: builds the list of cards from a module bitmask in preferences, then
 * fills them with the day's steps, sleep, heart rate, blood pressure, oxygen, temperature and
 * sport data. Each kind is read from HomeModel on a background scheduler and delivered on the
 * Android main thread to one dedicated observer, which formats the record into the matching
 * HomeItem held in sparseArray and hands that item and its index to the view. Live updates for any
 * date other than currentDate are dropped, and a system time change refreshes currentDate and
 * reloads everything. The list must be built by initListData before data arrives, because the
 * formatters write into items looked up by key and are gated by the show flags that it sets.
 */
package com.fentevia.funkeep.function.main;

import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.callback.CallbackTimeChange;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.inteface.ISystemTimeListener;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.tool.library.Arith;
import com.tool.library.DateTools;
import com.tool.library.TLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter implements HomeContract.Presenter {
    private static final String TAG = "HomePresenter";
    private HomeContract.View homeView;
    private HomeModel homeMode;
    /**
     * Minutes in a day; setSleepData adds it to an end minute that lies before its start minute,
     * so a segment that crosses midnight still yields a positive length.
     */
    private final int CHART_TOTAL = 1440;
    /**
     * Date string, as produced by BtPactUtil.getCurDateStr, of the day being shown; it stays null
     * until onVisibleChange, loaddata or a time change first sets it, and every update and
     * formatter compares against or parses it.
     */
    private String currentDate;
    private PreferencesHelper preferencesHelper;
    /**
     * Cards keyed by their item type, rebuilt on each initListData; the formatters change these
     * items in place and pass the view the key's index within this map.
     */
    private SparseArray<HomeItem> sparseArray;

    /**
     * Set only from the module bitmask in initListData; each observer skips formatting while its
     * flag is false, since its card then has no entry in sparseArray.
     */
    private boolean showSport = false;
    private boolean showSleep = false;
    private boolean showHR = false;
    private boolean showBP = false;
    private boolean showBO = false;
    private boolean showTemp = false;
    private boolean showGps = false;
    private boolean showMusic = false;

    /**
     * One-shot flag: when isClickMoudle sets it, the next onVisibleChange rebuilds the card list
     * before loading, then clears it.
     */
    private boolean clickMoudle=false;

    /**
     * Binds this presenter to the view through setPresenter; no data is read and no listener is
     * registered until onLoadData and the visibility callbacks run.
     */
    public HomePresenter(HomeContract.View homeView) {
        this.homeView = homeView;
        this.homeView.setPresenter(this);

        homeMode = new HomeModel();
        preferencesHelper = PreferencesHelper.getInstance();
    }

    @Override
    public void onLoadData() {
        // Subscribes to system time changes so the shown day follows the clock; detachView removes
        // the same listener.
        CallbackTimeChange.getInstance().registerListener(iSystemTimeListener);
    }

    @Override
    public void isClickMoudle(boolean isclick) {
        clickMoudle=isclick;
    }

    /**
     * Runs each time the screen becomes visible: rebuilds the list when flagged, re-reads today's
     * date, reloads every kind and posts a front-sync event carrying 63.
     */
    @Override
    public void onVisibleChange() {
        if (clickMoudle){
            clickMoudle=false;
            // The list is rebuilt before loadData so the new show flags and the new items are in
            // place when the fresh loads are formatted into them.
            initHomeList();
        }
        currentDate = BtPactUtil.getCurDateStr();
        loadData();
        EventFrontSynch synch = new EventFrontSynch(63);
        EventBus.getDefault().post(synch);
    }

    @Override
    public void onInvisibleChange() {
        // On hide, posts the same event type with 0 in place of the 63 sent on show.
        EventFrontSynch synch = new EventFrontSynch(0);
        EventBus.getDefault().post(synch);
    }

    /**
     * Live steps record pushed from outside; it goes through the same stepsObserver as a database
     * load, and that observer disposes any subscription before it.
     */
    @Override
    public void updateSteps(Steps steps) {
        // A record for any date other than the one shown is ignored, for example a late record for
        // yesterday while today is displayed.
        if (!steps.getDate().equals(currentDate)) return;
        Observable.create((ObservableOnSubscribe<Steps>) emitter -> {
            emitter.onNext(steps);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stepsObserver);

    }

    /**
     * Same flow as updateSteps for heart rate; the record is logged as JSON on the new thread
     * before it is emitted.
     */
    @Override
    public void updateHeartRate(HeartRate heartRate) {
        TLog.error("currentDate++="+currentDate);
        if (!heartRate.getDate().equals(currentDate)) return;

        Observable.create((ObservableOnSubscribe<HeartRate>) emitter -> {
                    TLog.error("heartRate=="+new Gson().toJson(heartRate));

            emitter.onNext(heartRate);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hrObserver);

    }

    /**
     * Pressure, oxygen and temperature updates follow the same pattern: date filter, emission on a
     * new thread, then delivery on the main thread to the shared observer of that kind.
     */
    @Override
    public void updatePressure(Pressure pressure) {
        if (!pressure.getDate().equals(currentDate)) return;
        Observable.create((ObservableOnSubscribe<Pressure>) emitter -> {
            emitter.onNext(pressure);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressureObserver);
    }

    @Override
    public void updateOxygen(Oxygen oxygen) {
        if (!oxygen.getDate().equals(currentDate)) return;
        Observable.create((ObservableOnSubscribe<Oxygen>) emitter -> {
            emitter.onNext(oxygen);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oxygenObserver);
    }

    @Override
    public void updateTemperature(Temperature temperature) {
        if (!temperature.getDate().equals(currentDate)) return;
        Observable.create((ObservableOnSubscribe<Temperature>) emitter -> {
            emitter.onNext(temperature);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(temperatureObserver);
    }

    /**
     * The incoming record is not used; the whole sport list for currentDate is re-read from the
     * model, so the card shows the day's total rather than one session.
     */
    @Override
    public void updateSport(Sport sport) {
        getSport(currentDate);
    }

    /**
     * As with sport, the passed record only triggers a full reload of the sleep list for
     * currentDate.
     */
    @Override
    public void updateSleep(Sleep sleep) {
        getSleep(currentDate);
    }

    /**
     * Returns null until a load has set currentDate.
     */
    @Override
    public String getDateStr() {
        return currentDate;
    }

    @Override
    public void detachView() {
        CallbackTimeChange.getInstance().unregisterListener(iSystemTimeListener);
    }

    /**
     * Public reload that, unlike the private loadData, first refreshes currentDate from the clock.
     */
    @Override
    public void loaddata(){
        currentDate = BtPactUtil.getCurDateStr();
        loadData();
    }

    @Override
    public void initHomeList() {
        initListData();
    }

    /**
     * Shows the goal and distance unit, then starts one asynchronous query per kind; the results
     * can arrive in any order, and each one updates only its own card.
     */
    private void loadData() {
        initGoalSteps();

        getSteps(currentDate);

        getSleep(currentDate);

        getHeartRate(currentDate);

        getPressure(currentDate);

        getOxygen(currentDate);

        getTemp(currentDate);

        getSport(currentDate);
    }

    /**
     * Builds the card list in a fixed display order: header, sport, sleep, heart rate, pressure,
     * oxygen, temperature, then the module-settings card last. Each data card starts with the
     * no-data placeholder and the current time as its timestamp until a formatter fills it.
     */
    private void initListData() {
        boolean isMetric = preferencesHelper.isMetricSystem();
        ArrayList<HomeItem> items = new ArrayList<>();
        sparseArray = new SparseArray<>();

        int module = preferencesHelper.getHomeModule();

        // Bit 0 heart rate, bit 1 pressure, bit 2 oxygen, bit 3 sleep, bit 4 sport, bit 5
        // temperature; for example a mask of 0x29 (32 + 8 + 1) shows temperature, sleep and heart
        // rate.
        showHR = (module & 0x01) != 0;
        showBP = (module & 0x02) != 0;
        showBO = (module & 0x04) != 0;
        showSleep = (module & 0x08) != 0;
        showSport = (module & 0x10) != 0;
        showTemp = (module & 0x20) != 0;

        Log.e("TAG", "showTemp--" + showTemp);

        String noData = ResourceUtils.getString(R.string.home_default_value);

        //add header
        HomeItem headItem = new HomeItem();
        // The header uses type 5 and home type 1; only it and the settings card use home type 1,
        // while every data card uses 0.
        headItem.setType(5);
        headItem.setHomeType(1);
        headItem.setName("header");
        if (isMetric) {
            headItem.setUnit(ResourceUtils.getString(R.string.unit_km));
        } else {
            headItem.setUnit(ResourceUtils.getString(R.string.unit_mile));
        }

        items.add(headItem);
        // The header shares key 5 with the temperature card; when temperature is shown, that put
        // replaces the header in the map, so key 5 then resolves to the temperature card.
        sparseArray.put(5, headItem);

        if (showSport) {
            String sportUnit;
            if (isMetric) {
                sportUnit = ResourceUtils.getString(R.string.unit_km);

            } else {
                sportUnit = ResourceUtils.getString(R.string.unit_mile);
            }
            HomeItem homeItemSport = new HomeItem();
            homeItemSport.setHomeType(0);
            homeItemSport.setType(0);
            homeItemSport.setName(ResourceUtils.getString(R.string.home_sport));
            homeItemSport.setBgResId(R.mipmap.home_item_bg_sports);
            homeItemSport.setTimestamp(DateTools.millis());
            homeItemSport.setValue(noData);
            homeItemSport.setUnit(sportUnit);
            items.add(homeItemSport);
            sparseArray.put(0, homeItemSport);
        }

        if (showSleep) {
            String sleepUnit = ResourceUtils.getString(R.string.home_sleep_unit);
            HomeItem homeItemSleep = new HomeItem();
            homeItemSleep.setHomeType(0);
            homeItemSleep.setType(1);
            homeItemSleep.setName(ResourceUtils.getString(R.string.home_sleep));
            homeItemSleep.setBgResId(R.mipmap.home_item_bg__sleep);
            homeItemSleep.setTimestamp(DateTools.millis());
            homeItemSleep.setValue(noData);
            homeItemSleep.setUnit(sleepUnit);
            items.add(homeItemSleep);
            sparseArray.put(1, homeItemSleep);
        }

        if (showHR) {
            String hrUnit = ResourceUtils.getString(R.string.home_hr_unit);
            HomeItem homeItemHr = new HomeItem();
            homeItemHr.setHomeType(0);
            homeItemHr.setType(2);
            homeItemHr.setName(ResourceUtils.getString(R.string.home_hr));
            homeItemHr.setBgResId(R.mipmap.home_item_bg_hr);
            homeItemHr.setTimestamp(DateTools.millis());
            homeItemHr.setValue(noData);
            homeItemHr.setUnit(hrUnit);
            items.add(homeItemHr);
            sparseArray.put(2, homeItemHr);
        }

        if (showBP) {
            String bpUnit = ResourceUtils.getString(R.string.home_bp_unit);
            HomeItem homeItemPressure = new HomeItem();
            homeItemPressure.setHomeType(0);
            homeItemPressure.setType(3);
            homeItemPressure.setName(ResourceUtils.getString(R.string.home_bp));
            homeItemPressure.setBgResId(R.mipmap.home_item_bg_bp);
            homeItemPressure.setTimestamp(DateTools.millis());
            homeItemPressure.setValue(noData);
            homeItemPressure.setUnit(bpUnit);
            items.add(homeItemPressure);
            sparseArray.put(3, homeItemPressure);
        }

        // The oxygen card gets no unit here; setOxygenData sets "%" when data arrives.
        if (showBO) {
            HomeItem homeItemO2 = new HomeItem();
            homeItemO2.setHomeType(0);
            homeItemO2.setType(4);
            homeItemO2.setName(ResourceUtils.getString(R.string.home_bo));
            homeItemO2.setBgResId(R.mipmap.home_item_bg_bo);
            homeItemO2.setTimestamp(DateTools.millis());
            homeItemO2.setValue(noData);
            items.add(homeItemO2);
            sparseArray.put(4, homeItemO2);
        }

        if (showTemp) {
            String tempUnit;
            int bgResId;
            // Both the unit label and the background image follow the metric setting.
            if (isMetric) {
                tempUnit = ResourceUtils.getString(R.string.unit_celsius);
                bgResId = R.mipmap.home_item_bg_temp_c;
            } else {
                tempUnit = ResourceUtils.getString(R.string.unit_fahrenheit);
                bgResId = R.mipmap.home_item_bg_temp_f;
            }
            HomeItem homeItemTemp = new HomeItem();
            homeItemTemp.setHomeType(0);
            homeItemTemp.setType(5);
            homeItemTemp.setName(ResourceUtils.getString(R.string.home_temp));
            homeItemTemp.setBgResId(bgResId);
            homeItemTemp.setTimestamp(DateTools.millis());
            homeItemTemp.setValue(noData);
            homeItemTemp.setUnit(tempUnit);
            items.add(homeItemTemp);
            // Overwrites the header entry stored under key 5, so setTempData finds the temperature
            // card there.
            sparseArray.put(5, homeItemTemp);
        }

        // showGps is not set from the module mask, so this card is added only if the field is
        // already true; it is stored under key 8.
        if (showGps) {
            HomeItem homeItemO2 = new HomeItem();
            homeItemO2.setHomeType(0);
            homeItemO2.setType(8);
            homeItemO2.setName(ResourceUtils.getString(R.string.home_bo));
            homeItemO2.setBgResId(R.mipmap.home_item_bg_bo);
            homeItemO2.setTimestamp(DateTools.millis());
            homeItemO2.setValue(noData);
            items.add(homeItemO2);
            sparseArray.put(8, homeItemO2);
        }

        if (showMusic) {
            HomeItem homeItemO2 = new HomeItem();
            homeItemO2.setHomeType(0);
            homeItemO2.setType(9);
            homeItemO2.setName(ResourceUtils.getString(R.string.home_bo));
            homeItemO2.setBgResId(R.mipmap.home_item_bg_bo);
            homeItemO2.setTimestamp(DateTools.millis());
            homeItemO2.setValue(noData);
            items.add(homeItemO2);
            sparseArray.put(9, homeItemO2);
        }

        // Always added after every data card, with type 7 and home type 1.
        HomeItem homeItemSetting = new HomeItem();
        homeItemSetting.setHomeType(1);
        homeItemSetting.setType(7);
        homeItemSetting.setName(ResourceUtils.getString(R.string.home_module));
        homeItemSetting.setBgResId(R.mipmap.home_item_setting);
        items.add(homeItemSetting);
        sparseArray.put(7, homeItemSetting);

        // The view receives items in display order; sparseArray holds the same objects, so later
        // in-place changes by the formatters affect the items the view was given.
        homeView.showHomeList(items);
    }

    /**
     * Pushes the stored step goal and the km or mile label chosen by the metric setting.
     */
    private void initGoalSteps() {
        int goalSteps = preferencesHelper.getGoalSteps();
        homeView.showStepsGoal(goalSteps);

        boolean isMetric = preferencesHelper.isMetricSystem();
        String unit;
        if (isMetric) {
            unit = ResourceUtils.getString(R.string.unit_km);
        } else {
            unit = ResourceUtils.getString(R.string.unit_mile);
        }
        homeView.showDistanceUnit(unit);
    }

    /**
     * Reads today's steps on the io scheduler and delivers them on the main thread to
     * stepsObserver.
     */
    private void getSteps(String date) {
        Observable.create((ObservableOnSubscribe<Steps>) emitter -> {
            Steps steps = homeMode.getSteps(date);
            // A missing record is replaced by a fresh Steps carrying the date, so the steps view
            // is still refreshed instead of keeping old figures.
            if (steps == null) {
                steps = new Steps();
                steps.setDate(date);
            }
            emitter.onNext(steps);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stepsObserver);

    }



    /**
     * The list goes to sleepObserver as returned by the model, with no substitute for a missing
     * result.
     */
    private void getSleep(String date) {
        Observable.create((ObservableEmitter<List<Sleep>> observable) -> {
            List<Sleep> sleepList = homeMode.getSleepList(date);
            observable.onNext(sleepList);
            observable.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sleepObserver);
    }


    /**
     * As in getSteps, a missing record becomes an empty one with the date set, so the card still
     * reaches its formatter and shows the placeholder where the value reads 0.
     */
    private void getHeartRate(String date) {
        Observable.create((ObservableEmitter<HeartRate> observable) -> {
            HeartRate heartRate = homeMode.getHeartRate(date);
            if (heartRate == null) {
                heartRate = new HeartRate();
                heartRate.setDate(date);
            }
            observable.onNext(heartRate);
            observable.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(hrObserver);
    }

    private void getPressure(String date) {
        Observable.create((ObservableEmitter<Pressure> observable) -> {
            Pressure pressure = homeMode.getPressure(date);
            if (pressure == null) {
                pressure = new Pressure();
                pressure.setDate(date);
            }
            observable.onNext(pressure);
            observable.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(pressureObserver);
    }

    private void getOxygen(String date) {
        Observable.create((ObservableEmitter<Oxygen> observable) -> {
            Oxygen oxygen = homeMode.getOxygen(date);
            if (oxygen == null) {
                oxygen = new Oxygen();
                oxygen.setDate(date);
            }
            observable.onNext(oxygen);
            observable.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(oxygenObserver);
    }

    private void getTemp(String date) {
        Observable.create((ObservableEmitter<Temperature> observable) -> {
            Temperature temperature = homeMode.getTemperature(date);
            if (temperature == null) {
                temperature = new Temperature();
                temperature.setDate(date);
            }
            observable.onNext(temperature);
            observable.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(temperatureObserver);
    }

    /**
     * All of the day's sport records are delivered as one list, summed later by setSportData.
     */
    private void getSport(String date) {
        Observable.create((ObservableEmitter<List<Sport>> observable) -> {
            List<Sport> sports = homeMode.getSport(date);
            observable.onNext(sports);
            observable.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(sportObserver);
    }

    /**
     * One observer serves every load and every live update. Each subscription disposes the one
     * before it, so the newest load or update is the one shown; disposable holds its handle.
     */
    private Observer<Steps> stepsObserver = new Observer<Steps>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(Steps steps) {
            setStepsData(steps);
        }

        @Override
        public void onError(Throwable e) {
            // Errors are not shown or logged; the subscription is only released.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * Formats one steps record into distance, duration and calorie strings for the steps view;
     * distance is handled as metres, as its inline note says.
     */
    private void setStepsData(Steps steps) {
        int stepsTotal = steps.getSteps();
        int distanceTotal = steps.getDistance();//m
        int calTotal = steps.getCalorie();
        int durationTotal = steps.getTime();

        String unit;
        String distance;
        boolean isMetric = preferencesHelper.isMetricSystem();
        if (isMetric) {
            unit = ResourceUtils.getString(R.string.unit_km);
            // Metres to kilometres rounded down to two places by Arith.divRoundDown, for example
            // 3456 m giving 3.45.
            distance = "" + Arith.divRoundDown(distanceTotal, 1000.0,2);
        } else {
            unit = ResourceUtils.getString(R.string.unit_mile);
            distance = "" + Utils.m2mile(distanceTotal);
        }
        // The calorie figure is divided by 1000 and truncated to a whole number, for example 12345
        // giving "12".
        String calString = "" + (int) Arith.divRoundDown(calTotal, 1000.0, 0);
        // The duration is split by 60 into two parts, for example 135 giving 2 and 15, each passed
        // through Utils.formatTimeString and joined with a colon.
        int hour = (int) Math.floor(durationTotal / 60f);
        int min = durationTotal % 60;
        String duration = Utils.formatTimeString(hour) + ":" + Utils.formatTimeString(min);
        homeView.showStepsView(stepsTotal, distance, duration, calString, unit);
    }

    private Observer<List<Sleep>> sleepObserver = new Observer<List<Sleep>>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(List<Sleep> sleeps) {
            // Sleep data is formatted only when the sleep card exists in sparseArray.
            if (showSleep) {
                setSleepData(sleeps);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }

        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * Sums deep and light sleep minutes from an ordered list of state changes, writes the total
     * into the sleep card (key 1) and pushes it to the view.
     */
    private void setSleepData(List<Sleep> sleepList) {
        int sleepTotal;
        int sleepDeep = 0;
        int sleepLight = 0;
        if (!sleepList.isEmpty()) {
            int size = sleepList.size();
            // Each entry's mode lasts until the next entry's timestamp, so the last entry only
            // closes the previous segment; a list of one entry gives a total of 0.
            for (int i = 0; i < size - 1; i++) {
                Sleep sleepPre = sleepList.get(i);
                Sleep sleepLater = sleepList.get(i + 1);
                int mode = sleepPre.getMode();
                // Timestamps are treated as minutes of the day; for example a start of 1380 and an
                // end of 60 becomes 1380 to 1500, a 120-minute segment.
                int startTime = sleepPre.getTimestamp();
                int endTime = sleepLater.getTimestamp();
                // a segment that ends after midnight wraps around the day
                if (endTime < startTime)
                    endTime += CHART_TOTAL;
                int sub = endTime - startTime;
                // Mode 1 counts as deep and mode 2 as light; segments in any other mode add
                // nothing to the total.
                if (mode == 1) {
                    sleepDeep += sub;
                }
                if (mode == 2) {
                    sleepLight += sub;
                }
            }
            sleepTotal = sleepDeep + sleepLight;
        } else {
            sleepTotal = 0;
        }
        String sleepString;
        // A zero total, from an empty list or from segments of other modes only, shows the same
        // placeholder as a card with no data.
        if (sleepTotal <= 0) {
            sleepString = ResourceUtils.getString(R.string.home_default_value);
        } else {
            int hour = (int) Math.floor(sleepTotal / 60f);
            int min = sleepTotal % 60;
            // Hours, a dot, then two-digit minutes, for example 425 minutes giving "7.05".
            sleepString = hour + "." + String.format(Locale.CHINESE, "%02d", min);
        }
        long date = BtPactUtil.str2Date(currentDate).getTime();
        String unit = ResourceUtils.getString(R.string.home_sleep_unit);
        // The index is the rank of the key among the keys in sparseArray, not the position in
        // items; with only sleep and heart rate shown, the keys are 1, 2, 5 and 7, so key 1 has
        // index 0 while the sleep item is at position 1 after the header.
        int index = sparseArray.indexOfKey(1);
        HomeItem tempItem = sparseArray.get(1);
        tempItem.setTimestamp(date);
        tempItem.setValue(sleepString);
        tempItem.setUnit(unit);
        homeView.showSleepView(tempItem, index);

    }

    private Observer<HeartRate> hrObserver = new Observer<HeartRate>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(HeartRate heartRate) {
            if (showHR) {
                setHeartRateData(heartRate);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * A heart rate of 0 stands for no data and shows the placeholder; any other value is shown as
     * a whole number.
     */
    private void setHeartRateData(HeartRate heartRate) {
        int hrData = heartRate.getValue();
        String hrDataStr;
        if (hrData != 0) {
            hrDataStr = "" + hrData;
        } else {
            hrDataStr = ResourceUtils.getString(R.string.home_default_value);
        }
        // The card timestamp becomes the parsed shown date, replacing the time of building that
        // initListData set.
        long date = BtPactUtil.str2Date(currentDate).getTime();
        String unit = ResourceUtils.getString(R.string.home_hr_unit);
        int index = sparseArray.indexOfKey(2);
        HomeItem tempItem = sparseArray.get(2);
        tempItem.setTimestamp(date);
        tempItem.setValue(hrDataStr);
        tempItem.setUnit(unit);
        homeView.showHeartRateView(tempItem, index);
    }

    private Observer<Pressure> pressureObserver = new Observer<Pressure>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(Pressure pressure) {
            if (showBP) {
                setPressureData(pressure);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * Shows "high-low", for example 120 and 80 giving "120-80"; if either reading is 0, the
     * placeholder is shown instead.
     */
    private void setPressureData(Pressure pressure) {
        int low = pressure.getLowValue();
        int high = pressure.getHighValue();
        String value;
        if (low == 0 || high == 0) {
            value = ResourceUtils.getString(R.string.home_default_value);
        } else {
            value = high + "-" + low;
        }
        long date = BtPactUtil.str2Date(currentDate).getTime();
        String unit = ResourceUtils.getString(R.string.home_bp_unit);
        // Pressure lives under key 3, written in place and passed with its index among the map's
        // keys.
        int index = sparseArray.indexOfKey(3);
        HomeItem tempItem = sparseArray.get(3);
        tempItem.setTimestamp(date);
        tempItem.setValue(value);
        tempItem.setUnit(unit);
        homeView.showPressureView(tempItem, index);
    }

    private Observer<Oxygen> oxygenObserver = new Observer<Oxygen>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(Oxygen oxygen) {
            if (showBO) {
                setOxygenData(oxygen);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * Oxygen follows the heart rate rule: 0 shows the placeholder, and any other value is shown
     * with a literal "%" unit.
     */
    private void setOxygenData(Oxygen oxygen) {
        int oxygenValue = oxygen.getValue();
        String oxygenString;
        if (oxygenValue != 0) {
            oxygenString = "" + oxygenValue;
        } else {
            oxygenString = ResourceUtils.getString(R.string.home_default_value);
        }

        int index = sparseArray.indexOfKey(4);
        HomeItem tempItem = sparseArray.get(4);
        tempItem.setTimestamp(BtPactUtil.str2Date(currentDate).getTime());
        tempItem.setValue(oxygenString);
        tempItem.setUnit("%");
        homeView.showOxygenView(tempItem, index);
    }

    private Observer<Temperature> temperatureObserver = new Observer<Temperature>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(Temperature temperature) {
            if (showTemp) {
                setTempData(temperature);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * The unit follows the metric setting even when the placeholder is shown; a nonzero value is
     * shown in Celsius by Utils.celsiusForm or converted by Utils.celsius2Fahrenheit, with a
     * trailing space.
     */
    private void setTempData(Temperature temperature) {
        int value = temperature.getValue();
        String unit;
        String temp;
        boolean isMetric = preferencesHelper.isMetricSystem();
        if (isMetric) {
            unit = ResourceUtils.getString(R.string.unit_celsius);
        } else {
            unit = ResourceUtils.getString(R.string.unit_fahrenheit);
        }

        if (value != 0) {
            if (isMetric) {
                temp = Utils.celsiusForm(value) + " ";
            } else {
                temp = Utils.celsius2Fahrenheit(value) + " ";
            }
        } else {
            temp = ResourceUtils.getString(R.string.home_default_value);
        }

        // Key 5 holds the temperature card here because setTempData only runs while showTemp is
        // true, and in that case initListData replaced the header entry under that key.
        int index = sparseArray.indexOfKey(5);
        HomeItem tempItem = sparseArray.get(5);
        tempItem.setTimestamp(BtPactUtil.str2Date(currentDate).getTime());
        tempItem.setValue(temp);
        tempItem.setUnit(unit);
        homeView.showTemperatureView(tempItem, index);
    }

    private Observer<List<Sport>> sportObserver = new Observer<List<Sport>>() {
        private Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            if (disposable != null) disposable.dispose();
            disposable = d;
        }

        @Override
        public void onNext(List<Sport> sports) {
            if (showSport) {
                setSportData(sports);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    /**
     * Adds up the distance of every sport record of the day and shows it with the same metric or
     * imperial conversion that steps use.
     */
    private void setSportData(List<Sport> sports) {
        int distance = 0;
        // An empty list gives a distance of 0, which is converted and shown as a figure; unlike
        // the other cards, no placeholder is used.
        for (Sport sport : sports) {
            distance += sport.getDistance();
        }
        String unit;
        String distanceStr;
        boolean isMetric = preferencesHelper.isMetricSystem();
        if (!isMetric) {
            distanceStr = "" + Utils.m2mile(distance);
            unit = ResourceUtils.getString(R.string.unit_mile);
        } else {
            distanceStr = "" + Arith.divRoundDown(distance, 1000.0,2);
            unit = ResourceUtils.getString(R.string.unit_km);
        }

        String date = currentDate;
        // Sport is stored under key 0, the lowest key, so its index is 0 whenever the sport card
        // is shown.
        int index = sparseArray.indexOfKey(0);
        HomeItem tempItem = sparseArray.get(0);
        tempItem.setTimestamp(BtPactUtil.str2Date(date).getTime());
        tempItem.setValue(distanceStr);
        tempItem.setUnit(unit);
        homeView.showSportView(tempItem, index);
    }

    /**
     * On a system time change, re-reads today's date and reloads every kind without rebuilding the
     * card list.
     */
    private ISystemTimeListener iSystemTimeListener = new ISystemTimeListener() {
        @Override
        public void onChange() {
            currentDate = BtPactUtil.getCurDateStr();
            loadData();
        }
    };

}
