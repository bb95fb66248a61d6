/*
 * Downloads an APK on its own thread into a fixed file in a download_cache folder on external
 * storage, then asks the application to install it. The URL and the application are fixed at
 * construction. Errors are only logged, so a failed download installs nothing.
 */
package com.ralrelor.app;

import android.os.Environment;

import com.ralrelor.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread {
    final BaseApplication application;
    final String apkUrl;

    ApkDownloadThread(BaseApplication baseApplication, String url) {
        this.application = baseApplication;
        this.apkUrl = url;
    }

    @Override
    public void run() {
        super.run();
        String cacheDir = Environment.getExternalStorageDirectory().getPath() + "/download_cache";
        File dirFile = new File(cacheDir);
        if (!dirFile.exists()) {
            // mkdir creates only the last folder, so this relies on the external storage root
            // already existing.
            dirFile.mkdir();
        }
        URL url = null;
        try {
            url = new URL(apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //     接收到到输入网络流
            InputStream inputStream = conn.getInputStream();
            //     输出文件流
            String filePath = cacheDir + "/action.apk";
            // Every download writes to the same action.apk path without appending, so a new
            // download overwrites the previous file.
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            //     网络流读取存储器单元
            byte[] bytes = new byte[64];
            int len = 0;
            // Copies up to 64 bytes per read until read returns -1 at end of stream. Only len
            // bytes are written because the last read can return fewer than 64.
            while ((len = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
            }

            fileOutputStream.flush();
            fileOutputStream.close();
            // Install is requested only after the file is flushed and closed, and installApk still
            // checks the signature first.
            application.installApk(filePath);

        } catch (MalformedURLException e) {
            LogUtil.infoObject("异常1");
            e.printStackTrace();

        } catch (IOException e) {
            LogUtil.infoObject("异常2");
            e.printStackTrace();
        }
    }
}
