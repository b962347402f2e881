// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator: a row of the adapter's
// title views (the title container) that marks the selected page, the others faded. Its adapter is the tree's
// app.ui.adapter.ObservableAdapter, which stands for the library's CommonNavigatorAdapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.adapter.ObservableAdapter;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final LinearLayout titleContainer;
    private ObservableAdapter adapter;
    private int selectedIndex;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ObservableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ObservableAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) {
            this.adapter.dataSetObservable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.dataSetObservable.registerObserver(observer);
        }
        notifyDataSetChanged();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /**
     * Empty in this stub; the library's CommonNavigator moves its indicator and blends the titles
     * while the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            title.setSelected(i == position);
            title.setAlpha(i == position ? 1f : 0.5f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        onPageSelected(selectedIndex);
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        titleContainer.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each title gets an equal share of the width, which the library does only in adjust
            // mode; by default it sizes titles to their content in a scrolling row.
            titleContainer.addView(adapter.getTitleView(getContext(), i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        onPageSelected(selectedIndex);
        requestLayout();
    }
}
