/*
 * Runnable that does one of two background jobs, chosen by type. Type 0 takes an
 * AlarmFragmentPresenter and a reminder list, merges the list with stored reminders, converts each
 * to an AlarmClockReturn and sends them through CommandSender. Any other type takes a
 * ContactsPresenter and a ContactNameComparator, builds a ContactsBean for each contact that has
 * both a name and a phone, sorts them and signals the presenter's handler.
 */
package app.alarm;

import android.text.TextUtils;

import com.fentevia.data.bean.Remind;
import com.fentevia.data.bean.Remind_;
import com.fentevia.funkeep.bean.ContactsBean;
import com.fentevia.funkeep.bean.MyContacts;
import com.fentevia.funkeep.function.contacts.ContactsPresenter;
import com.fentevia.funkeep.main.App;

import app.bluetooth2.CommandSender;
import app.fragment.ChannelUtil;
import app.util.ContactNameComparator;

import device.data.AlarmClockReturn;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.fentevia.funkeep.inteface.IPresenter;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final IPresenter target;
    public final Object payload;

    public BackgroundTask(IPresenter target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;
        IPresenter target = this.target;
        // Only type 0 selects the alarm job and every other value runs the contacts job, so the
        // casts throw ClassCastException if target and payload do not match the chosen job.
        switch (type) {
            case 0: {
                AlarmFragmentPresenter alarmFragmentPresenter = (AlarmFragmentPresenter) target;
                List list = (List) payload;
                QueryBuilder<Remind> remindQueryBuilder = alarmFragmentPresenter.database.remindQueryBuilder();
                remindQueryBuilder.equal(Remind_.remindType, 3L);
                remindQueryBuilder.equal(Remind_.alarmType, 3L);
                List<Remind> remindList = remindQueryBuilder.build().find();
                // Stored reminders with remindType 3 and alarmType 3 come first, followed by every
                // entry of the passed list.
                remindList.addAll(list);
                int size = remindList.size();
                // Convert every reminder into an alarm entry for the device.
                ArrayList<AlarmClockReturn> mAlarms = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Remind remind = remindList.get(i);
                    AlarmClockReturn alarmClockReturn = new AlarmClockReturn();
                    alarmClockReturn.type = remind.getAlarmType();
                    alarmClockReturn.enable = remind.isEnable();
                    alarmClockReturn.hour = remind.getStartHour();
                    alarmClockReturn.minute = remind.getStartMinute();
                    alarmClockReturn.repeat = remind.getRepeat();
                    mAlarms.add(alarmClockReturn);
                }

                // Nothing is sent when both sources are empty.
                if (mAlarms.size() > 0) {
                    CommandSender.getInstance().sendAlarms(mAlarms);
                }
                break;
            }
            default: {
                ContactsPresenter contactsPresenter = (ContactsPresenter) target;
                ContactNameComparator comparator = (ContactNameComparator) payload;
                contactsPresenter.getClass();
                List<MyContacts> dbContacts = ChannelUtil.getContacts(App.instance);
                Iterator<MyContacts> it = dbContacts.iterator();
                // id counts only the contacts that are kept, so skipped entries leave no gaps: ids
                // run 0, 1, 2 in source order before sorting.
                int id = 0;
                while (it.hasNext()) {
                    MyContacts myContacts = it.next();
                    String name = myContacts.name;
                    String phone = myContacts.phone;
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                        continue;
                    }
                    comparator.getClass();
                    String pinyinName = ContactNameComparator.toPinyinKey(name);
                    char[] pinyinChars = pinyinName.trim().toCharArray();
                    // Group names that don't start with a Latin letter under "#".
                    String alpha;
                    // Only a first character from 'a' to 'z' (97 to 122) becomes the initial,
                    // upper-cased; an empty key, a digit or an upper-case letter goes under "#".
                    // For example a key "li" gives "L", while "Li" gives "#".
                    if ((pinyinChars.length == 0 ? 0 : pinyinChars[0]) < 97 || (pinyinChars.length == 0 ? 0 : pinyinChars[0]) > 122) {
                        alpha = "#";
                    } else {
                        alpha = Character.toString(pinyinChars[0]).toUpperCase();
                    }

                    ContactsBean model = new ContactsBean();
                    model.setTitle(false);
                    model.setId(id);
                    model.setSelected(false);
                    model.setName(name);
                    model.setNameInitial(alpha);
                    model.setNamePinYin(pinyinName);
                    model.setPhone(phone);
                    // Entries are appended to allContacts without clearing it first.
                    contactsPresenter.allContacts.add(model);
                    id++;
                }
                // The list is sorted with the same comparator before message 3 is posted to the
                // presenter's handler.
                Collections.sort(contactsPresenter.allContacts, comparator);
                contactsPresenter.handler.sendEmptyMessage(3);
            }
        }
    }
}
