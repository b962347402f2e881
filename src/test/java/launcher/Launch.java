package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiConstant;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.fentevia.notification.NotificationReceiver18;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;
import java.nio.charset.StandardCharsets;

import app.fragment.SharedPrefsUtil;

import watch.Watch;
import watch.WatchHost;

/**
 * Starts the program in its host, Robolectric: Robolectric creates the App from the manifest, the Phone starts the
 * launcher activity as the home screen would (or the activity named by -Dlaunch.activity, as an intent would) and
 * lets the program go on by itself for -Dlaunch.seconds, printing each screen and dialog it reaches with the texts
 * it shows and saving a PNG of each under target/screens, with the stand-in servers of stubs/server
 * running and the stand-in watch of stubs/watch in reach. -Dlaunch.tap=a,b taps views by id name or shown text, one a second.
 *
 *   mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.activity=...] [-Dlaunch.tap=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Launch.PreviousRun.class)
public class Launch {
    /** The App, on a phone whose storage holds what a previous run left (-Dlaunch.agreed: policy agreed, guide seen). */
    public static class PreviousRun extends App {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            if (Boolean.getBoolean("launch.agreed")) {
                SharedPrefsUtil.putBoolean(base, "privacy_policy_fkp", true);
                SharedPrefsUtil.putBoolean(base, "IsFirst", false);
            }
        }
    }

    private static server.LocalServer local;

    /** The maker's, WeChat's and the weather servers' stand-in, on this machine (-Dserver.port, else a free port). */
    @BeforeClass
    public static void startServer() throws Exception {
        local = server.LocalServer.start(Integer.getInteger("server.port", 0));
        System.setProperty(ApiConstant.SERVER_PROPERTY, local.base());
    }

    @AfterClass
    public static void stopServer() {
        local.stop();
    }

    @Test
    public void launch() throws Exception {
        Phone phone = new Phone();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);   // the phone's contacts
        // -Dlaunch.incoming: a phone where a previous run allowed the app SMS and the phone's state (before MainService starts)
        if (Boolean.getBoolean("launch.incoming")) shadowOf(phone.app).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        // the stand-in watch on the desk, with readings of five weeks, in reach of the phone's Bluetooth
        Watch watch = new Watch().generateDays(35, 1);
        // -Dlaunch.functions=0x...: the function mask this watch reports at bind (which Device-tab rows it offers)
        if (System.getProperty("launch.functions") != null) watch.functionMask = Integer.decode(System.getProperty("launch.functions"));
        WatchHost.attach(phone.app, watch);
        // -Dlaunch.locale=zh-CN: the phone's language and region
        Locale locale = Locale.forLanguageTag(System.getProperty("launch.locale", ""));
        if (!locale.getLanguage().isEmpty()) {
            Locale.setDefault(locale);
            RuntimeEnvironment.setQualifiers("+" + locale.getLanguage() + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
        }
        phone.realTime = true;
        phone.screens = new File("target/screens");
        phone.screens.mkdirs();
        // -Dlaunch.gallery=<picture>: what the phone's gallery hands back when the program asks for a picture
        if (System.getProperty("launch.gallery") != null) phone.gallery = new File(System.getProperty("launch.gallery"));
        System.out.println("== application " + phone.app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(phone.app.getPackageName());
        String named = System.getProperty("launch.activity", "");
        if (named.isEmpty()) {
            named = phone.app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        }
        // -Dlaunch.headsets=true: a phone that paired a headset before (holding the Bluetooth permissions it granted then),
        // with that headset and a new one in reach
        if (Boolean.getBoolean("launch.headsets")) {
            shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            HeadsetHost headsets = HeadsetHost.attach(phone.app);
            headsets.add("00:1A:7D:DA:71:01", "Paired Headset", true);
            headsets.add("00:1A:7D:DA:71:02", "New Headset", false);
        }
        // -Dlaunch.googleAccount=name: the phone holds this Google account (for the sign-in stand-in); the end
        // prints what reached the fitness stand-in
        String google = System.getProperty("launch.googleAccount", "");
        if (!google.isEmpty()) shadowOf(AccountManager.get(phone.app)).addAccount(new Account(google, "com.google"));
        phone.start(intent.setComponent(new ComponentName(phone.app, named)));
        // -Dlaunch.walk=N: the phone's GPS is on and finds a walk of N positions, 2.9 m apart heading east, which it reports
        // one each interval to the location client that the program starts (stubs/com/amap/api/location)
        int walk = Integer.getInteger("launch.walk", 0);
        if (walk > 0) android.provider.Settings.Secure.putInt(phone.app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        for (int i = 0; i < walk; i++) com.amap.api.location.AMapLocationClient.feedLocation(31.2304, 121.4737 + i * 0.00003, 1.4f);
        for (String tap : System.getProperty("launch.tap", "").split(",")) {
            phone.run(1);
            if (!tap.isEmpty()) phone.tap(tap);
        }
        // -Dlaunch.watch=findphone,camera,music,call: once bound, the person at the watch presses these buttons
        // (Watch.BUTTONS), one each 2 s; the phone, its music at half volume, shows what it did
        String buttons = System.getProperty("launch.watch", "");
        if (!buttons.isEmpty()) {
            android.media.AudioManager audio = (android.media.AudioManager) phone.app.getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) / 2, 0);
            for (int i = 0; i < 30 && (Watch.last.boundPhone == null || !Watch.last.connected); i++) phone.run(1);
            for (String button : buttons.split(",")) {
                System.out.println("-- the watch's button " + button);
                Watch.last.press(button);
                phone.run(2);
                android.media.MediaPlayer ring = app.findphone.RingPlayer.getInstance(phone.app).mediaPlayer;
                java.util.List<Intent> sent = org.robolectric.Shadows.shadowOf(phone.app).getBroadcastIntents();
                System.out.println("   phone: ringing " + (ring != null && ring.isPlaying()) + ", vibrating "
                        + org.robolectric.Shadows.shadowOf((android.os.Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating()
                        + ", music volume " + audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) + ", photos "
                        + phone.app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list().length
                        + ", last broadcast " + (sent.isEmpty() ? null : sent.get(sent.size() - 1).toUri(0)));
            }
        }
        if (Boolean.getBoolean("launch.incoming")) incoming(phone);
        phone.run(Integer.getInteger("launch.seconds", 10));
        if (phone.app instanceof App && ((App) phone.app).mainService != null) System.out.println("== MainService running");
        if (!google.isEmpty()) {
            for (DataUpdateRequest update : Fitness.getHistoryUpdates()) {
                DataPoint point = update.getDataSet().getDataPoints().get(0);
                System.out.println("== fitness history: " + point.getDataType().getName() + " " + point.getValue(point.getDataType().getFields().get(0)));
            }
        }
        String end = (phone.current.isFinishing() ? "finished at " : "running at ") + phone.current.getClass().getName();
        phone.show(end, phone.current.getWindow().getDecorView());
    }

    /** The phone's contacts, as the system's contacts provider holds them: a few people with a number each. */
    public static class PhoneContacts extends ContentProvider {
        static final String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
        static final String[][] PEOPLE = {{"Anna Berg", "+491511234567"}, {"Ben Okafor", "+447700900123"},
                {"Carla Diaz", "+34612345678"}, {"Dev Rao", "+919876543210"}};

        @Override
        public boolean onCreate() { return true; }

        /** Phones (data/phones) or the lookup of one number (phone_lookup/<number>), with the columns asked for. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{ContactsContract.Data.DISPLAY_NAME, NUMBER};
            boolean lookup = "phone_lookup".equals(uri.getPathSegments().get(0));
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] person : PEOPLE) {
                if (lookup && !PhoneNumberUtils.compare(uri.getLastPathSegment(), person[1])) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = NUMBER.equals(columns[i]) ? person[1] : person[0];
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** -Dlaunch.incoming=true: after the taps, a WhatsApp message is posted, an SMS comes in, and a call rings, is answered and ends. */
    static void incoming(Phone phone) throws Exception {
        System.out.println("-- the phone: a WhatsApp notification, an SMS, a call");
        notification(phone.app, "com.whatsapp", "Anna Berg", "Lunch at one?");
        phone.run(1);
        sms(phone.app, "+447700900123", "On my way");
        phone.run(1);
        call(phone.app, TelephonyManager.CALL_STATE_RINGING, "+34612345678");
        phone.run(2);
        call(phone.app, TelephonyManager.CALL_STATE_OFFHOOK, "+34612345678");
        phone.run(2);
        call(phone.app, TelephonyManager.CALL_STATE_IDLE, "");
        phone.run(1);
        Watch watch = WatchHost.last.watch;
        System.out.println("-- the watch shows " + watch.notifications + ", call state " + watch.callState);
    }

    private static NotificationReceiver18 listener;

    /** Another app posts a notification: the system hands it to the app's notification listener (started once). */
    public static void notification(Application app, String from, String title, String text) {
        Notification posted = new Notification.Builder(app, "messages").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.sym_action_chat).build();
        if (listener == null || listener.getApplication() != app) listener = Robolectric.buildService(NotificationReceiver18.class).create().get();
        listener.onNotificationPosted(new StatusBarNotification(
                from, from, 1, null, 10001, 0, posted, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /** An SMS arrives: the radio's SMS-DELIVER PDU (UCS-2 text) in the SMS_RECEIVED broadcast. */
    public static void sms(Application app, String number, String body) {
        String digits = number.replace("+", "") + (number.length() % 2 == 0 ? "F" : "");
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);                                   // no service centre
        pdu.write(0x04);                                // SMS-DELIVER, no more messages
        pdu.write(number.length() - 1);                 // sender: digits, international
        pdu.write(0x91);
        for (int i = 0; i < digits.length(); i += 2) pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        pdu.write(0);                                   // protocol
        pdu.write(0x08);                                // UCS-2
        pdu.write(new byte[]{0x52, 0x21, 0x71, 0x21, 0x43, 0x65, 0}, 0, 7);   // sent 2025-12-17 12:34:56
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
    }

    /** The phone's call state changes (ringing with the caller's number, answered, idle). */
    public static void call(Application app, int state, String number) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, number);
    }
}
