/*
 * Pager adapter that reports zero pages. isViewFromObject treats a page view and its key object as
 * a match only when they are the same object.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        throw null;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        throw null;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        throw null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
