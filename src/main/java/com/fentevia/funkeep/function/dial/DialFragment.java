/*
 * Shows the dial list in a vertical RecyclerView with divider lines and leaves the data work to
 * its DialSettingCallback presenter. initEvent asks the presenter to load, onResume asks it to
 * refresh, and onDestroy tells it to finish. The DeviceDialAdapter built in initView receives the
 * same presenter.
 */
package com.fentevia.funkeep.function.dial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ResourceUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DeviceDialAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.function.bribevia.BribeViaActivity;

import java.util.ArrayList;

import dial.view.DialSettingPresenter;
import dial.view.DialSettingCallback;
import app.fragment.LogUtil;

public class DialFragment extends BaseFragment implements DialSettingPresenter {

    public DialSettingCallback presenter;
    @BindView(R.id.rv_dial)
    RecyclerView rvDial;
    public DeviceDialAdapter adapter;


    public DialFragment() {
        // Required empty public constructor
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dial;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LogUtil.logError("DialFragment==" + "init");
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        LogUtil.logError("DialFragment==" + "initView");
        rvDial.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new DeviceDialAdapter(activity, new ArrayList<>(), presenter);
        // The divider color comes from the colorDivider resource.
        rvDial.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));
    }

    @Override
    public void initEvent() {
        presenter.onLoadData();

    }

    // Opens the screen with more dials
    void addFootClick(View view) {
        Intent intent = new Intent(activity, BribeViaActivity.class);
        startActivity(intent);
    }

    @Override
    public void setPresenter(DialSettingCallback o) {
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onResume, this guards against a presenter that was never set.
        if (presenter != null) presenter.onFinished();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

}
