/*
 * Hosts the contacts screen: it asks for READ_CONTACTS, adds a ContactsFragment once, and passes
 * that fragment to a ContactsPresenter. A denial of that permission closes the screen. A touch
 * that reaches the activity outside the focused view hides the keyboard and makes the fragment's
 * search box unfocusable again, which restores the tap-to-search path in ContactsFragment.
 */
package com.fentevia.funkeep.function.contacts;

import android.Manifest;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import keyboard.KeyboardUtil;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.fentevia.funkeep.inteface.PermissionListener;

import app.fragment.FragmentUtil;

public class ContactsActivity extends BaseActivity {

    /**
     * onDenied checks only index 0, so entries added here are not checked there.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};


    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    public ContactsFragment fragment;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.contacts_title);
    }

    @Override
    public final void initView() {
        // The permission is requested before the fragment is added, and the answer arrives through
        // permissionListener.
        requestRuntimePermission(new ArrayList<>(Arrays.asList(PERMISSIONS)), permissionListener);
        if (fragment == null) {
            ContactsFragment contactsFragment = new ContactsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            contactsFragment.setArguments(bundle);
            fragment = contactsFragment;
            // The null check prevents a duplicate fragment in the stencil container when initView
            // runs again.
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        new ContactsPresenter(fragment);
    }

    public final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public final void onGranted() {
        }

        @Override
        public final void onDenied(List<String> deniedPermissions) {
            // Only a denied READ_CONTACTS closes the screen; any other denied entry is ignored.
            if (deniedPermissions.contains(PERMISSIONS[0])) {
                finish();
            }
        }
    };

    @Override
    public final void initEvent() {

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void getPermission() {

    }

    // 隐藏软键盘
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches that no view consumed. Only ACTION_DOWN is
        // handled, so each gesture hides the keyboard once rather than on every move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isTouchOutside(getCurrentFocus(), event)) {
                View edFind = fragment.edFind;
                ((InputMethodManager) edFind.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(edFind.getWindowToken(), 0);
                // With focus turned off, the next tap on the search box goes through
                // ContactsFragment.onViewClick, which turns focus back on and opens the keyboard.
                fragment.edFind.setFocusable(false);
                fragment.edFind.setFocusableInTouchMode(false);
            }
        }
        return super.onTouchEvent(event);
    }


}
