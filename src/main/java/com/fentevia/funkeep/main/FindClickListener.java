/*
 * Click handler for the find button; once the ButterKnife base class has debounced a click,
 * doClick passes the view to TestActivity.onViewClick.
 */
package com.fentevia.funkeep.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FindClickListener extends DebouncingOnClickListener {
  public final TestActivity target;

  public FindClickListener(TestActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
