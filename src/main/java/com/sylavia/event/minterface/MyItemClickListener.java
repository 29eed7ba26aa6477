/*
 * Callback that reports the adapter position of a clicked RecyclerView item.
 */
package com.sylavia.event.minterface;

/**
 * 自定义RecyclerView 的Item点击监听接口
 */
public interface MyItemClickListener {

    void onItemClick(int position);
}
