/*
 * Callback for a click on a side-menu child item, addressed by its group and child index.
 */
package com.sylavia.event.minterface;

/**
 * 对侧拉菜单item的点击监听
 */
public interface MenuItemClickListener {

    void onItemClick(int groupPosition, int childPosition);
}
