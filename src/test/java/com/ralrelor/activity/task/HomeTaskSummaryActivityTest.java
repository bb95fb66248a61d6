/*
 * Tests the order summary screen, which is opened with a TaskModel extra. On start it requests the
 * order info by record id and fills its texts. Its actions (finish, cancel, remind, arbitrate and
 * report) then act on the order id and seller from that reply. open queues the info reply and
 * checks that first request. confirm clicks an action, queues its reply, confirms the dialog and
 * runs the main looper before it takes the next request. history reads the sent chat messages back
 * from the IM client.
 */
package com.ralrelor.activity.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;
import com.ralrelor.activity.LoginActivity;
import com.ralrelor.activity.ReportActivity;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.model.TaskModel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTaskSummaryActivityTest extends AppTestBase {
    HomeTaskSummaryActivity activity;

    @Before
    public void clearRemindLock() {
        // The static isBusy field outlives any one activity, so it is cleared before each test to
        // keep an earlier remind from locking this one.
        HomeTaskSummaryActivity.isBusy = false;
    }

    /** Opens the summary of record 7 (seller given) and answers its order info request with order 55. */
    private void open(String seller, String orderInfo) throws Exception {
        // Record id 7 is what the info request sends. The buy type set here later shows as the
        // name text.
        TaskModel task = new TaskModel();
        task.setRecordId(7);
        task.setSellerId(seller);
        task.setSellerName("店主");
        task.setBuyType("手机单");
        reply(orderInfo);
        activity = Robolectric.buildActivity(HomeTaskSummaryActivity.class,
                new Intent(app, HomeTaskSummaryActivity.class).putExtra("data", task)).setup().get();
        RecordedRequest request = request();
        // encodedPath leaves out the query, so order_id is checked on its own.
        assertEquals("/api/orders/info", request.getRequestUrl().encodedPath());
        assertEquals("7", request.getRequestUrl().queryParameter("order_id"));
    }

    private static String orderInfo(String seller) {
        // Order id 55 differs from record id 7, which lets the tests tell which id each action
        // sends.
        return "{\"code\":0,\"info\":{\"task\":{\"commission_summary\":\"佣金5元\",\"condition_summary\":\"收藏后下单\"},"
                + "\"order\":{\"id\":55,\"seller_id\":\"" + seller + "\",\"seller_name\":\"店主\"}}}";
    }

    private RecordedRequest confirm(View button, String reply) throws Exception {
        button.performClick();
        // Queued after the click but before the confirm, so the request sent on confirm finds its
        // answer.
        reply(reply);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the confirm click posted to the main thread before request() takes the
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        return request();
    }

    @Test
    public void orderInfoShows() throws Exception {
        open("s1", orderInfo("s1"));
        assertEquals("接单操作", ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString());
        assertEquals("手机单", activity.nameText.getText().toString());
        assertEquals("佣金5元", activity.titleText.getText().toString());
        assertEquals("收藏后下单", activity.describeText.getText().toString());
    }

    @Test
    public void orderInfoErrorsKeepActionsOffline() throws Exception {
        open("s1", "{\"code\":2,\"msg\":\"订单不存在\"}");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // With the info failed, finish and cancel still ask for confirmation but then refuse with
        // a no-network toast, and arbitrate refuses at once. None of them reaches the server.
        activity.finishTaskView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("您当前没有联网,打开网络连接才能设置拍单完成", ShadowToast.getTextOfLatestToast());
        activity.cancelOrderView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("您当前没有联网,打开网络连接才能取消订单", ShadowToast.getTextOfLatestToast());
        activity.applyArbitrateView.performClick();
        settle();
        assertEquals("您当前没有联网,打开网络连接才能进行仲裁操作", ShadowToast.getTextOfLatestToast());
        // Only the failed info request was sent.
        assertEquals(1, server.getRequestCount());

        // A code 0 reply whose info has a task but no order is treated as an error too, with its
        // own toast.
        open("s1", "{\"code\":0,\"info\":{\"task\":{}}}");
        assertEquals("参数为空，存在错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishAndCancelSendTheOrderIdWithState() throws Exception {
        open("s1", orderInfo("s1"));
        RecordedRequest finish = confirm(activity.finishTaskView, "{\"code\":0}");
        assertEquals("/api/orders/state", finish.getRequestUrl().encodedPath());
        // The order id 55 from the reply is sent, not record id 7.
        assertEquals("55", finish.getRequestUrl().queryParameter("order_id"));
        assertEquals("finished", finish.getRequestUrl().queryParameter("state"));
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        // After a success, the confirm dialog is no longer showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Cancel asks for the buyer_request_cancel state; a code of 3 toasts the server message.
        RecordedRequest cancel = confirm(activity.cancelOrderView, "{\"code\":3,\"msg\":\"已取消\"}");
        assertEquals("55", cancel.getRequestUrl().queryParameter("order_id"));
        assertEquals("buyer_request_cancel", cancel.getRequestUrl().queryParameter("state"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishReplyCodeOneEndsTheSession() throws Exception {
        open("s1", orderInfo("s1"));
        // Code 1 ends the session. Both stored tokens are emptied, the login screen is started and
        // this screen finishes.
        confirm(activity.finishTaskView, "{\"code\":1,\"msg\":\"请重新登录\"}");
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SessionManager.getRequestToken(app));
        assertEquals("", SessionManager.getImToken(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remindSendsTheNoticeOncePerFiveSeconds() throws Exception {
        // A seller id that no other test uses keeps the history check below to this test's
        // messages.
        open("remind-seller", orderInfo("remind-seller"));
        activity.warningView.performClick();
        settle();
        assertEquals("提醒成功！", ShadowToast.getTextOfLatestToast());
        // A second tap right away hits the lock, toasts a wait message and sends nothing, so the
        // history holds one message.
        activity.warningView.performClick();
        assertEquals("提醒请稍停一下", ShadowToast.getTextOfLatestToast());
        List<Message> sent = history("remind-seller");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getContent().toString().contains("我完成任务了，请返款！！"));
    }

    @Test
    public void arbitrationOpensTheFormWithTheChatAndPostsIt() throws Exception {
        open("arb-seller", orderInfo("arb-seller"));
        // The remind sent here becomes part of the chat data that the arbitration form receives.
        activity.warningView.performClick();
        activity.applyArbitrateView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.getStringExtra("TASK_APPLY_ARBITRATE_CHAT_DATA").contains("我完成任务了"));

        // The started intent is built into the arbitration screen. That screen shows order 55 and
        // posts it with the trimmed reason and the chat data from the extras.
        TaskApplyArbitrateActivity arbitrate = Robolectric.buildActivity(TaskApplyArbitrateActivity.class, open).setup().get();
        assertEquals("55", ((TextView) arbitrate.findViewById(R.id.activity_apply_arbitration_order_id)).getText().toString());
        arbitrate.contentInput.setText(" 未返款 ");
        reply("{\"code\":0,\"msg\":\"已提交\"}");
        arbitrate.findViewById(R.id.activity_apply_arbitration_btn).performClick();
        RecordedRequest post = request();
        HttpUrl form = HttpUrl.parse("http://x/?" + post.getBody().readUtf8());
        assertEquals("/api/arbitrate", post.getPath());
        assertEquals("55", form.queryParameter("order_id"));
        assertEquals("未返款", form.queryParameter("create_reason"));
        // The chat data is posted exactly as it arrived in the intent extra.
        assertEquals(form.queryParameter("chat_data"), open.getStringExtra("TASK_APPLY_ARBITRATE_CHAT_DATA"));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(arbitrate.isFinishing());
    }

    @Test
    public void reportOpensWithTheSeller() throws Exception {
        open("s9", orderInfo("s9"));
        activity.reportView.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("s9", report.getStringExtra("id"));
        assertEquals("店主", report.getStringExtra("targetName"));
    }

    @Test
    public void withoutTaskFinishes() {
        // With no data extra, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(HomeTaskSummaryActivity.class).setup().get().isFinishing());
    }

    private static List<Message> history(String seller) {
        History history = new History();
        // Asks for the latest 10 private messages with the seller. messages is read as soon as the
        // call returns, so it is null unless onSuccess has already run.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, seller, 10, history);
        return history.messages;
    }

    /**
     * Keeps the list from a successful fetch; an error is ignored and leaves it null.
     */
    static class History extends RongIMClient.ResultCallback<List<Message>> {
        List<Message> messages;

        @Override
        public void onSuccess(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    }
}
