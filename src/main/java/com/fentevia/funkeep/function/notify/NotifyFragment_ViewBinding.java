/*
 * Fills the fragment's 18 per-source toggles, the all toggle, the loading banner and three
 * hideable rows from the inflated layout when constructed. unbind sets the same 23 fields back to
 * null. The constructor has to run before NotifyFragment.initView, because that method attaches
 * listeners to these fields.
 */
package com.fentevia.funkeep.function.notify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;
import com.fentevia.funkeep.view.LoadingView;

public class NotifyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  public NotifyFragment target;

  /**
   * Each lookup by id fails with an exception if the view is missing from source or has a
   * different type. The quoted field text is what ButterKnife puts into that failure message.
   */
  @UiThread
  public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
    this.target = target;

    // Each assignment is independent of the others, so their order has no effect on behavior.
    target.tbCall = Utils.findRequiredViewAsType(source, R.id.tb_notify_call, "field 'tbCall'", ToggleButton.class);
    target.tbSms = Utils.findRequiredViewAsType(source, R.id.tb_notify_sms, "field 'tbSms'", ToggleButton.class);
    target.tbQQ = Utils.findRequiredViewAsType(source, R.id.tb_notify_qq, "", ToggleButton.class);
    target.tbWechat = Utils.findRequiredViewAsType(source, R.id.tb_notify_wechat, "field 'tbWechat'", ToggleButton.class);
    target.tbFacebook = Utils.findRequiredViewAsType(source, R.id.tb_notify_facebook, "field 'tbFacebook'", ToggleButton.class);
    target.tbTwitter = Utils.findRequiredViewAsType(source, R.id.tb_notify_twitter, "field 'tbTwitter'", ToggleButton.class);
    target.tbWhatsapp = Utils.findRequiredViewAsType(source, R.id.tb_notify_whatsapp, "field 'tbWhatsapp'", ToggleButton.class);
    target.tbInstagram = Utils.findRequiredViewAsType(source, R.id.tb_notify_instagram, "field 'tbInstagram'", ToggleButton.class);
    target.tbLinkedin = Utils.findRequiredViewAsType(source, R.id.tb_notify_linkedin, "field 'tbLinkedin'", ToggleButton.class);
    target.tbMessenger = Utils.findRequiredViewAsType(source, R.id.tb_notify_messenger, "field 'tbMessenger'", ToggleButton.class);
    target.tbSkype = Utils.findRequiredViewAsType(source, R.id.tb_notify_skype, "field 'tbSkype'", ToggleButton.class);
    target.tbLine = Utils.findRequiredViewAsType(source, R.id.tb_notify_line, "field 'tbLine'", ToggleButton.class);
    target.tbAlipay = Utils.findRequiredViewAsType(source, R.id.tb_notify_alipay, "field 'tbAlipay'", ToggleButton.class);
    target.tbTaobao = Utils.findRequiredViewAsType(source, R.id.tb_notify_taobao, "", ToggleButton.class);
    target.tbKakao = Utils.findRequiredViewAsType(source, R.id.tb_notify_kakao, "", ToggleButton.class);
    target.tbSnapchat = Utils.findRequiredViewAsType(source, R.id.tb_notify_snapchat, "field 'tbSnapchat'", ToggleButton.class);
    target.tbGmail = Utils.findRequiredViewAsType(source, R.id.tb_notify_gmail, "field 'tbGmail'", ToggleButton.class);
    target.tbOther = Utils.findRequiredViewAsType(source, R.id.tb_notify_other, "field 'tbOther'", ToggleButton.class);
    // tbAll is bound like the other toggles, but the fragment gives it a click listener rather
    // than a checked-change listener.
    target.tbAll = Utils.findRequiredViewAsType(source, R.id.tb_notify_all, "field 'tbAll'", ToggleButton.class);
    // The fragment reaches the banner's statusView and progressView through this reference when it
    // shows the saving text.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", LoadingView.class);
    // The presenter shows or hides these three row layouts by protocol version, rather than the
    // toggles inside them.
    target.llSnapchat = Utils.findRequiredViewAsType(source, R.id.ll_notify_snapchat, "field 'llSnapchat'", LinearLayout.class);
    target.llGmail = Utils.findRequiredViewAsType(source, R.id.ll_notify_gmail, "field 'llGmail'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_notify_other, "field 'llOther'", LinearLayout.class);
  }

  /**
   * Call this at most once per binding; it releases the view references so the fragment no longer
   * holds them.
   */
  @Override
  @CallSuper
  public final void unbind() {
    NotifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    // After this point, fragment code that touches these fields, such as HideLoadingTask's
    // loadingView check, sees null.
    target.tbCall = null;
    target.tbSms = null;
    target.tbQQ = null;
    target.tbWechat = null;
    target.tbFacebook = null;
    target.tbTwitter = null;
    target.tbWhatsapp = null;
    target.tbInstagram = null;
    target.tbLinkedin = null;
    target.tbMessenger = null;
    target.tbSkype = null;
    target.tbLine = null;
    target.tbAlipay = null;
    target.tbTaobao = null;
    target.tbKakao = null;
    target.tbSnapchat = null;
    target.tbGmail = null;
    target.tbOther = null;
    target.tbAll = null;
    target.loadingView = null;
    target.llSnapchat = null;
    target.llGmail = null;
    target.llOther = null;
  }
}
