// Stand-in for the vendored com.control.recycler.OnItemSelectListener (row click callback of BaseTurboAdapter).
package com.control.recycler;

public abstract class OnItemSelectListener {

    /** Called with the data position (headers not counted) of the clicked row. */
    public abstract void onItemClick(int position);
}
