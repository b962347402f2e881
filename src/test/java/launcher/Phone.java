package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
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
    private Dialog shownDialog;
    private int shot;

    /** Starts an activity from an intent, as the system does for the program or the home screen. */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        current = controller.get();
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
            Dialog dialog = dialog();
            if (dialog != null && dialog != shownDialog) {
                shownDialog = dialog;
                show("dialog over " + current.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
            } else if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                answerPermissions(next);
            } else if (next != null) {
                say("-- the program asked the phone for " + next);
            }
        }
    }

    /** The system's part for a screen that finished: it is destroyed, and the screen under it is in front again. */
    private void closeFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = opened.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing() && opened.size() > 1) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
        current = opened.get(opened.size() - 1).get();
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

    /** Taps the view with this id name, or else the one that shows this text, on the popup or dialog in front or the screen. */
    public boolean tap(String idName) throws Exception {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) root = popup.getContentView();   // a drop-down in front
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = id != 0 ? root.findViewById(id) : shown(root, idName);
        // what lies below the end of a list: a finger scrolls it up into view
        for (int i = 0; view == null && i < 20 && scroll(root); i++) view = id != 0 ? root.findViewById(id) : shown(root, idName);
        // a finger on a label presses the row or button it lies in
        while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        say("-- tap " + idName + (view == null ? " (not on screen)" : ""));
        return view != null && view.performClick();
    }

    /** Scrolls the first list shown that can go further down by half its height; false when there is none. */
    private static boolean scroll(View view) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) return false;
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(view.getHeight() / 2, 1));
            return true;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (scroll(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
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
