package com.ralrelor.activity;

import android.widget.TextView;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class AboutApplicationActivityTest extends AppTestBase {
    @Test
    public void showsVersion() {
        AboutApplicationActivity activity = Robolectric.buildActivity(AboutApplicationActivity.class).setup().get();
        assertEquals("当前版本：1.7.160", ((TextView) activity.findViewById(R.id.activity_about_version)).getText().toString());
    }
}
