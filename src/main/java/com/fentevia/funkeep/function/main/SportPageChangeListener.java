/*
 * Forwards ViewPager scroll, selection and scroll-state events to the fragment's magicIndicator
 * navigator so the indicator follows the pager; each call checks for null because no navigator may
 * be set. Selecting a page also updates the stored GPS type.
 */
package com.fentevia.funkeep.function.main;

import androidx.viewpager.widget.ViewPager;

import app.data.AppSettings;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public final class SportPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SportMainFragment fragment;

    public SportPageChangeListener(SportMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPagerNavigator listener = fragment.magicIndicator.getNavigator();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        IPagerNavigator listener = fragment.magicIndicator.getNavigator();
        if (listener != null) {
            listener.onPageSelected(position);
        }
        // The page index is stored directly as the GPS type, so page order and GPS type values
        // must stay aligned.
        AppSettings.getInstance().setGpsType(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        IPagerNavigator listener = fragment.magicIndicator.getNavigator();
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
