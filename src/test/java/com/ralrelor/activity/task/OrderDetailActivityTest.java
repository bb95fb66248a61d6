/*
 * Opens the order detail screen on a task passed as a serialized "myTaskModel" extra. It then
 * checks that the title and each of the five task fields appear as text in their views, including
 * the integer task id shown as "42".
 */
package com.ralrelor.activity.task;

import android.content.Intent;
import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;
import com.ralrelor.model.TaskModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class OrderDetailActivityTest extends AppTestBase {
    @Test
    public void showsTheTaskItIsGiven() {
        TaskModel task = new TaskModel();
        task.setBuyerName("买家");
        task.setSellerId("s1");
        task.setTaskId(42);
        task.setProductPrice("99.00");
        task.setState("进行中");
        // setup() drives the activity through its normal start so that the views are filled before
        // they are read.
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("myTaskModel", task)).setup().get();
        assertEquals("订单详情", text(activity, R.id.base_title_text));
        assertEquals("买家", text(activity, R.id.activity_order_detail_buyer_name));
        assertEquals("s1", text(activity, R.id.activity_order_detail_seller_id));
        assertEquals("42", text(activity, R.id.activity_order_detail_taskid));
        assertEquals("99.00", text(activity, R.id.activity_order_detail_price));
        assertEquals("进行中", text(activity, R.id.activity_order_detail_status));
    }

    /**
     * Casts without checking, so an id that is not a TextView fails with ClassCastException rather
     * than an assertion message.
     */
    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
