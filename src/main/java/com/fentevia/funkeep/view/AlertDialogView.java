/*
 * A centered dialog that hosts a caller-supplied content view between an optional title and unit
 * line and up to two buttons. Callers set title, unit, textColor and the buttons, and pass the
 * content through setInflateVeiw, all before the first show, because onCreate reads them once.
 * Each button reports true or false to the ConfirmListener and then dismisses the dialog.
 */
package com.fentevia.funkeep.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResourceUtils;
import app.fragment.ChannelUtil;

import com.hein.funtest.R;

public class AlertDialogView extends Dialog implements View.OnClickListener {
    public String title = "";
    public String unit = "";
    public final boolean cancelable = true;
    /**
     * A value of 0 means keep the layout's button color, so a fully transparent color (also value
     * 0) cannot be chosen here.
     */
    public int textColor = 0;
    public String positiveText = ResourceUtils.getString(R.string.ok);
    public String negativeText = ResourceUtils.getString(R.string.cancel);
    /**
     * Null until setButtons, so tapping a visible button without it throws NullPointerException.
     */
    public ConfirmListener listener;
    public LinearLayout mBottomLayout, mContentLayout;
    public TextView titleView,unitView, positiveView, negativeView;
    public View mCentralLine, mContentView, mDivView;

    public AlertDialogView(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * 设置按钮文字及点击回调，文字为空时不显示对应按钮
     * @param positiveText
     * @param negativeText
     * @param listener
     */
    public final void setButtons(String positiveText, String negativeText, ConfirmListener listener) {
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_view_positive) {
            listener.onConfirm(true);
        } else if (v.getId() == R.id.tv_dialog_view_negative) {
            listener.onConfirm(false);
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_view);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        titleView = (TextView) findViewById(R.id.tv_dialog_view_title);
        unitView = (TextView) findViewById(R.id.tv_dialog_view_unit);
        mContentLayout = (LinearLayout) findViewById(R.id.view_dialog_view_value);
        positiveView = (TextView) findViewById(R.id.tv_dialog_view_positive);
        negativeView = (TextView) findViewById(R.id.tv_dialog_view_negative);
        mCentralLine = findViewById(R.id.view_dialog_view_deliver);
        mDivView = findViewById(R.id.view_dialog_div);
        mBottomLayout = (LinearLayout) findViewById(R.id.lin_alert_bottom);

        titleView.setVisibility(!ChannelUtil.isEmpty(title) ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        unitView.setVisibility(ChannelUtil.isEmpty(unit) ? View.GONE : View.VISIBLE);
        unitView.setText(unit);
        // 设置确认按钮字体颜色
        if (textColor != 0) {
            positiveView.setTextColor(textColor);
        }
        if (!ChannelUtil.isEmpty(positiveText)) {
            positiveView.setText(positiveText);
            positiveView.setOnClickListener(this);
        } else {
            positiveView.setVisibility(View.GONE);
            // Hiding either button also hides the line between them, so one empty text leaves a
            // single button with no separator.
            mCentralLine.setVisibility(View.GONE);
        }
        if (!ChannelUtil.isEmpty(negativeText)) {
            negativeView.setText(negativeText);
            negativeView.setOnClickListener(this);
        } else {
            negativeView.setVisibility(View.GONE);
            mCentralLine.setVisibility(View.GONE);
        }
        // mContentView must be set first and must have no parent. ViewGroup.addView throws on a
        // null view or on one already attached elsewhere.
        mContentLayout.addView(mContentView);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 弹框回调接口
     */
    public interface ConfirmListener {
        /**
         * Gets true from the positive button and false from the negative one.
         */
        void onConfirm(boolean ok);
    }

    /**
     * 设置内容View展示
     * @param view
     */
    public void setInflateVeiw(View view) {
        // Only stores the view; it is added to the layout in onCreate. Calling this after the
        // first show changes nothing on screen.
        this.mContentView = view;
    }
}
