/*
 * Stand-in for Banner (com.youth.banner), which no registry here serves: told of a tap on a page.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** position is one-based: the first page gives 1. */
    void OnBannerClick(int position);
}
