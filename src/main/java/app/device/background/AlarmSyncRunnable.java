/*
 * Runs one of three jobs picked by taskType, with target cast to the type that job needs, so a
 * mismatched pair throws ClassCastException. Types 0 and 1 ask the device for config 5 or 8 with
 * an empty payload through the bind manager's sender. Any other value loads every stored reminder
 * whose remindType is 3, copies each into an AlarmClockReturn and sends the whole list in one call
 * through the shared CommandSender.
 */
package app.device.background;

import app.bluetooth2.CommandSender;
import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.function.alarm.AddAlarmPresenter;
import device.data.AlarmClockReturn;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class AlarmSyncRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public AlarmSyncRunnable(int task, Object target) {
        this.taskType = task;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: { // 0x05
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 5, new byte[0]);
            }
            break;

            case 1: { // 0x08
                DeviceBindManager device = (DeviceBindManager) this.target;
                device.sender.sendRequestConfig((byte) 8, new byte[0]);
            }
            break;

            default: {
                // Here target must be the alarm presenter, since its boxStore supplies the
                // reminder query.
                AddAlarmPresenter view = (AddAlarmPresenter) this.target;
                QueryBuilder<Remind> builder = view.boxStore.remindQueryBuilder();
                builder.equal(Remind_.remindType, 3L);
                Query<Remind> query = builder.build();
                List<Remind> remind = query.find();

                // With no matching reminders nothing is sent, so the device is never handed an
                // empty alarm list.
                if (!remind.isEmpty()) {
                    int size = remind.size();
                    ArrayList<AlarmClockReturn> data = new ArrayList<AlarmClockReturn>();

                    for (int i = 0; i < size; ++i) {
                        Remind item = remind.get(i);
                        // Only type, enable flag, start hour, start minute and repeat are copied;
                        // no other reminder field reaches the device.
                        AlarmClockReturn clock = new AlarmClockReturn();
                        clock.type = item.getAlarmType();
                        clock.enable = item.isEnable();
                        clock.hour = item.getStartHour();
                        clock.minute = item.getStartMinute();
                        clock.repeat = item.getRepeat();
                        data.add(clock);

                    }

                    if (!data.isEmpty()) {
                        CommandSender.getInstance().sendAlarms(data);
                    }
                }
            }
            break;
        }
    }
}
