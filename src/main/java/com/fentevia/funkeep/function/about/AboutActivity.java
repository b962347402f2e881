/*
 * Hosts the about screen. The toolbar gets a back icon and a title, and initView places an
 * AboutFragment into the stencil container and builds an AboutVersionPresenter for it. Pressing
 * home finishes the activity.
 */
package com.fentevia.funkeep.function.about;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;


    public AboutFragment aboutFragment;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initToolbar() {
        // The toolbar's own title is blanked so that only the separate titleName view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.about_title);
    }

    @Override
    public final void initView() {
        // The null check stops a repeated call on the same instance from adding a second fragment.
        // The presenter below is still constructed on every call.
        if (aboutFragment == null) {
            AboutFragment fragment = new AboutFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            fragment.setArguments(args);
            aboutFragment = fragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), aboutFragment, R.id.fragment_activity_stencil);
        }
        new AboutVersionPresenter(aboutFragment);

    }

    @Override
    public final void getPermission() {

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home is the only case, so the missing break has no effect. After finish() the item still
        // goes to the superclass, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
