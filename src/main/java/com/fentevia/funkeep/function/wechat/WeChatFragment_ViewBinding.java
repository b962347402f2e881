/*
 * Binds the fragment's image, text and save views from the given root and attaches a ClickListener
 * to the save view, so clicks reach onViewClick. The save view is also kept in saveView because
 * unbind must detach its listener. unbind then nulls each bound field and may run only once.
 */
package com.fentevia.funkeep.function.wechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class WeChatFragment_ViewBinding implements Unbinder {
  public WeChatFragment target;

  /**
   * This reference is held only so that unbind can remove the click listener.
   */
  public View saveView;

  @UiThread
  public WeChatFragment_ViewBinding(final WeChatFragment target, View source) {
    this.target = target;

    View view;
    target.imgWeChat = Utils.findRequiredViewAsType(source, R.id.img_wechat_code, "field 'imgWeChat'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_wechat_text, "field 'tvText'", TextView.class);
    // The view is fetched as a plain View first, because the same view serves both the btSave
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_wechat_save, "field 'btSave' and method 'onViewClick'");
    target.btSave = Utils.castView(view, R.id.tv_wechat_save, "field 'btSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    WeChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWeChat = null;
    target.tvText = null;
    target.btSave = null;

    // Removing the listener drops the ClickListener's reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
