/*
 * Checks the Home card selection kept as the bit set home_module, one bit per card type. After a
 * bind, the selection is limited to the cards whose functions the watch reports. The edit screen
 * then takes a card off through its in and not-in adapters, and Home's list follows when the user
 * returns to it. A second test sets the settings directly and checks which cards are offered for
 * given function bits, and what turning one on writes.
 */
package com.fentevia.funkeep.function.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.adapter.ModuleAdapter;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.ItemModule;
import com.fentevia.funkeep.main.MainActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import launcher.Phone;
import watch.BindWatchTest;
import watch.Watch;

/** Home "Edit cards" -> ModuleActivity -> ModulePresenter -> pref home_module -> Home's cards. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {

    /**
     * Lists the type of each item in the adapter, in the adapter's order.
     */
    static List<Integer> types(ModuleAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (Object item : adapter.items) types.add(((ItemModule) item).getType());
        return types;
    }

    @Test
    public void cardTakenOffHomeAfterBind() throws Exception {
        Watch watch = new Watch().generateDay(19);   // function bits 0-2 and 13: no temperature (bit 19)
        Phone phone = BindWatchTest.bound(watch);
        MainActivity main = (MainActivity) phone.current;
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(0);
        phone.run(1);
        // the bind masked the cards by the watch's functions: temperature is neither on Home nor offered
        assertEquals(31, SharedPrefsUtil.getInt2(phone.app, 0, "home_module"));
        assertTrue(phone.tap("Edit cards"));
        phone.run(1);
        ModuleFragment screen = ((ModuleActivity) phone.current).fragment;
        // Every card the watch supports is already on, so nothing is left in the not-in list.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), types(screen.adapterIn));
        assertEquals(Arrays.asList(), types(screen.adapterNotIn));

        // Tapping the first row's button takes card 0 off the in list and puts it into the not-in
        // list.
        assertTrue(phone.tap("img_module_item_add"));   // the first added card, heart rate, off
        assertEquals(Arrays.asList(1, 2, 3, 4), types(screen.adapterIn));
        assertEquals(Arrays.asList(0), types(screen.adapterNotIn));
        // Clearing bit 0 turns 31 into 30, and the edit screen writes the pref at once.
        assertEquals(30, SharedPrefsUtil.getInt2(phone.app, 0, "home_module"));

        phone.tap("back");
        // Home rebuilds its cards when the main activity comes back, so both its items and its
        // shown rows are checked.
        phone.run(2);
        assertEquals(main, phone.current);
        List<String> cards = new ArrayList<>();
        for (HomeItem item : main.homeFragment.homeItems) cards.add(item.getName());
        assertFalse(cards.toString(), cards.contains(phone.app.getString(R.string.home_hr)));
        // Only heart rate went, so the blood pressure card, bit 1, stays on Home.
        assertTrue(cards.toString(), cards.contains(phone.app.getString(R.string.home_bp)));
        List<String> shown = phone.texts(main.findViewById(R.id.rv_main_home));
        // The rendered rows are checked as well as the item list: sleep is shown and heart rate is
        // not.
        assertTrue(shown.toString(), shown.contains(phone.app.getString(R.string.home_sleep)) && !shown.contains(phone.app.getString(R.string.home_hr)));
    }

    /** A card that is off is offered only where the watch has its function: 0 HR bit 0, 1 BP bit 1, 2 SpO2 bit 2, 4 sport bit 13, 5 temperature bit 19; sleep always. */
    @Test
    public void offeredCardsFollowTheWatchFunctions() throws Exception {
        AppSettings settings = AppSettings.getInstance();
        // homeModule 0 puts no card on Home, so every card that can be offered appears in the
        // not-in list.
        settings.homeModule = 0;
        // Function bits 0 and 13 give heart rate (0) and sport (4), and sleep (3) is always
        // offered; blood pressure, SpO2 and temperature are not.
        settings.bleFunctionConfig = 1 | 1 << 13;
        Phone phone = new Phone();
        ModuleActivity activity = (ModuleActivity) phone.start(new Intent(phone.app, ModuleActivity.class));
        assertEquals(Arrays.asList(), types(activity.fragment.adapterIn));
        assertEquals(Arrays.asList(0, 3, 4), types(activity.fragment.adapterNotIn));

        // Turning card 4 on moves it to the in list and sets homeModule to 1 << 4 = 16.
        activity.fragment.presenter.setModuleEnabled(4, true);
        assertEquals(Arrays.asList(4), types(activity.fragment.adapterIn));
        assertEquals(Arrays.asList(0, 3), types(activity.fragment.adapterNotIn));
        assertEquals(16, settings.homeModule);
    }
}
