/*
 * Hosts TrackHistoryFragment on a screen topped by a toolbar. initToolbar shows a bold 20sp
 * heading in a custom title TextView, and initView adds the fragment once and builds a
 * TrackHistoryPresenter for it. The home button closes the activity.
 */
package com.fentevia.funkeep.function.trackhistory;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

public class TrackHistoryActivity extends BaseActivity {
    public TrackHistoryFragment fragment;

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
        Toolbar t = this.toolbar;
        
        // The built-in title is blanked so that only toolbarTitle shows the heading.
        t.setTitle("");
        this.setSupportActionBar(t);
        this.toolbarTitle.setText ( R.string.sport_list_head );
        this.toolbarTitle.setTextSize(20f);
        this.toolbarTitle.setTypeface ( Typeface.DEFAULT_BOLD );
        toolbar.setNavigationIcon ( R.mipmap.back );
    }

    @Override
    public final void initView() {
        // The fragment is created and added only while the field is null, so a repeated initView
        // reuses it. A TrackHistoryPresenter is built on every call and is not stored here.
        if (this.fragment == null) {
            TrackHistoryFragment fragment = new TrackHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            this.fragment = fragment;
            FragmentUtil.addFragment(this.getSupportFragmentManager(), this.fragment, R.id.fragment_activity_stencil);
        }
        new TrackHistoryPresenter(this.fragment);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean result;
        result = super.onCreateOptionsMenu(menu);

        return result;
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int itemId = item.getItemId();
        // Home finishes the activity, but the item is still passed to super, and super's result is
        // returned.
        if (itemId == android.R.id.home) {
            finish();
        }
        result = super.onOptionsItemSelected(item);

        return result;
    }
}
