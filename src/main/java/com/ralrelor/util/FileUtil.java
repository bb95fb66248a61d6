/*
 * Small file helpers: getParentPath cuts a path at its last separator, and writeTextFileMode makes
 * the parent directories through createParentDirs before writing a string with FileWriter,
 * replacing or appending.
 */
package com.ralrelor.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件工具类
 */
public final class FileUtil {
    /**
     * 获得文件的父路径
     */
    public static String getParentPath(String path) {
        // Null or empty input is returned as is; "a/b/c.txt" gives "a/b", while "c.txt" gives ""
        // and "/c.txt" also gives "" because the separator sits at index 0.
        if (!TextUtils.isEmpty(path)) {
            int index = path.lastIndexOf(File.separator);
            if (index == -1)
                return "";
            else
                return path.substring(0, index);
        }
        return path;
    }

    /**
     * 写文本至文件
     *
     * @param filePath
     *            文件所在路径
     * @param content
     *            内容
     */
    public static boolean writeTextFile(String filePath, String content) {
        return writeTextFileMode(filePath, content, false);
    }

    /**
     * 写文本至文件，可选择在原文件附加
     */
    public static boolean writeTextFileMode(String filePath, String content,
                                            boolean append) {
        boolean result = false;
        // Empty or null content writes nothing and returns false, so no file is created or
        // truncated.
        if (!TextUtils.isEmpty(content)) {
            FileWriter fileWriter = null;
            try {
                // The result of createParentDirs is ignored; if the directories cannot be made,
                // FileWriter fails and the IOException is rethrown unchecked.
                createParentDirs(filePath);
                fileWriter = new FileWriter(filePath, append);
                fileWriter.write(content);
                fileWriter.close();
                result = true;
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                // Closes the writer when write threw before the close above.
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        throw new RuntimeException("IOException occurred. ", e);
                    }
                }
            }
        }
        return result;
    }


    /**
     * 建立文件的路径目录
     */
    public static boolean createParentDirs(String path) {
        boolean result = false;
        String parentPath = getParentPath(path);
        if (!TextUtils.isEmpty(parentPath)) {
            File dir = new File(parentPath);
            // True when the parent already is a directory or mkdirs creates it; a path with no
            // parent part returns false.
            if ((dir.exists() && dir.isDirectory()) || dir.mkdirs())
                result = true;
        }
        return result;
    }

}
