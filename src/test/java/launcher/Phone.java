package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The phone's part around the program under Robolectric, and no more: it starts the activities the program asks
 * for (its services are bound for real: -Drobolectric.bindRealServices=true in the pom), lets time pass on the main looper, taps views by id name as a person would, and reports what is on screen.
 */
public class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> log = new ArrayList<>();
    public Activity current;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    public boolean grantPermissions = true;
    /** Whether a second of the main looper also takes a second of real time, for the program's own threads and timers. */
    public boolean realTime;
    public File screens;
    private final List<Activity> covered = new ArrayList<>();
    private final Map<Activity, Object[]> requests = new HashMap<>();
    /** The picture the phone's gallery hands back when the program asks for one (ACTION_GET_CONTENT); none: the request stays open. */
    public File gallery;
    private Dialog shownDialog;
    private int shot;

    {   // the phone's storage is mounted, as on a phone in use
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** Starts an activity from an intent, as the system does for the program or the home screen. */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // the screen in front goes behind the new one: paused before it starts, stopped once it shows
        ActivityController<? extends Activity> under = opened.isEmpty() ? null : opened.get(opened.size() - 1);
        if (under != null && under.get().isFinishing()) under = null;
        if (under != null) under.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (under != null) covered.add(under.stop().get());
        opened.add(controller);
        current = controller.get();
        surfaces(current.getWindow().getDecorView());
        inFront();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        show("activity " + type.getName(), current.getWindow().getDecorView());
        return current;
    }

    /** Lets the given seconds pass, one at a time, following the program to each screen and dialog it opens. */
    public void run(int seconds) throws Exception {
        for (int second = 0; second < seconds; second++) {
            for (int tenth = 0; tenth < 10; tenth++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                if (realTime) Thread.sleep(100);
            }
            closeFinished();
            inFront();
            Dialog dialog = dialog();
            if (dialog != null && dialog != shownDialog) {
                shownDialog = dialog;
                show("dialog over " + current.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // a screen started for a result: the system hands that result back to the one that asked when it finishes
                ShadowActivity.IntentForResult request;
                do request = shadowOf(current).getNextStartedActivityForResult(); while (request != null && request.intent != next);
                Activity requester = current;
                start(next);
                if (request != null && request.requestCode >= 0) requests.put(current, new Object[]{requester, request.intent});
            } else if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                answerPermissions(next);
            } else if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction()) && gallery != null) {
                say("-- the gallery hands back " + gallery);
                shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(gallery)));
            } else if (next != null) {
                say("-- the program asked the phone for " + next);
            }
        }
    }

    /** The system's part for a screen that finished: it is destroyed, and the screen under it is in front again (restarted, resumed). */
    private void closeFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = opened.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing() && opened.size() > 1) {
                (covered.remove(controller.get()) ? controller : controller.pause().stop()).destroy();
                Object[] request = requests.remove(controller.get());
                if (request != null) {
                    ShadowActivity finished = shadowOf(controller.get());
                    shadowOf((Activity) request[0]).receiveResult((Intent) request[1], finished.getResultCode(), finished.getResultIntent());
                }
                it.remove();
            }
        }
        ActivityController<? extends Activity> top = opened.get(opened.size() - 1);
        if (covered.remove(top.get())) top.restart().resume();
        current = top.get();
    }

    /** The system's part for the screen in front: it is the running task, and a sound file the program plays lasts 3 s. */
    private void inFront() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = current.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The display's part: each surface view on a new screen gets its surface, sized to the view. */
    private static void surfaces(View view) {
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) surfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The system's permission dialog, answered as the person holding the phone would: all allowed, or all denied. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grantPermissions) shadowOf(app).grantPermissions(names);
        say("-- " + (grantPermissions ? "allowed " : "denied ") + Arrays.toString(names));
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(current).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** Waits, at most 5 s of real time, for the program's own threads (Rx io, network) and the main looper to bring done about. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** Taps the view with this id name, or else the one that shows this text, on the popup or dialog in front or the screen; "back" presses the Back key. */
    public boolean tap(String idName) throws Exception {
        if (idName.equals("back")) {   // the phone's Back key
            say("-- back");
            current.onBackPressed();
            return true;
        }
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) root = popup.getContentView();   // a drop-down in front
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = id != 0 ? root.findViewById(id) : shown(root, idName);
        // what lies below the screen: a person swipes the list up until it shows or the list ends
        View list;
        for (int swipe = 0; view == null && swipe < 50 && (list = scrollable(root)) != null; swipe++) {
            list.scrollBy(0, list.getHeight() / 2);
            ShadowLooper.idleMainLooper();
            view = id != 0 ? root.findViewById(id) : shown(root, idName);
        }
        // a finger on a label presses the row or button it lies in
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        say("-- tap " + idName + (view == null ? " (not on screen)" : ""));
        return view != null && view.performClick();
    }

    public Dialog dialog() {
        // the newest dialog still showing over the screen in front
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && (owner == current || !(owner instanceof Activity))) return shown.get(i);
        }
        return null;
    }

    private static View scrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (!view.getGlobalVisibleRect(new Rect())) return null;
        if (view.canScrollVertically(1)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        CharSequence label = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (label != null && label.toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    void show(String what, View root) throws Exception {
        say("== " + what);
        say("   texts: " + texts(root));
        if (screens == null) return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, what.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("   screen: " + file.getPath());
    }

    private void say(String line) {
        log.add(line);
        System.out.println(line);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
