/*
 * Sets up a back-arrow toolbar titled with the dial_title string and, in initView, adds the
 * fragment once and hands it and this activity to a new DialUpdateController. The toolbar fields
 * are filled by BribeViaActivity_ViewBinding, so initToolbar depends on binding having run.
 * Pressing the home arrow finishes the activity.
 */
package com.fentevia.funkeep.function.bribevia;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

/**
 * Hosts BribeViaFragment in the shared stencil layout and pairs it with a DialUpdateController.
 */
public class BribeViaActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    /**
     * Null until initView first runs, so the null check there adds only one fragment even if
     * initView runs again. A new DialUpdateController is still built on every call.
     */
    public BribeViaFragment fragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void initToolbar() {
        // The built-in title is blanked so only toolbarTitle shows text. setSupportActionBar makes
        // navigation clicks arrive in onOptionsItemSelected as android.R.id.home.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.dial_title);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        if (fragment == null) {
            fragment = new BribeViaFragment();
            Bundle bundle = new Bundle();
            // param1 is an empty string, and the fragment's init reads it without keeping it.
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        new DialUpdateController(fragment,this);
    }

    @Override
    public void getPermission() {
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only the home arrow is handled here; the item is still passed on to the superclass.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
