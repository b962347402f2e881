/*
 * Hosts the track map screen. It reads the launch extras, picks the map provider for
 * TrackMapFragment, adds the fragment once, and creates a TrackMapPresenter with the timestamp and
 * the date flag.
 */
package com.fentevia.funkeep.function.trackmap;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;
import app.fragment.LocaleUtil;

public class TrackMapActivity extends BaseActivity {
    public TrackMapFragment fragment;
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        // The toolbar's own title is blanked because the bound toolbarTitle TextView shows the
        // title text.
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        this.toolbarTitle.setText(R.string.track_title);
        this.toolbar.setNavigationIcon(R.mipmap.gray_back);
        this.toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        this.toolbarTitle.setTextColor(getResources().getColor(R.color.textValue));
    }

    @Override
    public final void initView() {
        // Each extra falls back to 0 or false when the launching intent omits it.
        int useDeviceTimeStamp = getIntent().getIntExtra("track_timeStamp", 0);
        boolean showDate = getIntent().getBooleanExtra("track_show_date", false);
        
        int mapType = getIntent().getIntExtra("type", 0);
        
        Location location = getIntent().getParcelableExtra("location");
        // The static provider choice and location are written before the fragment is built,
        // because the fragment reads useAMap in init and initView. The null check keeps the
        // fragment from being added twice.
        if (fragment == null) {
            TrackMapFragment.lastLocation = location;
            // Type 1 forces AMap and type 2 forces Google Maps; any other value picks AMap when
            // LocaleUtil.isChinese() holds.
            if (mapType == 1) {
                TrackMapFragment.useAMap = true;
            } else if (mapType == 2) {
                TrackMapFragment.useAMap = false;
            } else {
                TrackMapFragment.useAMap = LocaleUtil.isChinese();
            }
            TrackMapFragment trackMapFragment = new TrackMapFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            trackMapFragment.setArguments(bundle);
            fragment = trackMapFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);

        }
        // A new presenter is created on every initView call, including when the fragment already
        // existed.
        new TrackMapPresenter(fragment, useDeviceTimeStamp, showDate);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
