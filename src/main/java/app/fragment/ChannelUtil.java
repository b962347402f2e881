package app.fragment;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.ContactsContract;

import androidx.core.app.NotificationManagerCompat;

import com.fentevia.funkeep.R;
import com.fentevia.funkeep.bean.MyContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Small app-wide helpers: empty checks for strings and bitmaps, the install channel, the
 * notification channel, the notification-listener permission and the phone's contact list.
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    /**
     * True for null, an empty string and a bitmap with no pixels; any other object is not empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Bitmap) {
            return isEmptyBitmap((Bitmap) value);
        }
        return false;
    }

    /**
     * Same test as isEmpty: null, "" or a bitmap with no pixels.
     */
    public static boolean isInvalid(Object value) {
        return isEmpty(value);
    }

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * The install channel from the manifest meta-data "CHANNEL"; "" when it is not set, so
     * callers can compare it without a null check.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Creates the app's notification channel (id = package name, name = app name) from API 26.
     * Creating it again is harmless: the system keeps the existing channel's settings.
     */
    public static void initChannel(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(activity.getPackageName(),
                        activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Whether the user has granted this app notification access (its listener is enabled).
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Every phone number in the address book with its contact's display name, in provider order.
     * Without the contacts permission (or any provider error) the list is empty.
     */
    public static List<MyContacts> getContacts(Context context) {
        List<MyContacts> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyContacts contacts = new MyContacts();
                    contacts.name = cursor.getString(0);
                    contacts.phone = cursor.getString(1);
                    list.add(contacts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
