package com.ralrelor.widget.ExListView;

import android.view.View;

/**
 * Tapping the footer loads the next page.
 */
class FooterClickListener implements View.OnClickListener {
    final ExListView listView;

    FooterClickListener(ExListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        listView.startLoadMore();
    }
}
