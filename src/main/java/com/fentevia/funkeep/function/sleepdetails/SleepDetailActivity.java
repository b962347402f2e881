/*
 * Hosts the sleep detail screen. It inflates the activity layout and sets up the toolbar with a
 * back icon and the sleep title. In initView it adds a SleepDetailFragment to the fragment
 * container and passes it to a new SleepDetailPresenter. The fragment is kept in a field, so a
 * later initView on the same instance skips adding another copy. The toolbar's home button closes
 * the screen.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fragment.FragmentUtil;
import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

public class SleepDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;

    @BindView(R.id.toolbar_theme_title)
    TextView titleName;

    public SleepDetailFragment fragment;
    @Override
    public final int getContentViewResId() {
        return R.layout.activity_sleep_detail;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        // The toolbar's own title is emptied; the screen title goes into titleName below.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(ResourceUtils.getString(R.string.home_sleep));
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initView() {
        getIntent().getStringExtra("dateStr");

        // Only the first call on this instance builds and adds the fragment; later calls reuse the
        // stored one.
        if (fragment == null) {
            SleepDetailFragment newFragment = new SleepDetailFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            newFragment.setArguments(args);
            fragment = newFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_sleep_detail);
        }

        new SleepDetailPresenter(fragment);//创建presenter
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            // The back icon set in initToolbar arrives here as android.R.id.home; after finish()
            // the call still falls through to super.
            case android.R.id.home:
                finish();
                break;
        }
        return   super.onOptionsItemSelected(item);
    }
}
