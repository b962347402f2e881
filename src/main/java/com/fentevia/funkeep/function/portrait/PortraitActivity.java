/*
 * Hosts the portrait picker screen. It adds a PortraitFragment to its container, builds a
 * PortraitPresenter around that fragment and sets up a toolbar whose menu text serves as the
 * confirm action. A click on that menu arrives through ToolbarMenuClickListener and reads the
 * resource id held by the presenter. The chosen portrait is written as a timestamp-named JPEG into
 * the app's external Portrait directory, and the file path is recorded in the presenter's app
 * config and in shared preferences. With no id set, a toast is shown instead, and in every case
 * the activity then closes.
 */
package com.fentevia.funkeep.function.portrait;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.fragment.ChannelUtil;
import app.fragment.DateUtil;
import app.fragment.FileUtil;
import app.fragment.FragmentUtil;
import app.fragment.SharedPrefsUtil;

import app.progress.ToastHelper;

/**
 * Activity hosting the portrait picker fragment.
 */
public class PortraitActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;

    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;

    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;

    /**
     * Null until the first initView call, and reused afterwards so the fragment is added to the
     * container only once.
     */
    public PortraitFragment fragment;
    public PortraitPresenter presenter;

    @Override
    public final void getPermission() {
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_stencil;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
    }

    @Override
    public final void initToolbar() {
        // The Toolbar's own title is left empty so that only the custom toolbarTitle TextView
        // shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        toolbarTitle.setText(R.string.personal_title);
        toolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initView() {

        if (fragment == null) {
            fragment = new PortraitFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }

        // The presenter is rebuilt on each initView call and always wraps the current fragment,
        // which the toast branch below relies on.
        presenter = new PortraitPresenter(fragment);
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set in initToolbar reports itself as android.R.id.home, so a press
        // on it closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.toolbar_theme_menu)
    public void onViewClick(View view) {
        // A resourceId of 0 goes to the else branch, which shows a toast and saves nothing.
        if (presenter.resourceId != 0) {
            // The bitmap held by bitmapRef is used when it is still present; otherwise the
            // resource is decoded again.
            Bitmap bitmap = (presenter.bitmapRef != null && presenter.bitmapRef.get() != null) ? presenter.bitmapRef.get() : BitmapFactory.decodeResource(ResourceUtils.getResources(), presenter.resourceId);
            if (!ChannelUtil.isEmptyBitmap(bitmap)) {
                // Save the chosen portrait as a JPEG and remember its path
                String fileName = DateUtil.dateTimeFormat.format(new Date());
                // The trailing "/" lets the path built at the save step match the File created
                // below through plain concatenation.
                String saveDirPath = new File(App.context.getExternalFilesDir(""), "/Portrait/").getPath() + "/";
                // The directory is cleared before the new file is written, so the clearing cannot
                // remove the file saved here.
                FileUtil.clearDir(saveDirPath);
                Log.v("c", "保存头像!");
                boolean saved = false;
                try {
                    boolean existDir = false;
                    if (!TextUtils.isEmpty(saveDirPath)) {
                        File file = new File(saveDirPath);
                        existDir = file.exists() && file.isDirectory();
                    }
                    if (!existDir) {
                        FileUtil.createSdDir(saveDirPath);
                    }
                    File file = new File(saveDirPath, fileName + ".JPEG");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // Quality 90 on the 0–100 JPEG scale. The try-with-resources block closes
                        // the stream even when writing throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.flush();
                    }
                    Log.v("c", "头像已保存!");
                    saved = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // saved becomes true only when no IOException occurred, so a failed write leaves
                // the stored path unchanged.
                if (saved) {
                    String portraitPath = saveDirPath + fileName + ".JPEG";
                    presenter.appConfig.userPortraitPath = portraitPath;
                    SharedPrefsUtil.putString(App.context, "user_portrait_path", portraitPath);
                }
            }
        } else {
            String msg = ResourceUtils.getString(R.string.personal_not_change);
            // The cast works only because presenter.view is the PortraitFragment passed in at
            // initView.
            ToastHelper.showToast(((PortraitFragment) presenter.view).activity, msg);
        }

        // Runs on every path, including an empty bitmap or a failed save, so the screen always
        // closes after the menu click.
        finish();
    }
}
