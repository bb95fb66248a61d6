package com.ralrelor.task;

import android.os.Handler;
import android.os.Message;

import com.ralrelor.model.HomeTask;
import com.ralrelor.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                fragment.listView.stopRefresh();
                break;
            case 2:
                fragment.listView.stopLoadMore();
                break;
            case 100:
                List<HomeTask> refreshList = (List<HomeTask>) msg.obj;
                fragment.adapter.setTasks(refreshList);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.stopRefresh();
                break;
            case 101:
                List<HomeTask> homeTaskModels = new ArrayList<HomeTask>(fragment.adapter.getTasks());
                homeTaskModels.addAll((List<HomeTask>) msg.obj);
                LogUtil.infoObject("homeTaskModels.size----" + homeTaskModels.size());
                fragment.adapter.setTasks(homeTaskModels);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.stopLoadMore();
                break;
        }
    }
}
