/*
 * Shows a back-arrow toolbar titled with home_module over the activity_stencil layout. On the
 * first initView it adds one ModuleFragment to the container, then builds a ModulePresenter around
 * it. The toolbar fields come from ModuleActivity_ViewBinding, so initToolbar needs binding done
 * first.
 */
package com.fentevia.funkeep.function.module;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

import app.home.module.ModulePresenter;

public class ModuleActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    public ModuleFragment fragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.home_module);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

        // The fragment is added only once, but a presenter is constructed every time initView
        // runs.
        if (fragment == null) {
            fragment = new ModuleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // The presenter is not stored here and receives only the fragment.
        new ModulePresenter(fragment);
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
        // Only the home arrow closes the screen, and the superclass still receives every item.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
