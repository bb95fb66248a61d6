package com.ralrelor.widget.ExListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. The header is always the
 * first row (height 0 while idle), so item positions are shifted by one.
 */
public class ExListView extends ListView {
    TextView headerView;
    TextView footerView;
    ListViewListener listener;
    boolean pullRefreshEnable;
    boolean pullLoadEnable;
    boolean refreshing;
    boolean loading;
    int refreshHeight;
    float lastY;

    public ExListView(Context context) {
        super(context);
        initViews(context);
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("下拉刷新");
        // ListView measures a row of height 0 as wrap content, so the header sits in a frame
        // that holds it at its exact height.
        FrameLayout headerFrame = new FrameLayout(context);
        headerFrame.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerFrame, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        footerView.setText("点击加载更多");
        footerView.setOnClickListener(new FooterClickListener(this));
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setXListViewListener(ListViewListener listViewListener) {
        listener = listViewListener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable && getFooterViewsCount() == 0) {
            addFooterView(footerView, null, false);
        } else if (!enable) {
            removeFooterView(footerView);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerView.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setText("点击加载更多");
    }

    public void showLoadError() {
        loading = false;
        footerView.setText("加载失败，点击重试");
    }

    void startLoadMore() {
        if (pullLoadEnable && !loading) {
            loading = true;
            footerView.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = Math.max(height, 0);
        headerView.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // At the top, pulling down (or back up while the header shows) resizes the header.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (deltaY > 0 || getHeaderHeight() > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / 2));
                    headerView.setText(getHeaderHeight() > refreshHeight ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullRefreshEnable && !refreshing && getHeaderHeight() > 0) {
                    if (getHeaderHeight() > refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        headerView.setText("正在刷新...");
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
