/*
 * Shows the GPS sport screen: a toolbar whose icon opens the track history, and a ViewPager of
 * run, cycling and walk pages tabbed by a MagicIndicator. init builds the tab titles. initView
 * creates the pages with type 0, 1 and 2 in the same order as the titles, then sets up the pager
 * adapter and the indicator navigator and attaches a page change listener. Both the navigator
 * adapter and the page change listener receive this fragment.
 */
package com.fentevia.funkeep.function.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.PagerAdapterMain;
import com.fentevia.funkeep.base.BaseLazyFragment;
import com.fentevia.funkeep.function.main.childfragment.SportCycFragment;
import com.fentevia.funkeep.function.main.childfragment.SportRunFragment;
import com.fentevia.funkeep.function.main.childfragment.SportWalkFragment;
import com.fentevia.funkeep.function.trackhistory.TrackHistoryActivity;

import app.data.AppSettings;
import app.health.query.SportMainFragmentHolder;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SportMainFragment extends BaseLazyFragment {

    /**
     * Fixed-size list from Arrays.asList whose order must match the fragments list: index 0 run, 1
     * cycling, 2 walk.
     */
    public List<String> titles;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public PagerAdapterMain pagerAdapter;
    @BindView(R.id.toolbar_main)
    Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    TextView titleName;
    @BindView(R.id.toolbar_main_home_tvgps)
    TextView toolbar_main_home_tvgps;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Override
    public final int getContentViewResId() {
        return R.layout.sport_fragment;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
        }
        titles = Arrays.asList(getString(R.string.sport_run), getString(R.string.sport_cycling), getString(R.string.sport_walk));
    }

    @Override
    public void initView(View view) {
        // An empty toolbar title leaves the heading to titleName, the TextView set just below.
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        titleName.setText(R.string.gps_motion);
        // The history button shows only an icon: its text is blanked and the track_menu drawable
        // is placed on its left side.
        toolbar_main_home_tvgps.setText("");
        toolbar_main_home_tvgps.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.track_menu),null,null,null);

        // Each page gets a "type" argument equal to its position in the pager, from 0 to 2.
        SportRunFragment runFragment =new SportRunFragment();
        Bundle runbundle = new Bundle();
        runbundle.putInt("type",0);
        runFragment.setArguments(runbundle);
        fragments.add(runFragment);

        SportCycFragment cycFragment =new SportCycFragment();
        Bundle cycbundle = new Bundle();
        cycbundle.putInt("type",1);
        cycFragment.setArguments(cycbundle);
        fragments.add(cycFragment);

        SportWalkFragment walkFragment =new SportWalkFragment();
        Bundle walkbundle = new Bundle();
        walkbundle.putInt("type",2);
        walkFragment.setArguments(walkbundle);
        fragments.add(walkFragment);

        pagerAdapter = new PagerAdapterMain(getChildFragmentManager(), fragments);
        // GPS type is reset to 0, the type given to the run page, which is the page the ViewPager
        // shows first once the adapter is set.
        AppSettings.getInstance().setGpsType(0);
        view_pager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new SportMainFragmentHolder(this));
        magicIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so three tabs get two dividers.
        // The 20 dp padding is converted to pixels for the current screen density.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(ResourceUtils.dpToPx(getActivity(), 20.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.bg_shadow_theme));

        view_pager.addOnPageChangeListener(new SportPageChangeListener(this));
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void lazyInit() {

    }

    /**
     * Bound only to the GPS toolbar view, so the clicked view is not inspected and every call
     * opens TrackHistoryActivity.
     */
    @OnClick({ R.id.toolbar_main_home_tvgps})
    public void onViewClick(View v) {
        Intent intent = new Intent(getActivity(), TrackHistoryActivity.class);
        startActivity(intent);
    }
}
