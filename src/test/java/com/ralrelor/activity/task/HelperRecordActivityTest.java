/*
 * Tests the points record list. It loads records from the server on start and shows each with a
 * date, a time, a signed change and an icon chosen by its action; a pull down reloads it. The
 * adapter holds one more row than there are records, so record rows start at position 1. record
 * builds one JSON record, and touch sends a synthetic event straight to the list.
 */
package com.ralrelor.activity.task;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelperRecordActivityTest extends AppTestBase {

    private static String record(String time, String action, String change) {
        return "{\"id\":\"1\",\"description\":\"说明\",\"create_time\":\"" + time + "\",\"result\":\"ok\",\"action\":\""
                + action + "\",\"change\":\"" + change + "\"}";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void touch(HelperRecordActivity activity, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x is fixed at 10, only y varies, and the meta
        // state is 0.
        activity.listView.onTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void recordsShowAndPullRefreshReloads() throws Exception {
        reply("{\"code\":0,\"items\":[" + record("2017-03-05 12:30:00", "充值", "5") + ","
                + record("2017-11-20 08:00:00", "接单", "-3") + "]}");
        HelperRecordActivity activity = Robolectric.buildActivity(HelperRecordActivity.class).setup().get();
        assertEquals("/api/points/records", request().getPath());
        assertEquals(3, activity.listView.getAdapter().getCount());

        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        // The create time is split in two. The date is month and day without leading zeros, and
        // the time is the clock part as given, so 2017-03-05 12:30:00 gives 3月5日 and 12:30:00.
        assertEquals("3月5日", text(row, R.id.item_activity_helperrecord_date));
        assertEquals("12:30:00", text(row, R.id.item_activity_helperrecord_time));
        // A positive change gets a plus sign, a negative one keeps its minus, and zero shows bare,
        // as the refreshed row below proves.
        assertEquals("+5", text(row, R.id.item_activity_helperrecord_count));
        ImageView icon = (ImageView) row.findViewById(R.id.item_activity_helperrecord_icon);
        assertEquals(R.mipmap.icon_recharge, shadowOf(icon.getDrawable()).getCreatedFromResId());
        row = activity.listView.getAdapter().getView(2, null, activity.listView);
        assertEquals("-3", text(row, R.id.item_activity_helperrecord_count));
        icon = (ImageView) row.findViewById(R.id.item_activity_helperrecord_icon);
        assertEquals(R.mipmap.icon_take_order, shadowOf(icon.getDrawable()).getCreatedFromResId());

        reply("{\"code\":0,\"items\":[" + record("2017-12-01 09:00:00", "仲裁", "0") + "]}");
        // A 400-pixel drag down from the top, then a release, triggers the refresh. The new reply
        // is queued first so the reload request finds it.
        touch(activity, MotionEvent.ACTION_DOWN, 0);
        touch(activity, MotionEvent.ACTION_MOVE, 400);
        touch(activity, MotionEvent.ACTION_UP, 400);
        assertEquals("/api/points/records", request().getPath());
        // The reload replaces the rows rather than appending them: one record gives a count of 2.
        assertEquals(2, activity.listView.getAdapter().getCount());
        row = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertEquals("0", text(row, R.id.item_activity_helperrecord_count));
    }
}
