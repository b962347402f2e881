package com.fentevia.funkeep.function.main;

import androidx.viewpager.widget.ViewPager;

import app.data.AppSettings;

public final class SportPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SportMainFragment fragment;

    public SportPageChangeListener(SportMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends pager events on to the indicator's listener. That field can be null, so it is checked
     * on every call.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        h8.a_2 listener = fragment.magicIndicator.a;
        if (listener != null) {
            listener.c(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        h8.a_2 listener = fragment.magicIndicator.a;
        if (listener != null) {
            listener.onPageSelected(position);
        }
        // The page index is saved directly as the GPS type, so the order of the pages sets the
        // type values.
        AppSettings.getInstance().setGpsType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        h8.a_2 listener = fragment.magicIndicator.a;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
