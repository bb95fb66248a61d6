/*
 * Checks the local input rules of the phone binding screen: the get-code and start buttons each
 * refuse bad input with a toast, and isValidPhone is probed directly. click fills both fields,
 * clears earlier toasts and returns the newest one, so null means the click raised no toast.
 */
package com.ralrelor.activity.task;

import android.widget.EditText;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindPhoneActivityTest extends AppTestBase {
    BindPhoneActivity activity;

    private String click(int button, String phone, String code) throws Exception {
        ((EditText) activity.findViewById(R.id.activity_bind_phone_phonenumber)).setText(phone);
        ((EditText) activity.findViewById(R.id.activity_bind_phone_identifying_code)).setText(code);
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksPhoneAndCode() throws Exception {
        activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        int getCode = R.id.activity_bind_phone_get_identifying_code;
        int start = R.id.activity_bind_phone_start;
        assertEquals("手机号码不能为空", click(getCode, " ", ""));
        assertEquals("请输入正确的手机号码", click(getCode, "15412345678", ""));
        // A well-formed number passes the local check and raises no toast.
        assertEquals(null, click(getCode, "13812345678", ""));
        assertEquals("请输入手机号码以获取验证码", click(start, "", "1234"));
        assertEquals("请获取手机验证码", click(start, "13812345678", " "));

        assertTrue(activity.isValidPhone("18512345678"));
        assertFalse(activity.isValidPhone("1381234567"));
        // Ten digits fail. Some 11-digit numbers also fail by their prefix: 154 and 170 are
        // refused while 138 and 185 pass.
        assertFalse(activity.isValidPhone("17012345678"));
    }
}
