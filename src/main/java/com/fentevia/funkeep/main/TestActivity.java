/*
 * Test screen whose buttons each trigger one device or app action. It overrides BaseActivity's
 * setup hooks (layout id, toolbar, view and event setup), while TestActivity_ViewBinding fills the
 * @BindView fields and routes each button's clicks through its own debounced listener into
 * onViewClick. onViewClick switches on the view id and mostly sends commands through the
 * CommandSender singleton, using mContext from the base class.
 */
package com.fentevia.funkeep.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.bean.DemoBean;
import com.fentevia.funkeep.bean.MyContacts;
import com.fentevia.funkeep.function.notify.NotifyActivity;
import com.fentevia.funkeep.view.CircleProgressBar;

import app.util.log.LogHelper;
import app.bluetooth2.CommandSender;
import app.fragment.ChannelUtil;
import app.fragment.LocaleUtil;
import com.google.gson.Gson;

import java.util.List;

public class TestActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;

    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    // 绑定
    @BindView(R.id.bt_home_bind)
    Button btBind;
    // 解绑
    @BindView(R.id.bt_home_unbind)
    Button btUnbind;
    // 查找
    @BindView(R.id.bt_home_find)
    Button btFind;
    // 通知
    @BindView(R.id.bt_home_notify)
    Button btNotify;
    // 设置小时制
    @BindView(R.id.bt_set_hour)
    Button btSetHour;
    // 设置同步数据
    @BindView(R.id.bt_set_synch_data)
    Button btSetSynch;
    // 请求数据
    @BindView(R.id.bt_request_data)
    Button btRequestData;

    @BindView(R.id.bt_test)
    Button btTest;

    @BindView(R.id.cirPb)
    CircleProgressBar cirPb;

    @Override
    public final void init(Bundle savedInstanceState) {
    }

    @Override
    public final int getContentViewResId() {
        // The layout must contain every id bound in TestActivity_ViewBinding, since each of those
        // lookups is required.
        return R.layout.activity_test;
    }

    @Override
    public final void initToolbar() {
        // The toolbar title is blanked so only titleName shows text; setting the toolbar as the
        // action bar lets its navigation icon arrive as android.R.id.home in
        // onOptionsItemSelected.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText("测试页");
    }

    @Override
    public final void initView() {
        // Parses a fixed JSON object (errcode 0, errmsg ok) into DemoBean with Gson and logs
        // isErrcode(); nothing else reads the parsed bean.
        LogHelper.log("bean=="+((DemoBean) new Gson()
                .fromJson(" { \"errcode\":0,\"errmsg\":\"ok\"}", DemoBean.class)).isErrcode());
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public final void getPermission() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen, and super is still called for every item, home
        // included.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.bt_home_bind, R.id.bt_home_unbind, R.id.bt_home_find, R.id.bt_home_notify, R.id.bt_set_hour,
            R.id.bt_set_synch_data, R.id.bt_request_data,R.id.bt_test})
    public void onViewClick(View view) {
        // Each case runs exactly one action; an id with no matching case does nothing.
        switch (view.getId()) {
            // 绑定设备
            case R.id.bt_home_bind:
                // The device id from LocaleUtil is passed along with the context to
                // sendTimeFormat.
                int wear = LocaleUtil.getDeviceId();
                CommandSender.getInstance().sendTimeFormat(mContext, wear);
                break;
            // 解绑设备
            case R.id.bt_home_unbind:
                CommandSender.getInstance().sendCommand((byte) 98, new byte[]{1});
                break;
            case R.id.bt_home_notify:
                startActivity(new Intent(TestActivity.this, NotifyActivity.class));
                break;
            case R.id.bt_set_hour:
                // is24HourFormat reads the phone's own system clock setting at the moment of the
                // click.
                boolean is24Hour = DateFormat.is24HourFormat(mContext);
                // 24小时制发送0，12小时制发送1
                CommandSender.getInstance().sendCommand((byte) 21, new byte[]{(byte) (is24Hour ? 0 : 1)});
                break;
            case R.id.bt_set_synch_data:
                CommandSender.getInstance().sendCommand((byte) 32, new byte[]{0, 31});
                break;
            case R.id.bt_request_data:
                CommandSender.getInstance().sendSedentaryInterval(64);
                break;
            case R.id.bt_test:
                // Logs each contact at error level under the TestActivity tag; the list is
                // iterated directly, so getContacts must return a non-null list.
                List<MyContacts> list = ChannelUtil.getContacts(this);
                for (MyContacts myContacts : list) {
                    Log.e("TestActivity","test: myContacts = "+myContacts.toString());
                }
                break;
        }
    }
}
