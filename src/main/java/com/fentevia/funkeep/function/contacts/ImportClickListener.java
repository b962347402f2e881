/*
 * Passes clicks on the contacts import container to ContactsFragment.onViewClick, and the base
 * class drops clicks that arrive too quickly in a row.
 */
package com.fentevia.funkeep.function.contacts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImportClickListener extends DebouncingOnClickListener {
  private final ContactsFragment target;

  public ImportClickListener(ContactsFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
