/*
 * Debounced click handler for the bind button: the ButterKnife base class filters rapid repeat
 * clicks, then doClick hands the view to TestActivity.onViewClick.
 */
package com.fentevia.funkeep.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BindClickListener extends DebouncingOnClickListener {
  public final TestActivity target;

  public BindClickListener(TestActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
