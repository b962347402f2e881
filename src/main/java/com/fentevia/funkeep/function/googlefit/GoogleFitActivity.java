/*
 * Hosts the Google Fit authorization screen. On view setup it adds a GoogleFitFragment to the
 * stencil layout's container once and builds a GoogleFitPresenter for it. It then waits for the
 * sign-in result that the fragment starts with request code 1. That result is written to the
 * AppSettings singleton and to shared preferences under "googlefit_open"; success closes the
 * screen, and any other result shows a toast and leaves it open.
 */
package com.fentevia.funkeep.function.googlefit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

import app.data.AppSettings;

import app.fragment.FragmentUtil;
import app.fragment.SharedPrefsUtil;

import app.progress.ToastHelper;

public class GoogleFitActivity extends BaseActivity {


    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    public GoogleFitFragment fragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void initToolbar() {
        // An empty toolbar title leaves the visible title to titleName, which is set below.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        titleName.setText(R.string.google_fit_title);
        toolbar.setNavigationIcon(R.mipmap.back);
    }

    @Override
    public void initEvent() {
    }


    @Override
    public void getPermission() {

    }

    @Override
    public void initView() {

        // The null check keeps a repeated initView from adding a second fragment to the container.
        if (fragment == null) {

            fragment = new GoogleFitFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");

            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // A new presenter is built on every call, even when the fragment already existed, and the
        // activity keeps no reference to it.
        new GoogleFitPresenter(fragment);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The back icon set in initToolbar arrives as android.R.id.home; the item still goes on to
        // the superclass after finish.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the request GoogleFitFragment starts; results for other codes are ignored
        // here.
        if (requestCode == 1) {
            AppSettings setting = AppSettings.getInstance();
            // Any result but RESULT_OK, a cancel included, stores false.
            setting.googleFitOpen = resultCode == Activity.RESULT_OK;
            SharedPrefsUtil.putBoolean(App.instance, "googlefit_open", setting.googleFitOpen);
            Log.d("GoogleFitActivity", "onActivityResult: 返回回调  " + resultCode);

            if (resultCode == Activity.RESULT_OK) {
                finish();
            } else {
                ToastHelper.makeToast(this, ResourceUtils.getString(R.string.google_fit_point), 1).show();
            }
        }
    }
}
