/*
 * Handles a pick in the sport-type popup. The item's type, which is its index in the sport array,
 * is loaded through the activity's presenter for the date already shown. The title then changes to
 * the item's name and the popup closes.
 */
package com.fentevia.funkeep.function.sport;

import android.widget.PopupWindow;

import com.control.recycler.OnItemSelectListener;

import com.fentevia.funkeep.adapter.SportToolbarAdapter;
import com.fentevia.funkeep.bean.SportToolbar;

public final class ToolbarItemClickListener
extends OnItemSelectListener {
    public final SportActivity activity;
    public final SportToolbarAdapter adapter;
    public final PopupWindow window;

    public ToolbarItemClickListener(SportActivity act, SportToolbarAdapter adp, PopupWindow pw) {
        this.activity = act;
        this.adapter = adp;
        this.window = pw;
    }

    @Override
    public final void onItemClick(int position) {
        SportToolbar item = (SportToolbar) adapter.getItem(position);
        int code = item.getSportType();
        String name = item.getSportName();
        activity.presenter.loadSportType(code);
        activity.toolbarTitle.setText(name);
        window.dismiss();
    }
}
