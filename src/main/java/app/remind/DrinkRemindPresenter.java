/*
 * Presenter for the drink reminder screen shown by DrinkFragment. onLoadData registers a
 * device-response listener, seeds eight disabled reminders, then queries the stored drink
 * reminders on the io scheduler and delivers them on the main thread to a DrinkRemindObserver.
 * showTimePicker opens an hour and minute dialog for one row. Confirming it reaches
 * applyRemindTime through TimePickConfirmListener, which writes the time into reminds and
 * refreshes that adapter row. Device byte 20 schedules BackgroundTask type 0 to push the reminders
 * as alarms, and byte 3 finishes the host activity through the main-thread handler.
 */
package app.remind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.bluetooth2.CommandSender;
import app.callback.ByteListenerRegistry;
import app.data.AppSettings;
import app.data.DataBoxManager;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.fentevia.funkeep.thread.CachedThreadProxy;

import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.function.drink.DrinkFragment;
import com.fentevia.funkeep.function.drink.DrinkRemindObserver;
import com.fentevia.funkeep.view.AlertDialogView;

import java.util.ArrayList;
import java.util.List;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DrinkRemindPresenter implements RemindView {

	/**
	 * Bound to the main looper, so message 0 sent from the device listener finishes the activity
	 * on the UI thread.
	 */
	public final Handler handler;

	public boolean ready;
	public boolean paused;
	public boolean busy;
	public boolean synced;
	public boolean visible;
	public boolean selected;
	public boolean dirty;
	public boolean checked;
	/**
	 * Created in onLoadData; updateRemind, showTimePicker and applyRemindTime index into it, so
	 * they need onLoadData to have run and a position below its size.
	 */
	public List<Remind> reminds;
	public final RemindPresenter view;
	public final DataBoxManager dataStore;
	public final AppSettings settings;

	/**
	 * Registered in onLoadData; incoming bytes passed to onReceive are ignored.
	 */
	public final IDeviceCommandListener eventListener=new IDeviceCommandListener() {
		@Override
		public void onResponse(byte b) {
			if (b == 20) {
				CachedThreadProxy.getInstance().executeTask(new BackgroundTask(0,DrinkRemindPresenter.this));
			} else if (b == 3) {
				handler.sendEmptyMessage(0);
			}
		}

		@Override
		public void onReceive(byte b) {

		}
	};
	/**
	 * Filled by showTimePicker and read by applyRemindTime, so a picker must have been shown
	 * before a time is applied.
	 */
	public String[] hourItems;
	public String[] minuteItems;
	public CommandSender remindService;

	public DrinkRemindPresenter(DrinkFragment view) {
		this.ready = false;
		this.paused = false;
		this.busy = false;
		this.synced = false;
		this.visible = false;
		this.selected = false;
		this.dirty = false;
		this.checked = false;
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 0: {
						((DrinkFragment) DrinkRemindPresenter.this.view).activity.finish();
						break;
					}
				}
				super.handleMessage(msg);
			}
		};

		this.view = view;
		DrinkFragment fragment =  view;
		// Back-link used by TimePickConfirmListener to reach applyRemindTime through
		// fragment.presenter.
		fragment.presenter = DrinkRemindPresenter.this;
		this.dataStore = DataBoxManager.getInstance();
		this.settings = AppSettings.getInstance();
	}

	@Override
	public void updateRemind(int position, Remind remind) {
		// The presenter list and the adapter items are kept in step at the same position, and the
		// row is rebound with payload 1, whereas applyRemindTime passes 0.
		reminds.set(position, remind);
		DrinkFragment fragment = (DrinkFragment) view;
		fragment.adapter.items.set(position, remind);
		fragment.adapter.notifyItemChanged(position, Integer.valueOf(1));
	}

	@Override
	public void onVisibleChange() {
	}

	@Override
    public void onLoadData() {
        remindService = CommandSender.getInstance();
        ByteListenerRegistry.getInstance().register(eventListener);
        // The switch state starts from the stored bleDrink setting.
        checked = settings.bleDrink;
        reminds = new ArrayList<>();
        // eight disabled defaults, every two hours from 7:00
        for (int i = 0; i < 8; i++) {
            Remind remind = new Remind();
            remind.setRemindType(3);
            remind.setAlarmType(3);
            remind.setEnable(false);
            remind.setRepeat(0);
            // Worked example: i = 0 gives hour 7 and i = 7 gives hour 21.
            remind.setStartHour(i * 2 + 7);
            reminds.add(remind);
        }
        // The defaults already exist before the asynchronous query, and the stored list arrives
        // later on the main thread in DrinkRemindObserver.
        Observable.create(new DataLoadTask(0,DrinkRemindPresenter.this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DrinkRemindObserver(this));
    }

    @Override
    public void showTimePicker(int pos) {
        hourItems = new String[24];
        minuteItems = new String[60];
        // One loop fills both arrays: minutes 0 to 59 and, while i is below 24, hours 0 to 23,
        // each formatted by WeatherUtils.twoDigits.
        for (int i = 0; i < minuteItems.length; i++) {
            minuteItems[i] = WeatherUtils.twoDigits(i);
            if (i < 24) {
                hourItems[i] = WeatherUtils.twoDigits(i);
            }
        }
        int i_h = reminds.get(pos).getStartHour();
        int i_m = reminds.get(pos).getStartMinute();
        // Stored values outside the label range fall back to 0; for example, hour 25 opens the
        // picker at index 0, so setValue never gets an index past the array.
        if (i_h < 0 || i_h >= hourItems.length) {
            i_h = 0;
        }
        if (i_m < 0 || i_m >= minuteItems.length) {
            i_m = 0;
        }
        int finalIH = i_h;
        int finalIM = i_m;
        DrinkFragment fragment = (DrinkFragment) view;
        String[] hourData = hourItems;
        String[] minuteData = minuteItems;
        View inflate = ResourceUtils.inflate(R.layout.dialog_item_prcker1);
        NumberPickerView hourPicker = inflate.findViewById(R.id.picker_dialog_hour);
        NumberPickerView minutePicker = inflate.findViewById(R.id.picker_dialog_minute);
        hourPicker.setFocusable(true);
        hourPicker.setFocusableInTouchMode(true);
        hourPicker.p(hourData);
        hourPicker.setValue(finalIH);
        minutePicker.setFocusable(true);
        minutePicker.setFocusableInTouchMode(true);
        minutePicker.p(minuteData);
        minutePicker.setValue(finalIM);
        AlertDialogView timePick = new AlertDialogView(fragment.activity);
        timePick.title = ResourceUtils.getString(R.string.alarm_time);
        timePick.setInflateVeiw(inflate);
        timePick.textColor = ResourceUtils.getColor(R.color.colorPrimary);
        String negative = ResourceUtils.getString(R.string.cancel);
        // TimePickConfirmListener captures both pickers and the row position, and reads the
        // pickers only when the dialog is confirmed.
        timePick.setButtons(ResourceUtils.getString(R.string.ok), negative,
                new TimePickConfirmListener(fragment, hourPicker, minutePicker, pos));
        timePick.show();
    }

	@Override
	public void setSynced(boolean b) {
		this.synced = b;
	}

	@Override
	public void setVisible(boolean b) {
		this.visible = b;
	}

	@Override
	public void applyRemindTime(int type_h, int type_m, int pos) {
		// The arguments are picker indexes; out-of-range indexes become 0 before the label lookup.
		if (type_h < 0 || type_h >= hourItems.length) {
			type_h = 0;
		}
		if (type_m < 0 || type_m >= minuteItems.length) {
			type_m = 0;
		}
		String itemH = hourItems[type_h];
		String itemM = minuteItems[type_m];
		// The picker labels are parsed back to numbers instead of using the indexes directly.
		int hour = Integer.valueOf(itemH);
		int minute = Integer.valueOf(itemM);
		// The Remind inside reminds is changed in place and the same object is placed in the
		// adapter list; nothing here saves it or sends it to the device.
		Remind remind = reminds.get(pos);
		remind.setStartHour(hour);
		remind.setStartMinute(minute);
		DrinkFragment fragment = (DrinkFragment) view;
		fragment.adapter.items.set(pos, remind);
		fragment.adapter.notifyItemChanged(pos, Integer.valueOf(0));
	}

	@Override
	public void setDirty(boolean b) {
		this.dirty = b;
	}

	@Override
	public void setSelected(boolean b) {
		this.selected = b;
	}

	@Override
	public void setPaused(boolean b) {
		this.paused = b;
	}
	@Override
	public void setReady(boolean b) {
		this.ready = b;
	}
	@Override
	public void setChecked(boolean b) {
		this.checked = b;
	}

	@Override
	public void setBusy(boolean b) {
		this.busy = b;
	}
}
