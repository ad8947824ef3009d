/*
 * Keeps one selected position in a static field shared by all callers; it starts at 0 and lives
 * only as long as the process.
 */
package com.lornerix.wealth.utils;

/**
 * 专辑里当前选中的集数（列表位置），多个页面共用
 */

public class SelectedNavItem {

    private static int slectedNavItem;

    public static int getSlectedNavItem() {
        return slectedNavItem;
    }

    public static void setSlectedNavItem(int position) {
        slectedNavItem = position;
    }
}
