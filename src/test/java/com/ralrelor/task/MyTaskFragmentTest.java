/*
 * Runs the main screen's MyTaskFragment against queued orders/buyer replies. A filled list opens
 * HomeTaskSummaryActivity for a tapped order, and a refresh replaces the rows. A reply without
 * items and a non-zero code each toast an error and leave the list unchanged.
 */
package com.ralrelor.task;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralrelor.MainScreenTestBase;
import com.ralrelor.R;
import com.ralrelor.activity.MainActivity;
import com.ralrelor.activity.task.HomeTaskSummaryActivity;
import com.ralrelor.model.TaskModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyTaskFragmentTest extends MainScreenTestBase {
    /**
     * Two buyer orders, 11 and 12, each with a seller, a remark shown as the description and a
     * state.
     */
    static final String ORDERS = "{\"code\":0,\"items\":["
            + "{\"id\":11,\"seller_id\":\"s1\",\"remark\":\"收藏后下单\",\"state\":\"进行中\"},"
            + "{\"id\":12,\"seller_id\":\"s2\",\"remark\":\"货比三家\",\"state\":\"已完成\"}]}";

    static MyTaskFragment myTasks(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyTaskFragment) {
                return (MyTaskFragment) fragment;
            }
        }
        // Fails the test if no MyTaskFragment is attached.
        throw new AssertionError("no MyTaskFragment");
    }

    @Test
    public void listFillsAndTapOpensTheSummary() throws Exception {
        reply("orders/buyer", ORDERS);
        MainActivity activity = launch("{\"code\":0,\"items\":[]}");
        request("orders/buyer");
        // Switching to the my-task tab shows the fragment whose list was filled from the first
        // reply.
        activity.findViewById(R.id.activity_main_tab_mytask).performClick();
        MyTaskFragment fragment = myTasks(activity);
        assertEquals(2, fragment.adapter.getCount());
        // Row 2 follows the list's header, so it shows and opens the second task.
        View row = fragment.listView.getChildAt(2);
        assertEquals("货比三家", ((TextView) row.findViewById(R.id.item_fragment_mytask_description)).getText().toString());
        // The item is clicked at list position 2; the summary gets order 12 under "data", with the
        // reply's id as its record id.
        fragment.listView.performItemClick(row, 2, 1);
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTaskSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(12, ((TaskModel) summary.getSerializableExtra("data")).getRecordId());
    }

    @Test
    public void refreshReplacesTheListAndBadRepliesAreRefused() throws Exception {
        // Four replies are served in order: the initial load, then three refreshes.
        reply("orders/buyer", ORDERS);
        reply("orders/buyer", "{\"code\":0,\"items\":[{\"id\":13}]}");
        reply("orders/buyer", "{\"code\":0}");
        reply("orders/buyer", "{\"code\":2}");
        MyTaskFragment fragment = myTasks(launch("{\"code\":0,\"items\":[]}"));
        request("orders/buyer");
        fragment.onRefresh();
        request("orders/buyer");
        // The refresh replaces the two earlier rows, leaving the single order 13 rather than
        // three.
        assertEquals(1, fragment.adapter.getCount());

        fragment.onRefresh();
        request("orders/buyer");
        // Code 0 with no items is refused as a parse error.
        assertEquals("数据解析错误", ShadowToast.getTextOfLatestToast());
        fragment.onRefresh();
        request("orders/buyer");
        // A non-zero code toasts the not_net string, and neither refused reply changes the one-row
        // list.
        assertEquals(fragment.getString(R.string.not_net), ShadowToast.getTextOfLatestToast());
        assertEquals(1, fragment.adapter.getCount());
    }
}
