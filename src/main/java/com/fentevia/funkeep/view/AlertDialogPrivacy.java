/*
 * A dialog that asks the user to accept or decline the privacy terms. It cannot be closed by a
 * back press or an outside tap, only by its two buttons. onCreate picks a message resource by
 * language code and turns two marked runs of it into blue, clickable spans that both open
 * PrivacyPolicyActivity. buildLinkText does this for every language except Chinese, which is
 * handled inline. Button taps report the choice to listener and then dismiss the dialog.
 */
package com.fentevia.funkeep.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.function.about.PrivacyPolicyActivity;

import app.dialog.PrivacyAgreeListener;

import app.fragment.LocaleUtil;

public class AlertDialogPrivacy extends Dialog implements View.OnClickListener {
    /**
     * Typed as PrivacyListener, but the button handler and both spans cast it to
     * PrivacyAgreeListener, so it must be one before any tap.
     */
    public PrivacyListener listener;

    public AlertDialogPrivacy(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_privacy_positive) {
            ((PrivacyAgreeListener) listener).onPrivacyAgreed(true);
        } else if (v.getId() == R.id.tv_dialog_privacy_negative) {
            ((PrivacyAgreeListener) listener).onPrivacyAgreed(false);
        }
        // Runs for any click routed here, so the dialog closes after the choice is reported.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_privacy);
        // Both are off, so the two buttons are the only user action that closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView mPrivacyView = (TextView) findViewById(R.id.tv_dialog_privacy_message);
        TextView positiveView = (TextView) findViewById(R.id.tv_dialog_privacy_positive);
        TextView negativeView = (TextView) findViewById(R.id.tv_dialog_privacy_negative);
        positiveView.setOnClickListener(this);
        negativeView.setOnClickListener(this);

        // These are inner classes, so their taps reach listener through this dialog.
        PrivacyPolicySpan privacySpan = new PrivacyPolicySpan();
        PrivacyPolicyLinkSpan linkSpan = new PrivacyPolicyLinkSpan();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // The switch keys include "in" and "iw", the older codes java.util.Locale uses for
        // Indonesian and Hebrew. Any code not listed falls to the English text.
        String language = LocaleUtil.getLanguage2();
        Log.e("TAG", "language--" + language);
        // These values are loaded and searched for every language but used only by the "zh"
        // branch.
        String privacyMsg = ResourceUtils.getString(R.string.privacy_message);
        int firstIndex = privacyMsg.indexOf("《");
        int lastIndex = privacyMsg.lastIndexOf("《");
        switch (language) {
            case "in":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_in ,"《",19);
                break;
            case "zh":
                // Chinese keeps its own branch, with spans of 6 characters starting at the first
                // and last "《". If the text holds one marker, both spans share a range; if it
                // holds none, the index is -1 and setSpan throws.
                spannableStringBuilder = new SpannableStringBuilder(privacyMsg);
                spannableStringBuilder.setSpan(privacySpan, firstIndex, firstIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.textBlue)),
                        firstIndex, firstIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.setSpan(linkSpan, lastIndex, lastIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.textBlue)),
                        lastIndex, lastIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "ja":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_ja ,"《",12);
                break;
            case "ko":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_ko ,"《",11);
                break;
            case "ar":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_ar ,"《",16);
                break;
            case "fr":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_fr ,"《",31);
                break;
            case "nl":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_nl ,"《",15);
                break;
            case "cs":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_cs ,"《",30);
                break;
            case "es":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_es ,"《",24);
                break;
            case "pt":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_pt ,"《",25);
                break;
            case "de":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_de ,"《",22);
                break;
            case "pl":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_pl ,"《",22);
                break;
            case "it":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_it ,"《",24);
                break;
            case "iw":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_iw ,"《",17);
                break;
            case "tr":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_tr ,"《",21);
                break;
            case "ms":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_ms ,"《",15);
                break;
            case "th":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_th ,"《",23);
                break;
            case "ru":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_ru ,"《",29);
                break;
            case "hi":
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_hi ,"《",15);
                break;
            default:
                // The English text marks its links with "[" instead of "《".
                spannableStringBuilder = buildLinkText(privacySpan, linkSpan , R.string.privacy_message_en ,"[",16);
                break;
        }
        //设置可点击TextView
        mPrivacyView.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyView.setText(spannableStringBuilder);
        // A transparent highlight stops a tapped span from showing the default selection
        // background.
        mPrivacyView.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        // Centers the dialog window on screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;

        getWindow().setAttributes(layoutParams);
    }

    /**
     * Marks two runs of the resource text. Each run starts at the first or last occurrence of
     * flagStr, covers length chars, and gets a clickable span and the textBlue color. For markers
     * at 10 and 40 with length 16, the runs are 10–26 and 40–56. flagStr must occur and each run
     * must end within the text, or setSpan throws IndexOutOfBoundsException. With only one
     * occurrence, both runs cover the same chars.
     */
    public static SpannableStringBuilder buildLinkText(PrivacyPolicySpan privacySpan, PrivacyPolicyLinkSpan linkSpan , int StringResId, String flagStr , int length) {
        String privacyMsg = ResourceUtils.getString(StringResId);
        int firstIndex = privacyMsg.indexOf(flagStr);
        int lastIndex = privacyMsg.lastIndexOf(flagStr);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(privacyMsg);
        spannableString.setSpan(privacySpan, firstIndex, firstIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.textBlue)),
                firstIndex, firstIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(linkSpan, lastIndex, lastIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.textBlue)),
                lastIndex, lastIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 点击后打开隐私政策页面
     */
    public final class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Uses the activity held by the PrivacyAgreeListener as the context for starting
            // PrivacyPolicyActivity.
            PrivacyAgreeListener agreeListener = (PrivacyAgreeListener) listener;
            Context context = agreeListener.activity;
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
        }
    }

    /**
     * 点击后打开隐私政策页面
     */
    public final class PrivacyPolicyLinkSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Same action as PrivacyPolicySpan. The two are separate objects because one span
            // object can mark only one range, so each run of text needs its own.
            PrivacyAgreeListener agreeListener = (PrivacyAgreeListener) listener;
            Context context = agreeListener.activity;
            context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
        }
    }

    /**
     * 是否同意隐私声明回调接口
     */
    public interface PrivacyListener {
        /**
         * Gets true from the positive button and false from the negative one.
         */
        void onPrivacyAgreed(boolean confirm);
    }
}
