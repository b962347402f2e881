/*
 * Binds a list of offline-map cities to rows showing name, size in megabytes and download status,
 * and starts a download when a row's button is tapped. The caller fills the public cities list
 * that every adapter method indexes into. The manager downloads by city name, and the activity is
 * the context for inflating rows, which are recycled through a ViewHolder kept as the view's tag.
 */
package com.amap.api.col.offline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.hein.funtest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter 类
 *
 */

public final class OfflineCityAdapter extends BaseAdapter {
	public OfflineCityAdapter(OfflineMapManager manager, OfflineMapActivity activity) {
		super();
		this.manager = manager;
		this.activity = activity;

	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Any exception while binding is printed and swallowed, and convertView is still returned.
		try {
			final OfflineMapCity city = cities.get(position);
			final ViewHolder holder;
			// Inflates only when there is no view to reuse, looking up the four child views once
			// and caching them in the holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = ViewFactory.inflate(activity, R.array.date_month_arr);
				holder.cityName = (TextView) convertView
						.findViewById(R.dimen.abc_action_bar_subtitle_bottom_margin_material);
				holder.sizeText = (TextView) convertView
						.findViewById(R.dimen.abc_action_button_min_width_overflow_material);
				holder.statusText = (TextView) convertView
						.findViewById(R.dimen.abc_action_button_min_height_material);
				holder.downloadButton = (ImageView) convertView
						.findViewById(R.dimen.abc_action_button_min_width_material);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			// Set on every bind, replacing the listener from the row's earlier use, so a recycled
			// row downloads the city now at this position.
			holder.downloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row switches to "下载中" before the request and shows "下载失败" with the
					// button restored when downloadByCityName throws.
					holder.downloadButton.setVisibility(View.GONE);
					holder.statusText.setVisibility(View.VISIBLE);
					holder.statusText.setText("下载中");
					try {
						manager.downloadByCityName(city.getCity());
					} catch (AMapException e) {
						e.printStackTrace();
						holder.statusText.setText("下载失败");
						holder.downloadButton.setVisibility(View.VISIBLE);
					}

				}
			});

			// Made visible first so that state 6 and unlisted states are the only cases that hide the status text.
			holder.statusText.setVisibility(View.VISIBLE);
			holder.cityName.setText(city.getCity());
            // Bytes become megabytes truncated to two decimals, not rounded: 5,500,000 bytes gives
            // 5.2452..., then 524 after the int cast, then "5.24 M".
            double k1 = city.getSize(); /* 位元組 */
            k1 = k1 / 1024;
            k1 = k1 / 1024;
            double dd = (int) (k1 * 100);
            dd = dd / 100;
			holder.sizeText.setText(String.valueOf(dd) + " M");

			int state = city.getState();
			// States not listed here are shown like state 6, with the download button visible.
			switch (state) {
			// Every listed state other than 6 hides the button and names the state; 0 and 1 share
			// a label, as do -1, 101, 102 and 103.
			case 4:
				holder.downloadButton.setVisibility(View.GONE);
				holder.statusText.setText("已下载");
				break;
			case 0:
			case 1:
				holder.downloadButton.setVisibility(View.GONE);
				holder.statusText.setText("下载中");
				break;
			case 2:
				holder.downloadButton.setVisibility(View.GONE);
				holder.statusText.setText("等待下载");
				break;
			case 3:
				holder.downloadButton.setVisibility(View.GONE);
				holder.statusText.setText("暂停中");
				break;
			case -1:
			case 101:
			case 102:
			case 103:
				holder.downloadButton.setVisibility(View.GONE);
				holder.statusText.setText("下载失败");
				break;
			default:
			case 6:
				holder.downloadButton.setVisibility(View.VISIBLE);
				holder.statusText.setVisibility(View.GONE);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Starts empty and is only read here; the caller fills and changes it.
	 */
	public List<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();

	public final OfflineMapManager manager;
	public final OfflineMapActivity activity;

	/**
	 * Caches a row's views so a recycled row skips the lookups.
	 */
	public final class ViewHolder {
		public TextView cityName;
		public TextView sizeText;
		public TextView statusText;
		public ImageView downloadButton;

	}
}
