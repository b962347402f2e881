/*
 * Shows two code pages in a ViewPager with dot indicators and lets the user pick, save to the
 * device or delete an image for each page. Each page's image path is kept in a two-entry list,
 * stored as JSON in appConfig.codePath and in shared preferences, where an empty string means the
 * page has no image. Page changes run through onPageSelected into selectPage, which records the
 * index as sharedCodeIndex and refreshes the image, title and buttons. A picked image comes back
 * through onActivityResult, and saving hands the page's path to a BackgroundTask run by
 * CachedThreadProxy. Presenter callbacks drive the progress dialog and the current page image.
 */
package com.fentevia.funkeep.function.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.bluetooth2.CommandSender;
import app.data.AppSettings;
import com.fentevia.funkeep.thread.CachedThreadProxy;
import source.PickMode;
import picker.ImagePickerUtils;
import app.util.ResourceUtils;
import app.task.BackgroundTask;
import app.progress.ToastHelper;
import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;

import com.amap.api.col.offline.o1_2;
import com.fentevia.funkeep.utils.ImgUtil;
import com.control.mndialoglibrary.MProgressBarDialog;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogText;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QRCodeActivity extends BaseActivity implements QRCodeContract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;


    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.viewpagerImage)
    ViewPager viewPagerImage;
    @BindView(R.id.tvCodeName)
    TextView tvCodeName;
    @BindView(R.id.tv_code_save)
    TextView tvCodeSave;
    @BindView(R.id.tv_code_delete)
    TextView tvCodeDelete;
    /**
     * Created in init, and may be replaced through setPresenter.
     */
    public QRCodePresenter presenter;

    public ImageView[] dotViews;
    public ImageView[] pageViews;
    /**
     * Index of the shown page, used to index both codePaths and pageViews.
     */
    public int currentPage = 0;
    /**
     * Replaced in init by the parsed JSON list, which must hold an entry for each page because
     * updateSaveButtons and the page loop read them by index.
     */
    public List<String> codePaths = new ArrayList<>();
    public String selectedPath;
    public AppSettings appConfig;
    public MProgressBarDialog progressDialog;

    public static final int EMPTY_INDEX = 0;

    /**
     * Indexed by page number in selectPage, so entry 0 titles the first page and entry 1 the
     * second.
     */
    public final String[] codeTitles = {ResourceUtils.getString(R.string.code_wx_collection_code),
            ResourceUtils.getString(R.string.code_alipay_collection_code)};

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        presenter = new QRCodePresenter(this);
        appConfig = AppSettings.getInstance();
        MProgressBarDialog.Builder builder = new MProgressBarDialog.Builder(this);
        builder.textColor = ResourceUtils.getColor(R.color.colorWhite);
        progressDialog = new MProgressBarDialog(this, builder);

        String strCodePath = appConfig.codePath;
        // Resets the shared index to page 0 in memory and in preferences, matching the ViewPager's
        // first page, which the delete branch reads.
        appConfig.sharedCodeIndex = 0;
        SharedPrefsUtil.putInt(App.instance, 0, "shared_code_index");
        LogUtil.logError("codePath=" + strCodePath.toString());
        Gson gson = new Gson();
        // Gson parses into a raw ArrayList, so JSON strings become String entries that are read
        // later as page paths.
        codePaths = gson.fromJson(strCodePath, ArrayList.class);
        updateSaveButtons(0);


        //圆点
        dotViews = new ImageView[2];
        for (int i = 0; i < dotViews.length; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(2, 2);
            imageView.setLayoutParams(params1);
            dotViews[i] = imageView;
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.round_rcode_blue);
            } else {
                imageView.setBackgroundResource(R.drawable.round_rcode_blue_off);
            }

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins are in pixels and are set on the params that addView applies.
            params2.setMargins(5, 10, 5, 45);
            viewGroup.addView(imageView, params2);
        }


        //存放轮播图片
        pageViews = new ImageView[2];
        for (int i = 0; i < pageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            pageViews[i] = imageView;
            // With a non-empty list, page i loads codePaths.get(i); with an empty list, each page
            // gets ImgUtil.codeImage with a null path.
            if (codePaths.size() > 0) {
                ImgUtil.codeImage(pageViews[i], codePaths.get(i));
            } else {
                ImgUtil.codeImage(imageView, null);
            }
        }

        MyAdapter mAdapter = new MyAdapter();
        viewPagerImage.setAdapter(mAdapter);
        // Page changes then reach onPageSelected, which keeps currentPage and the dots in step.
        viewPagerImage.setOnPageChangeListener(this);
    }


    @Override
    public void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.qr_code_collection);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.personal_album);
    }

    @Override
    public void initView() {
        LogUtil.logError("width==" + appConfig.pendingIndex);
        LogUtil.logError("getHeight==" + appConfig.dialWidth);

        // Sends command byte 26 with an empty payload through CommandSender.
        CommandSender.getInstance().sendRequestConfig((byte) 26, new byte[0]);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_qrcode;
    }

    /**
     * Picks one background for both buttons from the page's stored path: a non-empty path gives
     * wechat_bt_up and an empty path gives wechat_bt_pressed. An index outside the list throws.
     */
    public void updateSaveButtons(int currentPage) {
        String currentPath = codePaths.get(currentPage);
        if (!currentPath.isEmpty()) {
            tvCodeSave.setBackgroundResource(R.mipmap.wechat_bt_up);
            tvCodeDelete.setBackgroundResource(R.mipmap.wechat_bt_up);
        } else {
            tvCodeSave.setBackgroundResource(R.mipmap.wechat_bt_pressed);
            tvCodeDelete.setBackgroundResource(R.mipmap.wechat_bt_pressed);
        }
    }



    @Override
    public void getPermission() {
    }

    /**
     * Reached both from the annotation and from the three listener classes that
     * QRCodeActivity_ViewBinding attaches.
     */
    @OnClick({R.id.toolbar_theme_menu, R.id.tv_code_delete, R.id.tv_code_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_save:
                // A battery level of 30 or below only shows a dialog and stops: 30 is blocked,
                // while 31 goes on to the connection check.
                if (appConfig.bleDeviceBattery <= 30) {
                    AlertDialogText alertDialogText = new AlertDialogText(this);
                    alertDialogText.title = ResourceUtils.getString(R.string.prompt);
                    alertDialogText.message = ResourceUtils.getString(R.string.upgrade_low_power);
                    alertDialogText.setButtons(ResourceUtils.getString(R.string.ok), "", ok -> { });
                    alertDialogText.show();
                } else {
                    // 2: device connected
                    if (App.instance.mainService.serviceState == 2) {
                        // An empty path means no image was picked for this page, so the user is
                        // prompted and nothing is sent.
                        String path = codePaths.get(currentPage);
                        if (path.isEmpty()) {
                            ToastHelper.makeToast(this, getString(R.string.code_toast_please_select_code), Toast.LENGTH_LONG).show();
                            return;
                        }

                        LogUtil.logError("path+" + path);
                        if (path != null && !path.isEmpty() && !TextUtils.isEmpty(path)) {
                            // The upload runs off the UI thread, and progress comes back through
                            // showProgressDialog and the other view callbacks.
                            CachedThreadProxy.getInstance().executeTask(new BackgroundTask(0, presenter, path));
                        }
                    } else {
                        ToastHelper.showToast(this, ResourceUtils.getString(R.string.device_not_connect));
                        // When the device is not connected, the screen closes after the toast.
                        finish();
                    }
                }


                break;
            case R.id.tv_code_delete://删除
                // 2: device connected
                if (App.instance.mainService.serviceState == 2) {
                    //发送蓝牙指令删除
                    int index = AppSettings.getInstance().sharedCodeIndex;
                    presenter.deleteCode(index);

                    // Clears the page's path, writes the re-serialised list to both appConfig and
                    // preferences, then redraws through selectPage. Nothing happens when the
                    // device is not connected.
                    codePaths.set(currentPage, "");
                    Gson gson = new Gson();
                    String strCodePath = gson.toJson(codePaths);
                    this.appConfig.codePath = strCodePath;
                    SharedPrefsUtil.putString(App.instance, "codePath", strCodePath);
                    selectPage(currentPage);
                }

                break;
            case R.id.toolbar_theme_menu:     //图册名
                ToastHelper.showToast(App.instance, getString(R.string.code_toast_img_code));
                //按照图片宽高的2/3裁剪,这里得拿到设备的宽高
                if (appConfig.dialHeight > 0 || appConfig.dialWidth > 0) {
                    // Takes two thirds of the smaller dial side, for example 320 by 240 gives 240
                    // * 2 / 3 = 160; otherwise the last codeWidth is kept.
                    codeWidth = (appConfig.dialHeight > appConfig.dialWidth ? appConfig.dialWidth : appConfig.dialHeight) * 2 / 3;
                }

                LogUtil.logError("codeWidth+=" + codeWidth);
                ImagePickerUtils.ImagePickerBuilder picker = new ImagePickerUtils.ImagePickerBuilder(this);
                // Requests a square crop of codeWidth on each side, taken from the gallery,
                // limited to PNG or JPEG, and capped at 512 pixels.
                picker.cropY = picker.cropX = codeWidth;
                picker.crop = true;
                picker.mode = PickMode.GALLERY;
                picker.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                picker.maxWidth = 512;
                picker.maxHeight = 512;
                picker.start(REQUEST_CODE);


                break;
            default:
                break;
        }
    }


    /**
     * Starts at 240 and keeps the value from the last menu click, since each click may overwrite
     * it.
     */
    public int codeWidth = 240;  //默认二维码宽高
    private final static int REQUEST_CODE = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of request codes 101 to 103 takes the same path, so the picker's REQUEST_CODE 102
        // lands here.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            switch (requestCode) {
                case 103:
                case 102:
                case 101:
                    selectedPath = o1_2.h(App.instance, uri);
                    //插入对应页到集合中
                    codePaths.set(currentPage, selectedPath);
                    Gson gson = new Gson();
                    String strCodePath = gson.toJson(codePaths);
                    appConfig.codePath = strCodePath;
                    SharedPrefsUtil.putString(App.instance, "codePath", strCodePath);
                    selectPage(currentPage);

                    // Starts as the picked file itself, and the branch below may replace it.
                    presenter.pathName = selectedPath;
                    Bitmap bitmap = BitmapFactory.decodeFile(presenter.pathName);
                    // Rounding and saving a copy only happen when the presenter's width is not 240.
                    // Otherwise presenter.pathName stays the picked file.
                    if (presenter.getDialWidth() != 240) {
                        // Round the corners and save a copy as JPEG
                        Bitmap roundBitmap;
                        try {
                            roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(roundBitmap);
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            RectF rectF = new RectF(rect);
                            canvas.drawARGB(0, 0, 0, 0);
                            canvas.drawRoundRect(rectF, 30.0F, 30.0F, paint);
                            // SRC_IN keeps only the bitmap pixels that fall inside the rounded
                            // rectangle drawn first, which gives rounded corners with a 30-pixel
                            // radius.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(bitmap, rect, rect, paint);
                        } catch (Exception e) {
                            e.printStackTrace();
                            roundBitmap = null;
                        } catch (Error e) {
                            e.printStackTrace();
                            roundBitmap = null;
                        }
                        Context context = App.instance;
                        // The name has second precision, so two saves within the same second write
                        // to the same file.
                        String fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
                                + ".jpg";
                        String dirPath = context.getFilesDir() + "/images/";
                        boolean dirReady = false;
                        if (!TextUtils.isEmpty(dirPath)) {
                            File dir = new File(dirPath);
                            // An existing directory is reused; otherwise mkdirs decides whether
                            // the directory is ready.
                            dirReady = dir.isDirectory() && dir.exists() ? true : dir.mkdirs();
                        }
                        String savedPath;
                        if (!dirReady || roundBitmap == null) {
                            savedPath = "";
                        } else {
                            File file = new File(dirPath, fileName);
                            savedPath = file.getPath();
                            try (FileOutputStream stream = new FileOutputStream(file)) {
                                // Writes JPEG at quality 100, and a failed write resets the path
                                // to empty.
                                roundBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                                savedPath = "";
                            }
                        }
                        // Points the presenter at the rounded copy, or at "" if the copy
                        // could not be made.
                        presenter.pathName = savedPath;
                        LogUtil.logError("pathName++" + presenter.pathName);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 64) {
            // 64: the picker returned an error
            Toast.makeText(this, ImagePickerUtils.getError(data), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's transfer session and removes its connect listener, so callbacks
        // stop after the activity is gone.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home arrow closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(QRCodeContract.Presenter value) {
        presenter = (QRCodePresenter) value;
    }

    @Override
    public void showQRImage(Bitmap bitmap) {
        // Both image callbacks draw onto the view of the current page.
        pageViews[currentPage].setImageBitmap(bitmap);
    }

    @Override
    public void showImageDial(Bitmap bitmap) {
        pageViews[currentPage].setImageBitmap(bitmap);
    }

    @Override
    public void showProgressDialog(int progress, String text) {
        progressDialog.showProgress(progress, text);
    }

    @Override
    public void showQRCodeStata(boolean isAdd) {
        // Refreshes both button backgrounds from the current page's stored path.
        updateSaveButtons(currentPage);
    }

    @Override
    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Closes the screen only if the progress dialog was showing; the buttons are refreshed in
     * either case.
     */
    public void hideProgressAndRefresh() {
        Dialog dialog = progressDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
            finish();
        }
        updateSaveButtons(currentPage);
    }

    /**
     * Saves the index as sharedCodeIndex in memory and in preferences, then redraws the dots. The
     * matching page also gets its title, and, when codePaths is non-empty, its image and button
     * states.
     */
    public void selectPage(int index) {
        appConfig.sharedCodeIndex = index;
        SharedPrefsUtil.putInt(App.instance, index, "shared_code_index");
        for (int i = 0; i < dotViews.length; i++) {
            if (i == index) {
                if (codePaths.size() > i - 1 && codePaths.size() > 0) {
                    ImgUtil.codeImage(pageViews[i], codePaths.get(i));
                    updateSaveButtons(i);
                }
                dotViews[i].setBackgroundResource(R.drawable.round_rcode_blue);
                tvCodeName.setText(codeTitles[i]);
            } else {
                dotViews[i].setBackgroundResource(R.drawable.round_rcode_blue_off);
            }
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {

        // currentPage keeps the raw position; with getCount at 2, positions are 0 or 1, so the
        // modulo leaves them unchanged.
        currentPage = position;
        position %= pageViews.length;
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Serves a fixed two pages and hands back the same two ImageViews every time instead of
     * creating new ones.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Adding a view that already has a parent throws IllegalStateException in Android, and
            // that exception is swallowed here.
            try {
                ((ViewPager) container).addView(pageViews[position % pageViews.length], 0);
            } catch (Exception e) {
            }
            return pageViews[position % pageViews.length];
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Pages are kept, nothing to remove
        }
    }
}
