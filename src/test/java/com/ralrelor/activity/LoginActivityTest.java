package com.ralrelor.activity;

import android.widget.EditText;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.database.RoomDao;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.RoomInfo;
import com.ralrelor.model.UserInfoModel;
import com.ralrelor.util.Md5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {
    @Test
    public void emptyFieldsAreRefusedAndAGoodReplyStoresTheSession() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = (EditText) activity.findViewById(R.id.activity_login_account);
        EditText password = (EditText) activity.findViewById(R.id.activity_login_password);

        activity.findViewById(R.id.activity_login_button).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("请输入账号"));
        account.setText("13800138000");
        activity.findViewById(R.id.activity_login_button).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("请输入密码"));
        assertEquals(0, server.getRequestCount());

        password.setText("secret");
        reply("{\"code\":0,\"client_token\":\"token-2\",\"im_token\":\"im-2\","
                + "\"info\":{\"id\":\"u1\",\"account\":\"13800138000\",\"points\":7},"
                + "\"room\":{\"card_name\":\"card\",\"tuan_name\":\"tuan\",\"locked\":true,\"permissions\":3}}");
        activity.findViewById(R.id.activity_login_button).performClick();
        assertEquals("/api/login", request().getPath());

        assertEquals("token-2", SessionManager.getRequestToken(app));
        assertEquals("im-2", SessionManager.getImToken(app));
        UserInfoModel user = new UserDao(app).getUser();
        assertEquals("u1", user.getUserId());
        assertEquals(Md5Util.md5("secret"), user.getPassword());
        assertEquals(1, user.getAccountType());
        RoomInfo room = new RoomDao(app).getRoom();
        assertEquals("card", room.getCardName());
        assertTrue(room.isLocked());
        assertEquals(3, room.getPermissions());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
