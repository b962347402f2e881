/*
 * Checks the history screen's week view against tracks stored directly in the data box: one from
 * now and one exactly seven days earlier. The stored helper fills every date field, including the
 * week number, from one start time, so the week filter sees the record just as it would see one
 * the tracker saved. The test pages back a week, forward to this week, tries to go past it, goes
 * back again, then opens the map from a row and checks its distance and date.
 */
package com.fentevia.funkeep.function.trackhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.data.bean.GPSSport;
import com.fentevia.funkeep.function.trackmap.TrackMapActivity;
import com.fentevia.funkeep.utils.BtPactUtil;
import com.hein.funtest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.data.DataBoxManager;
import app.fragment.DateUtil;
import launcher.Phone;

/** GPS history: the week tab lists the tracks of the shown week, paging steps back a week and on again up to this one, and a row opens its map. */
@RunWith(RobolectricTestRunner.class)
public class TrackHistoryTest {

    /** A finished track as the tracker stores it, started at the given time (type: 0 run, 1 ride, 2 walk). */
    public static GPSSport stored(Date start, double metres, String type) {
        // Derives the day string first and computes the week number from it, so the day and the
        // week always agree.
        GPSSport sport = new GPSSport();
        String day = DateUtil.formatDate("yyyy-MM-dd", start);
        sport.setDateStr(day);
        sport.setDateYear(DateUtil.getYear(start));
        sport.setDateMonth(DateUtil.getMonth(start));
        sport.setDateDay(DateUtil.getDayOfMonth(start));
        sport.setDateWeek(BtPactUtil.getYearToWeek(day));
        // The timestamp is stored in whole seconds as an int; it is also the key the map screen
        // uses to find the track.
        sport.setTimeStamp((int) (start.getTime() / 1000));
        sport.setTotalDistance(metres);
        // A fixed 600 s total time is used for every stored track.
        sport.setTotalTime(600);
        sport.setReserve0(type);
        DataBoxManager.getInstance().getGpsSportBox().put(sport);
        return sport;
    }

    static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeekTabListsTheWeeksTracksAndARowOpensItsMap() throws Exception {
        Date now = new Date();
        stored(now, 1500, "0");
        // Exactly seven days earlier always falls in the previous week, whatever day today is.
        stored(new Date(now.getTime() - 7 * 86400_000L), 2500, "2");
        Phone phone = new Phone();
        TrackHistoryActivity history = (TrackHistoryActivity) phone.start(new Intent(phone.app, TrackHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.rv_track_detail_list);

        phone.tap("Week");
        phone.run(1);
        // 1500 m shows as 1.5 km; the label fills asynchronously, hence the wait.
        assertTrue(Phone.await(() -> shown(history, R.id.tv_track_detail_distance).equals("1.5")));
        assertEquals(1, list.getAdapter().getItemCount());

        phone.tap("img_date_previous");
        phone.run(1);
        assertTrue(Phone.await(() -> shown(history, R.id.tv_track_detail_distance).equals("2.5")));
        assertEquals(1, list.getAdapter().getItemCount());
        // Remembers the label for last week so the return trip can be compared against it.
        String lastWeek = shown(history, R.id.tv_date_content);

        // the next arrow steps back on to this week, and no further
        phone.tap("img_date_next");
        phone.run(1);
        assertTrue(Phone.await(() -> shown(history, R.id.tv_track_detail_distance).equals("1.5")));
        String thisWeek = shown(history, R.id.tv_date_content);
        // A second forward tap while on this week leaves the label unchanged, since paging stops
        // at the current week.
        phone.tap("img_date_next");
        phone.run(1);
        assertEquals(thisWeek, shown(history, R.id.tv_date_content));
        phone.tap("img_date_previous");
        phone.run(1);
        assertTrue(Phone.await(() -> shown(history, R.id.tv_track_detail_distance).equals("2.5")));
        assertEquals(lastWeek, shown(history, R.id.tv_date_content));

        // Tapping the date in the row opens the map for that track, here last week's 2500 m one.
        phone.tap("tv_track_history_item_date");
        phone.run(1);
        TrackMapActivity map = (TrackMapActivity) phone.current;
        assertTrue(Phone.await(() -> shown(map, R.id.tv_track_map_distance).equals("2.5")));
        // The map's date label is the track's own day, formatted the same way the stored day
        // string is.
        assertEquals(DateUtil.formatDate("yyyy-MM-dd", new Date(now.getTime() - 7 * 86400_000L)), shown(map, R.id.tv_track_map_date));
    }
}
