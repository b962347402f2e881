/*
 * Step-detail screen host. It reads the "dateStr" extra from the launching intent, attaches a
 * StepDetailFragment once, and builds a StepDetailPresenter from that fragment and the date. The
 * toolbar shows a back icon and a title taken from a string resource. Tapping the back icon
 * finishes the activity.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.FragmentUtil;

public class StepDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;

    /**
     * Assigned only when null, so the fragment is added to the container at most once per activity
     * instance.
     */
    public StepDetailFragment fragment;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_step_detail;
    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initToolbar() {
        // The toolbar's own title is blanked so that titleName carries the visible title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(ResourceUtils.getString(R.string.detail_step_title));
    }

    @Override
    public final void initView() {
        // getStringExtra returns null when the intent lacks "dateStr". That null is passed to the
        // presenter unchanged.
        String stepDate = getIntent().getStringExtra("dateStr");

        if (fragment == null) {
            StepDetailFragment stepDetailFragment = new StepDetailFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            stepDetailFragment.setArguments(args);
            fragment = stepDetailFragment;
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_step_detail);
        }
        // Every initView call builds a new presenter for the same fragment and date. This activity
        // keeps no reference to it.
        new StepDetailPresenter(fragment,stepDate);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The back icon reports android.R.id.home. finish closes the screen, and the super call
        // still follows.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
