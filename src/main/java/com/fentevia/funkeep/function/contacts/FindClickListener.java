/*
 * Passes clicks on the contacts find field to ContactsFragment.onViewClick, and the base class
 * drops clicks that arrive too quickly in a row.
 */
package com.fentevia.funkeep.function.contacts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FindClickListener extends DebouncingOnClickListener {
  private final ContactsFragment target;

  public FindClickListener(ContactsFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
