/*
 * Shows the device's pages as toggle rows in a RecyclerView. The adapter starts empty and is
 * filled through the IPageView callbacks after presenter.loadData in initEvent and
 * presenter.loadPortrait on each resume, so the presenter field must be set before initEvent runs.
 * AdapterListener writes each toggle into the adapter's own DevicePageShow item rather than into a
 * separate field.
 */
package com.fentevia.funkeep.function.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ResourceUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DevicePageAdapter;
import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.base.BaseFragment;

import java.util.ArrayList;

import pageshow.IPagePresenter;
import pageshow.IPageView;

public class PageFragment extends BaseFragment implements IPageView
{

    /**
     * 功能菜单控制器
     */
    public IPagePresenter presenter;
    /**
     * 列表适配器
     */
    public DevicePageAdapter adapter;
    /**
     * 展示页面
     */
    @BindView(R.id.rv_page_show)
    RecyclerView recyclerView;

    @Override
    public final int getContentViewResId()
    {
        return R.layout.fragment_page;
    }

    @Override
    public final void init(Bundle savedInstanceState)
    {
        if(getArguments() != null)
        {
            getArguments().getString("param1");
        }
    }

    @Override
    public final void initEvent()
    {
        // Loading is left entirely to the presenter; this fragment only asks for it.
        presenter.loadData();
    }

    /**
     * recyclerView 监听
     */
    public final class AdapterListener implements DevicePageAdapter.ToggleListener
    {
        /**
         * Each toggle is written into the item at pos, so the enabled flag lives on the row object
         * itself.
         */
        @Override
        public void setPageShow(int pos, boolean isChecked)
        {
            // The rows are the presenter's page list, which PageActivity reads when saving.
            ((DevicePageShow) adapter.getItem(pos)).setEanble(isChecked);
        }
    }

    @Override
    public void initView(View view)
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The list starts empty so the RecyclerView can be attached before any data arrives.
        adapter = new DevicePageAdapter(activity, new ArrayList<>());
        adapter.listener = new AdapterListener();

        recyclerView.setAdapter(adapter);
        // The divider colour comes from resources, so it follows the app's colour definitions.
        recyclerView.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // This runs on every resume, not only the first, so coming back to the screen asks the
        // presenter again.
        presenter.loadPortrait();
    }

    @Override
    public final void onMessage(Object message)
    {
        // No message is meant for this screen; it is ignored.
    }

}
