/*
 * Runnable whose work depends on type, with instance cast to the class that type expects; a
 * mismatch throws ClassCastException. Type 0 reads every drink reminder (remindType 3) through a
 * DrinkRemindPresenter, converts each to an AlarmClockReturn and sends the list to the device. Any
 * other type treats instance as StartActivity and replaces it with the next screen.
 * DrinkRemindPresenter submits type 0 when the device answers with byte 20.
 */
package app.remind;

import android.content.Intent;

import app.bluetooth2.CommandSender;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.function.minesett.PermissionSettingActivity;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartActivity;

import device.data.AlarmClockReturn;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundTask implements Runnable {
	public final int type;
	public final Object instance;

	public BackgroundTask(int type, Object instance) {
		this.type = type;
		this.instance = instance;
	}

	@Override
	public void run() {
		switch (type) {
			case 0: {
				DrinkRemindPresenter presenter = (DrinkRemindPresenter) instance;
				QueryBuilder<Remind> queryBuilder = presenter.dataStore.remindQueryBuilder();
				// Only remindType is filtered here, so reminders of any alarmType under type 3 are
				// sent.
				queryBuilder.equal(Remind_.remindType, 3L);
				List<Remind> reminds = queryBuilder.build().find();
				if (!reminds.isEmpty()) {
					int size = reminds.size();
					ArrayList<AlarmClockReturn> sub = new ArrayList<>();
					for (int i = 0; i < size; i++) {
						Remind remind = reminds.get(i);
						// Each stored reminder becomes one alarm entry carrying its type, enabled
						// state, start hour, start minute and repeat value.
						AlarmClockReturn alarmClockReturn = new AlarmClockReturn();
						alarmClockReturn.type = remind.getAlarmType();
						alarmClockReturn.enable = remind.isEnable();
						alarmClockReturn.hour = remind.getStartHour();
						alarmClockReturn.minute = remind.getStartMinute();
						alarmClockReturn.repeat = remind.getRepeat();
						sub.add(alarmClockReturn);
					}
					if (!sub.isEmpty()) {
						CommandSender.getInstance().sendAlarms(sub);
					}
				}
				break;
			}
			default: {
				StartActivity activity = (StartActivity) instance;
				// After privacy acceptance the permission screen replaces this activity. Otherwise
				// MainActivity replaces it.
				if (activity.privacyAccepted) {
					Intent intent = new Intent(activity,
							PermissionSettingActivity.class);
					activity.startActivity(intent);
					// Finishing StartActivity keeps it off the back stack after the next screen
					// opens.
					activity.finish();
				} else {
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
				break;
			}
		}
	}
}
