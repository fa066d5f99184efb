/*
 * Downloads an APK over HTTP into AppStorage.rootPath and then opens it with the system package
 * installer. update calls downloadAndInstall, which creates and shows a non-cancelable horizontal
 * ProgressDialog on the calling thread and then runs the download and install on a new thread. The
 * dialog is shared: downloadApk sets its maximum and progress, and the thread dismisses it on both
 * success and failure.
 */
package com.pritedor.jwj.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;

import com.base.lib.util.FileUtils;
import com.pritedor.jwj.data.AppStorage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {
    private Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Downloads only when external storage is mounted; otherwise it returns null without opening a
     * connection. The 5-second timeout applies to connecting only. Any I/O failure is thrown to
     * the caller.
     */
    public File downloadApk(String apkUrl, ProgressDialog pd) throws Exception {
        File apkFile = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            String suffix = FileUtils.createFileName("apk");
            apkFile = FileUtils.createFile(AppStorage.rootPath
                    + suffix);
            FileOutputStream fos = new FileOutputStream(apkFile);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Copies in chunks of up to 1024 bytes and updates progress with the running total
            // after each one.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                pd.setProgress(total);

            }
            fos.close();
            bis.close();
            is.close();
        }
        return apkFile;
    }

    protected void installApk(File file) {
        try {
            // Calls this StrictMode method by reflection so a file URI can be handed to another
            // app. If the call fails, the stack trace is printed and installation continues.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uriForFile;
        // API 24 and above use a FileProvider content URI with a read grant, and the authority
        // must match a provider declared in the manifest. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriForFile = FileProvider.getUriForFile(context, "com.foamtrace.photopicker.fileprovider", file);
        } else {
            uriForFile = Uri.fromFile(file);
        }

        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK, set above, allows starting the installer from a non-activity
        // context.
        context.startActivity(intent);
    }

    public void update(final String url){
        this.downloadAndInstall(url);
    }

    protected void downloadAndInstall(final String url) {
        final ProgressDialog pd;// 进度条对话框
        // 创建一个下载的进度的dialog
        pd = new ProgressDialog(context);
        // 设置进度条的样式
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);// 设置进度条不能取消
        pd.show();

        // The download runs off the calling thread because Android forbids network access on the
        // main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadApk(url, pd);
                    sleep(1000);
                    installApk(file);
                    // 结束掉进度条对话框
                    pd.dismiss();
                } catch (Exception e) {
                    // Any failure, including no storage or a network error, is only logged, and
                    // the dialog is dismissed.
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }
}
