/*
 * Submit handler for the checkbox dialog: it copies each checkbox's state into the caller's own
 * selecteds array, 1 for checked and 0 otherwise, passes that same array to the callback and
 * dismisses.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import java.util.List;

final class LevelSubmitListener implements View.OnClickListener {
    final List<CheckBox> list;
    final int[] checkedStates;
    final DialogHelper.MultiChoiceCallback multiCallback;
    final AlertDialog dialog;

    LevelSubmitListener(final List<CheckBox> list, final int[] checkedStates, final DialogHelper.MultiChoiceCallback multiCallback, final AlertDialog dialog) {
        this.list = list;
        this.checkedStates = checkedStates;
        this.multiCallback = multiCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Positions follow the checkbox order, so boxes checked, unchecked, checked produce {1, 0,
        // 1} in checkedStates.
        for (int i = 0; i < this.list.size(); ++i) {
            if (this.list.get(i).isChecked()) {
                this.checkedStates[i] = 1;
            }
            else {
                this.checkedStates[i] = 0;
            }
        }
        this.multiCallback.onMultiSelected(this.checkedStates);
        this.dialog.dismiss();
    }
}
