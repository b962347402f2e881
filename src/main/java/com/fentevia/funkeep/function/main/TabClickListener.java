/*
 * Click handler that holds one fixed page index and moves the holder fragment's view_pager to that
 * page when clicked.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;

import app.health.query.SportMainFragmentHolder;

public final class TabClickListener implements View.OnClickListener {
    public final SportMainFragmentHolder host;
    public final int position;

    public TabClickListener(SportMainFragmentHolder host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        host.fragment.view_pager.setCurrentItem(position);
    }
}
