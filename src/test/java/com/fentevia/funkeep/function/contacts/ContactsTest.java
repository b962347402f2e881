/*
 * Registers a contacts provider, opens the contacts screen from the Device tab and selects two
 * people, one of them found by search. It imports them and checks the names and numbers the watch
 * received, in selection order. It then makes the watch stop answering 0x50 and checks that a
 * second import sends only one more 0x50.
 */
package com.fentevia.funkeep.function.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import launcher.Launch;
import launcher.Phone;
import watch.BindWatchTest;
import watch.DeviceTab;
import watch.Watch;
import watch.WatchHost;

/**
 * The phone's contacts, found by search and selected, go to the watch after its 0x52 answer, one 0x50 per
 * contact, the next only on the watch's ack.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void selectedContactsGoOneByOneOnAcks() throws Exception {
        // Registering Launch.PhoneContacts under the contacts authority makes the screen's contact
        // queries read that provider's rows.
        Robolectric.setupContentProvider(Launch.PhoneContacts.class, ContactsContract.AUTHORITY);
        Watch watch = new Watch();
        Phone phone = DeviceTab.open(watch, "ll_install_contacts");
        assertEquals(ContactsActivity.class, phone.current.getClass());
        // Opening the screen sent exactly one 0x52 to the watch.
        assertEquals(1, BindWatchTest.count(watch, 0x52));
        RecyclerView list = phone.current.findViewById(R.id.rv_contacts_list);
        assertTrue(Phone.await(() -> list.getAdapter().getItemCount() == 4 + 4 + 1));   // initials, people, count

        EditText find = phone.current.findViewById(R.id.ed_contacts_find);
        // With the search text set to "Carla", select ticks row 0 of the filtered list; clearing
        // the text brings back the full list before row 1 is picked.
        find.setText("Carla");
        select(list, 0, phone);
        find.setText("");
        select(list, 1, phone);   // under "A": Anna
        // Import asks for confirmation first, so the dialog's positive button has to be tapped
        // before anything is sent.
        phone.tap("ll_contacts_import");
        phone.run(1);
        phone.tap("tv_dialog_positive");
        WatchHost.settle(2000, 100);
        // Each contact reaches the watch as "name:number", and the order is the order the boxes
        // were ticked.
        assertEquals(Arrays.asList("Carla Diaz:+34612345678", "Anna Berg:+491511234567"), watch.contacts);

        // a watch that does not ack gets the first and no more
        watch.unknownCommands.add(0x50);
        // The count so far is the baseline, so the later check counts only the sends of the second
        // import.
        int sent = BindWatchTest.count(watch, 0x50);
        ContactsFragment screen = ((ContactsActivity) phone.current).fragment;
        // The second import starts only after the first one's progress dialog has closed.
        assertTrue("2 s after the last ack the import closes", Phone.await(() -> !screen.progressDialog.isShowing()));
        select(list, 3, phone);
        select(list, 5, phone);
        phone.tap("ll_contacts_import");
        phone.run(1);
        phone.tap("tv_dialog_positive");
        WatchHost.settle(3000, 100);
        // Exactly one more 0x50 went out: with no ack from the watch, no second contact followed
        // within the settle.
        assertEquals(sent + 1, BindWatchTest.count(watch, 0x50));
    }

    /**
     * The list is laid out again on each call because filtering changes its rows, and getChildAt
     * needs row views to exist.
     */
    private static void select(RecyclerView list, int row, Phone phone) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        ((CheckBox) list.getChildAt(row).findViewById(R.id.checkBox_contacts)).setChecked(true);
        phone.run(1);
    }
}
