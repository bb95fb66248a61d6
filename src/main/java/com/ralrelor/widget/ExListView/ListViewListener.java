package com.ralrelor.widget.ExListView;

/**
 * Receives the pull-to-refresh and load-more requests of an ExListView.
 */
public interface ListViewListener {
    void onRefresh();

    void onLoadMore();
}
