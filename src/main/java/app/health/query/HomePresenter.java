/*
 * Fills the home tab's cards with today's health values and keeps them current. loadHomeItems must
 * run first: it reads the module bit mask, builds the card list and sparseArray, sets the show
 * flags, and refills the fragment's list in place. loadData, onVisibleChange and the system-time
 * listener set currentDate and start one background query per card. The update* methods take live
 * readings, drop any not dated currentDate, and send them to the same observers. Each observer, on
 * the main thread, checks its show flag and writes its card. onLoadData and unsubscribe register
 * and unregister the time listener as a pair.
 */
package app.health.query;

import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Oxygen_;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.data.bean.Steps_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.callback.CallbackTimeChange;
import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.inteface.ISystemTimeListener;
import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.Utils;
import com.tool.library.Arith;
import com.tool.library.DateTools;
import com.tool.library.TLog;

import app.data.AppSettings;
import app.data.DataBoxManager;
import app.util.ResourceUtils;
import heartrate.HeartRateLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Presents today's health values on the home tab (HomeFragment). It builds the card list
 * (HomeItem) from the chosen home modules and fills it from today's records in the object database.
 * Every data path ends on the main thread, where the cards and the fragment's adapter are touched.
 * The card setters find their card in sparseArray by fixed key: 0 sport, 1 sleep, 2 heart rate,
 * 3 pressure, 4 oxygen, 5 temperature, 7 settings; the step values go to the header card.
 */
public class HomePresenter implements HealthDataListener {
    private static final String TAG = "HomePresenter";
    /**
     * Length of a day in minutes. setSleepData adds it to a segment end that falls numerically
     * before its start, so a segment crossing midnight is counted forward rather than as a
     * negative span.
     */
    private final int CHART_TOTAL = 1440;

    /**
     * The fragment whose homeItems list and adapter this presenter fills. It is touched only from
     * main-thread observers and from loadHomeItems.
     */
    public final HomeFragment view;
    /**
     * Read by the day queries (HeartRateLoader, SleepQueryTask, SportQueryTask, PressureQueryTask,
     * HealthQueryTask): the settings, the current device address and the data boxes.
     */
    public final QueryContext scheduler;
    /**
     * The singleton is read again on every load and on every setter call. Changes to units, step
     * goal or home modules therefore show on the next refresh without rebuilding the presenter.
     */
    private final AppSettings settings;
    /**
     * The day shown on screen, as produced by BtPactUtil.getCurDateStr. Every query filters on it,
     * and live readings must match it exactly to be shown.
     */
    private String currentDate;

    /**
     * Rebuilt by loadHomeItems. It stays null until then, and all show flags stay false, so the
     * observers skip every setter that reads it.
     */
    private SparseArray<HomeItem> sparseArray;
    /**
     * The header card is kept here rather than in sparseArray. It is null until loadHomeItems
     * runs, and initGoalSteps and setStepsData return early while it is.
     */
    private HomeItem headItem;

    /**
     * Each flag mirrors one bit of settings.homeModule. sparseArray has no key for a hidden card,
     * so its get would return null. The observers check these flags before any setter reads the
     * array.
     */
    private boolean showSport = false;
    private boolean showSleep = false;
    private boolean showHR = false;
    private boolean showBP = false;
    private boolean showBO = false;
    private boolean showTemp = false;

    /**
     * Set through openModuleSettings. onVisibleChange rebuilds the card list once when it is true,
     * so changes to the chosen modules show on the next return.
     */
    private boolean clickMoudle = false;

    /**
     * The constructor only wires references. No cards exist and no data is loaded until the
     * fragment calls loadHomeItems and a load method.
     */
    public HomePresenter(HomeFragment view) {
        this.view = view;
        // The fragment reads its presenter field right after this (initView calls loadHomeItems).
        view.presenter = this;
        // One query context is created here and shared by every day query the presenter starts.
        // Those queries read its settings, device address and data boxes.
        scheduler = new QueryContext(0);
        settings = AppSettings.getInstance();
    }

