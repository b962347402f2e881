/*
 * Hosts the blood-oxygen detail screen. It inflates the stencil layout and, on the first initView,
 * adds a BODetailFragment to the stencil container. It then creates a BODetailPresenterImpl, whose
 * constructor writes itself into the fragment's presenter field. The toolbar leaves its own title
 * empty and shows the title text in a separate TextView, and the navigation icon finishes the
 * activity.
 */
package com.fentevia.funkeep.function.bodetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

/**
 * 血氧数据，详情
 */

public class BODetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;

    public BODetailFragment fragment;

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
    public final void initView() {
        // The null check stops a repeated initView on the same instance from adding a second
        // fragment, but a new presenter is still created each time and replaces the fragment's
        // presenter.
        if (fragment == null) {
            fragment = new BODetailFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            fragment.setArguments(args);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }

        new BODetailPresenterImpl(fragment);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initToolbar() {
        // The title is cleared before setSupportActionBar so the action bar draws no default title
        // over titleName.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        titleName.setText(R.string.detail_oxygen_title);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the navigation icon set in initToolbar; after finishing, the
            // call still falls through to super.
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }
}
