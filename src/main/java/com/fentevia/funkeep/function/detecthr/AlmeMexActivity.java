/*
 * Shows the heart-rate detection settings inside a shared stencil layout and saves them from the
 * toolbar. initToolbar prepares the bar and reveals the menu text. initView builds one
 * AlmeMexFragment, pairs it with an AlmeMexPresenter and adds the fragment to the stencil
 * container. A tap on the menu text hands saving to that same presenter. Because the activity and
 * the fragment share the one presenter held in the presenter field, a save acts on whatever the
 * fragment's switch and pickers last set.
 */
package com.fentevia.funkeep.function.detecthr;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.fragment.FragmentUtil;
import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

/**
 * Hosts the heart-rate detection screen: one AlmeMexFragment plus AlmeMexPresenter. Tapping the
 * toolbar menu text saves; the presenter closes the screen once the device has answered.
 */
public class AlmeMexActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    public AlmeMexFragment fragment;

    public AlmeMexPresenter presenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.detail_hr_title);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // The null check is the only guard against a second initView call adding a second fragment
        // and creating a second presenter.
        if (fragment == null) {
            AlmeMexFragment almeMexFragment = new AlmeMexFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            almeMexFragment.setArguments(bundle);
            fragment = almeMexFragment;
            // The presenter sets itself on the fragment before the fragment's view calls it.
            presenter = new AlmeMexPresenter(fragment);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
    }

    @Override
    public void getPermission() {

    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View view) {
        // With no connected device nothing is saved: the user sees the not-connected toast and the
        // screen closes, so any edits made on it are dropped.
        if (!WeatherUtils.isBluetoothConnected()) {
            ToastHelper.showToast(AlmeMexActivity.this, ResourceUtils.getString(R.string.device_not_connect));
            finish();
            return;
        }
        // The activity does not call finish after saving here, unlike the temperature screen.
        presenter.saveAlmeMex();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's back arrow arrives as android.R.id.home because initToolbar made the
        // toolbar the support action bar. It closes the screen without saving.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
