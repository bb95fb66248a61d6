/*
 * Tests the password change screen. Each missing or mismatched field is refused with its own toast
 * before any request is sent. A valid change posts the old and new passwords, stores the returned
 * token, saves the new password hash for the user and finishes. confirm clicks the button, settles
 * and asserts the given toast was shown.
 */
package com.ralrelor.activity.task;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.Md5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyPasswordActivityTest extends AppTestBase {
    @Test
    public void eachBadInputIsRefusedAndSuccessStoresTheNewPassword() throws Exception {
        new UserDao(app).saveUser(new UserInfoModel("u1", "13800138000", "", "", "", "", "", "", 0, 0, "old", 1, 0));
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();

        confirm(activity, "请输入当前密码");
        activity.oldPasswordInput.setText("old");
        confirm(activity, "请输入新密码");
        activity.newPasswordInput.setText("new1");
        confirm(activity, "请确认新密码");
        activity.confirmPasswordInput.setText("new2");
        confirm(activity, "您两次输入的密码不一致");
        // All four refusals happen before any request reaches the server.
        assertEquals(0, server.getRequestCount());

        activity.confirmPasswordInput.setText("new1");
        reply("{\"code\":0,\"msg\":\"修改成功\",\"client_token\":\"token-2\"}");
        activity.findViewById(R.id.activity_modify_password_confirm).performClick();
        // The form sends both passwords as typed, while the stored copy below is the MD5 hash of
        // the new one. The account saved earlier stays unchanged.
        assertEquals("old_password=old&new_password=new1", request().getBody().readUtf8());

        assertEquals("token-2", SessionManager.getRequestToken(app));
        UserInfoModel user = new UserDao(app).getUser();
        assertEquals(Md5Util.md5("new1"), user.getPassword());
        assertEquals("13800138000", user.getAccount());
        assertTrue(activity.isFinishing());
    }

    private static void confirm(ModifyPasswordActivity activity, String refusal) throws Exception {
        activity.findViewById(R.id.activity_modify_password_confirm).performClick();
        settle();
        // showedToast matches any toast shown since the last reset, not only the latest, and the
        // expected message doubles as the failure text.
        assertTrue(refusal, ShadowToast.showedToast(refusal));
    }
}
