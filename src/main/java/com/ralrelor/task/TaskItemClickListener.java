/*
 * Opens HomeTaskSummaryActivity for a tapped task row, passing the matching entry of the
 * fragment's tasks list as the "data" extra.
 */
package com.ralrelor.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralrelor.activity.task.HomeTaskSummaryActivity;

class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final MyTaskFragment fragment;

    TaskItemClickListener(MyTaskFragment myTaskFragment) {
        this.fragment = myTaskFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!fragment.tasks.isEmpty()) {
            Intent intent = new Intent(fragment.getActivity(), HomeTaskSummaryActivity.class);
            // The position is lowered by one before indexing, so row 1 opens tasks[0]; taps do
            // nothing while tasks is empty.
            intent.putExtra("data", fragment.tasks.get(i - 1));
            fragment.startActivity(intent);
        }
    }
}
