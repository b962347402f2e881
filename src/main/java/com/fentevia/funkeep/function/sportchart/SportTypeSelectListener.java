/*
 * Handles a pick in the sport drop-down. It stores the chosen type in the presenter's dataType and
 * switches the fragment to the QiXing panel with a kcal unit, or to the normal panels with a mile
 * or km unit. It then reloads the data, sets the activity title and dismisses the popup. It
 * reaches through the activity's presenter to the presenter's view, which must be a
 * SportChartFragment.
 */
package com.fentevia.funkeep.function.sportchart;

import android.widget.PopupWindow;

import com.control.recycler.OnItemSelectListener;

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.SportToolbarAdapter;
import com.fentevia.funkeep.bean.SportToolbar;

public final class SportTypeSelectListener extends OnItemSelectListener {

    public final SportChartActivity activity;
    public final SportToolbarAdapter adapter;
    public final PopupWindow window;

    public SportTypeSelectListener(SportChartActivity activity, SportToolbarAdapter adapter, PopupWindow window) {
        this.activity = activity;
        this.adapter = adapter;
        this.window = window;

    }

    @Override
    public final void onItemClick(int position) {
        SportToolbar item = (SportToolbar) adapter.getItem(position);
        int sportType = item.getSportType();
        String sportName = item.getSportName();
        SportChartPresenter sportChartPresenter = activity.presenter;
        // Set before reloading, so the reload below uses the new sport type.
        sportChartPresenter.dataType = sportType;
        // WeatherUtils.isValidStatus decides the layout. When it accepts the type, the entry unit
        // shows the kcal string.
        if (WeatherUtils.isValidStatus(sportType)) {
            SportChartFragment fragment = (SportChartFragment) sportChartPresenter.view;
            fragment.showQiXingView(true);
            String unit = ResourceUtils.getString(R.string.sport_detail_kcal);
            fragment.tvEntryUnit.setText(unit);
        } else {
            SportChartFragment fragment = (SportChartFragment) sportChartPresenter.view;
            fragment.showQiXingView(false);
            String unit;
            boolean useInch = sportChartPresenter.useKilometers;
            // useKilometers false gives the mile string and true gives km. The entry unit and the
            // distance unit both get that string.
            if (!useInch) {
                unit = ResourceUtils.getString(R.string.mile);
            } else {
                unit = ResourceUtils.getString(R.string.unit_km);
            }
            fragment.tvEntryUnit.setText(unit);
            fragment.tvDistanceUnit1.setText(unit);
        }
        int rangeSize = sportChartPresenter.rangeSize;
        // A rangeSize of 7 is the week view, which resets to today. Any other range reloads
        // instead.
        if (rangeSize == 7) {
            sportChartPresenter.resetToToday();
        } else {
            sportChartPresenter.reload();
        }
        activity.toolbarTitle.setText(sportName);
        window.dismiss();
    }

}
