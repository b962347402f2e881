/*
 * Renders a list of DeviceItem entries in a RecyclerView, newest first. Each row shows the device
 * name or address, a status label picked by the item's numeric state and an icon picked by its
 * major Bluetooth class. Rows bind through DeviceViewHolder, which caches its views, and each bind
 * attaches a fresh DeviceItemClickListener for that row's item. The owning activity edits the
 * devices list directly and calls notifyDataSetChanged itself.
 */
package com.fentevia.demo.interfaces;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.pairing.DeviceItem;
import app.bluetooth.pairing.DeviceItemClickListener;

import com.hein.funtest.R;

import java.util.ArrayList;

public class SimpleAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; the activity implements it and sets itself as listener.
     */
    public interface DeviceActionListener {

    }
    public DeviceActionListener listener;
    /**
     * Final, so every caller adds to and removes from this same list instance.
     */
    public final ArrayList<DeviceItem> devices = new ArrayList<>();

    /**
     * Inserts at index 0 so the latest item shows at the top, then refreshes the whole list.
     */
    public void addDevice(DeviceItem deviceItem) {
        this.devices.add(0, deviceItem);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 创建视图
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_bluetooth, parent, false);

        return new DeviceViewHolder(view);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder)holder;

        DeviceItem item = devices.get(position);

        BluetoothDevice bluetoothDevice = item.device;
        // Falls back to the address when the name is null or empty.
        deviceViewHolder.nameText.setText(TextUtils.isEmpty(bluetoothDevice.getName())?
                bluetoothDevice.getAddress(): bluetoothDevice.getName());
        // States -1 and 0 clear the label. Values outside -1 to 6 leave it untouched, so a
        // recycled row keeps its previous text.
        switch (item.state) {
            case -1:
            case 0:
                deviceViewHolder.statusText.setText("");
                break;
            case 1:
                deviceViewHolder.statusText.setText("配对中");
                break;
            case 2:
                deviceViewHolder.statusText.setText("已配对");
                break;
            case 3:
                deviceViewHolder.statusText.setText("连接中");
                break;
            case 4:
                deviceViewHolder.statusText.setText("已连接");
                break;
            case 5:
                deviceViewHolder.statusText.setText("断开中");
                break;
            case 6:
                deviceViewHolder.statusText.setText("已保存");
                break;
            default:
                break;
        }
        // 设置图标
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        // A major class not listed below sets no icon, so a recycled row keeps the icon it last
        // showed.
        int major = bluetoothClass.getMajorDeviceClass();
        switch (major) {
            case BluetoothClass.Device.Major.PHONE:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_nodisturb_icon);
                break;

            case BluetoothClass.Device.Major.COMPUTER:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.home_item_setting);
                break;

            case BluetoothClass.Device.Major.AUDIO_VIDEO:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_add);
                break;

            case BluetoothClass.Device.Major.PERIPHERAL:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_hr_icon);
                break;

            case BluetoothClass.Device.Major.TOY:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_not);
                break;

            case BluetoothClass.Device.Major.IMAGING:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_disturb_icon);
                break;

            case BluetoothClass.Device.Major.MISC:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_drink_icon);
                break;

            case BluetoothClass.Device.Major.HEALTH:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_disturb_bg);
                break;

            case BluetoothClass.Device.Major.UNCATEGORIZED:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_repeat_bg);
                break;

            case BluetoothClass.Device.Major.NETWORKING:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.alarm_hr_detect_bg);
                break;

            case BluetoothClass.Device.Major.WEARABLE:
                deviceViewHolder.signalIcon.setImageResource(R.mipmap.bp_bg);
                break;

        }



        // A new listener is made on every bind, tied to this adapter and the item now at this
        // position.
        DeviceItemClickListener clickListener = new DeviceItemClickListener(SimpleAdapter.this, item);
       deviceViewHolder.itemLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }


    /**
     * Looks up the row's four views once when the row is inflated, so later binds reuse them.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView signalIcon;
        public final TextView nameText;
        public final TextView statusText;
        public final View itemLayout;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            signalIcon = itemView.findViewById(R.id.img_signal);
            nameText = itemView.findViewById(R.id.txt_wifi_name);
            statusText = itemView.findViewById(R.id.txt_link_tips);
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }
}
