/*
 * Tests the account list screen. Before each test a user u1 is saved, the local account table is
 * cleared, and the list is loaded from the server on start. The tests cover choosing the head
 * account from the list, reloading after a return from the add screen, and deleting with a long
 * press, where the local table and the adapter change only after the server accepts. confirm
 * presses the positive button of the latest dialog and settles.
 */
package com.ralrelor.activity.task;

import android.app.AlertDialog;

import com.ralrelor.AppTestBase;
import com.ralrelor.database.TaobaoAccountDao;
import com.ralrelor.database.UserDao;
import com.ralrelor.model.UserInfoModel;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ManageAccountsActivityTest extends AppTestBase {
    ManageAccountsActivity activity;
    TaobaoAccountDao dao;

    @Before
    public void loadList() throws Exception {
        new UserDao(app).saveUser(new UserInfoModel("u1", "12345", "小明", "", "", "", "", "", 0, 0, "pw", 0, 0));
        dao = new TaobaoAccountDao(app);
        // Cleared so that accounts stored by an earlier test do not show up in the counts below.
        dao.clearAccounts();
        reply("{\"code\":0,\"items\":[{\"id\":11,\"name\":\"甲\",\"platform\":\"tb\"},{\"id\":12,\"name\":\"乙\"}]}");
        activity = Robolectric.buildActivity(ManageAccountsActivity.class).setup().get();
        assertEquals("/api/tbaccounts", request().getPath());
    }

    private void confirm() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void listLoadsAndHeadAccountCanBeChanged() throws Exception {
        assertEquals(2, activity.adapter.getCount());
        assertEquals("甲", activity.accounts.get(0).getName());
        // The loaded list is also written to the local table, with its first item as the head
        // account for u1.
        assertEquals("甲", dao.getFirstAccount("u1").getName());

        // List positions are one ahead of accounts: position 1 is accounts.get(0), already the
        // head, so tapping it opens no dialog. Position 2 asks to make the second account the
        // head.
        activity.listView.performItemClick(null, 1, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.listView.performItemClick(null, 2, 0);
        confirm();
        assertEquals("乙", dao.getFirstAccount("u1").getName());
        // The old head's flag is cleared in the in-memory list as well as in the table.
        assertFalse(activity.accounts.get(0).isFirstAccount());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnFromAddScreenReloadsTheList() throws Exception {
        // This 200/200 result is what triggers the reload.
        activity.onActivityResult(200, 200, null);
        // The list lays out again before the reply comes.
        activity.listView.layout(0, 0, 480, 800);
        settle();
        // Queued only after layout and settle, so those run while the reload is still unanswered.
        reply("{\"code\":0,\"items\":[{\"id\":12,\"name\":\"乙\"},{\"id\":13,\"name\":\"丙\"},{\"id\":14,\"name\":\"丁\"}]}");
        assertEquals("/api/tbaccounts", request().getPath());
        assertEquals(3, activity.adapter.getCount());
        // The first item of the new list, 乙, is the head account now.
        assertEquals("乙", dao.getFirstAccount("u1").getName());
    }

    @Test
    public void deleteWaitsForServer() throws Exception {
        // A long press on position 1 targets the first account, id 11, as the posted body shows.
        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 1, 0);
        reply("{\"code\":1,\"msg\":\"该小号有未完成的订单\"}");
        confirm();
        RecordedRequest request = request();
        assertEquals("/api/tbaccounts/delete", request.getPath());
        assertEquals("id=11", request.getBody().readUtf8());
        assertEquals("该小号有未完成的订单", ShadowToast.getTextOfLatestToast());
        // A refused delete leaves both the local table and the adapter at two accounts.
        assertEquals(2, dao.getAccounts("u1").size());
        assertEquals(2, activity.adapter.getCount());

        activity.listView.getOnItemLongClickListener().onItemLongClick(activity.listView, null, 1, 0);
        reply("{\"code\":0}");
        confirm();
        request();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAccounts("u1").size());
        assertEquals("乙", activity.accounts.get(0).getName());
        assertEquals(1, activity.adapter.getCount());
    }
}
