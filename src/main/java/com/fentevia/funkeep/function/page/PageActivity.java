/*
 * Hosts a page-list fragment under a toolbar. When the toolbar's right-hand button is tapped, it
 * saves which pages are enabled and sends them to the connected device. initView creates the
 * PageFragment once and wraps it in a PagePresenter, and the click handler later reads
 * presenter.pageShowList and presenter.config, so initView must run before any click. The enabled
 * types are joined into a dash string and stored on the settings object and in shared preferences.
 * The string is then parsed back into ints, packed into a byte frame behind the config's
 * deviceFunction value and handed to CommandSender. The screen closes after the click whether or
 * not a device is connected.
 */
package com.fentevia.funkeep.function.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.bluetooth2.CommandSender;

import butterknife.BindView;
import butterknife.OnClick;

import device.data.FunctionReturn;

import app.fragment.SharedPrefsUtil;
import app.progress.ToastHelper;
import app.util.WeatherUtils;
import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.main.App;

import app.data.AppSettings;

import java.util.Arrays;

import pageshow.PagePresenter;


import app.fragment.FragmentUtil;

public class PageActivity extends BaseActivity
{

    /**
     * 功能菜单控制器
     */
    public PagePresenter presenter;
    /**
     * 展示模板
     */
    public PageFragment fragment;
    /**
     * 标题栏
     */
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    /**
     * 标题
     */
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    /**
     * 右侧按钮
     */
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    @Override
    public final int getContentViewResId()
    {
        return R.layout.activity_stencil;
    }

    @Override
    public final void getPermission()
    {

    }

    @Override
    public final void init(Bundle savedInstanceState)
    {
    }

    @Override
    public final void initToolbar()
    {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.page_show_title);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initView()
    {
        // The null check keeps a second fragment from being added if initView runs again while the
        // field is set, but the presenter below is rebuilt on every call.
        if(fragment == null)
        {
            fragment = new PageFragment();
            Bundle arguments = new Bundle();
            arguments.putString("param1", "");
            fragment.setArguments(arguments);

            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }

        // onViewClick reads this presenter's page list and config, so the menu button depends on
        // this line having run.
        presenter = new PagePresenter(fragment);
    }

    @Override
    public final void initEvent()
    {

    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View v)
    {
        if(WeatherUtils.isBluetoothConnected())
        {
            PagePresenter presenter = this.presenter;
            // 拼接已启用页面的类型，以 "-" 分隔
            StringBuilder builder = new StringBuilder();
            // Example: rows of types 1, 2 and 3 with only 2 disabled give "1-3". A disabled last
            // row leaves a trailing dash, as in "1-", and split below drops trailing empty pieces,
            // so the parse still yields [1].
            for(int i = 0; i < presenter.pageShowList.size(); i++)
            {
                DevicePageShow show = presenter.pageShowList.get(i);
                if(show.isEanble())
                {
                    int type = show.getType();
                    if(i == presenter.pageShowList.size() - 1)
                    {
                        builder.append(type);
                    }else
                    {
                        builder.append(type);
                        builder.append("-");
                    }
                }
            }
            String functionSerial = String.valueOf(builder);
            AppSettings config = presenter.config;
            // The same string is kept on the shared settings object for this session and under the
            // "function_serial" preference key.
            config.functionSerial = functionSerial;
            SharedPrefsUtil.putString(App.context, "function_serial", functionSerial);

            FunctionReturn command = new FunctionReturn();
            int flag = config.deviceFunction;
            // With no page enabled the string is empty and split returns one empty piece, so the
            // loop resets serial to an empty array and the frame carries a length byte of 0.
            String[] parts = functionSerial.split("-");
            int length = parts.length;
            int[] serial = new int[length];
            for(int i = 0; i < length; i++)
            {
                if(TextUtils.isEmpty(parts[i]))
                {
                    serial = new int[0];
                    break;
                }
                serial[i] = Integer.valueOf(parts[i]);
            }
            Log.d("c", "sendCommand: functionSerial = " + Arrays.toString(serial));
            command.function = flag;
            command.serial = serial;
            command.serialLength = serial.length;

            // The frame is little-endian: header bytes come low first, then one length byte, then
            // one byte per page type, each cut to its low 8 bits.
            CommandSender manager = CommandSender.getInstance();
            int[] values = command.serial;
            int header = command.function;
            int offset = 2;
            byte[] data;
            // 设备版本大于24时标志位占4字节，否则占2字节
            if(manager.clockHours > 24)
            {
                data = new byte[values.length + 5];
                data[0] = (byte) (header & 0xff);
                data[1] = (byte) (header >> 8 & 0xff);
                data[2] = (byte) (header >> 16 & 0xff);
                data[3] = (byte) (header >> 24 & 0xff);
                offset = 4;
            }else
            {
                data = new byte[values.length + 3];
                data[0] = (byte) (header & 0xff);
                data[1] = (byte) (header >> 8 & 0xff);
            }
            // offset is 2 or 4 here, so the length byte sits right after the header and the page
            // types start at offset + 1.
            data[offset] = (byte) (command.serialLength & 0xff);
            int position = offset + 1;
            for(int i = 0; i < values.length; i++)
            {
                data[position] = (byte) (values[i] & 0xff);
                position++;
            }
            manager.sendCommand((byte) 12, data);
        }else
        {
            // With no connection nothing is saved or sent; the user only sees a toast before the
            // screen closes.
            ToastHelper.showToast(this, ResourceUtils.getString(R.string.device_not_connect));
        }
        // finish runs on both branches, so every tap on the menu button leaves the screen.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The navigation icon set in initToolbar arrives as android.R.id.home because the toolbar
        // was made the support action bar; it closes the screen without saving.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
