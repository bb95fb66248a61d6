/*
 * Shows UserInfoFragment in a bare FragmentActivity over a saved user. It checks the profile
 * fields and their formatting, when the refresh broadcast redraws, and that confirming logout
 * clears both tokens, opens LoginActivity and finishes the host.
 */
package com.ralrelor.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;
import com.ralrelor.activity.LoginActivity;
import com.ralrelor.api2.SessionManager;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoFragmentTest extends AppTestBase {
    /**
     * Set up again before each test, so every test starts with a fresh screen showing 小明.
     */
    FragmentActivity host;
    UserInfoFragment fragment;

    @Before
    public void showProfile() {
        saveUser("小明", 30);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new UserInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void saveUser(String nickname, int points) {
        // Only the nickname and points change between saves; "12345" is the account shown in the
        // QQ label and "r9" the guild id.
        new UserDao(app).saveUser(new UserInfoModel("u1", "12345", nickname, "", "r9", "杭州", "一号工会", "", 0, 0, "pw", 0, points));
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void storedUserShowsAndRefreshBroadcastRedraws() throws Exception {
        assertEquals("小明", text(R.id.fragment_userinfo_username));
        // The account and guild id are wrapped in labels, while the points are shown bare.
        assertEquals("(QQ:12345)", text(R.id.fragment_userinfo_useraccount));
        assertEquals("(工会ID:r9)", text(R.id.fragment_userinfo_roomid));
        assertEquals("30", text(R.id.fragment_userinfo_help_bean));

        // A broadcast without the key extra leaves the old name on screen, even though the stored
        // user has changed.
        saveUser("小红", 45);
        app.sendBroadcast(new Intent("USERINFO_FRESH_BROADCASE"));
        settle();
        assertEquals("小明", text(R.id.fragment_userinfo_username));
        // With the key set to true, the fragment reloads the stored user and shows the new name
        // and points.
        app.sendBroadcast(new Intent("USERINFO_FRESH_BROADCASE").putExtra("USERINFO_FRESH_BROADCASE_KEY", true));
        settle();
        assertEquals("小红", text(R.id.fragment_userinfo_username));
        assertEquals("45", text(R.id.fragment_userinfo_help_bean));
    }

    @Test
    public void logoutClearsTokensAndOpensLogin() throws Exception {
        // Logout asks for confirmation; only the positive button clears the tokens.
        fragment.getView().findViewById(R.id.fragment_userinfo_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", SessionManager.getRequestToken(app));
        assertEquals("", SessionManager.getImToken(app));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The host is finished, so going back does not return to the signed-out profile.
        assertTrue(host.isFinishing());
    }
}
