package com.ralrelor.task;

import android.view.View;

import com.ralrelor.database.TaobaoAccountDao;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.DialogHelper;

import java.util.List;

class TaskClickListener implements View.OnClickListener {
    final HomeFragment.HomeTaskAdapter adapter;
    final int position;

    TaskClickListener(HomeFragment.HomeTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        UserInfoModel userInfoModel = new UserDao(adapter.fragment.context).getUser();
        if (userInfoModel == null) return;
        //查询第一个淘宝账号
        TaobaoAccountModel firstAccount = new TaobaoAccountDao(adapter.fragment.context).getFirstAccount(userInfoModel.getUserId());
        if (firstAccount == null) {     //没有绑定过淘宝账号
            DialogHelper.showTwoButtonDialog(adapter.fragment.context, "提示", "跳转添加小号?", true, "好的", "不了",
                    new NoBindingOpenAccountsListener(this), new NoBindingDismissListener(this));
        } else {    //有绑定过淘宝账号
            final List<TaobaoAccountModel> accountModels = new TaobaoAccountDao(adapter.fragment.context).getAccounts(userInfoModel.getUserId());
            if (accountModels.size() == 0) { //集合中一个淘宝账号都没有
                DialogHelper.showTwoButtonDialog(adapter.fragment.context, "提示", "跳转添加小号?", true, "好的", "不了",
                        new EmptyListOpenAccountsListener(this), new EmptyListDismissListener(this));
            } else { //显示账号列表
                int positionFirst = 0;
                String[] accountNames = new String[accountModels.size()];
                for (int i = 0; i < accountModels.size(); i++) {
                    accountNames[i] = accountModels.get(i).getName();
                    if (accountModels.get(i).isFirstAccount())
                        positionFirst = i;
                }
                DialogHelper.showRadioDialog(adapter.fragment.context, "提示", "请选择小号刷单", true, "确定", "添加账号",
                        accountNames, positionFirst, new AccountSelectListener(this, accountNames, accountModels),
                        new ManageAccountsCancelListener(this));
            }
        }
    }
}
