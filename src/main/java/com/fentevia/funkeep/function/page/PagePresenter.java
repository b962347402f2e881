/*
 * Builds the list of device pages from two stored strings of dash-separated type numbers. One
 * string gives the order of all pages, and the other names the enabled ones. The view toggles
 * items by position through setItemEnable. saveData writes the enabled types back in list order
 * and sends them to the device. onLoadData must run before setItemEnable or saveData, because
 * supportList is created there.
 */
package com.fentevia.funkeep.function.page;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.fentevia.funkeep.R;
import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.data.PreferencesHelper;
import app.util.ResourceUtils;
import com.fentevia.library.bean.FunctionReturn;
import com.fentevia.library.sdk.BTCommandManager;

import java.util.ArrayList;
import java.util.Arrays;

public class PagePresenter implements PageContract.Presenter {

	private static final String TAG = PagePresenter.class.getSimpleName();
	private PageContract.View mView;
	private ArrayList<DevicePageShow> supportList;
	private PreferencesHelper preferencesHelper;

	public PagePresenter(PageContract.View view) {
		this.mView = view;
		mView.setPresenter(this);
		preferencesHelper = PreferencesHelper.getInstance();
	}

	@Override
	public void onLoadData() {
		// 可见页面列表
		supportList = new ArrayList<>();
		// Because supportList is replaced on every load, repeated loads do not pile up entries.
		getData();
	}

	@Override
	public void onVisibleChange() {

	}

	private void getData() {
		SparseArray<DevicePageShow> sparseArray = new SparseArray<>();
		// 所有项目
		String supportSerial = preferencesHelper.getFunctionSerial1();
		// When nothing is stored, the method returns before showPageList is called, so the view
		// gets no list and supportList stays empty.
		if(TextUtils.isEmpty(supportSerial)){//没有存储顺序时直接返回
			return;
		}
		Log.d(TAG, "getData: supportSerial = " + supportSerial);
		String[] pageNames = ResourceUtils.getStringArray(R.array.page_show_arr);
		//顺序不变
		String[] orders = supportSerial.split("-");
		for (String itemOrder : orders) {
			if (TextUtils.isEmpty(itemOrder)) {//跳过空项

				continue;
			}
			// Integer.valueOf throws NumberFormatException if an item is not a number. Items are
			// 1-based, so type 1 maps to pageNames[0].
			int order = Integer.valueOf(itemOrder);

			String name;
			try {
				// A type outside the array's range is caught here, and that page gets an empty
				// name instead of stopping the load.
				name = pageNames[order - 1];
			} catch (Exception e) {
				name = "";
				e.printStackTrace();
			}

			DevicePageShow data = new DevicePageShow();
			data.setType(order);
			data.setEanble(false);
			data.setPageName(name);
			// Entries are keyed by type. A type repeated in the order string keeps one object, and
			// that object is added to the list once per repeat.
			sparseArray.put(order, data);
		}

		// 设备支持的添加默认
		String enable = preferencesHelper.getFunctionSerial();
		String[] enables = enable.split("-");
		for (String itemEnable : enables) {
			if(TextUtils.isEmpty(itemEnable)){
				continue;
			}
			int type = Integer.valueOf(itemEnable);
			// Every enabled type must also appear in the order string; otherwise SparseArray.get
			// returns null here.
			DevicePageShow data = sparseArray.get(type);
			data.setEanble(true);
			sparseArray.put(type, data);
		}

		int index;
		// The second pass over orders keeps the list in stored order rather than in the ascending
		// key order of the SparseArray.
		for (int i = 0; i < orders.length; i++) {
			if (TextUtils.isEmpty(orders[i])) {
				continue;
			}
			index = Integer.valueOf(orders[i]);
			DevicePageShow get = sparseArray.get(index);
			supportList.add(get);
		}
		mView.showPageList(supportList);
	}

	/**
	 * 改变页面是否添加
	 *
	 * @param position 位置
	 * @param isEnable 添加状态
	 */
	@Override
	public void setItemEnable(int position, boolean isEnable) {
		// position must be a valid index into supportList.
		DevicePageShow showItem = supportList.get(position);
		showItem.setEanble(isEnable);
		supportList.set(position, showItem);
	}

	@Override
	public void saveData() {
		StringBuilder stringBuilder = new StringBuilder();
		// Only enabled items are written. Types 3, 1, 5 with 1 disabled give "3-5". If the last
		// item is disabled, the result keeps a trailing dash, such as "3-5-".
		for (int i = 0; i < supportList.size(); i++) {//保存serial和order,比如1-2-6-9-4-7-8
			DevicePageShow showItem = supportList.get(i);
			if (showItem.isEanble()) {
				int type = showItem.getType();
				if (i == supportList.size() - 1) {
					stringBuilder.append("" + type);
				} else {
					stringBuilder.append(type + "-");
				}
			}
		}
		String functionSerial = String.valueOf(stringBuilder);
		preferencesHelper.setFunctionSerial(functionSerial);
		sendCommand(functionSerial);
	}

	/**
	 * 发送页面设置给设备
	 *
	 * @param functionSerial 索引指令
	 */
	private void sendCommand(String functionSerial) {
		FunctionReturn functionReturn = new FunctionReturn();
		int deviceFunction = preferencesHelper.getDeviceFunction();
		// String.split drops trailing empty strings, so "3-5-" becomes [3, 5]. An empty string
		// splits to [""], and the loop then sends an empty serial.
		String[] function = functionSerial.split("-");
		int[] serial = new int[function.length];
		for (int i = 0; i < serial.length; i++) {//serial取order
			if(TextUtils.isEmpty(function[i])){
				serial = new int[0];
				break;
			}
			serial[i] = Integer.valueOf(function[i]);
		}
		Log.d(TAG, "sendCommand: functionSerial = " + Arrays.toString(serial));
		// The stored device function value is sent unchanged together with the new serial and its
		// length.
		functionReturn.setFunction(deviceFunction);
		functionReturn.setSerial(serial);
		functionReturn.setSerialLength(serial.length);
		BTCommandManager.getInstance().command_a2d_setDeviceFunction(functionReturn);
	}
}
