package com.ralrelor.widget.ExListView;

import android.widget.AbsListView;

/**
 * Loads the next page when a scroll stops with the last row (the footer) on screen.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final ExListView listView;

    LoadMoreScrollListener(ExListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            listView.startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只在滚动停止时判断
    }
}
