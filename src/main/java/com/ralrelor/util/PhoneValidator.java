package com.ralrelor.util;

import java.util.regex.Pattern;

/**
 *  手机号校验
 */
public class PhoneValidator {
    // Same rule as BindPhoneActivity.isValidPhone.
    private static final String REGEX_MOBILE = "^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$";

    public static boolean isValid(String phone) {
        return Pattern.compile(REGEX_MOBILE).matcher(phone).matches();
    }
}
