/*
 * Checks how SessionManager caches the request token and when it falls back to stored preferences.
 * It also checks that the IM token can be cleared.
 */
package com.ralrelor.api2;

import com.ralrelor.AppTestBase;
import com.ralrelor.util.PrefsUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SessionManagerTest extends AppTestBase {
    @Test
    public void aFoundTokenIsCachedAndAnEmptyOneIsReadAgain() {
        // A token is already cached when the test starts, so writing a different value to
        // preferences does not change what getRequestToken returns.
        PrefsUtil.putString(app, "sp_user_request_token", "other");
        assertEquals("token-1", SessionManager.getRequestToken(app));

        // After clearing, the empty result means the next call reads preferences again and picks
        // up "stored".
        SessionManager.clearRequestToken(app);
        assertEquals("", SessionManager.getRequestToken(app));
        PrefsUtil.putString(app, "sp_user_request_token", "stored");
        assertEquals("stored", SessionManager.getRequestToken(app));
        // buildHeaders sends that same token under Client-Token.
        assertEquals("stored", SessionManager.buildHeaders(app).get("Client-Token"));

        SessionManager.clearImToken(app);
        assertEquals("", SessionManager.getImToken(app));
    }
}
