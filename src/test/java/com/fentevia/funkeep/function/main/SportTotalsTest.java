/*
 * Stores GPS tracks through TrackHistoryTest.stored, starts the main activity, opens the Sport tab
 * and reads the distance shown on the run card and then on the walk card. Each total must count
 * only today's tracks of that card's type.
 */
package com.fentevia.funkeep.function.main;

import static com.fentevia.funkeep.function.trackhistory.TrackHistoryTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fentevia.funkeep.main.MainActivity;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import launcher.Phone;

/** The Sport tab: each of its run, cycle and walk cards totals today's stored GPS tracks of its type. */
@RunWith(RobolectricTestRunner.class)
public class SportTotalsTest {

    @Test
    public void eachCardTotalsTodaysTracksOfItsType() throws Exception {
        Date now = new Date();
        // The two runs from today add up to 1500 + 1200 = 2700, which the card shows as "2.7";
        // yesterday's 5000 must be left out.
        stored(now, 1500, "0");
        stored(now, 1200, "0");
        stored(new Date(now.getTime() - 86400_000L), 5000, "0");
        // The single track of type "2" today is 800, shown as "0.8" on the walk card.
        stored(now, 800, "2");
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(1);
        // Tapping the view labelled Cancel clears the main screen's first prompt before the tabs
        // are used.
        phone.tap("Cancel");
        phone.run(1);
        phone.tap("tab_main_sport");
        phone.run(1);
        SportMainFragment sport = ((MainActivity) phone.current).sportFragment;
        assertEquals("2.7", ((TextView) sport.fragments.get(0).getView().findViewById(R.id.tvDistance)).getText().toString());

        phone.tap("Walk");
        phone.run(1);
        // The walk card is page 2 of the sport pager.
        assertEquals(2, sport.view_pager.getCurrentItem());
        TextView walked = sport.fragments.get(2).getView().findViewById(R.id.tvDistance);
        // The walk total is awaited because that page fills only after it is shown.
        assertTrue(Phone.await(() -> walked.getText().toString().equals("0.8")));
    }
}
