/*
 * Runs one GPS sport recording session for TrackFragment. onLoadData builds the location client,
 * the timer and the unit settings. resume starts or continues recording, pause halts it, and stop
 * or clear ends the session and closes the activity. Elapsed time is kept in whole seconds as time
 * since startTime minus the accumulated pause time, and the pauseStartTime recorded by pause is
 * what the next resume measures the gap from. While recording, a one-second TaskTimer drives
 * DurationTick and a repeating one-minute alarm broadcast runs; pause, stop and clear all cancel
 * both.
 */
package com.fentevia.funkeep.function.track;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvishew.xlog.XLog;
import app.event.EventRegistrar;
import com.fentevia.funkeep.utils.BtPactUtil;
import app.data.AppSettings;
import app.data.DataBoxManager;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.fragment.DateUtil;
import app.fragment.LogUtil;
import app.task.BackgroundTask;
import app.timing.DurationTick;
import app.util.DelayedTask;
import app.util.ResourceUtils;
import app.util.TaskTimer;

import com.tool.library.Arith;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.hein.funtest.R;
import com.fentevia.data.bean.GPSSport;
import com.fentevia.data.bean.GPSSportTrack;
import com.fentevia.data.bean.GPSSportTrack_;
import com.fentevia.data.bean.GPSSport_;
import com.fentevia.funkeep.main.App;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import track.SaveGpsSportTask;
import track.TrackLocationListener;
import track.TrackPresenter;
import track.TrackView;