    @Override
    public void onLoadData() {
        // Must be paired with unsubscribe's unregister. Otherwise time changes keep reloading into
        // a detached view.
        CallbackTimeChange.getInstance().registerListener(iSystemTimeListener);
    }

    @Override
    public void openModuleSettings() {
        clickMoudle = true;
    }

    @Override
    public void onVisibleChange() {
        // The list is rebuilt before loading, so the day's values land on the new cards rather
        // than on cards that are no longer shown.
        if (clickMoudle) {
            clickMoudle = false;
            loadHomeItems();
        }
        // The date is taken again on every return, so coming back after midnight loads the new
        // day.
        currentDate = BtPactUtil.getCurDateStr();
        loadDayData();
        // This is posted after the queries have started. onPause posts the same event type with 0.
        EventBus.getDefault().post(new EventFrontSynch(63));
    }

    @Override
    public void onPause() {
        // The counterpart of the event posted in onVisibleChange, sent whenever the tab pauses.
        EventBus.getDefault().post(new EventFrontSynch(0));
    }

    @Override
    public void unsubscribe() {
        // This removes the listener that onLoadData added. It must be the same field instance for
        // the unregister to match.
        CallbackTimeChange.getInstance().unregisterListener(iSystemTimeListener);
    }

    @Override
    public void loadData() {
        // This is the same reload as onVisibleChange, but without the card-list rebuild and
        // without the sync event.
        currentDate = BtPactUtil.getCurDateStr();
        loadDayData();
    }

