/*
 * Keeps DialogHelper's static radio selection in step with the user's taps; RadioSubmitListener
 * later reports those values.
 */
package com.ralrelor.util;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final View view;
    final RadioGroup radioGroup;
    final String[] titles;

    RadioCheckedListener(final View view, final RadioGroup radioGroup, final String[] titles) {
        this.view = view;
        this.radioGroup = radioGroup;
        this.titles = titles;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkId) {
        // The checked button is found through the group's checked id, and its Integer tag, set to
        // the option position in showRadioDialog, indexes titles.
        final RadioButton radioButton = (RadioButton) this.view.findViewById(this.radioGroup.getCheckedRadioButtonId());
        DialogHelper.selectedIndex = (Integer) radioButton.getTag();
        DialogHelper.selectedText = this.titles[DialogHelper.selectedIndex];
    }
}
