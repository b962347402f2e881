/*
 * Hosts the update screen. It reads the update type and an auto-check flag from its intent, titles
 * the toolbar to match, adds one UpdateFragment to its container and builds an UpdatePresenter
 * around that fragment. Type 0 gets update_title and any other value gets update_title1. The home
 * button closes the screen.
 */
package com.fentevia.funkeep.function.update;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fragment.FragmentUtil;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

public class UpdateActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;

    public UpdateFragment fragment;
    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        // The visible title comes from titleName, which initView sets, not from the toolbar's own
        // title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
    }

    @Override
    public final void initView() {
        int ota_update_type = getIntent().getIntExtra("ota_update_type", 0);
        boolean start_update_check = getIntent().getBooleanExtra("start_update_check", false);
        // Missing extras default to type 0 and no automatic check.
        if (ota_update_type == 0) {
            titleName.setText(R.string.update_title);
        } else {
            titleName.setText(R.string.update_title1);
        }
        // The fragment is created and added only while the field is still null, so a repeated
        // initView on this instance reuses it.
        if(fragment == null) {
            fragment = new UpdateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Built after the fragment exists because it takes the fragment as its view. The type and
        // auto-check flag are set afterwards, and the presenter itself is kept in no field here.
        UpdatePresenter presenter = new UpdatePresenter(fragment);
        presenter.updateType = ota_update_type;
        presenter.autoCheck = start_update_check;
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finishing, the call still falls through to the superclass handler.
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
