/*
 * Runnable posted by TuanListCallback that sets the tuan names on the spinner, in tuans order, on
 * the handler's thread, using the platform multiple-choice list item layout.
 */
package com.ralrelor.activity.task;

import android.widget.ArrayAdapter;

class SetSpinnerAdapterTask implements Runnable {
    final TuanListCallback parent;
    final String[] names;

    SetSpinnerAdapterTask(TuanListCallback parent, String[] names) {
        this.parent = parent;
        this.names = names;
    }

    @Override
    public void run() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                parent.activity.context, android.R.layout.simple_list_item_multiple_choice, names);
        parent.activity.tuanSpinner.setAdapter(arrayAdapter);
    }
}
