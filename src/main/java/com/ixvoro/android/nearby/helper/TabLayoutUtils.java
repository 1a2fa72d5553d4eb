package com.ixvoro.android.nearby.helper;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 样式工具
 */
public class TabLayoutUtils {

    /**
     * Draws each tab's indicator as wide as the tab's text rather than the whole tab.
     */
    public static void adjustIndicator(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }

    public static void adjustTabLayout(TabLayout tabLayout) { adjustIndicator(tabLayout); }

    public static void styleTabLayout(TabLayout tabLayout) { adjustIndicator(tabLayout); }
}
