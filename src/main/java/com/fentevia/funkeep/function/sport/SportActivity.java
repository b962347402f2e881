/*
 * Hosts the sport screen by adding a SportFragment, wiring a SportPresenter to it and owning the
 * toolbar. Tapping the toolbar title opens a popup that lists the first sport entry plus every
 * sport type whose bit is set in the stored mode mask. Picking an entry reloads the fragment for
 * that type through the presenter. The history menu item opens SportChartActivity with the
 * presenter's current date string and sport type, so it matches what the fragment is showing.
 */
package com.fentevia.funkeep.function.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppSettings;
import app.fragment.FragmentUtil;
import app.util.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.SportToolbarAdapter;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.bean.SportToolbar;
import com.fentevia.funkeep.function.sportchart.SportChartActivity;

import java.util.ArrayList;
import java.util.List;

public class SportActivity extends BaseActivity {

    @BindView(R.id.toolbar_sport)
    Toolbar toolbar;

    @BindView(R.id.toolbar_sport_title)
    TextView toolbarTitle;

    /**
     * Created once in initView; the null check there keeps a repeated initView call from adding a
     * second fragment.
     */
    public SportFragment fragment;
    /**
     * Its constructor stores itself in fragment.presenter, which the fragment calls from
     * initEvent, onResume and its arrow clicks.
     */
    public SportPresenter presenter;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_sport;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        // The built-in title is blanked so only toolbarTitle, which also opens the sport picker,
        // shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.sport_all);
    }

    @Override
    public final void initView() {
        if (fragment == null) {
            fragment = new SportFragment();
            fragment.setArguments(new Bundle());
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_sport);
        }
        // Built after the fragment exists because the constructor needs it; it runs even when the
        // fragment already existed, and then replaces the presenter the fragment holds.
        presenter = new SportPresenter(fragment);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void getPermission() {

    }

    @OnClick(R.id.toolbar_sport_title)
    public void onViewClick(View view) {
        View contentView = ResourceUtils.inflate(R.layout.ppw_sport_select);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_sport_ppw_toolbar);
        recyclerView.setFocusable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
        ));
        AppSettings config = AppSettings.getInstance();
        int mode = config.bleSportMode;
        // Index 0 of this array is listed unconditionally with sport type 0, the type the
        // presenter loads across all sports.
        String[] items = ResourceUtils.getStringArray(R.array.sport_toolbar_arr);
        List<SportToolbar> list = new ArrayList<>();
        SportToolbar toolbar = new SportToolbar();
        toolbar.setSportName(items[0]);
        toolbar.setSportType(0);
        list.add(toolbar);
        // Each bit of the mode mask enables the sport type at index bit + 1
        for (int i = 1; i < items.length; i++) {
            // For mode 5 (binary 101), bits 0 and 2 are set, so items 1 and 3 follow item 0 with
            // types 1 and 3; each type equals its array index.
            int v = 1 << (i - 1);
            boolean has = (mode & v) != 0;
            if (has) {
                SportToolbar item = new SportToolbar();
                item.setSportName(items[i]);
                item.setSportType(i);
                list.add(item);
            }
        }
        SportToolbarAdapter adapter = new SportToolbarAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // The listener is given the popup so it can dismiss it once a sport is picked.
        adapter.setOnItemSelectListener(new ToolbarItemClickListener(this, adapter, popupWindow));
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int w = this.toolbar.getWidth();
        int h = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dimen_130dp);
        popupWindow.showAsDropDown(toolbarTitle, 0, 0
        );
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sport_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // After either case the superclass handler still runs and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_history :
                // dateStr stays null until the presenter's onLoadData has run, and sportType is
                // whatever the popup last chose, 0 by default.
                SportPresenter p = this.presenter;
                String dateStr = p.dateStr;
                int sportType = p.sportType;
                Intent intent = new Intent(this, SportChartActivity.class);
                intent.putExtra("dateStr", dateStr);
                intent.putExtra("sportType", sportType);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