    @Override
    public void updateSteps(Steps steps) {
        // Readings for any day other than the one on screen are dropped.
        if (!steps.getDate().equals(currentDate)) return;
        // A reading that is already in hand is wrapped in an Observable so that it reaches the
        // main thread through the same observer as a database load. Live and stored values then
        // share one setter path.
        Observable.create((ObservableOnSubscribe<Steps>) emitter -> {
            emitter.onNext(steps);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stepsObserver);
    }

    @Override
    public void updateHeartRate(HeartRate heartRate) {
        // Both log lines only trace the date and the incoming reading. They do not affect which
        // readings are shown.
        TLog.error("currentDate++=" + currentDate);
        if (!heartRate.getDate().equals(currentDate)) return;
        Observable.create((ObservableOnSubscribe<HeartRate>) emitter -> {
            TLog.error("heartRate==" + new Gson().toJson(heartRate));
            emitter.onNext(heartRate);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hrObserver);
    }

    @Override
    public void updatePressure(Pressure pressure) {
        // The same date filter as the other live readings: a pressure reading for another day
        // never replaces today's card.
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
     * The sport card shows a total over the whole day, so the full list is reloaded.
     */
    @Override
    public void updateSport() {
        getSport(currentDate);
    }

    /**
     * A new sleep record arrived: the sleep total needs every record of the day, so it is reloaded.
     */
    @Override
    public void reloadToday() {
        getSleep(currentDate);
    }

    /**
     * initGoalSteps runs first, so the header's goal and unit are set before the steps arrive. The
     * seven queries then run independently on io threads, and their results may reach the main
     * thread in any order.
     */
    private void loadDayData() {
        initGoalSteps();
        getSteps(currentDate);
        getSleep(currentDate);
        getHeartRate(currentDate);
        getPressure(currentDate);
        getOxygen(currentDate);
        getTemp(currentDate);
        getSport(currentDate);
    }

    @Override
    public void loadHomeItems() {
        // The unit system is read once, so every card built in this pass uses the same one.
        boolean isMetric = settings.bleMetricSystem;
        ArrayList<HomeItem> items = new ArrayList<>();
        // A fresh array replaces the old one. Cards from a previous build stay in no lookup and
        // receive no further values.
        sparseArray = new SparseArray<>();

        int module = settings.homeModule;

        // module is a bit mask, one bit per card. For example 0x19 = 0x10|0x08|0x01 shows sport,
        // sleep and heart rate.
        showHR = (module & 0x01) != 0;
        showBP = (module & 0x02) != 0;
        showBO = (module & 0x04) != 0;
        showSleep = (module & 0x08) != 0;
        showSport = (module & 0x10) != 0;
        showTemp = (module & 0x20) != 0;

        Log.e("TAG", "showTemp--" + showTemp);

        // This placeholder stays on each data card until its query returns a non-zero value.
        String noData = ResourceUtils.getString(R.string.home_default_value);

        //add header
        HomeItem headItem = new HomeItem();
        // The header and the settings card have homeType 1, and every data card has homeType 0.
        headItem.setType(5);
        headItem.setHomeType(1);
        headItem.setName("header");
        if (isMetric) {
            headItem.setUnit(ResourceUtils.getString(R.string.unit_km));
        } else {
            headItem.setUnit(ResourceUtils.getString(R.string.unit_mile));
        }
        items.add(headItem);
        // Kept so that the step results and the goal reach the header without a lookup.
        this.headItem = headItem;

        // The sport card goes in at key 0. setSportData later overwrites its value with the day's
        // summed distance.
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

        // No unit is set when the oxygen card is built. setOxygenData sets "%" once a result
        // arrives.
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

        // Both the unit label and the card background follow the unit system, so switching systems
        // needs a rebuild to change the background.
        if (showTemp) {
            String tempUnit;
            int bgResId;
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
            sparseArray.put(5, homeItemTemp);
        }

        // The settings card is added regardless of the mask and always sits last in the list.
        HomeItem homeItemSetting = new HomeItem();
        homeItemSetting.setHomeType(1);
        homeItemSetting.setType(7);
        homeItemSetting.setName(ResourceUtils.getString(R.string.home_module));
        homeItemSetting.setBgResId(R.mipmap.home_item_setting);
        items.add(homeItemSetting);
        sparseArray.put(7, homeItemSetting);

        // The adapter holds the fragment's list by reference, so it is refilled in place.
        ArrayList<HomeItem> homeItems = view.homeItems;
        // If the fragment has no list yet, the cards and flags are still set up, but nothing is
        // shown until a later rebuild.
        if (homeItems != null) {
            homeItems.clear();
            homeItems.addAll(items);
            if (view.adapter != null) {
                view.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws one card, found by its place in the fragment's list.
     */
    private void showItem(HomeItem item) {
        // Before the adapter is attached, a redraw request is ignored. The card's value is still
        // stored and appears when the list binds.
        if (view.homeItems == null || view.adapter == null) return;
        // A card no longer in the list gives -1 and is skipped, so values for cards from an older
        // build have no effect on screen.
        int index = view.homeItems.indexOf(item);
        if (index >= 0) {
            view.adapter.notifyItemChanged(index);
        }
    }

    private void initGoalSteps() {
        if (headItem == null) return;
        // The goal comes from the settings on each load, so a goal changed elsewhere appears on
        // the next refresh.
        headItem.setGoal(settings.bleGoalStep);
        String unit;
        if (settings.bleMetricSystem) {
            unit = ResourceUtils.getString(R.string.unit_km);
        } else {
            unit = ResourceUtils.getString(R.string.unit_mile);
        }
        headItem.setUnit(unit);
        showItem(headItem);
    }

    private void getSteps(String date) {
        Observable.create((ObservableOnSubscribe<Steps>) emitter -> {
            // Newest day-total step record of the date for the current device.
            scheduler.refreshBleAddress();
            // Only records flagged as day totals are considered. Of those, the highest timestamp
            // wins.
            Steps steps = ((DataBoxManager) scheduler.boxStore).stepsQueryBuilder()
                    .equal(Steps_.date, date)
                    .equal(Steps_.bleAddress, (String) scheduler.bleAddress)
                    .equal(Steps_.dayData, true)
                    .orderDesc(Steps_.timestamp).build().findFirst();
            // RxJava 2 rejects a null onNext, so a missing day becomes an empty bean with the date
            // set.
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

    private void getSleep(String date) {
        // The sleep task emits the day's record list. setSleepData needs every record, because
        // durations come from the gaps between consecutive records.
        Observable.<List<Sleep>>create(new SleepQueryTask(this, date, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sleepObserver);
    }

    private void getHeartRate(String date) {
        // The heart-rate loader emits one HeartRate for the date. A zero value in it shows the
        // placeholder.
        Observable.<HeartRate>create(new HeartRateLoader(1, this, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hrObserver);
    }

    private void getPressure(String date) {
        // The pressure task emits one Pressure for the date, and setPressureData shows the
        // placeholder when either value is zero.
        Observable.<Pressure>create(new PressureQueryTask(this, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pressureObserver);
    }

    private void getOxygen(String date) {
        Observable.create((ObservableOnSubscribe<Oxygen>) emitter -> {
            // Latest oxygen reading of the date for the current device.
            scheduler.refreshBleAddress();
            // The latest reading wins: records are ordered by descending timestamp and only the
            // first is taken.
            Oxygen oxygen = ((DataBoxManager) scheduler.boxStore).getOxygenBox().query()
                    .equal(Oxygen_.date, date)
                    .equal(Oxygen_.bleAddress, (String) scheduler.bleAddress)
                    .orderDesc(Oxygen_.timestamp).build().findFirst();
            // An empty bean has value 0, which setOxygenData turns into the placeholder.
            if (oxygen == null) {
                oxygen = new Oxygen();
                oxygen.setDate(date);
            }
            emitter.onNext(oxygen);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oxygenObserver);
    }

    private void getTemp(String date) {
        // The temperature task emits one Temperature for the date, in the form setTempData
        // expects.
        Observable.<Temperature>create(new HealthQueryTask(0, this, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(temperatureObserver);
    }

    private void getSport(String date) {
        // The sport task emits the day's sport records as a list, and the card shows their total
        // distance.
        Observable.<List<Sport>>create(new SportQueryTask(this, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sportObserver);
    }

    /**
     * Hands each value to its card. It drops the subscription once it completes or fails.
     */
    private static final class CardObserver<T> implements Observer<T> {
        /**
         * The setter to run for each value. It is called on the main thread because every stream
         * here observes on the main thread.
         */
        private final Consumer<T> card;
        /**
         * The handle is only stored and cleared. Nothing in this class cancels a running
         * subscription through it.
         */
        private Disposable disposable;

        CardObserver(Consumer<T> card) {
            this.card = card;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(T value) {
            card.accept(value);
        }

        @Override
        public void onError(Throwable e) {
            // An error is swallowed: the card keeps its previous value and nothing is logged.
            dispose();
        }

        @Override
        public void onComplete() {
            dispose();
        }

        private void dispose() {
            // The finished stream is already terminated; the stored handle may belong to a newer
            // subscription, so only the reference is dropped.
            disposable = null;
        }
    }

    /**
     * Steps are not gated by a flag, because the header card is always built. setStepsData returns
     * while headItem is still null.
     */
    private final Observer<Steps> stepsObserver = new CardObserver<>(steps -> setStepsData(steps));

    private void setStepsData(Steps steps) {
        // The step values live on the header card, which exists once the list is built.
        if (headItem == null) return;
        int stepsTotal = steps.getSteps();
        int distanceTotal = steps.getDistance();//m
        int calTotal = steps.getCalorie();
        int durationTotal = steps.getTime();

        String unit;
        String distance;
        boolean isMetric = settings.bleMetricSystem;
        if (isMetric) {
            unit = ResourceUtils.getString(R.string.unit_km);
            // Metres to kilometres, rounded down to two decimals: 3456 m becomes 3.45.
            distance = "" + Arith.divRoundDown(distanceTotal, 1000.0, 2);
        } else {
            unit = ResourceUtils.getString(R.string.unit_mile);
            distance = "" + Utils.m2mile(distanceTotal);
        }
        // The calorie total is divided by 1000 and rounded down to a whole number, so 123456
        // becomes 123.
        String calString = "" + (int) Arith.divRoundDown(calTotal, 1000.0, 0);
        // The duration is in minutes: 95 gives hour 1 and min 35, each formatted by
        // Utils.formatTimeString and joined with a colon.
        int hour = (int) Math.floor(durationTotal / 60f);
        int min = durationTotal % 60;
        String duration = Utils.formatTimeString(hour) + ":" + Utils.formatTimeString(min);
        headItem.setValue("" + stepsTotal);
        headItem.setDis(distance);
        headItem.setTime(duration);
        headItem.setKcal(calString);
        headItem.setUnit(unit);
        showItem(headItem);
    }

    /**
     * Each observer in this group shares one CardObserver shape. Only the flag and the setter
     * differ.
     */
    private final Observer<List<Sleep>> sleepObserver = new CardObserver<>(sleeps -> {
        if (showSleep) {
            setSleepData(sleeps);
        }
    });

    private void setSleepData(List<Sleep> sleepList) {
        int sleepTotal;
        int sleepDeep = 0;
        int sleepLight = 0;
        // An empty list, or a list with a single record (the loop then runs zero times), gives a
        // total of 0, which shows the placeholder.
        if (!sleepList.isEmpty()) {
            int size = sleepList.size();
            // Each record's mode lasts from its own timestamp to the next record's. The last
            // record only marks the end.
            for (int i = 0; i < size - 1; i++) {
                Sleep sleepPre = sleepList.get(i);
                Sleep sleepLater = sleepList.get(i + 1);
                int mode = sleepPre.getMode();
                int startTime = sleepPre.getTimestamp();
                int endTime = sleepLater.getTimestamp();
                // a segment that ends after midnight wraps around the day
                if (endTime < startTime)
                    endTime += CHART_TOTAL;
                // A worked example: a start of 1380 and an end of 60 become an end of 1500, so the
                // segment counts as 120 minutes.
                int sub = endTime - startTime;
                // Only modes 1 and 2 count toward the total.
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
        if (sleepTotal <= 0) {
            sleepString = ResourceUtils.getString(R.string.home_default_value);
        } else {
            int hour = (int) Math.floor(sleepTotal / 60f);
            int min = sleepTotal % 60;
            // Hours, a dot, then two-digit minutes: 485 minutes shows as "8.05".
            sleepString = hour + "." + String.format(Locale.CHINESE, "%02d", min);
        }
        // The card's timestamp becomes currentDate as parsed by BtPactUtil.str2Date, not the time
        // of any sleep record. The other data setters do the same.
        long date = BtPactUtil.str2Date(currentDate).getTime();
        String unit = ResourceUtils.getString(R.string.home_sleep_unit);
        // This is present because sleepObserver only calls this method while showSleep is set, and
        // the same build set key 1.
        HomeItem tempItem = sparseArray.get(1);
        tempItem.setTimestamp(date);
        tempItem.setValue(sleepString);
        tempItem.setUnit(unit);
        showItem(tempItem);
    }

    private final Observer<HeartRate> hrObserver = new CardObserver<>(heartRate -> {
        if (showHR) {
            setHeartRateData(heartRate);
        }
    });

    private void setHeartRateData(HeartRate heartRate) {
        // A heart rate of 0 means there is no reading for the day and shows the placeholder.
        int hrData = heartRate.getValue();
        String hrDataStr;
        if (hrData != 0) {
            hrDataStr = "" + hrData;
        } else {
            hrDataStr = ResourceUtils.getString(R.string.home_default_value);
        }
        long date = BtPactUtil.str2Date(currentDate).getTime();
        String unit = ResourceUtils.getString(R.string.home_hr_unit);
        HomeItem tempItem = sparseArray.get(2);
        tempItem.setTimestamp(date);
        tempItem.setValue(hrDataStr);
        tempItem.setUnit(unit);
        showItem(tempItem);
    }

    private final Observer<Pressure> pressureObserver = new CardObserver<>(pressure -> {
        if (showBP) {
            setPressureData(pressure);
        }
    });

    private void setPressureData(Pressure pressure) {
        int low = pressure.getLowValue();
        int high = pressure.getHighValue();
        String value;
        // Both values must be non-zero. Systolic is shown first, so a high of 120 and a low of 80
        // display as "120-80".
        if (low == 0 || high == 0) {
            value = ResourceUtils.getString(R.string.home_default_value);
        } else {
            value = high + "-" + low;
        }
        long date = BtPactUtil.str2Date(currentDate).getTime();
        String unit = ResourceUtils.getString(R.string.home_bp_unit);
        HomeItem tempItem = sparseArray.get(3);
        tempItem.setTimestamp(date);
        tempItem.setValue(value);
        tempItem.setUnit(unit);
        showItem(tempItem);
    }

    private final Observer<Oxygen> oxygenObserver = new CardObserver<>(oxygen -> {
        if (showBO) {
            setOxygenData(oxygen);
        }
    });

    private void setOxygenData(Oxygen oxygen) {
        // An oxygen value of 0, as in the empty bean from getOxygen, shows the placeholder.
        int oxygenValue = oxygen.getValue();
        String oxygenString;
        if (oxygenValue != 0) {
            oxygenString = "" + oxygenValue;
        } else {
            oxygenString = ResourceUtils.getString(R.string.home_default_value);
        }
        HomeItem tempItem = sparseArray.get(4);
        tempItem.setTimestamp(BtPactUtil.str2Date(currentDate).getTime());
        tempItem.setValue(oxygenString);
        tempItem.setUnit("%");
        showItem(tempItem);
    }

    private final Observer<Temperature> temperatureObserver = new CardObserver<>(temperature -> {
        // Gate on showTemp, so key 5 exists whenever setTempData runs.
        if (showTemp) {
            setTempData(temperature);
        }
    });

    private void setTempData(Temperature temperature) {
        // The raw value is passed unchanged to Utils.celsiusForm or Utils.celsius2Fahrenheit,
        // which format it for the chosen unit.
        int value = temperature.getValue();
        String unit;
        String temp;
        boolean isMetric = settings.bleMetricSystem;
        if (isMetric) {
            unit = ResourceUtils.getString(R.string.unit_celsius);
        } else {
            unit = ResourceUtils.getString(R.string.unit_fahrenheit);
        }
        // 0 means no reading. A real value is given as Celsius or Fahrenheit text, with a trailing
        // space before the unit.
        if (value != 0) {
            if (isMetric) {
                temp = Utils.celsiusForm(value) + " ";
            } else {
                temp = Utils.celsius2Fahrenheit(value) + " ";
            }
        } else {
            temp = ResourceUtils.getString(R.string.home_default_value);
        }
        // Key 5 exists here only because temperatureObserver checks showTemp before calling this
        // method.
        HomeItem tempItem = sparseArray.get(5);
        tempItem.setTimestamp(BtPactUtil.str2Date(currentDate).getTime());
        tempItem.setValue(temp);
        tempItem.setUnit(unit);
        showItem(tempItem);
    }

    private final Observer<List<Sport>> sportObserver = new CardObserver<>(sports -> {
        if (showSport) {
            setSportData(sports);
        }
    });

    private void setSportData(List<Sport> sports) {
        // An empty list leaves the sum at 0, which is shown as a number rather than the
        // placeholder.
        int distance = 0;
        // Distances of every sport record of the day are summed in metres.
        for (Sport sport : sports) {
            distance += sport.getDistance();
        }
        String unit;
        String distanceStr;
        boolean isMetric = settings.bleMetricSystem;
        if (!isMetric) {
            distanceStr = "" + Utils.m2mile(distance);
            unit = ResourceUtils.getString(R.string.unit_mile);
        } else {
            // The same rounding as the header: 12345 m shows as 12.34 km.
            distanceStr = "" + Arith.divRoundDown(distance, 1000.0, 2);
            unit = ResourceUtils.getString(R.string.unit_km);
        }
        HomeItem tempItem = sparseArray.get(0);
        tempItem.setTimestamp(BtPactUtil.str2Date(currentDate).getTime());
        tempItem.setValue(distanceStr);
        tempItem.setUnit(unit);
        showItem(tempItem);
    }

    /**
     * Registered in onLoadData and removed in unsubscribe. When the system time changes, it moves
     * currentDate to the new day and reloads every card. It does not rebuild the card list.
     */
    private ISystemTimeListener iSystemTimeListener = new ISystemTimeListener() {
        @Override
        public void onChange() {
            currentDate = BtPactUtil.getCurDateStr();
            loadDayData();
        }
    };

}
