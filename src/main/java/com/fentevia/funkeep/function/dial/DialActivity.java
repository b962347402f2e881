/*
 * Hosts the dial list screen. It inflates the shared stencil layout and sets up a toolbar with a
 * back icon and a title. On initView it adds one DialFragment into the stencil's container and
 * creates a DialPresenter for it. With the toolbar set as the support action bar, its navigation
 * icon reports android.R.id.home, which onOptionsItemSelected turns into finish().
 */
package com.fentevia.funkeep.function.dial;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

public class DialActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    public DialFragment fragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void getPermission() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        // The empty title keeps the action bar's own label blank, so only toolbarTitle shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.dial_title);
    }

    @Override
    public void initView() {
        // The null check keeps a repeated call from adding a second fragment to the same
        // container. The presenter below is still created on every call.
        if (fragment == null) {
            DialFragment dialFragment = new DialFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            dialFragment.setArguments(args);
            fragment = dialFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        new DialPresenter(fragment);
    }

    @Override
    public void initEvent() {


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回健点击事件
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
