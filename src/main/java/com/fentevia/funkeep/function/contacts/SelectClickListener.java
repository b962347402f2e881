/*
 * Passes clicks on the contacts select container to ContactsFragment.onViewClick, and the base
 * class drops clicks that arrive too quickly in a row.
 */
package com.fentevia.funkeep.function.contacts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectClickListener extends DebouncingOnClickListener {
  private final ContactsFragment target;

  public SelectClickListener(ContactsFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
