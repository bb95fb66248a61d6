/*
 * Round-trips rows through UserDao, RoomDao, TaobaoAccountDao and TaobaoCookiesDao on the app's
 * database. It checks which row each getter returns when several were saved, how deletes and
 * clears behave, and that a repeated cookie save replaces the earlier one.
 */
package com.ralrelor.database;

import com.ralrelor.AppTestBase;
import com.ralrelor.model.CookieSession;
import com.ralrelor.model.RoomInfo;
import com.ralrelor.model.TaobaoAccountModel;
import com.ralrelor.model.UserInfoModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DaoTest extends AppTestBase {

    @Test
    public void userAndRoomRoundTrip() {
        // Two users are saved; getUser returns u2, the one saved last, with every checked field
        // intact.
        UserDao users = new UserDao(app);
        users.saveUser(new UserInfoModel("u1", "13812345678", "小明", "http://h/1.png", "r9", "杭州", "一号工会", "卡1", 4, 98, "md5", 1, 30));
        users.saveUser(new UserInfoModel("u2", "qq2", "小红", "", "r8", "", "二号工会", "", 0, 0, "pw", 0, 7));
        // The static cache is cleared so getUser has to read the row back from the database.
        UserDao.currentUser = null;
        UserInfoModel user = users.getUser();
        assertEquals("u2", user.getUserId());
        assertEquals("小红", user.getNickname());
        assertEquals("二号工会", user.getRoomName());
        assertEquals("pw", user.getPassword());
        assertEquals(7, user.getPoints());
        users.clearUsers();
        assertNull(users.getUser());

        RoomDao rooms = new RoomDao(app);
        // updateRoom twice leaves the second room as the one returned, including its locked flag
        // and permissions of 3.
        rooms.updateRoom(new RoomInfo("旧名片", "团A", "o1", false, 1));
        rooms.updateRoom(new RoomInfo("我的名片", "团B", "o2", true, 3));
        RoomInfo room = rooms.getRoom();
        assertEquals("我的名片", room.getCardName());
        assertEquals("团B", room.getTuanName());
        assertTrue(room.isLocked());
        assertEquals(3, room.getPermissions());
        rooms.clearRooms();
        assertNull(rooms.getRoom());
    }

    @Test
    public void taobaoAccountsAndCookiesRoundTrip() {
        TaobaoAccountDao dao = new TaobaoAccountDao(app);
        // Clearing first means the counts below see only the rows saved here.
        dao.clearAccounts();
        // Belongs to user u9, so it must not show up in u1's lists.
        TaobaoAccountModel other = new TaobaoAccountModel("tb", "t", "other", 1, "", "", 0, 9, "", true, "u9");
        List<TaobaoAccountModel> accounts = Arrays.asList(
                new TaobaoAccountModel("tb", "2017", "甲", 100, "心", "ok", 3, 11, "s", false, "u1"),
                new TaobaoAccountModel("tb", "2017", "乙", 100, "钻", "ok", 5, 12, "s", true, "u1"), other);
        // saveAccounts returns true; reading back by user id yields the two accounts for u1 only.
        assertTrue(dao.saveAccounts(accounts));
        assertEquals(2, dao.getAccounts("u1").size());
        // getFirstAccount picks 乙 (id 12, rate level 5), not 甲, which comes first in the saved
        // list.
        TaobaoAccountModel head = dao.getFirstAccount("u1");
        assertEquals("乙", head.getName());
        assertEquals(12, head.getId());
        assertEquals(5, head.getRateLevel());
        assertTrue(dao.deleteAccount(head));
        // A second delete of the same account returns false, because nothing is left to remove.
        assertFalse(dao.deleteAccount(head));
        // With 乙 gone, getFirstAccount returns null even though 甲 is still stored for u1, so it
        // does not fall back to another row.
        assertNull(dao.getFirstAccount("u1"));
        assertEquals("甲", dao.getAccounts("u1").get(0).getName());
        dao.clearAccounts();
        // clearAccounts removes rows for every user, including u9.
        assertTrue(dao.getAccounts("u9").isEmpty());

        TaobaoCookiesDao cookies = new TaobaoCookiesDao(app);
        // Saving twice under the same name leaves only the second cookie string.
        assertTrue(cookies.saveCookies(new CookieSession("甲", "tb_session=1", 0)));
        assertTrue(cookies.saveCookies(new CookieSession("甲", "tb_session=2", 0)));
        assertEquals("tb_session=2", cookies.getCookies("甲").getCookies());
        // A timestamp of 0 is passed in, yet the stored one is positive, so the DAO sets the time
        // itself.
        assertTrue(cookies.getCookies("甲").getTimestamp() > 0);
        assertNull(cookies.getCookies("无此号"));
    }
}
