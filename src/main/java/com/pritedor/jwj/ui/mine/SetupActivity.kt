/*
 * Settings screen that shows the app version and the total size of files under
 * AppStorage.rootPath, and routes taps to going back, account security, the agreement web page,
 * logout or cache clearing. Logout and cache clearing share one CustomAlertDialog, whose confirm
 * listener is set again on each show, with a type code that picks the action. The cache size is
 * computed once into cacheSize and shown in tv_cache. Clearing recomputes the label and empties
 * cacheSize, which onClick checks to choose between a toast and the dialog. Sizes come from
 * recursive directory walks and are formatted with 1024-based thresholds.
 */
package com.pritedor.jwj.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.base.lib.utils.AppUtils
import com.pritedor.jwj.R
import com.pritedor.jwj.data.AppStorage
import com.pritedor.jwj.data.session.TokenManager
import com.pritedor.jwj.data.session.UserManager
import com.pritedor.jwj.ui.base.BaseActivity
import com.pritedor.jwj.ui.base.LoginActivity
import com.pritedor.jwj.ui.base.WebViewActivity
import com.pritedor.jwj.ui.widget.CustomAlertDialog
import kotlinx.android.synthetic.main.activity_setting.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat

class SetupActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built in initView and read by showAlertDialog, so no dialog can be shown before initView has
     * run.
     */
    private lateinit var alertDialog: CustomAlertDialog

    /**
     * Formatted size that tv_cache last showed; when it is empty, onClick answers a cache tap with
     * a toast instead of the confirm dialog.
     */
    private var cacheSize: String = ""

    private fun formatFileSize(fileSize: Long): String {
        val df = DecimalFormat("#.00")
        // Picks the unit by powers of 1024 and keeps two decimals through "#.00": 5 bytes gives
        // 5.00 followed by B, and 1536 bytes gives 1536 / 1024 = 1.50.
        return when {
            // Zero bytes is caught before the bytes branch, so it never gets the B suffix.
            fileSize == 0L -> ""
            fileSize < 1024 -> StringBuilder().apply {
                append("")
                append(df.format(fileSize.toDouble()))
                append("B")
            }.toString()
            fileSize < 1048576 -> StringBuilder().apply {
                append("")
                append(df.format(fileSize.toDouble() / 1024))
                append("")
            }.toString()
            fileSize < 1073741824 -> StringBuilder().apply {
                append("")
                append(df.format(fileSize.toDouble() / 1048576))
                append("")
            }.toString()
            else -> StringBuilder().apply {
                append("")
                append(df.format(fileSize.toDouble() / 1073741824))
                append("")
            }.toString()
        }
    }

    private fun deleteDirWithFiles(dir: File?) {
        // Null, missing or non-directory input does nothing.
        if (dir == null || !dir.exists() || !dir.isDirectory) return

        // Only plain files are deleted; subdirectories are recursed into but left in place, so
        // their empty folders remain.
        dir.listFiles().forEach {
            when {
                it.isFile -> it.delete()
                it.isDirectory -> deleteDirWithFiles(it) //递规的方式删除文件夹
            }
        }
    }

    private fun clearCache(cacheDir: String) {
        deleteDirWithFiles(File(cacheDir))
        // The label is refreshed from a new walk rather than set directly, so any file that could
        // not be deleted still counts.
        tv_cache.text = getAutoFileOrFilesSize(cacheDir)
        // Emptied so that a later tap on tv_cache shows the toast rather than offering to clear
        // again.
        cacheSize = ""
    }

    private fun showAlertDialog(title: String, type: Int) {
        alertDialog.showDialog()
        alertDialog.setContent(title)
        // Each call replaces the previous listener, so confirm acts on the type of the latest
        // call: 0 logs out, and any other value clears the cache.
        alertDialog.setOnConfirmListener(object : CustomAlertDialog.OnConfirmListener {
            override fun onConfirm() {
                if (type == 0) {
                    // Token and user are cleared before LoginActivity starts, and finish takes
                    // this screen off the back stack.
                    TokenManager.clearToken()
                    UserManager.clearUser()
                    startActivity<LoginActivity>()
                    finish()
                } else clearCache(AppStorage.rootPath)
            }
        })
    }

    //递规的方式计算文件的大小
    private fun getFileSizes(f: File): Long {
        var size = 0L
        // listFiles gives null when f is not a readable directory; the resulting exception is
        // caught in getAutoFileOrFilesSize, which then reports 0.
        val flist = f.listFiles()
        // Adds plain file sizes directly and recurses into subdirectories.
        flist.forEachIndexed { index, _ ->
            size += if (flist[index].isDirectory) getFileSizes(flist[index])
            else getFileSize(flist[index])
        }
        return size
    }

    @SuppressLint("SetTextI18n")
    //自动选择计算文件大小的方法
    private fun getAutoFileOrFilesSize(filePath: String): String {
        // Any failure during the walk, including a missing root, falls back to 0 bytes before
        // formatting.
        val fileS = try {
            getFileSizes(File(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        return formatFileSize(fileS)
    }

    //取得文件大小
    private fun getFileSize(f: File): Long {
        var size = 0L
        if (f.exists()) {
            // use closes the stream once the length has been read.
            size = FileInputStream(f).use { it.available().toLong() }
        } else {
            f.createNewFile()
        }
        return size
    }

    override fun initView() {
        tv_title.text = ""
        tv_version.text = "" + AppUtils.getVersionName(this)
        // Created here, before any click can reach showAlertDialog.
        alertDialog = CustomAlertDialog(this, R.style.showDialog)

        iv_back.setOnClickListener(this)
        tv_security.setOnClickListener(this)
        tv_logout.setOnClickListener(this)
        tv_cache.setOnClickListener(this)
        tvAgreement.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initPresenter() {
        // Size is read once; later changes on disk show only after clearCache recomputes the
        // label.
        cacheSize = getAutoFileOrFilesSize(AppStorage.rootPath)
        tv_cache.text = cacheSize
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_security -> startActivity<AccountSecurityActivity>()
            R.id.tv_logout -> showAlertDialog("是否退出登录", 0)
            R.id.tv_cache -> if (cacheSize.isEmpty()) toast("") else showAlertDialog("是否清空缓存", 1)
            // Title and target address are passed as extras under the keys title and transString.
            R.id.tvAgreement -> startActivity<WebViewActivity>("title" to "",
                    "transString" to "http://platform.example/app/contract/dist/index.html#/PlatformAgreement")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }
}
