package com.ralrelor.activity;

import com.ralrelor.task.HomeFragment;
import com.ralrelor.util.DialogHelper;

class LevelSelectedCallback implements DialogHelper.MultiChoiceCallback {
    final LevelPickerClickListener parent;

    LevelSelectedCallback(LevelPickerClickListener levelPickerClickListener) {

        this.parent = levelPickerClickListener;
    }

    @Override
    public void onMultiSelected(int[] flags) {
        // Kept on the activity so the next dialog opens with it; homeFragment must be a
        // HomeFragment.
        parent.activity.levelFlags = flags;
        ((HomeFragment)parent.activity.homeFragment).setFilterFlags(parent.activity.levelFlags);
    }
}
