/*
 * Lists modules in two vertical lists, one under a module_added header and one under a
 * module_not_added header. Each list has its own ModuleAdapter, both given the presenter field,
 * and its own divider decoration. initEvent asks the presenter to load data, and each onResume
 * notifies it.
 */
package com.fentevia.funkeep.function.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ResourceUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.ModuleAdapter;
import com.fentevia.funkeep.base.BaseFragment;

import java.util.ArrayList;

import app.home.module.ModuleListener;
import app.home.module.ModuleObserver;

public class ModuleFragment extends BaseFragment implements ModuleObserver {

    @BindView(R.id.rv_module_in)
    RecyclerView rvIn;
    @BindView(R.id.rv_module_not_in)
    RecyclerView rvNotIn;

    /**
     * Passed to both adapters in initView, so it must be set before initView or the adapters hold
     * null.
     */
    public ModuleListener presenter;

    public ModuleAdapter adapterIn;
    public ModuleAdapter adapterNotIn;


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_module;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read and discarded, so param1 changes nothing here.
            getArguments().getString("param1");
        }
    }


    @Override
    public void initView(View view) {

        rvIn.setLayoutManager(new LinearLayoutManager(activity));
        adapterIn = new ModuleAdapter(activity, new ArrayList<>(), presenter);
        rvIn.setAdapter(adapterIn);
        rvIn.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));

        // Each list inflates its own header, since one View cannot have two parents.
        View headView = ResourceUtils.inflate(R.layout.item_details_data_head);
        TextView text = headView.findViewById(R.id.tv_detail_bp_item_text);
        text.setText(R.string.module_added);
        adapterIn.addHeaderView(headView);//添加头布局

        rvNotIn.setLayoutManager(new LinearLayoutManager(activity));
        adapterNotIn = new ModuleAdapter(activity, new ArrayList<>(), presenter);
        rvNotIn.setAdapter(adapterNotIn);
        rvNotIn.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));

        View headView2 = ResourceUtils.inflate(R.layout.item_details_data_head);
        TextView text2 = headView2.findViewById(R.id.tv_detail_bp_item_text);
        text2.setText(R.string.module_not_added);
        adapterNotIn.addHeaderView(headView2);//添加头布局

    }

    @Override
    public void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume notifies the presenter without a null check.
        presenter.onVisibleChange();
    }

    @Override
    public void setPresenter(ModuleListener object) {
        throw null;
    }

}
