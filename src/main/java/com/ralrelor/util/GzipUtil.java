/*
 * Gzip-compresses data: gzipCopy streams any input through a GZIPOutputStream into the given
 * output, and gzipCompress runs it over byte arrays.
 */
package com.ralrelor.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 *  Gzip 压缩工具类
 */
public class GzipUtil {

    public static void gzipCopy(InputStream in, OutputStream out)
            throws Exception {
        GZIPOutputStream gout = new GZIPOutputStream(out); // 压缩流
        byte[] buff = new byte[1024];
        int n = 0;
        while ((n = in.read(buff, 0, buff.length)) != -1) {
            gout.write(buff, 0, n);
        }

        gout.flush();
        // Closing writes the gzip trailer and also closes out; in is left open for the caller.
        gout.close();
    }

    /**
     * gzip压缩
     *
     * @return 返回压缩后的byte[]
     */
    public static byte[] gzipCompress(byte[] str) throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(str);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        gzipCopy(in, out);

        // Read only after gzipCopy has closed the gzip stream, so the bytes form a complete gzip
        // member.
        byte[] outb = out.toByteArray();
        out.flush();
        out.close();
        in.close();
        return outb;
    }
}
