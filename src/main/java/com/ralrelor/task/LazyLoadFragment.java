package com.ralrelor.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载的fragment
 */
public class LazyLoadFragment extends Fragment {

    private boolean firstLoadDone;
    private boolean skipFirstResume = true;
    private boolean skipFirstVisible = true;
    private boolean skipFirstHidden = true;

    /**
     * 尝试进行懒加载
     * 第二次调用时才真正加载
     */
    public synchronized void tryLazyLoad() {
        if (firstLoadDone) onLoadData();
        else firstLoadDone = true;
    }

    /**
     * 开始加载数据
     */
    public void onLoadData() {
    }

    /**
     * 再次显示
     */
    public void onShowAgain() {
    }

    /**
     * 第一次隐藏
     */
    public void onHideFirst() {
    }

    /**
     * 再次隐藏
     */
    public void onHideAgain() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) onHideAgain();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipFirstResume) skipFirstResume = false;
        else {
            if (getUserVisibleHint()) onShowAgain();
        }
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            if (skipFirstVisible) {
                skipFirstVisible = false;
                tryLazyLoad();
            } else onShowAgain();
        } else {
            if (skipFirstHidden) {
                skipFirstHidden = false;
                onHideFirst();
            } else onHideAgain();
        }
    }
}
