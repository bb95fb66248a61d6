package com.ralrelor.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ralrelor.R;
import com.ralrelor.model.TaobaoAccountModel;

/**
 * Taobao sign-in page in a WebView. Once the session cookie is set, the cookies are stored for the
 * signed-in account and the screen returns result 200 with the extras it was given.
 */
public class LoginTaobaoActivity extends BaseTitleActivity {
    Context context;
    WebView webView;
    /**
     * The account whose cookies are renewed; null when a new account is being added.
     */
    TaobaoAccountModel account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentView(R.layout.activity_login_taobao);
        context = this;
        account = (TaobaoAccountModel) getIntent().getSerializableExtra("HOME_TAOBAO_ACCONUT_DATA");

        setTitleBarVisible(true);
        setTitleText("登录淘宝");
        setRightVisible(false);

        // An earlier session cookie would end the sign-in as soon as the page loads.
        CookieManager.getInstance().removeAllCookies(null);
        webView = (WebView) findViewById(R.id.activity_login_taobao_webview);
        webView.setWebViewClient(new TaobaoLoginWebViewClient(this));
        webView.loadUrl(getString(R.string.taobao_login_url));
    }

    final void finishWithResult() {
        setResult(200, getIntent());
        finish();
    }
}
