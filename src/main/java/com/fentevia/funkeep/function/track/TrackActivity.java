/*
 * Hosts the tracking screen. It reads the sport type extra (0 to 2) to choose the toolbar title,
 * adds a TrackFragment that carries the same type, and builds a SportTracker around that fragment.
 * While it lives it stays bound to TrackService: it binds in init and unbinds in onDestroy. On
 * Android 10 and above it also asks for background location. The toolbar home item closes the
 * screen only when the tracker's firstStart flag is set, and the back key does nothing.
 */
package com.fentevia.funkeep.function.track;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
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
import com.fentevia.funkeep.function.trackhistory.TrackHistoryActivity;

import java.util.ArrayList;

import app.fragment.FragmentUtil;

import app.progress.ToastHelper;

public class TrackActivity extends BaseActivity {


    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    /**
     * Toolbar titles indexed by the "type" extra; a value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in initToolbar.
     */
    public final int[] titleResIds = new int[]{R.string.track_run_title, R.string.track_ride_titile, R.string.track_walk_title};

    public TrackFragment fragment;
    /**
     * Stays null until initView runs, and onOptionsItemSelected reads its firstStart flag.
     */
    public SportTracker presenter;
    public final TrackServiceConnection serviceConnection = new TrackServiceConnection();

    public final TrackPermissionCallback permissionCallback = new TrackPermissionCallback();

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle savedInstanceState) {
        // BIND_AUTO_CREATE starts TrackService if it is not running and keeps it alive while this
        // binding exists; the matching unbind is in onDestroy.
        bindService(new Intent(this, TrackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.gray_back);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        toolbarTitle.setTextColor(getResources().getColor(R.color.textValue));
        // A missing extra defaults to 0, which selects the first title.
        int type = getIntent().getIntExtra("type", 0);
        toolbarTitle.setText(titleResIds[type]);
        toolbarTitle.setTextSize(18);
        toolbarTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public final void initView() {
        int type = getIntent().getIntExtra("type", 0);
        // The null check stops a second initView call from adding another fragment to the
        // container; the tracker below is rebuilt on every call.
        if (fragment == null) {
            fragment = new TrackFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        presenter = new SportTracker(fragment);
        Log.e("TAG", "getPermission1");
        ArrayList<String> permissions = new ArrayList<>();
        // Background location is a separate permission only from Android 10 (Q); on older versions
        // an empty list is passed on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e("TAG", "getPermission2");
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        requestRuntimePermission(permissions, permissionCallback);
    }

    /**
     * Because super is not called, the system back key never finishes this activity; the user
     * leaves through the toolbar home item.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.track_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen only when firstStart is set; otherwise the
                // track_finish_prompt toast is shown.
                if (presenter.firstStart)
                    finish();
                else
                    ToastHelper.showToast(TrackActivity.this, ResourceUtils.getString(R.string.track_finish_prompt));
                break;
            case R.id.menu_track_history:
                startActivity(new Intent(TrackActivity.this, TrackHistoryActivity.class));
                break;
            default:
        }

        // Both handled cases still fall through to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
