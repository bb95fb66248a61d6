/*
 * Drives the report screen from start to finish. It opens ReportActivity with a target id and a
 * display name and checks that the name is shown. It then submits three times against the local
 * server: a blank reason that must send nothing, a reason answered with a nonzero code that must
 * toast the server message and keep the screen open, and one answered with code 0 that must finish
 * the screen.
 */
package com.ralrelor.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReportActivityTest extends AppTestBase {
    @Test
    public void reportPostsIdAndReasonAndFinishesOnCodeZero() throws Exception {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                new Intent(app, ReportActivity.class).putExtra("id", "s9").putExtra("targetName", "店主")).setup().get();
        assertEquals("店主", ((TextView) activity.findViewById(R.id.activity_report_target_name)).getText().toString());

        // Whitespace alone counts as empty, so the reason is trimmed before the check: the click
        // is refused with a toast and the request count stays 0.
        activity.reasonInput.setText("  ");
        activity.findViewById(R.id.activity_report_submit).performClick();
        settle();
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // The padding shows that the posted reason is trimmed. The form body is parsed by putting
        // it after a URL query mark, so queryParameter decodes each field.
        activity.reasonInput.setText(" 不返款 ");
        reply("{\"code\":2,\"msg\":\"已举报过\"}");
        activity.findViewById(R.id.activity_report_submit).performClick();
        RecordedRequest post = request();
        HttpUrl form = HttpUrl.parse("http://x/?" + post.getBody().readUtf8());
        assertEquals("/api/report", post.getPath());
        assertEquals("s9", form.queryParameter("id"));
        assertEquals("不返款", form.queryParameter("reason"));
        assertEquals("已举报过", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        reply("{\"code\":0,\"msg\":\"举报成功\"}");
        activity.findViewById(R.id.activity_report_submit).performClick();
        request();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
