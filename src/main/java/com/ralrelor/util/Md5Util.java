/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.ralrelor.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *  MD5工具类
 */
public class Md5Util {
    /**
     *  计算Md5值
     * @param str 待计算的文字
     * @return 小写十六进制的摘要，算法不可用时返回空串
     */
    public static String md5(String str) {
        String md5 = "";
        MessageDigest m;
        try {
            m = MessageDigest.getInstance("MD5");

        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on it.
        m.update(str.getBytes());

        byte s[] = m.digest();

        StringBuffer hexString = new StringBuffer("");

        for (int i = 0; i < s.length; i++) {
            int digit = s[i];
            // Bytes are signed, so -1 becomes 255 and prints "ff"; values below 16, such as 10,
            // get a leading 0 and print "0a".
            if (digit < 0)
                digit += 0x100;
            if (digit < 0x10)
                hexString.append("0");

            hexString.append(Integer.toHexString(digit));
        }

        md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5;

    }
}
