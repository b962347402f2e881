/*
 * Shows the privacy policy in a WebView under a toolbar with a back icon. The Chinese HTML asset
 * is loaded when the locale is Chinese, and the English one for every other locale.
 */
package com.fentevia.funkeep.function.about;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

import app.fragment.LocaleUtil;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    @BindView(R.id.wv_privacy)
    WebView wvPrivacy;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_privacy;
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        LocaleUtil.isChinese();
        titleName.setText(R.string.privacy_title);


    }

    @Override
    public final void initView() {
        if (LocaleUtil.isChinese()){
            wvPrivacy.loadUrl("file:///android_asset/PrivacyPolicy.html");
        }else {
            wvPrivacy.loadUrl("file:///android_asset/PrivacyPolicy_en.html");
        }

    }

    @Override
    public final void getPermission() {

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed to the superclass, whose result
        // is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
