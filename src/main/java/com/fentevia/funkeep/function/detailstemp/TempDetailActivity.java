/*
 * Hosts the temperature detail screen: it supplies the layout, sets up the toolbar with a back
 * icon and title, and places one TempDetailFragment into the container. It pairs that fragment
 * with a TempDetailPresenter and closes the screen on the Up button.
 */
package com.fentevia.funkeep.function.detailstemp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fragment.FragmentUtil;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

public class TempDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    /**
     * Kept so that a repeated initView on the same activity reuses the fragment it already added
     * instead of adding another one.
     */
    public TempDetailFragment fragment;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle intent) {
    }

    @Override
    public final void initToolbar() {
        // An empty title hides the default action bar title; the visible title comes from
        // titleName.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.detail_temp_title);//体温
    }

    @Override
    public final void initView() {
        if (fragment == null) {
            TempDetailFragment tempDetailFragment = new TempDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            tempDetailFragment.setArguments(bundle);
            fragment = tempDetailFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Runs on every initView, even when the fragment already existed; the presenter is not
        // stored here, only handed the fragment.
        new TempDetailPresenter(fragment); //TempDetailPresenter 把TempDetailFragment作为参数引用传进去
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
            default:
        }

        // Reached for every item, including home after finish(), so the base class still sees each
        // selection.
        return super.onOptionsItemSelected(item);
    }
}
