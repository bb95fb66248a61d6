package com.ralrelor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RongYunConversationActivityTest extends AppTestBase {
    RongYunConversationActivity activity;

    /** Opens the conversation through the rong intent, resolved by the manifest's filter. */
    private void open(String targetId, String memberInfo) throws Exception {
        // Only targetId and title are passed as query values; the path segment private is what the
        // test expects to appear as the PRIVATE conversation type.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.ralrelor/conversation/private?targetId=" + targetId + "&title=和商家的对话"));
        assertEquals(RongYunConversationActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        reply(memberInfo);
        activity = Robolectric.buildActivity(RongYunConversationActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the title-bar button first because the popup's content view holds the items. Returns
     * the next started activity, or null when the tap starts nothing.
     */
    private Intent tapMenu(int item) {
        activity.findViewById(R.id.base_title_right).performClick();
        activity.menuPopup.getContentView().findViewById(item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void conversationShowsTypeTitleAndMenu() throws Exception {
        open("s5", "{\"code\":0,\"info\":{\"id\":\"s5\",\"account\":\"13800000005\",\"nickname\":\"好店\",\"satisfaction\":98}}");
        RecordedRequest request = request();
        assertEquals("/api/room/member", request.getRequestUrl().encodedPath());
        assertEquals("s5", request.getRequestUrl().queryParameter("id"));
        assertEquals(Conversation.ConversationType.PRIVATE, activity.conversationType);
        assertEquals("好店", text(activity, R.id.base_title_text));

        View right = activity.findViewById(R.id.base_title_right);
        right.performClick();
        assertTrue(activity.menuPopup.isShowing());
        right.performClick();
        assertFalse(activity.menuPopup.isShowing());
        right.performClick();
        assertTrue(activity.menuPopup.isShowing());
        // This fourth click closes the popup again, so the click inside tapMenu reopens it before
        // an item is tapped.
        right.performClick();

        Intent report = tapMenu(R.id.rongyun_conversation_menu_report);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("s5", report.getStringExtra("id"));
        assertEquals("好店", report.getStringExtra("targetName"));
        // Choosing an item sets the popup reference to null, so the next title-bar click in
        // tapMenu must create it anew.
        assertNull(activity.menuPopup);

        Intent info = tapMenu(R.id.rongyun_conversation_menu_personal_information);
        // The started intent is built straight into TargetInfoActivity. The nickname, account and
        // satisfaction fetched earlier are expected there without any new reply being queued.
        TargetInfoActivity target = Robolectric.buildActivity(TargetInfoActivity.class, info).setup().get();
        assertEquals("好店", text(target, R.id.base_title_text));
        assertEquals("13800000005", text(target, R.id.activity_target_info_account));
        assertEquals("98", text(target, R.id.activity_target_info_satisfaction));
    }

    @Test
    public void withoutMemberInfoTheMenuFallsBackToTheId() throws Exception {
        open("s6", "{\"code\":2,\"msg\":\"用户不存在\"}");
        request();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // With the lookup failed, the report target name falls back to the raw id, and the info
        // entry starts nothing, so tapMenu returns null.
        assertEquals("s6", tapMenu(R.id.rongyun_conversation_menu_report).getStringExtra("targetName"));
        assertNull(tapMenu(R.id.rongyun_conversation_menu_personal_information));
    }

    /** Under a Turkish locale, where "i" upper-cases to a dotted capital. */
    @Test
    public void serviceTargetHasFixedTitleAndNoMenu() throws Exception {
        Locale locale = Locale.getDefault();
        // The finally block restores the default locale even if building the activity throws. Only
        // open runs under the Turkish one, and later tests keep their own locale.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            // An empty JSON reply is queued but never asked for. The request count below stays 0
            // because this target is not looked up.
            open("KEFU146718139229806", "{}");
        } finally {
            Locale.setDefault(locale);
        }
        // Runs pending work before the checks, so a late lookup would still show up in the request
        // count.
        settle();
        assertEquals("在线客服", text(activity, R.id.base_title_text));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.base_title_right).getVisibility());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void subConversationListTitleFollowsTheType() {
        // Each type query maps to its own title. An unknown type such as other gets the plain
        // title in the last pair.
        String[][] titles = {{"group", "聚合群组"}, {"private", "助手聊天"}, {"discussion", "聚合讨论组"}, {"system", "聚合系统会话"}, {"other", "聚合"}};
        for (String[] title : titles) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.ralrelor/subconversationlist?type=" + title[0]));
            assertEquals(RongYunSubConversationListActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            assertEquals(title[1], text(Robolectric.buildActivity(RongYunSubConversationListActivity.class, intent).setup().get(), R.id.base_title_text));
        }
    }
}
