/*
 * Runs the import of selected phone contacts to a Bluetooth device. onLoadData sends op 82 and
 * registers busListener; when the device sends op 82 back, the three lists are reset and a
 * BackgroundTask is run on a pool thread. The user picks rows through selectContacts and
 * allSelectContacts, capped at maxSelectCount. importContacts fixes totalCount and asks for
 * confirmation, and sendContacts sends one contact per op 80 command. Each op 80 response posts
 * progress and sends the next contact. All UI work goes through handler on the main looper, keyed
 * by message codes 0 to 4.
 */
package com.fentevia.funkeep.function.contacts;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.bluetooth2.CommandSender;
import app.callback.ByteListenerRegistry;
import app.data.AppSettings;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import app.alarm.BackgroundTask;
import app.util.ContactNameComparator;
import app.util.DelayedTask;
import app.util.ResourceUtils;

import com.tool.library.Arith;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.ContactsHeaderDecoration;
import com.fentevia.funkeep.bean.ContactsBean;
import com.fentevia.funkeep.countrypick.PickEventRelay;
import com.fentevia.funkeep.view.AlertDialogText;
import com.fentevia.funkeep.view.DialogProgress;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import contract.ContactsConfirmListener;
import contract.ContactsView;
import contract.ImportCancelListener;

import com.fentevia.funkeep.inteface.IDeviceCommandListener;

public final class ContactsPresenter implements ContactsContract.Presenter {
  public final ContactsView view;
  public final AppSettings activity;
  public final CommandSender protocol;

  /**
   * Contacts queued for import; sendContacts removes them from the front as each is sent.
   */
  public ArrayList<ContactsBean> selectedContacts; //选中的联系人
  public ArrayList<ContactsBean> allContacts; //所有联系人
  /**
   * Either the grouped list with title rows or a filtered list without them; adapter positions
   * index into this list.
   */
  public ArrayList<ContactsBean> displayedContacts; //所显示的联系人

  public final DelayedTask timer;
  public int maxSelectCount = 50; // 可导入联系人的最大数量
  public boolean selectAll = false; // 用于标记是否所有联系人都被选中

