/*
 * Hosts the personal-info fragment and saves the profile when the toolbar's right-hand button is
 * tapped. initView creates the PersonalFragment once and wraps it in a PersonalInfoEditor. The
 * save handler reads the name from the fragment's edit field and the other values from the editor,
 * and rejects a name the SensitiveWordFilter matches. Otherwise it writes each value to the shared
 * AppSettings and to shared preferences, and sends a UserReturn to the device when Bluetooth is
 * connected. dispatchTouchEvent hides the keyboard and locks the name field when a touch lands
 * outside the focused view.
 */
package com.fentevia.funkeep.function.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.bluetooth2.CommandSender;

import butterknife.BindView;
import butterknife.OnClick;

import device.data.UserReturn;

import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import app.util.WeatherUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.utils.SensitiveWordFilter;

import app.data.AppSettings;

import java.util.HashSet;

import keyboard.KeyboardUtil;


import app.fragment.FragmentUtil;

public class PersonalActivity extends BaseActivity
{
    /**
     * 功能菜单控制器
     */
    public PersonalInfoEditor presenter;
    /**
     * 展示模板
     */
    public PersonalFragment fragment;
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
        toolbarTitle.setText(R.string.personal_title);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initView()
    {
        // The null check keeps a second fragment from being added, while the editor below is
        // rebuilt on each call and keeps a reference to whichever fragment is current.
        if(fragment == null)
        {
            fragment = new PersonalFragment();
            Bundle arguments = new Bundle();
            arguments.putString("param1", "");
            fragment.setArguments(arguments);

            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }

        presenter = new PersonalInfoEditor(fragment);
    }

    @Override
    public final void initEvent()
    {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.toolbar_theme_menu})
    public void onViewClick(View v)
    {
        switch(v.getId())
        {
            case R.id.toolbar_theme_menu:
            {
                PersonalInfoEditor editor = presenter;
                AppSettings config = editor.profile;
                String savedName = config.userName;
                PersonalFragment personalView = (PersonalFragment) editor.view;
                // An empty name makes the filter loop below run zero times, so it passes the check
                // and is saved as an empty string.
                if((editor.user_name = personalView.edName.getText().toString()) == null)
                {
                    editor.user_name = "";
                }
                LogUtil.logInfo("name==" + editor.user_name);

                // 检查昵称是否包含敏感词
                new SensitiveWordFilter();
                String name = editor.user_name;
                boolean contains = false;
                // countMatches(i, name) is asked at every start index, and any result above 0
                // marks a hit and stops the scan; for a 4-character name the loop tries starts 0
                // to 3.
                for(int i = 0; i < name.length(); i++)
                {
                    LogUtil.logInfo("isContainSensitiveWord ");
                    if(SensitiveWordFilter.countMatches(i, name) > 0)
                    {
                        contains = true;
                        break;
                    }
                }

                // 对测试文本中的敏感词打码后输出日志
                String text = "\u8349\u4f60\u5988\u5462, \u7684\u6492\u7684\u62a5\u590d\u4f60\u8349";
                // This block only feeds the log line below and does not affect saving. It tries
                // start positions 0 through 12 of the fixed text and collects each match as a
                // substring. After a match, start is set to end - 1 so the increment lands just
                // past it; for example, a 2-character match at start 4 gives end 6 and the next
                // try at 6.
                HashSet<String> words = new HashSet<>();
                int start = 0;
                while(start < 13)
                {
                    int matchLength = SensitiveWordFilter.countMatches(start, text);
                    if(matchLength > 0)
                    {
                        int end = matchLength + start;
                        words.add(text.substring(start, end));
                        start = end - 1;
                    }
                    start++;
                }
                // Each collected word is replaced by as many asterisks as it has characters, and
                // replaceAll treats the word as a regular expression.
                for(String word : words)
                {
                    int length = word.length();
                    StringBuffer buffer = new StringBuffer();
                    for(int i = 0; i < length; i++)
                    {
                        buffer.append('*');
                    }
                    text = text.replaceAll(word, buffer.toString());
                }
                LogUtil.logInfo("type==" + contains + "==" + text);

                // A match returns before anything is written, so settings, preferences and the
                // device keep their previous values and the screen stays open for editing.
                if(contains)
                {
                    Toast.makeText(personalView.getContext(),
                            "\u6635\u79f0\u5b58\u5728\u654f\u611f\u5b57\u7b26\uff0c\u8bf7\u4fee\u6539\u540e\u4fdd\u5b58",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // 保存用户信息
                config.userName = editor.user_name;
                SharedPrefsUtil.putString(App.context, "user_name", config.userName);
                config.userGender = editor.user_gender;
                SharedPrefsUtil.putInt(App.context, config.userGender, "user_gender");
                config.userAge = editor.user_age;
                SharedPrefsUtil.putInt(App.context, config.userAge, "user_age");
                config.userHeight = editor.user_height;
                SharedPrefsUtil.putInt(App.context, config.userHeight, "user_height");
                config.userWeight = editor.user_weight;
                SharedPrefsUtil.putInt(App.context, config.userWeight, "user_weight");

                // The fragment binds no step-size view, so step size comes from the saved settings
                // while the other fields come from the editor.
                UserReturn command = new UserReturn();
                command.sex = editor.user_gender;
                command.age = editor.user_age;
                command.stepSize = config.userStepSize;
                command.height = editor.user_height;
                command.weight = editor.user_weight;
                // Values are already stored locally at this point, so without a connection only
                // the device update is skipped.
                if(WeatherUtils.isBluetoothConnected())
                {
                    CommandSender.getInstance().sendUserInfo(command);
                }
                // The screen is closed through the fragment's activity and only after a successful
                // save; getActivity returns null once the fragment is detached.
                if(personalView.getActivity() != null)
                {
                    personalView.getActivity().finish();
                }

                break;
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only ACTION_DOWN is examined, so one gesture is handled once, and every event still
        // reaches super so normal touch handling continues.
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if(KeyboardUtil.isTouchOutside(v, ev))
            {
                // 隐藏软键盘并取消名称输入框焦点
                View edName = fragment.edName;
                ((InputMethodManager) edName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(edName.getWindowToken(), 0);
                // Clearing focusability returns the field to its initial state, so the name can be
                // edited again only by tapping its row or the field, which re-enables focus.
                fragment.edName.setFocusable(false);
                fragment.edName.setFocusableInTouchMode(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
