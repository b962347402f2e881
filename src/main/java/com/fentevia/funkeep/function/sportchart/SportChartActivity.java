/*
 * Hosts the sport chart screen. The toolbar title shows a name from the sport_toolbar_arr string
 * array, chosen by the sportType intent extra. initView adds a SportChartFragment and builds a
 * SportChartPresenter over it, using the dateStr and sportType extras. Tapping the title opens a
 * drop-down of the sports enabled in AppSettings.bleSportMode. A SportTypeSelectListener then
 * updates the presenter, the fragment and the title.
 */
package com.fentevia.funkeep.function.sportchart;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.SportToolbarAdapter;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.bean.SportToolbar;

import app.data.AppSettings;

import java.util.ArrayList;
import java.util.List;

import app.fragment.FragmentUtil;

public class SportChartActivity extends BaseActivity {

    /**
     * Set in initView and read and changed by SportTypeSelectListener when a sport is picked from
     * the drop-down.
     */
    public SportChartPresenter presenter;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_sport;
    }

    @BindView(R.id.toolbar_sport_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_sport)
    Toolbar toolbar;

    /**
     * Checked in initView, so a fragment already held by this instance is reused rather than added
     * a second time.
     */
    public SportChartFragment fragment;

    /**
     * Builds a new popup on every tap, listing only the sports enabled in bleSportMode, and
     * anchors it under the title.
     */
    @OnClick(R.id.toolbar_sport_title)
    public void onViewClick(View view) {
        View ppwSportSelect = ResourceUtils.inflate(R.layout.ppw_sport_select);
        PopupWindow popupWindow = new PopupWindow(ppwSportSelect, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = ppwSportSelect.findViewById(R.id.rv_sport_ppw_toolbar);
        recyclerView.setFocusable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        int bleSportMode = AppSettings.getInstance().bleSportMode;
        String[] sports = ResourceUtils.getStringArray(R.array.sport_toolbar_arr);
        List<SportToolbar> sportLists = new ArrayList<>();
        // Index 0 of the array is never offered. With bleSportMode 5 (binary 101) and at least
        // four names, types 1 and 3 are listed and type 2 is not.
        for (int i = 1; i < sports.length; i++) {
            // bit (i - 1) of the mask enables sport type i
            boolean bit = ((1 << (i - 1)) & bleSportMode) != 0;
            if (bit) {
                SportToolbar sportToolbar = new SportToolbar();
                sportToolbar.setSportName(sports[i]);
                // The array index is the sport type, the same numbering initToolbar uses to pick
                // the title.
                sportToolbar.setSportType(i);
                sportLists.add(sportToolbar);
            }
        }
        SportToolbarAdapter adapter = new SportToolbarAdapter(this, sportLists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectListener(new SportTypeSelectListener(this, adapter, popupWindow));
        // With both focusable and outside-touchable set, a tap outside the popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int width = toolbar.getWidth();
        int selfSize = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dimen_130dp);
        int offsetPix = width / 2;
        // Drops below the title, shifted 50 pixels to the left.
        popupWindow.showAsDropDown(toolbarTitle, -50, 0);
    }

    @Override
    public final void init(Bundle bundle) {

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        // A missing extra gives 0. Any value outside 1 to length minus 1 falls back to 1, so the
        // lookup below stays in bounds. For example, 0 or 9 with a 5-entry array shows sports[1].
        int sportType = getIntent().getIntExtra("sportType", 0);
        String[] sports=ResourceUtils.getStringArray(R.array.sport_toolbar_arr);
        if (sportType <= 0 || sportType >= sports.length){
            sportType=1;
        }
        String sport = sports[sportType];
        toolbarTitle.setText(sport);
    }

    @Override
    public final void initView() {

        String stringExtra = getIntent().getStringExtra("dateStr");
        // Defaults to 1 and is handed to the presenter as read, without initToolbar's range
        // fallback.
        int sportType = getIntent().getIntExtra("sportType", 1);
        if (fragment == null) {
            fragment = new SportChartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_sport);
        }
        // A new presenter is built on every call, even when the fragment is reused.
        // SportTypeSelectListener later casts the presenter's view field back to
        // SportChartFragment.
        presenter = new SportChartPresenter(fragment, stringExtra, sportType);

    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The back arrow set in initToolbar arrives as android.R.id.home and finishes the
        // activity. The event still goes on to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
