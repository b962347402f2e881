/*
 * Forwards clicks on a bound view to the fragment's onViewClick, while the debouncing base class
 * drops rapid repeat clicks.
 */
package com.fentevia.funkeep.function.wechat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
   public final WeChatFragment target;

   public ClickListener(WeChatFragment target) {
      super();
      this.target = target;
   }

   @Override
   public void doClick(View v) {
      this.target.onViewClick(v);
   }
}
