/*
 * Shows a help page picked by the current locale from the bundled problem_ HTML assets. It reuses
 * the privacy layout and its wv_privacy WebView, with the toolbar titled for problems. The asset
 * path is a fixed prefix, then a language code, then .html, and home finishes the activity.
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

import java.util.Locale;

import app.fragment.LocaleUtil;

public class ProblemActivity extends BaseActivity {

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
    public final void getPermission() {

    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.problem_title);

    }

    @Override
    public final void initView() {
        String prefix = "file:///android_asset/problem/problem_";
        String suffix = ".html";
        String url;
        Locale l = LocaleUtil.getLocale();
        String language = l.getLanguage();
        // Apart from Chinese, the match is on language alone. az, el and any language without its
        // own case get the English page, so each other listed code needs its own asset file.
        switch (language){
            case "zh":
                // Only zh with country CN gets problem_zh. Any other Chinese locale, such as
                // zh-TW, zh-HK or zh with no country, gets problem_zh_hk.
                if (l.getCountry().equals("CN")) {
                    url = prefix + "zh" + suffix;
                } else {
                    url = prefix + "zh_hk" + suffix;
                }
                break;
            case "en":
                url = prefix + "en" + suffix;
                break;
            case "ja":
                url = prefix + "ja" + suffix;
                break;
            case "ko":
                url = prefix + "ko" + suffix;
                break;
            case "th":
                url = prefix + "th" + suffix;
                break;
            case "fr":
                url = prefix + "fr" + suffix;
                break;
            case "de":
                url = prefix + "de" + suffix;
                break;
            case "ru":
                url = prefix + "ru" + suffix;
                break;
            case "ar":
                url = prefix + "ar" + suffix;
                break;
            case "it":
                url = prefix + "it" + suffix;
                break;
            case "az":
            case "el":
                url = prefix + "en" + suffix;
                break;
            case "pt":
                url = prefix + "pt" + suffix;
                break;
            case "tr":
                url = prefix + "tr" + suffix;
                break;
            // iw and in are the older codes that Java's Locale reports for Hebrew and Indonesian,
            // so these cases catch those languages.
            case "iw":
                url = prefix + "iw" + suffix;
                break;
            case "es":
                url = prefix + "es" + suffix;
                break;
            case "hi":
                url = prefix + "hi" + suffix;
                break;
            case "ms":
                url = prefix + "ms" + suffix;
                break;
            case "pl":
                url = prefix + "pl" + suffix;
                break;
            case "nl":
                url = prefix + "nl" + suffix;
                break;
            case "in":
                url = prefix + "in" + suffix;
                break;
            case "cs":
                url = prefix + "cs" + suffix;
                break;
            default:
                url = prefix + "en" + suffix;
                break;
        }

        wvPrivacy.loadUrl(url);

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item still goes to the superclass, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