public final class SportTracker implements TrackView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 当前时间（秒）
     */
    public static long currentSeconds(){
        SimpleDateFormat simpleDateFormat = DateUtil.dateTimeFormat;
        // Divides epoch milliseconds by 1000 at scale 0, so the result is whole seconds; how the
        // fraction is rounded is left to Arith.div.
        return (long) Arith.div(System.currentTimeMillis(),1000.00d, 0);
    }

    /**
     * Typed as TrackPresenter, but every use in this class casts it back to TrackFragment.
     */
    public final TrackPresenter view;

    public final AppSettings config;

    public final DataBoxManager sportStore;

    public AMapLocationClient locationClient;

    public AMapLocationClientOption locationOption;

    /**
     * Created in onLoadData; resume, pause, stop and clear all dereference it, so onLoadData must
     * run first.
     */
    public DelayedTask timer;

    /**
     * True from resume until pause, stop or clear; onVisibleChange only recomputes the duration
     * while it is set.
     */
    public boolean recording;

    /**
     * Stays true until the first resume of a session; stop and clear set it back, so the next
     * resume builds a fresh GPSSport and restarts the clock.
     */
    public boolean firstStart;

    public AMapLocation lastLocation;

    public GPSSport sport;

    /**
     * Active seconds excluding pauses, as last computed; stop copies it into the sport's total
     * time, so it is only as fresh as the latest update.
     */
    public int durationSeconds;

    public boolean useKilometers;

    /**
     * Epoch seconds at the first resume of the session.
     */
    public long startTime;
    /**
     * Epoch seconds at the most recent pause; read by the next resume.
     */
    public long pauseStartTime;

    /**
     * Sum of all pause gaps in seconds, subtracted from wall-clock elapsed time in
     * onVisibleChange.
     */
    public long pausedTotalSeconds;

    public int sensorMode;

    public int calibrationValue;

    /**
     * Created once on the first resume and then reused; pause, stop and clear cancel alarmIntent
     * through it, so resume must have run at least once before any of them.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    /**
     * Bound to the main looper, so messages sent from any thread update the fragment on the UI
     * thread. what 0 shows the seconds held in arg1, what 1 redraws the stats for the current
     * sport and unit, and any other code only reaches the base handler.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            int what;
            TrackPresenter view;
            GPSSport sport;
            boolean useKilometers;
            what = msg.what;
            switch (what) {
                case 0:
                    what = msg.arg1;
                    view = SportTracker.this.view;
                    ((TrackFragment) view).updateTiming(what);
                    break;
                case 1:
                    view = SportTracker.this.view;
                    sport = SportTracker.this.sport;
                    useKilometers = SportTracker.this.useKilometers;
                    ((TrackFragment) view).updateSportStats(sport, useKilometers);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Set to 1 here, on resume and on stop; no other value is assigned in this class.
     */
    public int trackState;

    public final TrackLocationListener locationListener;

    public SportTracker(TrackFragment view) {
        super();
        this.locationClient = null;
        this.locationOption = null;
        this.timer = null;
        this.recording = false;
        this.firstStart = true;
        this.lastLocation = null;
        this.sport = null;
        this.durationSeconds = 0;
        this.useKilometers = true;
        this.startTime = DEFAULT_VALUE;
        this.pauseStartTime = DEFAULT_VALUE;
        this.pausedTotalSeconds = DEFAULT_VALUE;
        this.trackState = 1;
        this.view = view;
        this.locationListener = new TrackLocationListener(this);
        // getClass() throws NullPointerException at once if view is null, before the fragment is
        // linked back to this tracker.
        view.getClass();
        view.sportTracker = this;
        this.config = AppSettings.getInstance();
        this.sportStore = DataBoxManager.getInstance();
    }

    /**
     * 配置高德地图定位选项
     * @return 配置好的定位选项实例
     */
    public static AMapLocationClientOption createLocationOption() {
        // 初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        
        // 设置高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        
        // 优先使用GPS定位
        option.setGpsFirst(true);
        
        // 设置HTTP超时时间
        option.setHttpTimeOut(30000);
        
        // 设置定位间隔
        option.setInterval(2000);
        
        // 不返回地址信息
        option.setNeedAddress(false);
        
        // 连续定位模式
        option.setOnceLocation(false);
        
        // 不获取最近一次的最优定位
        option.setOnceLocationLatest(false);
        
        // 使用HTTP协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        
        // 禁用传感器定位
        option.setSensorEnable(false);
        
        // 启用Wi-Fi扫描
        option.setWifiScan(true);
        
        // 缓存定位数据
        option.setLocationCacheEnable(true);
        
        // 默认语言
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        
        // setLocationProtocol is a static call, so the HTTP choice applies to every
        // AMapLocationClient in the process, not just to this option object.
        return option;
    }

    @Override
    public final void start() {
        // Destroys any existing client and drops the option. resume needs a client, so onLoadData
        // must build a new one before recording can start again.
        if (this.locationClient != null) {
            this.locationClient.onDestroy();
            this.locationClient = null;
            this.locationOption = null;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void resume() {
        long startTime;
        long pausedTime;
        long pausedTotalSeconds;

        // A first resume starts a new session: a fresh sport stamped with the device address and
        // today's date fields, and the clock reset.
        if (this.firstStart) {
            this.firstStart = false;

            this.resetSport();
            String deviceAddress = this.config.deviceAddress;
            this.sport.setUpload(false);
            this.sport.setBleAddress(deviceAddress);
            Date date = new Date();
            // Epoch seconds narrowed to int; clear later uses this stamp as the key to find the
            // session's stored sport and its track points.
            int timeStamp = (int) (date.getTime() / 1000L);
            String dateStr = DateUtil.formatDate("yyyy-MM-dd", date);
            int dateYear = DateUtil.getYear(date);
            int dateMonth = DateUtil.getMonth(date);
            int dateDay = DateUtil.getDayOfMonth(date);
            int dateWeek = BtPactUtil.getYearToWeek(dateStr);
            this.sport.setDateStr(dateStr);
            this.sport.setDateYear(dateYear);
            this.sport.setDateMonth(dateMonth);
            this.sport.setDateDay(dateDay);
            this.sport.setDateWeek(dateWeek);
            this.sport.setTimeStamp(timeStamp);

            this.startTime = SportTracker.currentSeconds();
            this.pausedTotalSeconds = 0L;
        } else {
            startTime = SportTracker.currentSeconds();
            pausedTime = this.pauseStartTime;
            pausedTotalSeconds = this.pausedTotalSeconds;

            // Later resumes add the paused gap instead. For example, a pause at 1000 and a resume
            // at 1030 adds 30 to pausedTotalSeconds.
            pausedTotalSeconds += startTime - pausedTime;
            this.pausedTotalSeconds = pausedTotalSeconds;
        }

        this.trackState = 1;
        // durationSeconds restarts at 0, but onVisibleChange recomputes it from startTime and
        // pausedTotalSeconds, so the counted time is not lost.
        this.durationSeconds = 0;
        this.recording = true;

        LogUtil.logError ( "locationClient=="+locationClient );
        LogUtil.logError ( "locationOption=="+locationOption );

        // Requires the client built by onLoadData.
        this.locationClient.setLocationOption ( this.locationOption );
        this.locationClient.startLocation();

        DelayedTask t = this.timer;
        DurationTick updateTask = new DurationTick(this);
        // The old tick schedule is cancelled before a new Timer is made; the new timer runs
        // DurationTick at once and then every 1000 ms.
        t.cancel();

        // 每秒执行一次计时任务
        synchronized (t) {
            t.timer = new Timer();
            TaskTimer task = new TaskTimer(updateTask);
            t.task = task;
            t.timer.schedule(task, 0L, 1000L);
        }


        // The alarm manager and its PendingIntent are built only once, so pause, stop and clear
        // cancel the same intent that was scheduled.
        if (this.alarmManager == null) {
            this.alarmManager = (AlarmManager) App.instance.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("intent_alarm_log");
            intent.addFlags(0x01000000);
            // From API 31 a PendingIntent needs an explicit mutability flag, so FLAG_IMMUTABLE is
            // passed there.
            if (Build.VERSION.SDK_INT >= 31) {
                this.alarmIntent = PendingIntent.getBroadcast(App.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                this.alarmIntent = PendingIntent.getBroadcast(App.instance, 0, intent, 0);
            }
        }
        // RTC_WAKEUP starts now and repeats every 60000 ms, waking the device once a minute.
        // Setting it again with the same PendingIntent replaces the earlier alarm rather than
        // adding a second one.
        this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, new Date().getTime(), 60 * 1000, this.alarmIntent);
    }

    @Override
    public final void pause() {
        this.recording = false;
        this.locationClient.stopLocation();
        this.lastLocation = null;
        this.timer.cancel();
        // alarmManager exists only after a resume, so pause must follow one.
        this.alarmManager.cancel(this.alarmIntent);

        // The next resume adds the current time minus this value to pausedTotalSeconds.
        this.pauseStartTime = SportTracker.currentSeconds();

    }

    @Override
    public final boolean isPaused() {
        double totalDistance;
        totalDistance = this.sport.getTotalDistance();

        // True only when the counted time exceeds 120 s and the total distance exceeds 100. For
        // example, 121 s with 100.5 gives true, while 120 s gives false whatever the distance.
        if (this.durationSeconds > 120 && totalDistance > 100)
            return true;
        return false;
    }

    @Override
    public final void onVisibleChange() {
        int durationSeconds;

        if (this.recording) {
            // Wall-clock time elapsed minus pauses: started at 1000, now 1300, with 60 paused,
            // gives 240. While not recording, the stored value is left as it is.
            durationSeconds = (int)(SportTracker.currentSeconds() - this.startTime - this.pausedTotalSeconds);
            this.durationSeconds = durationSeconds;
        }
    }

    @Override
    public final Location getLocation() {
        // pause, stop and clear set this back to null.
        return this.lastLocation;
    }

    @Override
    public final boolean isTracking() {
        return this.recording;
    }

    @Override
    public final int getTimestamp() {
        int timeStamp;
        // The int epoch-second stamp set on the first resume of the session.
        timeStamp = this.sport.getTimeStamp();

        return timeStamp;
    }

    @Override
    public final void onLoadData() {
        this.timer = new DelayedTask();
        AppSettings config = this.config;
        // Multiplies height by 61 when userGender is 0 and by 57 otherwise, then divides by 100 at
        // scale 0. For example, height 170 with gender 0 gives 10370 / 100 = 103.7, which
        // Arith.div turns into a whole number.
        this.calibrationValue = (int) Arith.div(config.userHeight * (config.userGender == 0 ? 61 : 57), 100.0, 0);
        this.sensorMode = config.userWeight;
        this.useKilometers = config.bleMetricSystem;
        // Any exception during client setup is printed and swallowed; if the constructor throws,
        // locationClient keeps its previous value.
        try {
            this.locationClient = new AMapLocationClient(App.instance);
            this.locationOption = createLocationOption();
            this.locationClient.setLocationOption(this.locationOption);
            this.locationClient.setLocationListener(this.locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.resetSport();
        boolean useKilometers = this.useKilometers;

        TrackFragment view = (TrackFragment) this.view;
        view.getClass();
        // The unit label follows bleMetricSystem: kilometres when true, miles otherwise.
        String string = useKilometers ? ResourceUtils.getString(R.string.unit_km) : ResourceUtils.getString(R.string.unit_mile);
        view.tvDistanceUnit.setText(string);
    }

    /**
     * Replaces the sport with an empty GPSSport and passes it, together with the current
     * durationSeconds, straight to the fragment rather than through messageHandler.
     */
    public final void resetSport() {
        this.sport = new GPSSport();
        boolean useKilometers = this.useKilometers;
        GPSSport sport = this.sport;

        TrackPresenter view = this.view;
        ((TrackFragment) view).updateSportStats ( sport, useKilometers );

        int durationSeconds = this.durationSeconds;

        ((TrackFragment) view).updateTiming(durationSeconds);
    }

    @Override
    public final void clear() {
        // Finds the stored sport whose timeStamp matches this session and every track point whose
        // startTimeStamp matches. The queries run on the calling thread, and the deletes run on
        // CachedThreadProxy threads.
        DataBoxManager boxStore = this.sportStore;

        final Box<GPSSport> sportBox = boxStore.getGpsSportBox();
        final Box<GPSSportTrack> trackBox = boxStore.getGpsSportTrackBox();

        int currentDate = this.sport.getTimeStamp();
        // The int stamp is widened to long to match the query property.
        long timeStamp = currentDate;

        final QueryBuilder<GPSSport> sportQb = boxStore.gpsSportQueryBuilder();
        sportQb.equal(GPSSport_.timeStamp, timeStamp);
        final GPSSport oldSport = sportQb.build().findFirst();

        QueryBuilder<GPSSportTrack> trackQb = boxStore.getGpsSportTrackBox().query();
        trackQb.equal(GPSSportTrack_.startTimeStamp, timeStamp);
        final List<GPSSportTrack> oldTrack = trackQb.build().find();

        // The sport delete is queued only when a stored record exists; the track removal is queued
        // even when the list is empty.
        if (oldSport != null) {
            CachedThreadProxy.getInstance().executeTask(new BackgroundTask ( 1, sportBox, oldSport ));
        }

        CachedThreadProxy.getInstance().executeTask(() -> trackBox.remove(oldTrack));

        // Then shuts everything down as stop does, but saves nothing, and finishes the hosting
        // activity.
        this.recording = false;
        this.firstStart = true;
        this.durationSeconds = 0;
        this.locationClient.stopLocation();
        this.lastLocation = null;
        this.timer.cancel();
        this.alarmManager.cancel(this.alarmIntent);

        this.resetSport();
        ((TrackFragment) this.view).getActivity().finish();
    }

    @Override
    public final void stop() {
        this.locationClient.stopLocation();
        this.lastLocation = null;
        this.timer.cancel();
        this.alarmManager.cancel(this.alarmIntent);

        LogUtil.logError ( "==" + this.sport.getTotalDistance() );
        LogUtil.logError ( "==" + this.sport.getReserve0() );

        XLog.e( "bstopSport: " + this.sport.getReserve0() );
        XLog.e( "bstopSport: " + this.sport.getReserve0() + "   ,eventbus=10001" );
        // Posts event code 10001 carrying the sport's reserve0 value before the save is queued.
        EventRegistrar.post ( 10001, this.sport.getReserve0() );

        final GPSSport sport = this.sport;
        int totalTime = this.durationSeconds;
        // The total time is the last computed durationSeconds, not a fresh clock reading.
        sport.setTotalTime(totalTime);

        CachedThreadProxy poolExecutor = CachedThreadProxy.getInstance();
        // The save runs off the calling thread on this same GPSSport object; this method does not
        // replace this.sport afterwards.
        SaveGpsSportTask task = new SaveGpsSportTask(this, sport);
        poolExecutor.executeTask(task);

        // These flags are reset so that a later resume would begin a new session.
        this.recording = false;
        this.firstStart = true;
        this.durationSeconds = 0;
        this.trackState = 1;

        ((TrackFragment) this.view).getActivity().finish();
    }

}
