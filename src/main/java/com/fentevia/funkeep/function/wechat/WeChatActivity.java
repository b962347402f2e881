/*
 * Hosts the QR-code screen. The toolbar gets a back arrow and a title, and initView puts one
 * fragment into the stencil container and wires a presenter to it. The fragment is kept in a
 * field, so a later initView call reuses it instead of adding a second one. A new presenter is
 * still created on every call and attaches itself to the fragment through its constructor.
 */
package com.fentevia.funkeep.function.wechat;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

public class WeChatActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;

    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    public WeChatFragment fragment;


    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void initToolbar() {
        // The empty toolbar title leaves the visible text to the separate title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        toolbarTitle.setText(R.string.wechat_title);


    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }


    @Override
    public final void initView() {
        // Only the first call builds and adds the fragment; its "param1" argument is an empty
        // string.
        if (fragment == null) {
            WeChatFragment weChatFragment = new WeChatFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            weChatFragment.setArguments(bundle);
            fragment = weChatFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // The presenter is not stored here and stays reachable only through the fragment's
        // presenter field. It must be attached before the fragment's initEvent, onResume or save
        // click run, because each of those calls it.
        new WeChatPresenter(fragment);
    }


    @Override
    public final void getPermission() {

    }

    @Override
    public final void initEvent() {

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation arrow reports android.R.id.home, so tapping it closes the
        // screen.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
