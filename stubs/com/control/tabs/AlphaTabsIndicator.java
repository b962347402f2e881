// Stand-in for the vendored com.control.tabs.AlphaTabsIndicator: a row of AlphaTabView children. A tap selects
// the tab, moves the attached ViewPager to it and reports the tab; paging the ViewPager selects and reports too.
package com.control.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class AlphaTabsIndicator extends LinearLayout {

    private final List<AlphaTabView> tabViews = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabChangedListener onTabChangedListener;
    private int currentItem;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectTabs();
    }

    private void collectTabs() {
        tabViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                final int index = tabViews.size();
                AlphaTabView tab = (AlphaTabView) child;
                tabViews.add(tab);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(index);
                    }
                });
            }
        }
        updateTabs();
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (tabViews.isEmpty()) collectTabs();
        // Nothing here checks that the number of tabs matches the pager's page count; the library
        // throws IllegalArgumentException when the two differ.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != currentItem) {
                    currentItem = position;
                    updateTabs();
                    notifyTabChanged(position);
                }
            }
        });
        currentItem = pager.getCurrentItem();
        updateTabs();
    }

    /** Sets the tab callback (the library's own spelling). */
    public void setOnTabChangedListner(OnTabChangedListener listener) {
        this.onTabChangedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void selectTab(int index) {
        if (index < 0) return;
        currentItem = index;
        updateTabs();
        if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index, false);
        }
        notifyTabChanged(index);
    }

    private void notifyTabChanged(int index) {
        if (onTabChangedListener != null) {
            onTabChangedListener.onTabChanged(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTabSelected(i == currentItem);
        }
    }
}
