/*
 * Forwards a click on the next-date view to HRDetailFragment.onViewClick; as a
 * DebouncingOnClickListener it ignores repeat clicks before it re-enables itself.
 */
package com.fentevia.funkeep.function.detailshr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImgDateNextClickListener extends DebouncingOnClickListener
{
    public final HRDetailFragment fragment;
    
    public ImgDateNextClickListener(HRDetailFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view)
    {
        this.fragment.onViewClick(view);
    }
}
