/*
 * Restarts the Application against scripted /api/touch replies and checks the outcome of each. An
 * "upgrade" status prompts on the first screen, an "offline" status shows a forced message, and
 * code 1 replaces the base URL.
 */
package com.ralrelor.app;

import android.app.AlertDialog;

import com.ralrelor.AppTestBase;
import com.ralrelor.activity.LoginActivity;
import com.ralrelor.api.BaseUrl;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BaseApplicationTest extends AppTestBase {
    @Test
    public void versionCheckPromptsOnTheFirstScreenOrMovesTheServer() throws Exception {
        reply("{\"code\":0,\"version_status\":{\"status\":\"upgrade\",\"latest\":{\"setup_url\":\"http://x/a.apk\"}}}");
        // The version check sends the app version as v=1.7.160 in the query, with a trailing
        // ampersand.
        assertEquals("/api/touch?v=1.7.160&", start().getPath());
        // The prompt only appears once a screen exists, so LoginActivity is built after the check
        // has returned.
        Robolectric.buildActivity(LoginActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的版本发布了,请您选择是否升级", shadowOf(dialog).getMessage().toString());
        // The upgrade prompt can be declined with the "不了" negative button.
        assertEquals("不了", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        reply("{\"code\":0,\"version_status\":{\"status\":\"offline\",\"latest\":{\"setup_url\":\"http://x/a.apk\"}}}");
        start();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("您的版本已经下线,请升级!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Code 1 carries a new base_url, which BaseUrl then returns for later requests.
        reply("{\"code\":1,\"base_url\":\"http://127.0.0.1:1/api/\"}");
        start();
        assertEquals("http://127.0.0.1:1/api/", BaseUrl.getBaseUrl(app));
    }

    /** Starts the Application as a fresh process would, with no screen yet, and waits for its check. */
    private RecordedRequest start() throws Exception {
        // Clearing the static top activity and the checked flag lets onCreate run the check again
        // as if no screen had been shown.
        BaseApplication.topActivity = null;
        ((BaseApplication) app).versionChecked = false;
        app.onCreate();
        // Waits for the check request, so its reply has been served before the caller goes on.
        return request();
    }
}
