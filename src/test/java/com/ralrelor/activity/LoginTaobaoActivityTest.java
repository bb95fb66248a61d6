package com.ralrelor.activity;

import android.webkit.CookieManager;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;
import com.ralrelor.database.TaobaoCookiesDao;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTaobaoActivityTest extends AppTestBase {

    @Test
    public void signInSavesCookiesBindsAndReturns200() throws Exception {
        String url = app.getString(R.string.taobao_login_url);
        CookieManager.getInstance().setCookie(url, "tb_session=old");
        LoginTaobaoActivity activity = Robolectric.buildActivity(LoginTaobaoActivity.class).setup().get();
        TaobaoLoginWebViewClient client = (TaobaoLoginWebViewClient) shadowOf(activity.webView).getWebViewClient();
        CookieManager.getInstance().setCookie(url, "tb_nick=%E5%B0%8F%E7%8E%8B");
        client.onPageFinished(activity.webView, url);
        assertNull(new TaobaoCookiesDao(app).getCookies("小王"));

        CookieManager.getInstance().setCookie(url, "tb_session=s1");
        reply("{\"code\":0,\"msg\":\"绑定成功\"}");
        client.onPageFinished(activity.webView, url);
        assertTrue(new TaobaoCookiesDao(app).getCookies("小王").getCookies().contains("tb_session=s1"));
        RecordedRequest request = request();
        assertEquals("/api/tbaccounts/bind", request.getPath());
        assertEquals("tbaccount_name=%E5%B0%8F%E7%8E%8B", request.getBody().readUtf8());
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedBindStaysOnSignIn() throws Exception {
        LoginTaobaoActivity activity = Robolectric.buildActivity(LoginTaobaoActivity.class).setup().get();
        String url = activity.getString(R.string.taobao_login_url);
        CookieManager.getInstance().setCookie(url, "tb_session=s2");
        reply("{\"code\":1,\"msg\":\"已被绑定\"}");
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        request();
        assertFalse(activity.isFinishing());
    }
}
