/*
 * Seeds the shared DataBoxManager with rows of each kind, then runs ClearTodayDataTask. The checks
 * show that today's step and sleep rows go, every reminder and sport row goes, and a step row
 * dated yesterday survives.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.utils.BtPactUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Unbinding a watch clears today's data (DeviceBindManager, MinePresenter) through the object database. */
@RunWith(RobolectricTestRunner.class)
public class ClearTodayDataTaskTest {

    @Test
    public void removesTodaysRowsAndKeepsEarlierDays() {
        DataBoxManager boxes = DataBoxManager.getInstance();
        String today = BtPactUtil.getCurDateStr();
        // 86,400,000 ms is 24 hours, so this string normally names the previous calendar day.
        String yesterday = BtPactUtil.date2Str(new Date(System.currentTimeMillis() - 86_400_000L));
        Steps todaySteps = steps(today, 500);
        boxes.getStepsBox().put(todaySteps);
        boxes.getStepsBox().put(steps(yesterday, 800));
        Sleep sleep = new Sleep();
        sleep.setDate(today);
        boxes.getSleepBox().put(sleep);
        Remind remind = new Remind();
        remind.setRemindType(3);
        boxes.getRemindBox().put(remind);
        // This Sport row has no date set, yet the test expects it to be deleted, so sport rows are
        // cleared whatever their date.
        boxes.getSportBox().put(new Sport());
        // These checks before the run prove the puts landed, so the counts checked afterwards
        // reflect what the task removed.
        assertEquals(1, boxes.getRemindBox().count());
        assertEquals(500, boxes.getStepsBox().get(todaySteps.getId()).getSteps());

        new ClearTodayDataTask(boxes).run();

        // Of the two step rows, only yesterday's 800-step row should remain, which shows the
        // deletion is limited by date.
        assertEquals(1, boxes.getStepsBox().count());
        assertEquals(800, boxes.getStepsBox().getAll().get(0).getSteps());
        assertEquals(0, boxes.getSleepBox().count());
        assertEquals(0, boxes.getRemindBox().count());
        assertEquals(0, boxes.getSportBox().count());
    }

    private static Steps steps(String date, int count) {
        Steps steps = new Steps();
        steps.setDate(date);
        steps.setSteps(count);
        steps.setDayData(true);
        return steps;
    }
}
