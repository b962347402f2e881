/*
 * Hosts the heart-rate detail screen. It shows a toolbar with a back arrow and a fixed title, and
 * places one HRDetailFragment in the stencil layout's container. It then connects that fragment to
 * a new HRDetailPresenterImpl. Pressing the toolbar's home button closes the activity.
 */
package com.fentevia.funkeep.function.detailshr;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.fragment.FragmentUtil;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

public class HRDetailActivity extends BaseActivity
{
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    
    /**
     * Created by the first initView call and reused if initView runs again, so this code adds only
     * one fragment.
     */
    public HRDetailFragment fragment;
    
    /**
     * 获取授权
     */
    @Override
    public final void getPermission()
    {
        
    }
    
    /**
     * 初始化Bundle
     */
    @Override
    public final void init(Bundle savedInstanceState)
    {
        
    }
    
    /**
     * 获取布局文件
     */
    @Override
    public final int getContentViewResId()
    {
        return R.layout.activity_stencil;
    }
    
    /**
     * 初始化标题
     */
    @Override
    public final void initToolbar()
    {
        // The built-in title is blanked before the toolbar becomes the action bar, so only the
        // separate titleName view shows the screen name.
        toolbar.setTitle("");
        //设置显示工具栏
        setSupportActionBar(toolbar);
        //设置工具栏是否为应用程序添加后退按钮并显示
        toolbar.setNavigationIcon(R.mipmap.back);
        
        //设置标题
        titleName.setText(R.string.detail_hr_title);
    }
    
    /**
     * 初始化控件
     */
    @Override
    public final void initView()
    {
        if (fragment == null)
        {
            fragment = new HRDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            //添加到容器
            FragmentUtil.addFragment(getSupportFragmentManager(),
                fragment, R.id.fragment_activity_stencil);
        }
        // The presenter stores itself in fragment.presenter, which keeps it alive. The fragment's
        // initEvent and onResume call that field, so it must be set before they run. Each initView
        // call replaces it with a new presenter.
        new HRDetailPresenterImpl(fragment);
    }
    
    /**
     * 初始化事件
     */
    @Override
    public final void initEvent()
    {
        
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            //点击返回图标事件
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
