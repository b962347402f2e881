/*
 * Hosts the notification settings screen. initView adds a NotifyFragment once and builds a
 * NotifyPresenter, whose constructor links itself into that fragment. The toolbar's save text and
 * onDestroy both call saveIgnore, which sends the current switch bits to the device and persists
 * them. The null checks cover any call made before initView has created the presenter.
 */
package com.fentevia.funkeep.function.notify;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

/**
 * 通知设置页面
 */
public class NotifyActivity extends BaseActivity {

    public NotifyFragment fragment;
    public NotifyPresenter presenter;
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarSave;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_notify;
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.notify_title);
        toolbarSave.setText(R.string.save);
        toolbarSave.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.saveIgnore();
            }
        });
    }

    @Override
    public final void initView() {
        // The fragment is created and added only while the field is empty, but a new presenter is
        // built on every call and rebinds the fragment's presenter field.
        if (fragment == null) {
            NotifyFragment notifyFragment = new NotifyFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            notifyFragment.setArguments(args);
            fragment = notifyFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_notify);
        }
        presenter = new NotifyPresenter(fragment);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Saves once more on the way out, sending the flags the presenter holds at that moment.
        if (presenter != null) {
            presenter.saveIgnore();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity, and the item is still passed on to the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
