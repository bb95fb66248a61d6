/*
 * Runs the main screen's HomeFragment against queued tasks/shared and tasks/grab replies. It
 * checks paging and the level filter, and the grab flow with no Taobao account. It also follows a
 * grab that needs a Taobao sign-in, then a waiting dialog whose cancel sends a command to the
 * seller, then a second grab that goes straight through.
 */
package com.ralrelor.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.ralrelor.MainScreenTestBase;
import com.ralrelor.R;
import com.ralrelor.activity.LoginTaobaoActivity;
import com.ralrelor.activity.MainActivity;
import com.ralrelor.activity.task.ManageAccountsActivity;
import com.ralrelor.database.DatabaseHelper;
import com.ralrelor.database.TaobaoCookiesDao;
import com.ralrelor.model.CookieSession;
import com.ralrelor.model.HomeTask;

import io.rong.message.CommandMessage;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends MainScreenTestBase {
    /**
     * Builds a task page. For example, page("p2", 1, 2) gives
     * {"code":0,"next":"p2","items":[{"id":1,"buy_type":"任务1"},{"id":2,"buy_type":"任务2"}]}.
     */
    static String page(String next, int... ids) {
        StringBuilder items = new StringBuilder();
        for (int id : ids) {
            // A comma goes before every item except the first, which keeps the items array valid
            // JSON.
            items.append(items.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"buy_type\":\"任务").append(id).append("\"}");
        }
        return "{\"code\":0,\"next\":\"" + next + "\",\"items\":[" + items + "]}";
    }

    static HomeFragment home(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // Fails the test if the main activity has no HomeFragment attached.
        throw new AssertionError("no HomeFragment");
    }

    /**
     * Joins task ids with spaces; the trim drops the trailing space, so two tasks read as "1 2".
     */
    static String ids(HomeFragment home) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < home.adapter.getCount(); i++) {
            ids.append(((HomeTask) home.adapter.getItem(i)).getTaskId()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void firstPageLoadMoreAndLevelFilter() throws Exception {
        // The three pages are served in order: first load, load-more and then the filtered reload.
        reply("tasks/shared", page("p2", 1, 2));
        reply("tasks/shared", page("", 3));
        reply("tasks/shared", page("", 4));
        // The reply passed to launch lists no items; the first task request asks for levels "0".
        MainActivity activity = launch("{\"code\":0,\"items\":[]}");
        RecordedRequest first = request("tasks/shared");
        assertEquals("0", first.getRequestUrl().queryParameter("levels"));
        HomeFragment home = home(activity);
        assertEquals("1 2", ids(home));

        ListAdapter rows = home.listView.getAdapter();
        // The last row of the list's adapter is the load-more footer; clicking it requests offset
        // p2 and appends task 3.
        rows.getView(rows.getCount() - 1, null, home.listView).performClick();
        assertEquals("p2", request("tasks/shared").getRequestUrl().queryParameter("offset"));
        assertEquals("1 2 3", ids(home));
        // The second page had an empty next, so another click on the footer must send nothing.
        int sent = server.getRequestCount();
        rows.getView(rows.getCount() - 1, null, home.listView).performClick();
        settle();
        assertEquals(sent, server.getRequestCount());

        activity.findViewById(R.id.base_title_right).performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View summit = dialog.findViewById(R.id.dialog_select_level_summit);
        // The submit button must have a height and end within the display height, so the level
        // dialog fits on screen.
        int[] onScreen = new int[2];
        summit.getLocationOnScreen(onScreen);
        assertTrue(summit.getHeight() > 0);
        assertTrue(onScreen[1] + summit.getHeight() <= app.getResources().getDisplayMetrics().heightPixels);
        ViewGroup boxes = (ViewGroup) dialog.findViewById(R.id.dialog_select_level_layout);
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        ((CheckBox) boxes.getChildAt(5)).setChecked(true);
        summit.performClick();
        RecordedRequest filtered = request("tasks/shared");
        assertEquals("34", filtered.getRequestUrl().queryParameter("levels"));
        // The filter reloads from an empty offset, and the list is replaced rather than appended,
        // leaving only task 4.
        assertEquals("", filtered.getRequestUrl().queryParameter("offset"));
        assertEquals("4", ids(home));
    }

    @Test
    public void grabWithoutAccountOffersAccountsScreen() throws Exception {
        reply("tasks/shared", page("", 7));
        MainActivity activity = launch("{\"code\":0,\"items\":[]}");
        request("tasks/shared");
        HomeFragment home = home(activity);
        // Tapping the row's grab button opens a dialog; its positive button leads to the account
        // management screen.
        home.adapter.getView(0, null, home.listView).findViewById(R.id.item_fragment_home_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(ManageAccountsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grabGoesOnAfterTaobaoSignInThenWithFreshCookies() throws Exception {
        reply("tasks/shared", page("", 7));
        // The reply given to launch names one item, tb1, which the grab later sends as
        // tbaccount_name.
        MainActivity activity = launch("{\"code\":0,\"items\":[{\"id\":5,\"name\":\"tb1\"}]}");
        request("tasks/shared");
        HomeFragment home = home(activity);
        new TaobaoCookiesDao(app).saveCookies(new CookieSession("tb1", "c=1", 0));
        // Pushing d_create_time back by 1801 makes the saved cookie count as stale, so the grab
        // asks for a sign-in instead of going ahead.
        SQLiteDatabase db = DatabaseHelper.getInstance(app).getWritableDatabase();
        db.execSQL("update t_taobao_cookies set d_create_time = d_create_time - ?", new Object[]{1801});
        db.close();
        View grab = home.adapter.getView(0, null, home.listView).findViewById(R.id.item_fragment_home_btn);
        grab.performClick();
        // Submitting the account choice starts LoginTaobaoActivity rather than sending the grab.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_select_radio_summit).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginTaobaoActivity.class.getName(), login.getComponent().getClassName());

        LoginTaobaoActivity signIn = Robolectric.buildActivity(LoginTaobaoActivity.class, login).setup().get();
        WebView page = (WebView) signIn.findViewById(R.id.activity_login_taobao_webview);
        String pageUrl = app.getString(R.string.taobao_login_url);
        // Cookies naming tb1 are set on the login URL before onPageFinished fires, so the sign-in
        // screen can read them and finish with a result.
        CookieManager.getInstance().setCookie(pageUrl, "tb_nick=tb1");
        CookieManager.getInstance().setCookie(pageUrl, "tb_session=s1");
        shadowOf(page).getWebViewClient().onPageFinished(page, pageUrl);
        // The grab reply must be queued before the result is delivered, because delivering the
        // result is what sends the grab.
        reply("tasks/grab", "{\"code\":0,\"seller_id\":\"s7\"}");
        shadowOf(activity).receiveResult(login, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        HttpUrl url = request("tasks/grab").getRequestUrl();
        // The grab carries the task id 7 and the signed-in account name.
        assertEquals("7", url.queryParameter("task_id"));
        assertEquals("tb1", url.queryParameter("tbaccount_name"));
        AlertDialog waiting = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(waiting.isShowing());
        // Tapping the waiting dialog's summit layout dismisses it and sends a cancel command to
        // the seller named in the grab reply.
        waiting.findViewById(R.id.dialog_processgar_summit_layout).performClick();
        assertFalse(waiting.isShowing());
        CommandMessage cancel = latestCommand("s7");
        assertEquals("BuyerCancelRequest", cancel.getName());
        // The command data is JSON carrying the task id.
        assertEquals(7, new JSONObject(cancel.getData()).getInt("task_id"));

        reply("tasks/grab", "{\"code\":0,\"seller_id\":\"s7\"}");
        // The sign-in refreshed the cookies, so the same grab now goes out at once and no activity
        // is started.
        grab.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_select_radio_summit).performClick();
        assertEquals("7", request("tasks/grab").getRequestUrl().queryParameter("task_id"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
