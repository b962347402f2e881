/*
 * Hosts one StencilFragment under a toolbar that shows a back icon and a fixed title. initView
 * creates and attaches the fragment the first time and then hands it to a new StencilPresenter.
 * Tapping the navigation icon finishes the activity.
 */
package com.fentevia.funkeep.function.stencil;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

import stencil.StencilPresenter;

public class StencilActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    /**
     * Created only when still null, so a repeated initView reuses the attached fragment instead of
     * adding a second one.
     */
    public StencilFragment fragment;


    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        // Blanking the toolbar's own title leaves the visible title to the separate toolbarTitle
        // view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText("标题");
    }

    @Override
    public final void initView() {
        if (fragment == null) {
            StencilFragment stencilFragment = new StencilFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            stencilFragment.setArguments(args);
            fragment = stencilFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // A fresh presenter is built on every initView call, even when the fragment already
        // existed. The reference is not stored in this activity.
        new StencilPresenter(fragment);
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
        int id = item.getItemId();
        // The navigation icon set in initToolbar reports android.R.id.home. The activity finishes,
        // and the super call still runs for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
