/*
 * Tests the permission-request screen. On opening it loads the current request status and a group
 * list, prefills the card name from the stored room record, and then either shows a status dialog
 * or lets the user apply. Replies serves bodies by request path. open resets the dialog shadow,
 * registers the bodies and builds the activity, and only then releases the held replies, so both
 * start-up requests are answered after setup has returned. Tests then change the bodies map to
 * steer later replies.
 */
package com.ralrelor.activity.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ralrelor.AppTestBase;
import com.ralrelor.database.RoomDao;
import com.ralrelor.model.RoomInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ApplyAuthorityActivityTest extends AppTestBase {

    /** Answers by path, holding every reply until the screen is up. */
    static class Replies extends Dispatcher {
        /**
         * Keyed by encoded path, so query strings play no part in the match. dispatch reads the
         * map when it replies, so a test may swap an entry between requests.
         */
        final Map<String, String> bodies = new HashMap<>();
        final CountDownLatch shown = new CountDownLatch(1);

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            // Waits at most five seconds; after a timeout the reply is sent anyway. Once the latch
            // is counted down, every later request passes straight through.
            shown.await(5, TimeUnit.SECONDS);
            return new MockResponse().setBody(bodies.get(request.getRequestUrl().encodedPath()));
        }
    }

    Replies replies;

    private ApplyAuthorityActivity open(String status) throws Exception {
        // Stores the room record whose card name the screen prefills into myCardInput.
        new RoomDao(app).updateRoom(new RoomInfo("我的名片", "", "", false, 0));
        replies = new Replies();
        replies.bodies.put("/api/permissions/status", status);
        replies.bodies.put("/api/tuans", "{\"code\":0,\"items\":[{\"id\":3,\"name\":\"团A\"},{\"id\":7,\"name\":\"团B\"}]}");
        server.setDispatcher(replies);
        // Reset so that getLatestAlertDialog reflects only this opening, since one test calls open
        // three times.
        ShadowAlertDialog.reset();
        ApplyAuthorityActivity activity = Robolectric.buildActivity(ApplyAuthorityActivity.class,
                new Intent(app, ApplyAuthorityActivity.class).putExtra("APPLY_AUTHORITY_ROOM_ID", "r9")).setup().get();
        // Released after setup, so the replies arrive once the screen is up. The two request calls
        // then take the status and group requests.
        replies.shown.countDown();
        request();
        request();
        settle();
        return activity;
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void applySendsGroupAndCard() throws Exception {
        ApplyAuthorityActivity activity = open("{\"code\":0,\"status\":\"none\"}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("我的名片", activity.myCardInput.getText().toString());
        assertEquals(2, activity.tuanSpinner.getCount());
        // The spinner shows names only, while ids 3 and 7 stay behind them, as the posted tuan_id
        // below proves.
        assertEquals("团B", activity.tuanSpinner.getItemAtPosition(1));

        activity.myCardInput.setText("  ");
        activity.applyButton.performClick();
        settle();
        assertEquals("我的名片不能为空", ShadowToast.getTextOfLatestToast());
        // Still 2: the blank card name is refused on the device, so only the two start-up requests
        // reached the server.
        assertEquals(2, server.getRequestCount());

        activity.myCardInput.setText("新名片");
        replies.bodies.put("/api/permissions/request", "{\"code\":1,\"msg\":\"该团不存在\"}");
        activity.applyButton.performClick();
        request();
        assertEquals("该团不存在", ShadowToast.getTextOfLatestToast());
        // A nonzero code toasts the server message and opens no success dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        replies.bodies.put("/api/permissions/request", "{\"code\":0,\"msg\":\"ok\"}");
        // Selecting position 1 must post that group's id, 7, and not its position.
        activity.tuanSpinner.setSelection(1);
        activity.applyButton.performClick();
        RecordedRequest request = request();
        assertEquals("/api/permissions/request", request.getPath());
        HttpUrl form = HttpUrl.get("http://x/?" + request.getBody().readUtf8());
        assertEquals("7", form.queryParameter("tuan_id"));
        assertEquals("新名片", form.queryParameter("card_name"));
        assertEquals("提交成功", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void eachStatusShowsItsDialog() throws Exception {
        ApplyAuthorityActivity activity = open("{\"code\":0,\"status\":\"request\"}");
        assertEquals("正在申请中,请耐心等待...", message(ShadowAlertDialog.getLatestAlertDialog()));
        // For both the pending and the accepted status, the apply button is hidden behind the
        // dialog.
        assertEquals(View.GONE, activity.applyButton.getVisibility());

        activity = open("{\"code\":0,\"status\":\"accepted\"}");
        assertEquals("您的申请权限操作已通过", message(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(View.GONE, activity.applyButton.getVisibility());

        activity = open("{\"code\":0,\"status\":\"rejected\",\"status_reason\":\"名片不符\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("名片不符", message(dialog));
        // Pressing the positive button of the rejection dialog brings the apply button back and
        // keeps the screen open, so the user can apply again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.applyButton.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
