/*
 * Shows the temperature detection settings inside a shared stencil layout and saves them from the
 * toolbar. initToolbar prepares the bar and reveals the menu text. initView builds one
 * TempDetectFragment, pairs it with a TempDetectPresenter and adds the fragment to the stencil
 * container. A tap on the menu text checks for a connected device, asks the shared presenter to
 * save, and then finishes. Because the activity and the fragment share one presenter, the save
 * uses what the fragment's switch and picker last set.
 */
package com.fentevia.funkeep.function.detecttemp;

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
 * Hosts the temperature detection screen: one TempDetectFragment plus TempDetectPresenter. Tapping the
 * toolbar menu text saves and closes the screen.
 */
public class TempDetectActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    public TempDetectFragment fragment;

    public TempDetectPresenter presenter;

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
        toolbarTitle.setText(R.string.detail_temp_title);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // The null check is the only guard against a second initView call adding a second fragment
        // and creating a second presenter.
        if (fragment == null) {
            TempDetectFragment tempDetectFragment = new TempDetectFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            tempDetectFragment.setArguments(bundle);
            fragment = tempDetectFragment;
            // The presenter sets itself on the fragment before the fragment's view calls it.
            presenter = new TempDetectPresenter(fragment);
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
            ToastHelper.showToast(TempDetectActivity.this, ResourceUtils.getString(R.string.device_not_connect));
            finish();
            return;
        }
        // This is the same presenter created in initView and handed to the fragment, so it holds
        // the values the user just edited.
        presenter.saveTempDetect();
        // Saving does not wait for the device, so the screen closes here.
        finish();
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