  /**
   * Lets code on other threads, such as the background load, post UI updates that then run on the
   * main thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      ContactsFragment fragment = (ContactsFragment) view;
      // Stops dialogs from being created or updated for an activity that is going away.
      if (fragment.activity.isFinishing()) return;
      switch (msg.what) {
        case 0: { //导入中
          int current = msg.arg1;
          int total = msg.arg2;
          Dialog progressDialog = fragment.progressDialog;
          // The progress dialog is created only on the first progress message, or after it was
          // closed, so its maximum is set once from that message's total.
          if (progressDialog == null || !progressDialog.isShowing()) {
            DialogProgress dialog = new DialogProgress(fragment.activity);
            fragment.progressDialog = dialog;
            dialog.cancelable = false;
            String title = dialog.title = ResourceUtils.getString(R.string.contacts_importing);
            TextView tvTitle = dialog.tvTitle;
            if (tvTitle != null) {
              tvTitle.setText(title);
            }
            fragment.progressDialog.setOnCancelListener(new ImportCancelListener(fragment));
            fragment.progressDialog.show();
            fragment.progressDialog.progressBar.setMax(total);
          }
          // current/total as a percentage, for example 3 of 8 gives 0.375, which becomes 37.5
          // before being rounded to zero decimal places.
          String valueStr = Arith.round(Arith.div(current, total, 6) * 100.0, 0) + "%";
          Log.e("ContactsFragment", "showImportProgressDialog: valueStr = " + valueStr);
          DialogProgress shownDialog = fragment.progressDialog;
          shownDialog.tvProgress.setText(valueStr);
          shownDialog.progressBar.setProgress(current);
          break;
        }
        case 1: //超出上限
          // arg1 carries the selected count, so the message ends with count/max, for example
          // 60/50.
          fragment.showAlertDialog((String) msg.obj + " " + msg.arg1 + "/" + maxSelectCount);
          break;
        case 2: //弹窗
          fragment.showAlertDialog((String) msg.obj);
          break;
        case 3: { //联系人读取完毕
          updateAllContacts();
          fragment.llBottomMenu.setVisibility(View.VISIBLE);
          Dialog loading = fragment.loadingDialog.dialog;
          if (loading != null && loading.isShowing()) {
            fragment.loadingDialog.dismiss();
          }
          break;
        }
        case 4: { //导入完毕后
          cancelSelectContacts();
          Dialog progressDialog = fragment.progressDialog;
          if (progressDialog != null && progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
          }
          break;
        }
      }
      super.handleMessage(msg);
    }
  };

  public int totalCount = 0; // 用于保存总数量
  public int importedCount = 0; // 用于保存已导入的数量
  /**
   * Reacts to device traffic: op 82 in onReceive starts a contact load, and result 80 in
   * onResponse drives the one-at-a-time import.
   */
  public final IDeviceCommandListener busListener = new IDeviceCommandListener() {
    @Override
    public void onReceive(byte op) {
      //蓝牙通讯录 同步请求
      if (op == 82) {
        // The cap comes from the device settings. New lists drop any earlier selection before the
        // load.
        maxSelectCount = activity.bleContactsTotal;
        selectedContacts = new ArrayList<>();
        allContacts = new ArrayList<>();
        displayedContacts = new ArrayList<>();

        ContactNameComparator pinyinComparator = new ContactNameComparator();
        CachedThreadProxy.getInstance().executeTask(new BackgroundTask(ContactsPresenter.this, pinyinComparator, 1));
      }
    }
    @Override
    public void onResponse(byte result) {
      //导入结果
      if (result == 80) {
        // importedCount was updated by the previous sendContacts, so this reports how many
        // contacts were sent before this acknowledgement.
        Message message = new Message();
        message.what = 0;
        message.arg1 = importedCount;
        message.arg2 = totalCount;
        handler.sendMessage(message);

        // A relay is scheduled after 2000 ms once every contact is counted, and after 5000 ms
        // otherwise.
        if (importedCount == totalCount) {
          //导入完成
          timer.schedule(2000, new PickEventRelay(ContactsPresenter.this));
        } else {
          timer.schedule(5000, new PickEventRelay(ContactsPresenter.this));
        }
        // Sends the next queued contact; when the queue is empty this only resets importedCount.
        sendContacts();
      }
    }
  };

  @Override
  public void onLoadData() {
    protocol.sendRequestConfig((byte) 82, new byte[0]);
    ByteListenerRegistry.getInstance().register(busListener);
  }

  @Override
  public void detachView() {
    ByteListenerRegistry.getInstance().unregister(busListener);
  }

  @Override
  public void onVisibleChange() {
  }

  public ContactsPresenter(ContactsFragment view) {
    this.view = view;
    view.presenter = this;
    activity = AppSettings.getInstance();
    protocol = CommandSender.getInstance();
    timer = new DelayedTask();
  }

  @Override
  public void sendContacts() {
    // Nothing is sent when the queue is over the cap or empty. The empty case also resets
    // importedCount, so the next batch starts again at index 1.
    if (selectedContacts.size() > maxSelectCount || selectedContacts.size() <= 0) {
      if (selectedContacts.size() <= 0)
        importedCount = 0;
      return;
    }

    ContactsBean contact = selectedContacts.get(0);
    selectedContacts.remove(contact);

    int index = importedCount + 1;
    byte[] nameBytes = contact.getName().getBytes(StandardCharsets.UTF_8);
    byte[] phoneBytes = contact.getPhone().getBytes(StandardCharsets.UTF_8);
    // 格式: 总数, 序号, 姓名长度, 姓名, 号码长度, 号码
    byte[] data = new byte[nameBytes.length + 4 + phoneBytes.length];
    // Each count field is one byte, so values above 255 keep only their low 8 bits. For example,
    // total 3, index 1, name "Al" and phone "123" give 9 bytes: 3, 1, 2, 'A', 'l', 3, '1', '2',
    // '3'.
    data[0] = (byte) (totalCount & 0xff);
    data[1] = (byte) (index & 0xff);
    data[2] = (byte) (nameBytes.length & 0xff);
    System.arraycopy(nameBytes, 0, data, 3, nameBytes.length);
    int phoneLengthPos = nameBytes.length + 3;
    data[phoneLengthPos] = (byte) (phoneBytes.length & 0xff);
    System.arraycopy(phoneBytes, 0, data, phoneLengthPos + 1, phoneBytes.length);
    protocol.sendCommand((byte) 80, data);
    // With totalCount 3 and two contacts still queued, this gives 1, which matches the index just
    // sent.
    importedCount = totalCount - selectedContacts.size(); // 更新已导入数量
  }

