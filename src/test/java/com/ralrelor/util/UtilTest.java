package com.ralrelor.util;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void jsonReadsCoerceOrFallBackToTheirDefaults() throws Exception {
        String json = "{\"n\":\"12\",\"d\":3.7,\"s\":5,\"o\":{},\"a\":[1],\"b\":\"true\"}";
        assertEquals(12, JsonUtil.getIntFromString(json, "n", -1));
        assertEquals(3L, JsonUtil.getLongFromString(json, "d", -1));
        assertEquals("5", JsonUtil.getStringFromString(json, "s", ""));
        assertEquals(-1, JsonUtil.getIntFromString(json, "missing", -1));
        assertEquals(-1, JsonUtil.getIntFromString("not json", "n", -1));
        assertEquals("x", JsonUtil.getStringFromString(null, "s", "x"));
        assertEquals(7, JsonUtil.getIntFromObject(null, "n", 7));
        assertNull(JsonUtil.getArrayFromString(json, "o", null));
        assertNull(JsonUtil.getObjectFromString(json, "a", null));
        assertEquals(1, JsonUtil.getArrayFromString(json, "a", null).length());
        assertTrue(JsonUtil.getBoolean(new JSONObject(json), "b", false));
        assertFalse(JsonUtil.getBoolean(new JSONObject(json), "s", false));
        assertTrue(JsonUtil.getBoolean(null, "b", true));
    }

    @Test
    public void md5IsPaddedLowerHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
    }

    @Test
    public void gzipCompressRoundTripsPastOneBufferAndEmptyInput() throws Exception {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i % 7);
        }
        DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(GzipUtil.gzipCompress(data))));
        byte[] back = new byte[data.length];
        in.readFully(back);
        assertArrayEquals(data, back);
        assertEquals(-1, in.read());
        assertEquals(-1, new GZIPInputStream(new ByteArrayInputStream(GzipUtil.gzipCompress(new byte[0]))).read());
    }

    @Test
    public void textFilesGetTheirParentsAndOverwriteOrAppend() throws Exception {
        File file = new File(tmp.getRoot(), "a/b/c.txt");
        assertEquals(file.getParent(), FileUtil.getParentPath(file.getPath()));
        assertEquals("", FileUtil.getParentPath("c.txt"));
        assertTrue(FileUtil.writeTextFile(file.getPath(), "one"));
        assertTrue(FileUtil.writeTextFileMode(file.getPath(), "two", true));
        assertEquals("onetwo", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertTrue(FileUtil.writeTextFile(file.getPath(), "three"));
        assertEquals("three", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        File empty = new File(tmp.getRoot(), "empty.txt");
        assertFalse(FileUtil.writeTextFile(empty.getPath(), ""));
        assertFalse(empty.exists());
    }

    @Test
    public void phoneNumbersFollowTheMobilePrefixes() {
        assertTrue(PhoneValidator.isValid("13012345678"));
        assertTrue(PhoneValidator.isValid("15912345678"));
        assertTrue(PhoneValidator.isValid("18512345678"));
        assertFalse(PhoneValidator.isValid("15412345678"));
        assertFalse(PhoneValidator.isValid("18112345678"));
        assertFalse(PhoneValidator.isValid("14012345678"));
        assertFalse(PhoneValidator.isValid("1301234567"));
    }
}
