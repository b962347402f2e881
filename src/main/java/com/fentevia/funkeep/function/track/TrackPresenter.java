/*
 * Tracks a GPS workout. onLoadData reads body data and the unit setting from preferences and
 * builds the AMap location client. startSport, pauseSport and stopSport then drive a one-second
 * counter, a repeating 60-second wake-up alarm and continuous location updates together. Each fix
 * is measured against the previous one, and the distance is added to the running GPSSport totals,
 * which are written to ObjectBox on a background thread along with a track point. Timer ticks and
 * fixes reach the view through a main-looper Handler. The session timestamp set at start links the
 * summary row to its track points, and removeSportData deletes both by it.
 */
package com.fentevia.funkeep.function.track;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elvishew.xlog.XLog;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.data.bean.GPSSportTrack_;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.funkeep.bean.TrackMapEvent;
import com.fentevia.funkeep.data.DBHelper;
import com.fentevia.funkeep.data.PreferencesHelper;
import app.event.EventRegistrar;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import com.fentevia.funkeep.utils.BtPactUtil;
import com.fentevia.funkeep.utils.TimerTools;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.tool.library.Arith;
import com.tool.library.DateTools;
import com.tool.library.TLog;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrackPresenter implements TrackContract.Presenter {
    private static final String TAG = TrackPresenter.class.getSimpleName();
    private TrackContract.View mView;
    /**
     * Divisor in the step estimate: steps = distance × 100 / stride, so 500 m with a stride of 70
     * gives 50000 / 70, about 714 steps.
     */
    private int stride;
    private int weight;

    private AMapLocationClient locationClient = null;//定位对象
    private AMapLocationClientOption locationOption = null; //定位参数
    private TimerTools timerTools = null;
    /**
     * True only between a start and the next pause, stop or removal.
     */
    private boolean isTiming = false;
    /**
     * When true, the next startSport begins a new session; when false, it resumes the current one
     * and adds the paused span to pauseDuration.
     */
    private boolean resetTime = true;
    /**
     * Last accepted fix and the baseline for the next distance. It is cleared whenever location
     * stops, so the first fix after a resume is stored as a new baseline and not measured against
     * the pre-pause position.
     */
    private Location oldLocation = null;
    private GPSSport gpsSport = null;
    /**
     * Elapsed recorded seconds. The timer thread increments it and onVisibleChange overwrites it,
     * both under the lock on this presenter.
     */
    private int countSecond = 0;
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;

    /**
     * 公制/英制 true表示公制
     */
    private boolean isMetric = true;

    /**
     * All four timestamps are in whole seconds from getSystemTimestamp, so elapsed time is current
     * minus start minus pauseDuration.
     */
    private long startTimestamp1 = 0;//起始时间戳
    private long startTimestamp2 = 0;//当前时间戳
    private long pauseTimestamp1 = 0;//暂停时间戳
    private long pauseTimestamp2 = 0;//恢复时间戳
    private long pauseDuration = 0;//记录中暂停的时间

    private final int WHAT_SECOND = 0;
    private final int WHAT_LOCATION = 1;
    /**
     * Bound to the main looper so view updates from the timer thread and the location callback run
     * on the UI thread; WHAT_SECOND carries the second count in arg1, and WHAT_LOCATION redraws
     * the current gpsSport.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SECOND:
                    int second = msg.arg1;
                    mView.showUpdateSecond(second);
                    break;
                case WHAT_LOCATION:
                    mView.showSportData(gpsSport, isMetric);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // 首次定位成功的标记,1表示尚未记录首个轨迹点
    private int num = 1;

    /**
     * Registers itself with the view through setPresenter; type keeps its default of 0.
     */
    public TrackPresenter(TrackContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();

    }
    public TrackPresenter(TrackContract.View mView,int type) {
        this.mView = mView;
        this.mView.setPresenter(this);
        preferencesHelper = PreferencesHelper.getInstance();
        dbHelper = DBHelper.getInstance();
        this.type = type;
    }

    private AlarmManager am;
    private PendingIntent pi;
    /**
     * Action of the broadcast that the repeating alarm in startTimer sends.
     */
    public static final String INTENT_ALARM_LOG = "intent_alarm_log";


    /**
     * Wall-clock milliseconds of the newest measured fix; the next field holds the time of the
     * previous accepted fix.
     */
    private long currTimecurrentTimeMillis;
    private long timecurrentTimeMillis;
    private int type;

    @Override
    public void onLoadData() {
        // Creates the timer and the location client that startSport, pauseSport and stopSport
        // dereference, so this must run before any of them.
        timerTools = new TimerTools();
        int height = preferencesHelper.getHeight();
        int sex = preferencesHelper.getGender();
        stride = Utils.getStride(sex, height);// 步幅
        weight = preferencesHelper.getWeight();// 体重
        isMetric = preferencesHelper.isMetricSystem();// 是否为公制

        initLocation();

        initView();

        mView.showDistanceUnit(isMetric);
    }

    @Override
    public void onVisibleChange() {
        // The tick counter can drift from wall time, so while recording it is recomputed from
        // timestamps.
        if (isTiming) {
            // 如果正在记录运动,点击界面时,需校准时间
            startTimestamp2 = getSystemTimestamp();// 当前时间戳
            // Example: started at 1000, paused at 1060, resumed at 1090 (pauseDuration 30); at
            // 1150 this gives 1150 − 1000 − 30 = 120 seconds.
            long calculateTime = startTimestamp2 - startTimestamp1 - pauseDuration;
            synchronized (this) {
                countSecond = (int)calculateTime;
            }
        }
    }

    @Override
    public boolean isTiming() {
        return isTiming;
    }

    @Override
    public boolean isResetTime() {
        return resetTime;
    }

    @Override
    public int getSportTimeStamp() {
        return gpsSport.getTimeStamp();
    }

    @Override
    public boolean isSaveSport() {
        double totalDistance = gpsSport.getTotalDistance();
        // Both bounds are strict: 121 s and 150 m pass, while exactly 120 s or exactly 100 m fail.
        return countSecond > 120 && totalDistance > 100;// 保存记录的判断条件,运动时间大于两分钟,运动距离大于100米
    }

    @Override
    public void startSport() {
        // New session: zero the counter, build a fresh record and take the start timestamp.
        // Otherwise it is a resume, and the time since pauseSport is added to the pause total.
        if (resetTime) {
            resetTime = false;
            countSecond = 0;

            // initView replaces gpsSport with a new object, so it must run before createGPSSport;
            // otherwise the date and timestamp would be written into the previous record.
            initView();

            createGPSSport();

            startTimestamp1 = getSystemTimestamp();// 启动时间戳
            pauseDuration = 0L;

        } else {
            pauseTimestamp2 = getSystemTimestamp();// 恢复时间戳
            // 求取叠加的暂停时间
            pauseDuration += (pauseTimestamp2 - pauseTimestamp1);
        }
        // Each start or resume again treats the first measured displacement as a marker point: it
        // is saved as a track point, but its distance is not added to the totals.
        num = 1;
        isTiming = true;
        startLocation();
        startTimer();
    }

    private void createGPSSport() {
        String address = preferencesHelper.getDeviceAddress();
        gpsSport.setUpload(false);
        gpsSport.setBleAddress(address);
        Date date = new Date();
        // Seconds since the epoch; this int is the key that joins the summary row to its track
        // points in every query below.
        int timeStamp = (int) (date.getTime() / 1000);
        String dateStr = DateTools.date2Str(date, "yyyy-MM-dd");
        int dateYear = DateTools.getYear(date);
        int dateMonth = DateTools.getMonth(date);
        int dateDay = DateTools.getDay(date);
        int weekInt = BtPactUtil.getYearToWeek(dateStr);

        gpsSport.setDateStr(dateStr);
        gpsSport.setDateYear(dateYear);
        gpsSport.setDateMonth(dateMonth);
        gpsSport.setDateDay(dateDay);
        gpsSport.setDateWeek(weekInt);
        gpsSport.setTimeStamp(timeStamp);
    }


    /**
     * Replaces the current record with an empty one and shows it together with the current
     * countSecond.
     */
    private void  initView(){
        gpsSport = new GPSSport();
        mView.showSportData(gpsSport, isMetric);
        mView.showUpdateSecond(countSecond);
    }

    @Override
    public void pauseSport() {
        isTiming = false;
        stopLocation();
        stopTimer();
        // Taken after location and timer stop; startSport subtracts it from the resume time.
        pauseTimestamp1 = getSystemTimestamp();
    }

    @Override
    public void stopSport() {
        // The final save below runs while countSecond still holds the session length;
        // saveGPSSportData copies it into totalTime synchronously, before the reset a few lines
        // later.
        stopLocation();
        stopTimer();
        TLog.error("=="+gpsSport.getTotalDistance());
        TLog.error("=="+gpsSport.getReserve0());
        XLog.d(TAG+"stopSport: "+gpsSport.getReserve0());
        // 通知app消息--运动结束
        XLog.d(TAG+"stopSport: "+gpsSport.getReserve0()+"   ,eventbus=10001");
        // Posts the GPS type string, stored in reserve0 on each measured fix, under event code
        // 10001.
        EventRegistrar.post(10001,gpsSport.getReserve0());
        // 保存运动记录
        saveGPSSportData(gpsSport);
        isTiming = false;
        resetTime = true;
        countSecond = 0;
        num = 1;
        mView.finshs();
    }

    @Override
    public void detachView() {
        // Releases the AMap client and its option; onLoadData is what creates them again.
        destroyLocation();
    }

    @Override
    public void removeSportData() {
        // The queries run on the calling thread and only the removals go to the background pool,
        // so the rows are found before the fields are reset.
        Box<GPSSport> gpsSportBox = dbHelper.getGPSSportBox();
        Box<GPSSportTrack> gpsSportTrackBox = dbHelper.getGPSSportTrackBox();
        int timeStamp = gpsSport.getTimeStamp();

        QueryBuilder<GPSSport> gpsSportBuilder = dbHelper.getGPSSportQuery();
        Query<GPSSport> gpsSportQuery = gpsSportBuilder.equal(GPSSport_.timeStamp, timeStamp).build();

        GPSSport sportData = gpsSportQuery.findFirst();

        QueryBuilder<GPSSportTrack> gpsSportTrackBuilder = dbHelper.getGPSSportTrackQuery();
        Query<GPSSportTrack> gpsSportTrackQuery = gpsSportTrackBuilder.equal(GPSSportTrack_.startTimeStamp, timeStamp).build();

        List<GPSSportTrack> trackList = gpsSportTrackQuery.find();
        // No summary row exists if the session was never saved, for example when no measured
        // movement occurred; the track list may simply be empty.
        if (sportData != null) {
            CachedThreadProxy.getInstance().executeTask(() -> gpsSportBox.remove(sportData));
        }
        CachedThreadProxy.getInstance().executeTask(() -> gpsSportTrackBox.remove(trackList));

        isTiming = false;
        resetTime = true;
        countSecond = 0;
        stopLocation();
        stopTimer();

        // countSecond is already zero here, so the view shows a blank record and 0 seconds before
        // closing.
        initView();

        mView.finshs();
    }

    @Override
    public Location getLocation() {
        return oldLocation;
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(ResourceUtils.getContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取默认的定位参数
     * @return 默认定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous, high-accuracy, GPS-first fixes every 2 s without reverse geocoding. The
        // protocol setter is static, so it affects every client in the process, not just this
        // option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 高精度模式
        mOption.setGpsFirst(true);// 设置gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间为30秒
        mOption.setInterval(2000);// 设置定位间隔为2秒
        mOption.setNeedAddress(false);// 不返回逆地理地址信息
        mOption.setOnceLocation(false);// 连续定位
        mOption.setOnceLocationLatest(false);// 不等待wifi刷新
        // 设置网络请求的协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);// 不使用传感器
        mOption.setWifiScan(true); // 开启wifi扫描
        mOption.setLocationCacheEnable(true); // 使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);// 逆地理信息使用默认语言
        return mOption;
    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        // Runs immediately, then every 1000 ms. Each tick sends the current value and then
        // increments it, so a new session shows 0, 1, 2… and a resumed one continues from where it
        // paused.
        timerTools.startTimerTask(0, 1000, () -> {
            Message msg = new Message();
            msg.what = WHAT_SECOND;
            synchronized (this) {
                msg.arg1 = countSecond;
                countSecond++;
            }
            mHandler.sendMessage(msg);
        });


        // The AlarmManager and PendingIntent are built once and reused, so stopTimer cancels the
        // same PendingIntent that was registered.
        if (am == null) {
            am = (AlarmManager) ResourceUtils.getContext().getSystemService(Context.ALARM_SERVICE);

            Intent intent1 = new Intent(INTENT_ALARM_LOG);
            intent1.addFlags(0x01000000);

            // From Android 12, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // passed there; older releases accept 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12及以上

                pi = PendingIntent.getBroadcast(ResourceUtils.getContext(), 0, intent1, PendingIntent.FLAG_IMMUTABLE);

            } else {//Android 12以下，兼容低版本。
                pi = PendingIntent.getBroadcast(ResourceUtils.getContext(), 0, intent1, 0);
            }
        }
        // RTC_WAKEUP wakes the device; the first alarm fires now, then every 60 s, until stopTimer
        // cancels it.
        am.setRepeating(AlarmManager.RTC_WAKEUP, new Date().getTime(), 60 * 1000, pi);// 立即开启,60秒一次
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        timerTools.stopTimerTask();
        am.cancel(pi);
    }

    private void startLocation() {
        // 每次开启定位,重新设置定位参数
        TLog.error("locationClient=="+locationClient);
        TLog.error("locationOption=="+locationOption);
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
        // Dropping the baseline means the next session or resume does not measure a jump from a
        // stale position.
        oldLocation = null;
    }

    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * The lambda parameter shadows the field: the plain oldLocation is the new fix, and
     * this.oldLocation is the previous accepted one.
     */
    AMapLocationListener locationListener = oldLocation -> {
        if (oldLocation != null) {
            // Only fixes with error code 0 are used; failed fixes neither add distance nor replace
            // the baseline.
            if (oldLocation.getErrorCode() == 0) {
                if (this.oldLocation != null) {
                    // Distance between the new fix and the previous one, treated as metres when it
                    // is stored as the total.
                    double distance = Utils.gps2m(oldLocation.getLatitude(), oldLocation.getLongitude(), this.oldLocation.getLatitude(), this.oldLocation.getLongitude());// 记录位移
                    // First displacement since the last start: it records a track point and
                    // refreshes the view, but does not add to gpsSport's distance, calories or
                    // steps.
                    if (num == 1) {
                        num = 2;

                        int cal = (int) Utils.getCalorieByDistance(distance, weight);
                        Log.d(TAG, " : distance = " + distance);
                        Log.d(TAG, " : weight = " + weight);
                        Log.d(TAG, " : cal = " + cal);

                        mHandler.sendEmptyMessage(WHAT_LOCATION);

                        saveGPSSportTrackData(oldLocation);

                        TrackMapEvent trackMapEvent = new TrackMapEvent("gpsU");
                        trackMapEvent.setTimestamp(getSportTimeStamp());
                        EventBus.getDefault().post(trackMapEvent);

                    } else {
                        // Fixes that do not move only update the baseline below.
                        if (distance > 0) {
                            currTimecurrentTimeMillis = System.currentTimeMillis();
                            long time = (currTimecurrentTimeMillis - timecurrentTimeMillis);
                            // From here on, distance is the cumulative session total, not the
                            // single step.
                            distance += gpsSport.getTotalDistance();

                            int cal = (int) Utils.getCalorieByDistance(distance, weight);
                            Log.d(TAG, " : weight = " + weight);
                            Log.d(TAG, " : cal = " + cal);

                            int steps = (int) Arith.div(distance * 100, stride);// 走路总步数(根据步幅算)
                            // Seconds per kilometre: 600 s over 1500 m gives 600 / 1.5 = 400.
                            int kmTime = (int) Arith.div(countSecond, distance / 1000);// 平均每公里所花的时间(秒计算)

                            gpsSport.setTotalDistance(distance);// 米为单位
                            gpsSport.setTotalCalorie(cal);
                            gpsSport.setTotalKmTime(kmTime);// 每公里所花的时间
                            gpsSport.setTotalSteps(steps);// 走路总步数(根据步幅算)
                            gpsSport.setReserve0("" + preferencesHelper.getGPSType());

                            mHandler.sendEmptyMessage(WHAT_LOCATION);

                            // The summary is upserted and a track point appended, each as a
                            // separate background task.
                            saveGPSSportData(gpsSport);

                            saveGPSSportTrackData(oldLocation);

                            TrackMapEvent trackMapEvent = new TrackMapEvent("gpsU");
                            trackMapEvent.setTimestamp(getSportTimeStamp());
                            EventBus.getDefault().post(trackMapEvent);

                        } else {
                            Log.d(TAG, "\u5b9a\u4f4d\u6210\u529f\uff0c\u4f4d\u7f6e\u65e0\u53d8\u5316");
                        }
                    }
                }
                Log.e(TAG, "getSpeed" + oldLocation.getSpeed());
                // Runs for every successful fix, including the very first and zero-movement ones,
                // so it always becomes the next baseline.
                timecurrentTimeMillis = System.currentTimeMillis();
                this.oldLocation = oldLocation;
            }
        } else {
            Log.d(TAG, "\u5b9a\u4f4d\u5931\u8d25\uff0cloc is null");
        }
    };

    /**
     * totalTime is set on the caller's thread. The background task looks up an existing row with
     * the same timeStamp and copies its id, so put updates that row instead of inserting a
     * duplicate.
     */
    private void saveGPSSportData(GPSSport gpsSport) {
        gpsSport.setTotalTime(countSecond);

        CachedThreadProxy.getInstance().executeTask(() -> {
            Box  gpsSportBox = dbHelper.getGPSSportBox();
            int timeStamp = gpsSport.getTimeStamp();
            QueryBuilder<GPSSport> gpsSportBuilder = dbHelper.getGPSSportQuery();
            Query<GPSSport> gpsSportQuery = gpsSportBuilder.equal(GPSSport_.timeStamp, timeStamp).build();
            GPSSport sportData = gpsSportQuery.findFirst();
            if (sportData != null) {
                gpsSport.setId(sportData.getId());
            }
            gpsSportBox.put(gpsSport);
        });
    }

    private void saveGPSSportTrackData(Location location) {
        CachedThreadProxy.getInstance().executeTask(() -> {
            Box  gpsSportTrackBox = dbHelper.getGPSSportTrackBox();
            // Reads gpsSport's timestamp when the task runs, not when it was queued.
            int timeStamp = gpsSport.getTimeStamp();

            GPSSportTrack gpsSportTrack = new GPSSportTrack();
            gpsSportTrack.setStartTimeStamp(timeStamp);
            gpsSportTrack.setLatitude(location.getLatitude());
            gpsSportTrack.setLongitude(location.getLongitude());

            gpsSportTrackBox.put(gpsSportTrack);
        });
    }

    /**
     * Whole seconds, matching the units of the start and pause timestamps above.
     */
    private long getSystemTimestamp() {
        // 得到毫秒数再除以1000得到秒
        return (long) Arith.div(DateTools.millis(), 1000, 0);
    }
}