  @Override
  public boolean isAllSelected() {
    return selectAll;
  }

  @Override
  public void selectContacts(int position, boolean isChecked) {
    //获取联系人
    ContactsBean bean = displayedContacts.get(position);

    if (isChecked) {
      //选中Item
      updateSelectAll(true); // 更新选中状态
      // The contains check stops a repeated check from adding the same contact twice.
      if (!selectedContacts.contains(bean)) {
        //添加到选中列表
        selectedContacts.add(bean);
        ((ContactsFragment) view).showSelectedCount(selectedContacts.size()); //更新选中数量
      }
    } else {
      //取消选中Item
      if (selectedContacts.contains(bean)) {
        //将该联系人移除
        selectedContacts.remove(bean);
        // When the last contact is unchecked, the label is reset instead of showing a zero count.
        if (selectedContacts.size() == 0) {
          updateSelectAll(false); // 更新选中状态
        } else {
          ((ContactsFragment) view).showSelectedCount(selectedContacts.size()); //更新选中数量
        }
      }
    }
  }

  @Override
  public void cancelSelectContacts() {
    //遍历设置选中的联系人为 未选中
    for (int i = 0; i < allContacts.size(); i++) {
      // Filtered and grouped lists hold the same bean objects as allContacts, and the second loop
      // also clears title rows.
      allContacts.get(i).setSelected(false);
    }
    for (int i = 0; i < displayedContacts.size(); i++) {
      displayedContacts.get(i).setSelected(false);
    }
    selectedContacts.clear();
    updateSelectAll(false); // 更新选中状态
    ((ContactsFragment) view).adapter.setData(displayedContacts);
  }

  @Override
  public void allSelectContacts() {
    // A copy is marked and handed to the adapter, so displayedContacts itself is not replaced.
    ArrayList<ContactsBean> tmpContacts = new ArrayList<ContactsBean>(displayedContacts);

    //全选设置选中的联系人为 选中
    int selectedCount = 0; // 记录已经选中的联系人数量
    for (int i = 0; i < tmpContacts.size(); i++) {
      ContactsBean contact = tmpContacts.get(i);
      // Title rows are skipped. With a cap of 50 and 60 contacts, rows are added until 50 are
      // selected.
      if (selectedCount < maxSelectCount && !contact.isTitle() && selectedContacts.size() < maxSelectCount) {
        // 如果已经选中的联系人数量小于限制
        tmpContacts.get(i).setSelected(true);
        selectedContacts.add(contact);
        selectedCount++;
      } else if (selectedContacts.size() >= maxSelectCount) {
        Message message = new Message();
        message.what = 1;
        message.arg1 = selectedContacts.size();
        message.obj = ResourceUtils.getString(R.string.contacts_overstep1) + maxSelectCount
                + ResourceUtils.getString(R.string.contacts_overstep2);
        handler.sendMessage(message);
        break;
      }
    }

    // 更新适配器
    ContactsFragment fragment = (ContactsFragment) view;
    fragment.adapter.setData(tmpContacts);
    updateSelectAll(true); // 更新选中状态
    fragment.showSelectedCount(selectedContacts.size()); //更新选中数量
  }

