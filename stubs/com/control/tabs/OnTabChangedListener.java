// Stand-in for the vendored com.control.tabs.OnTabChangedListener (AlphaTabsIndicator's tab callback).
package com.control.tabs;

public interface OnTabChangedListener {
    void onTabChanged(int tabNum);
}
