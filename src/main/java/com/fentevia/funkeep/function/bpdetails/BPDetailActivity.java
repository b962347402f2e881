/*
 * Hosts the pressure detail screen: a toolbar with a back icon and a fixed title, and a
 * BPDetailFragment placed in the layout's container. initView adds the fragment only when none is
 * held yet, then builds a BPDetailPresenterImpl. That constructor stores the presenter in the
 * fragment, so the fragment's clicks and loads reach it.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.fragment.FragmentUtil;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

public class BPDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;

    public BPDetailFragment fragment;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void getPermission() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        // Blank title so the action bar shows no text of its own; the separate title TextView
        // carries the screen name instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        titleName.setText(R.string.detail_pressure_title);
    }

    @Override
    public void initView() {

        if (fragment == null) {
            fragment = new BPDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "" );
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment,R.id.fragment_activity_stencil);
        }
        new BPDetailPresenterImpl(fragment);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Once the toolbar is the support action bar, its navigation icon reports
        // android.R.id.home, and that closes the screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
