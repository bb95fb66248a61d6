package com.ralrelor.activity;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.database.TaobaoCookiesDao;
import com.ralrelor.model.CookieSession;
import com.ralrelor.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Watches each loaded page for the "tb_session" cookie; "tb_nick" names the signed-in account.
 */
class TaobaoLoginWebViewClient extends WebViewClient {
    final LoginTaobaoActivity activity;

    TaobaoLoginWebViewClient(LoginTaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String cookies = CookieManager.getInstance().getCookie(url);
        LogUtil.infoObject("taobao cookies: " + cookies);
        if (cookies != null && cookies.contains("tb_session=")) {
            String accountName = getCookieValue(cookies, "tb_nick");
            new TaobaoCookiesDao(activity.context).saveCookies(new CookieSession(accountName, cookies, (int) (System.currentTimeMillis() / 1000)));
            // A renewed account is already bound; a new one is bound first and the screen
            // finishes on the server's answer.
            if (activity.account == null) {
                BalanceApi.bindAccount(activity.context, new ApiUrls(activity.context).bindTbaccountUrl,
                        accountName, new BindAccountCallback(activity));
            } else {
                activity.finishWithResult();
            }
        }
    }

    private String getCookieValue(String cookies, String name) {
        String value = "";
        for (String cookie : cookies.split(";")) {
            String pair = cookie.trim();
            if (pair.startsWith(name + "=")) {
                value = pair.substring(name.length() + 1);
            }
        }
        try {
            // Cookie values carry non-ASCII names URL-encoded.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
