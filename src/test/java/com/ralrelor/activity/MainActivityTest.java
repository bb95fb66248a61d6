package com.ralrelor.activity;

import android.app.AlertDialog;

import com.ralrelor.MainScreenTestBase;
import com.ralrelor.model.HomeTask;
import com.ralrelor.model.TaobaoAccountModel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainScreenTestBase {
    static final String NO_ACCOUNTS = "{\"code\":0,\"items\":[]}";

    static Message command(String sellerId, String name, String data) {
        return new Message(Conversation.ConversationType.PRIVATE, sellerId, sellerId, CommandMessage.obtain(name, data));
    }

    @Test
    public void sellerCommands() throws Exception {
        reply("tasks/grab", "{\"code\":0,\"seller_id\":\"s8\"}");
        MainActivity activity = launch(NO_ACCOUNTS);
        activity.submitTask(new TaobaoAccountModel("", "", "tb1", 0, "", "", 0, 5, "", true, USER_ID),
                new HomeTask("", "", "", 0, 0, "", "", "", "", "", "", "", "", 0, "", 8, true, ""));
        request("tasks/grab");
        AlertDialog waiting = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(waiting.isShowing());
        RongIMClient im = RongIMClient.getInstance();
        im.receiveMessage(command("s8", MainActivity.MessageReceiver.SELLER_ANSWER, "{}"));
        settle();
        assertFalse(waiting.isShowing());

        String ask = "{\"content\":\"请授权小号\",\"tbaccount_name\":\"tb1\",\"expires_in\":600}";
        im.receiveMessage(command("s8", MainActivity.MessageReceiver.REMOTE_PAY_REQUEST, ask));
        settle();
        AlertDialog auth = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请授权小号", shadowOf(auth).getMessage().toString());
        auth.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        JSONObject granted = new JSONObject(latestCommand("s8").getData());
        assertEquals("RemotePayAuthorize", latestCommand("s8").getName());
        assertEquals("tb1", granted.getString("tbaccount_name"));
        assertEquals(600, granted.getLong("expires_in"));
        assertEquals("授权成功！", ShadowToast.getTextOfLatestToast());

        im.receiveMessage(command("s8", MainActivity.MessageReceiver.REMOTE_PAY_REQUEST, ask));
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("RemotePayReject", latestCommand("s8").getName());
        assertEquals("已拒绝授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubleBackToExit() throws Exception {
        MainActivity.exitPending = false;
        MainActivity activity = launch(NO_ACCOUNTS);
        activity.onBackPressed();
        settle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // ResetFlagTask clears the flag on its timer thread 2 s after the first press.
        for (int i = 0; i < 40 && MainActivity.exitPending; i++) {
            Thread.sleep(100);
        }
        ShadowToast.reset();
        activity.onBackPressed();
        settle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
