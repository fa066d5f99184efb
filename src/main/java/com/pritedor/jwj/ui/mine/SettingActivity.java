/*
 * Shows the app version and the size of the cache under AppStorage.rootPath, and offers cache
 * clearing, logout and a link to account security. The size is read only once the storage
 * permissions are held, either directly in checkPermissions or later in onPermissionsGranted.
 * cacheSize also acts as a flag: while it is empty, tapping the cache row only shows a toast.
 * Logout and cache clearing share one confirm dialog, and its mode argument picks the action.
 */
package com.pritedor.jwj.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.utils.AppUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.List;

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    private CustomAlertDialog cacheDialog;
    /**
     * Formatted cache size, or empty when no size has been read or the cache was just cleared.
     */
    private String cacheSize = "";

    /**
     * Sums file sizes depth-first through every subdirectory. listFiles returns null for a missing
     * path or a plain file, so the loop then throws and getCacheSize catches it.
     */
    private static long calcFolderSize(File folder) throws Exception {
        // 定义变量用于储存每个文件的大小
        long newfoldersize = 0;
        // 获取文件夹下的的文件，是一个File数组
        File[] files = folder.listFiles();
        // 遍历文件数组，得到单个文件的大小并求和
        for (int i = 0; i < files.length; i++) {
            newfoldersize = files[i].isDirectory() ? (newfoldersize
                    + calcFolderSize(files[i])) : (newfoldersize + getFileSize(files[i]));
        }
        return newfoldersize;
    }

    private static String formatSize(long fileSize) {
        // Two fixed decimals with binary units, so 1536 bytes becomes 1536/1024 = 1.5, shown as
        // 1.50KB; exactly 0 is special-cased to 0B.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static String getCacheSize(String path) {
        File file = new File(path);
        long blockSize = 0;
        try {
            blockSize = calcFolderSize(file);
        } catch (Exception e) {
            // On any failure the size stays 0, so the row shows 0B.
            e.printStackTrace();
        }
        return formatSize(blockSize);
    }

    private void showConfirm(String msg, int mode) {
        // One dialog is created lazily and reused, and each call replaces its confirm listener, so
        // the latest mode decides the action.
        if (cacheDialog == null) {
            cacheDialog = new CustomAlertDialog(this, R.style.showDialog);
        }
        cacheDialog.show();
        cacheDialog.setMessage(msg);
        cacheDialog.setOnConfirmListener(() -> {
            if (mode == 0) {
                // Mode 0 logs out: the token and user are cleared before the login screen opens
                // and this screen finishes.
                TokenManager.clearToken();
                UserManager.clearUser();
                ActivityNavigator.startActivity(this, LoginActivity.class);
                finish();
            } else {
                clearCache(AppStorage.rootPath);
            }
        });
    }

    private static long getFileSize(File file)
            throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // The size is the byte count that available() reports on a freshly opened stream
                // over the file.
                size = fis.available();
            }
        } else {
            // A missing file is created and counted as 0 bytes.
            file.createNewFile();
        }
        return size;
    }

    private void clearCache(String cachePath) {
        deleteFiles(new File(cachePath));
        tvCache.setText(getCacheSize(cachePath));
        // The row shows the recalculated size, but cacheSize is emptied, so the next tap on the
        // row gives the no-cache toast instead of the dialog.
        cacheSize = "";
    }

    /**
     * Deletes files at every depth but keeps the directories themselves, so the folder tree
     * remains.
     */
    private void deleteFiles(File folder) {
        if (folder != null) {
            if (folder.exists()) {
                if (folder.isDirectory()) {
                    File[] files = folder.listFiles();
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        } else if (file.isDirectory()) {
                            deleteFiles(file);
                        }

                    }
                }
            }
        }
    }

    /**
     * Both storage permissions must be held, and onPermissionsGranted compares its granted list's
     * length against this array.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private void checkPermissions() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            cacheSize = this.getCacheSize(AppStorage.rootPath);
            tvCache.setText(cacheSize);
        } else {
            // Request code 17 is the code that onPermissionsGranted checks for.
            EasyPermissions.requestPermissions(this, "请打开应用使用所需要的必要权限", 17, permissions);
        }
    }


    @Override
    protected void initView() {
        tvTitle.setText("系统设置");
        tvVersion.setText("当前版本号:" + AppUtils.getVersionName(this));
    }

    @Override
    protected void initPresenter() {
        checkPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Acts only when every requested permission was granted; a partial grant leaves cacheSize
        // empty.
        if (requestCode == 17 && permissions.length == perms.size()) {
            cacheSize = this.getCacheSize(AppStorage.rootPath);
            tvCache.setText(cacheSize);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to the permission helper
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_cache, R.id.tv_security, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cache:
                // Empty means no size was ever read or the cache was just cleared.
                if (TextUtils.isEmpty(cacheSize)) {
                    ToastUtil.show(this, "暂无缓存");
                } else {
                    showConfirm("是否清空缓存", 1);
                }
                break;
            case R.id.tv_security:
                ActivityNavigator.startActivity(this, AccountSecurityActivity.class);
                break;
            case R.id.tv_logout:
                showConfirm("是否退出登陆", 0);
                break;
        }
    }
}
