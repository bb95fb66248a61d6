package com.ralrelor.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class Md5UtilTest {
    @Test
    public void md5IsLowerHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
    }
}
