package com.ralrelor.activity;

import com.ralrelor.util.DialogHelper;

/**
 * Cancel leaves levelFlags and the home filter as they were.
 */
class LevelCancelCallback implements DialogHelper.MultiChoiceCallback {
    final LevelPickerClickListener parent;

    LevelCancelCallback(LevelPickerClickListener levelPickerClickListener) {

        parent = levelPickerClickListener;
    }

    @Override
    public void onMultiSelected(int[] flags) {
    }
}
