/*
 * A centered dialog with a title, a message, an optional privacy link and an OK button. The title,
 * message and showPrivacy fields are read in onCreate, which runs on the first show, so callers
 * set them before showing. OK dismisses the dialog. The privacy link opens PrivacyPolicyActivity
 * and leaves the dialog open.
 */
package com.fentevia.funkeep.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ResourceUtils;
import app.fragment.ChannelUtil;

import com.hein.funtest.R;
import com.fentevia.funkeep.function.about.PrivacyPolicyActivity;
import com.fentevia.funkeep.function.main.MineFragment;

import app.health.query.MineAboutListener;

public class AlertDialogAbout extends Dialog implements View.OnClickListener {
    public String title = "";
    public String message = "";
    public final boolean cancelable = true;
    /**
     * When false, the privacy link is hidden, so onClick never sees its id.
     */
    public boolean showPrivacy = false;
    public AboutListener listener;
    public TextView titleView, messageView, privacyView, positiveView;

    public AlertDialogAbout(Context context) {
        super(context, R.style.MyDialog);
        ResourceUtils.getString(R.string.ok);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_about_positive) {
            dismiss();
        } else if (v.getId() == R.id.tv_dialog_about_privacy) {
            // Needs listener to be a MineAboutListener. Any other type throws ClassCastException
            // here, and null fails on the next line.
            MineAboutListener aboutListener = (MineAboutListener) listener;
            MineFragment fragment = aboutListener.mineFragment;
            AppCompatActivity activity = fragment.activity;
            // Starts the activity through the fragment, using the fragment's activity as the
            // intent's context.
            fragment.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_about);
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        titleView = (TextView) findViewById(R.id.tv_dialog_about_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_about_message);
        privacyView = (TextView) findViewById(R.id.tv_dialog_about_privacy);
        positiveView = (TextView) findViewById(R.id.tv_dialog_about_positive);
        privacyView.setOnClickListener(this);
        positiveView.setOnClickListener(this);
        // The title is hidden when ChannelUtil.isEmpty reports it empty. The message is always
        // set, even when empty.
        titleView.setVisibility(!ChannelUtil.isEmpty(title) ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        privacyView.setVisibility(showPrivacy ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 关于弹框回调接口
     */
    public interface AboutListener {
    }
}
