package com.ralrelor.activity;

import com.ralrelor.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

public class SmokeTest extends AppTestBase {
    @Test
    public void loginOpens() throws Exception {
        assertNotNull(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }
}
