/*
 * Shows ScanLeDevice entries as list rows that all share one view type and the item_connect_device
 * layout. b writes each device's address and name into the row. It then maps the device's rssi
 * value onto one of five signal icons, from strongest to weakest.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ScanLeDevice;

import java.util.ArrayList;

public class ConnectDeviceAdapter extends BaseTurboAdapter {

    public ConnectDeviceAdapter(AppCompatActivity mContext, ArrayList mData) {
        super(mContext, mData);
    }

    @Override
    public final int d(int position) {
        // There is a single row layout, so every position returns type 1.
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        return new DevicesHolder(f(R.layout.item_connect_device, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object item) {
        ScanLeDevice device = (ScanLeDevice) item;
        if (holder instanceof DevicesHolder) {
            String name = device.getDeviceName();
            String address = device.getDeviceAddress();
            int rssi = device.getRssi();
            DevicesHolder holderDevice = (DevicesHolder) holder;

            holderDevice.tvDeviceAddress.setText(address);
            holderDevice.tvDeviceName.setText(name);

            int rssiLevel;
            // The thresholds are tested from strongest down, so each value takes the first band it
            // reaches. For example, -70 fails -65 but passes -80 and shows rssi4, -90 passes only
            // -95 and shows rssi2, and -96 falls through to rssi1.
            if (rssi >= -65) {
                rssiLevel = R.mipmap.item_device_rssi5;
            } else if (rssi >= -80) {
                rssiLevel = R.mipmap.item_device_rssi4;
            } else if (rssi >= -88) {
                rssiLevel = R.mipmap.item_device_rssi3;
            } else if (rssi >= -95) {
                rssiLevel = R.mipmap.item_device_rssi2;
            } else {
                rssiLevel = R.mipmap.item_device_rssi1;
            }
            holderDevice.imgDeviceRssi.setImageResource(rssiLevel);
        }
    }

    public class DevicesHolder extends BaseViewHolder {
        @BindView(R.id.tv_connect_item_address)
        TextView tvDeviceAddress;
        @BindView(R.id.tv_connect_item_name)
        TextView tvDeviceName;
        @BindView(R.id.img_connect_item_rssi)
        ImageView imgDeviceRssi;

        public DevicesHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds ConnectDeviceAdapter$DevicesHolder_ViewBinding and fills the
            // three view fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
