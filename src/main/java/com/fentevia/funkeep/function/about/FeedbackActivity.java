/*
 * Collects a feedback message and an email address and submits them with a device description. The
 * save button hides the soft keyboard when it looks open. It rejects an empty message with a
 * toast; otherwise it shows the loading view and sends the request on the io scheduler, and
 * FeedbackObserver gets the result on the main thread. Touch listeners pass focus and cursor
 * between the two fields. The message field also keeps scroll gestures from its parent while it
 * holds more lines than it shows.
 */
package com.fentevia.funkeep.function.about;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.view.LoadingView;

import app.progress.ToastHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackActivity extends BaseActivity {

    public static final int defaultState = 0;
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.toolbar_theme_title)
    TextView titleName;
    @BindView(R.id.tv_save_problem)
    TextView saveProblem;
    @BindView(R.id.et_problem_content)
    EditText problemContent;
    @BindView(R.id.et_emall_address)
    EditText emallAddress;
    @BindView(R.id.loading_faceback)
    LoadingView loadingFaceback;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_feedback;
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
        titleName.setText(R.string.feedback_title);
    }

    @Override
    public final void initView() {
        // Touching the email field turns off touch focus on the message field, so only one field
        // shows a cursor. Returning false lets the EditText still handle the touch as usual.
        emallAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                problemContent.setFocusableInTouchMode(false);
                problemContent.setCursorVisible(false);
                emallAddress.setFocusableInTouchMode(true);
                emallAddress.setCursorVisible(true);
                return false;
            }
        });
        saveProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) FeedbackActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // heightDifference is the gap between the decor view's height and the bottom of
                // the visible frame, and an open keyboard widens it. For example, decor 2000 with
                // visible bottom 1200 gives 800.
                int decorHeight = getWindow().getDecorView().getHeight();
                Rect visibleFrame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int heightDifference = decorHeight - visibleFrame.bottom;
                // getMetrics reports the area available to the app and getRealMetrics the whole
                // display, so their difference is the navigation bar height. For example, 2340
                // real minus 2200 gives 140; without a bar it stays 0.
                DisplayMetrics dm2 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm2);
                int nowHeight2 = dm2.heightPixels;
                int virtualBarHeigh2 = 0;
                getWindowManager().getDefaultDisplay().getRealMetrics(dm2);
                int realHeight = dm2.heightPixels;
                if (realHeight > nowHeight2) {
                    virtualBarHeigh2 = realHeight - nowHeight2;
                }
                // Subtracting the bar leaves only keyboard space. Continuing the example, 800 -
                // 140 = 660 counts as visible, while a bare 140 - 140 = 0 counts as hidden.
                heightDifference = heightDifference - virtualBarHeigh2;
                boolean isVisible = (heightDifference != 0);
                if (isVisible) {
                    // hideSoftInputFromWindow only ever hides, so a wrong guess cannot open the
                    // keyboard.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                // Only exactly empty text is rejected; whitespace-only text passes this check and
                // is sent.
                if (problemContent.getText().toString().equals("")) {
                    ToastHelper.showToast(FeedbackActivity.this, ResourceUtils.getString(R.string.contentcannotbeempty));
                } else {
                    String loadText = ResourceUtils.getString(R.string.loading);
                    if (loadingFaceback != null) {
                        loadingFaceback.setVisibility(View.VISIBLE);
                        // The status icon is hidden and the progress indicator shown, so the
                        // loading view displays progress rather than a result state.
                        loadingFaceback.statusView.setVisibility(View.GONE);
                        loadingFaceback.progressView.setVisibility(View.VISIBLE);
                        loadingFaceback.setText(loadText);
                    }
                    String problem_content = problemContent.getText().toString();
                    String e_mallAdd = emallAddress.getText().toString();
                    String brand = Build.BRAND;//厂商
                    String model = Build.MODEL;//型号
                    String release = Build.VERSION.RELEASE;
                    // Brand B, model M and release 12 give the device string B-M-Android_12.
                    String modle = brand + "-" + model + "-" + "Android_" + release;
                    // subscribeOn moves the network call onto an io thread, and observeOn makes
                    // FeedbackObserver's callbacks run on the main thread.
                    ApiRetrofit.getInstance().getApiServiceUpdate().feedback(
                            modle, problem_content, "android", e_mallAdd, "feedback@mail.example")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FeedbackObserver(FeedbackActivity.this));
                }

            }
        });

        // Mirrors the email listener: the message field takes touch focus and the cursor from the
        // email field.
        problemContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emallAddress.setFocusableInTouchMode(false);
                emallAddress.setCursorVisible(false);
                problemContent.setFocusableInTouchMode(true);
                problemContent.setCursorVisible(true);
                if (v.getId() == R.id.et_problem_content) {
                    TextView textView = problemContent;
                    //判断textview是否需要滚动
                    if (textView.getLineCount() > textView.getMaxLines()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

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
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