  //开始导入联系人
  @Override
  public void importContacts() {
    // Three outcomes: over the cap posts code 1, nothing selected posts code 2, and otherwise a
    // confirmation dialog is shown.
    if (selectedContacts.size() > maxSelectCount) {
      Message message = new Message();
      message.what = 1;
      message.arg1 = selectedContacts.size();
      message.obj = ResourceUtils.getString(R.string.contacts_overstep1) + maxSelectCount
              + ResourceUtils.getString(R.string.contacts_overstep2);
      handler.sendMessage(message);
    } else if (selectedContacts.size() <= 0) {
      Message message = new Message();
      message.what = 2;
      message.obj = ResourceUtils.getString(R.string.contacts_not_selected);
      handler.sendMessage(message);
    } else {
      //确认导入
      totalCount = selectedContacts.size();
      ContactsFragment fragment = (ContactsFragment) view;
      AlertDialogText dialog = new AlertDialogText(fragment.activity);
      dialog.title = ResourceUtils.getString(R.string.contacts_title);
      dialog.message = ResourceUtils.getString(R.string.contacts_sync);
      dialog.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel),
              new ContactsConfirmListener(fragment));
      dialog.show();
    }
  }

  @Override
  public void updateAllContacts() {
    //循环数据源，按首字母分组
    ArrayList<ContactsBean> beans = new ArrayList<>();
    // Initials A, A, B give the rows title A, A1, A2, title B, B1. A group stays together only if
    // allContacts is ordered by initial; an initial that reappears later gets a second title.
    String temp = "";
    for (int i = 0; i < allContacts.size(); i++) {
      ContactsBean bean = allContacts.get(i);
      //获取首字母
      String name = bean.getNameInitial();
      if (!temp.equals(name)) { //不相等，说明是不同组  添加一个标题元素
        temp = name;
        ContactsBean titleBean = new ContactsBean();
        titleBean.setTitle(true);
        titleBean.setTitle(temp);
        titleBean.setNameInitial(temp);
        beans.add(titleBean);
      }
      //列表真正显示的数据源
      beans.add(bean);
    }

    displayedContacts = beans;
    int count = allContacts.size();
    ContactsFragment fragment = (ContactsFragment) view;
    fragment.adapter.setData(beans);
    // 更新ContactsHeaderDecoration以显示数据
    ContactsHeaderDecoration headerDecoration = fragment.headerDecoration;
    headerDecoration.contacts = beans;
    // Removing the decoration first stops it from being attached twice across reloads; the footer
    // is handled the same way below.
    fragment.rvContacts.removeItemDecoration(headerDecoration);
    fragment.rvContacts.addItemDecoration(headerDecoration);
    //更新 联系人总数量
    TextView footer = fragment.footerView.findViewById(R.id.tv_contacts_count);
    LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
    );
    fragment.footerView.setLayoutParams(marginParams);
    // The count uses allContacts, so title rows are not counted.
    footer.setText(String.format(ResourceUtils.getString(R.string.contacts_foot_count), count));
    fragment.adapter.removeFooterView(fragment.footerView);
    fragment.adapter.addFooterView(fragment.footerView);
  }


  @Override
  public void updateFilterContacts(String string) {
    ArrayList<ContactsBean> cache = new ArrayList<>();
    for (int i = 0; i < allContacts.size(); i++) {
      ContactsBean bean = allContacts.get(i);
      String name = bean.getName();
      String namePinYin = bean.getNamePinYin();
      String number = bean.getPhone();

      // A substring match on the pinyin, the name or the phone number, and case-sensitive as
      // String.contains is.
      if (namePinYin.contains(string) || name.contains(string)
              || number.contains(string)) {
        cache.add(bean);
      }
    }
    displayedContacts = cache;
    ContactsFragment fragment = (ContactsFragment) view;
    fragment.adapter.setData(cache);

    //隐藏 header 和 footer
    fragment.rvContacts.removeItemDecoration(fragment.headerDecoration);
    fragment.adapter.removeFooterView(fragment.footerView);
  }

  // 更新选中状态
  public void updateSelectAll(boolean select) {
    // True means the button offers "unselect all"; any single check in selectContacts also sets
    // this.
    selectAll = select;
    ((ContactsFragment) view).tvAllSelect.setText(selectAll
            ? R.string.contacts_all_unselect
            : R.string.contacts_all_select);
  }
}
