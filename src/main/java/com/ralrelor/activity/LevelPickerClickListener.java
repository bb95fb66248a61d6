package com.ralrelor.activity;

import android.view.View;

import com.ralrelor.util.DialogHelper;

class LevelPickerClickListener implements View.OnClickListener {
    final MainActivity activity;

    LevelPickerClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Multi-choice dialog over MainActivity.levels, pre-checked from levelFlags; submit and
        // cancel get separate callbacks.
        DialogHelper.showCheckboxDialog(activity.context, "请选择小号等级", "提交", true, "取消", MainActivity.levels, activity.levelFlags, new LevelSelectedCallback(this), new LevelCancelCallback(this));
    }
}
