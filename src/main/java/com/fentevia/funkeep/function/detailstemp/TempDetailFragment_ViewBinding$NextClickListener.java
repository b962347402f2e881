/*
 * Forwards a debounced click on the next-date view to TempDetailFragment.onViewClick, which picks
 * its action by view id.
 */
package com.fentevia.funkeep.function.detailstemp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TempDetailFragment_ViewBinding$NextClickListener extends DebouncingOnClickListener {
  public final TempDetailFragment target;

  public TempDetailFragment_ViewBinding$NextClickListener(TempDetailFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClick(p0);
  }
}
