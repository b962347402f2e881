/*
 * A centered text dialog with an optional title and up to two buttons. Each button reports a
 * yes/no choice to a ConfirmListener and then dismisses the dialog. Callers set title, message and
 * cancelable, and call setButtons, before the first show, since onCreate reads them once. Empty
 * button text hides that button.
 */
package com.fentevia.funkeep.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.ResourceUtils;
import app.fragment.ChannelUtil;

import com.hein.funtest.R;

public class AlertDialogText extends Dialog implements View.OnClickListener {
    public String title = "";
    public String message = "";
    /**
     * Applied to both back presses and outside taps in onCreate.
     */
    public boolean cancelable = true;
    /**
     * Defaults to the ok and cancel strings, so both buttons show unless setButtons passes empty
     * text.
     */
    public String positiveText = ResourceUtils.getString(R.string.ok);
    public String negativeText = ResourceUtils.getString(R.string.cancel);
    public ConfirmListener listener;

    public AlertDialogText(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * 设置按钮文字及点击回调，文字为空时不显示对应按钮
     * @param positiveTitle
     * @param negativeTitle
     * @param listener
     */
    public final void setButtons(String positiveTitle, String negativeTitle, ConfirmListener listener) {
        positiveText = positiveTitle;
        negativeText = negativeTitle;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_positive) {
            // listener stays null until setButtons supplies one, so tapping a visible button
            // without it throws NullPointerException.
            listener.onConfirm(true);
        } else if (v.getId() == R.id.tv_dialog_negative) {
            listener.onConfirm(false);
        }
        // Dismisses after any routed click, once the callback has returned.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_text);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        TextView titleView = (TextView) findViewById(R.id.tv_dialog_title);
        TextView messageView = (TextView) findViewById(R.id.tv_dialog_message);
        TextView positiveView = (TextView) findViewById(R.id.tv_dialog_positive);
        TextView negativeView = (TextView) findViewById(R.id.tv_dialog_negative);
        View mBottomDividerView = findViewById(R.id.view_dialog_bt_divider);
        View mDividerView = findViewById(R.id.view_dialog_title_divider);

        if (!ChannelUtil.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // With no title, its divider goes too, leaving the message at the top.
            titleView.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
        }
        if (!ChannelUtil.isEmpty(positiveText)) {
            positiveView.setText(positiveText);
            positiveView.setOnClickListener(this);
        } else {
            // If either button is missing, the bottom divider is hidden, so setButtons("OK", "",
            // l) gives one button with no divider.
            positiveView.setVisibility(View.GONE);
            mBottomDividerView.setVisibility(View.GONE);
        }
        if (!ChannelUtil.isEmpty(negativeText)) {
            negativeView.setText(negativeText);
            negativeView.setOnClickListener(this);
        } else {
            negativeView.setVisibility(View.GONE);
            mBottomDividerView.setVisibility(View.GONE);
        }
        messageView.setText(message);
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
}
