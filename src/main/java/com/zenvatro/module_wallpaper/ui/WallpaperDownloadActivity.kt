/*
 * Shows one wallpaper picked by category and position and lets the user save it to the public
 * pictures collection. ARouter fills position and category. initView looks the picture up in
 * AllWallpaperModuleDataInitUtils.wallpaperCategoryMap after reversing the category's list. It
 * reuses the setting layout with a single-page pager and the button relabeled for download.
 * download fetches the file with FileDownloader into the image cache path, drives the loading
 * dialog from progress callbacks, and on completion hands the file to CacheUtils.moveJpgToPublic.
 */
package com.zenvatro.module_wallpaper.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.zaltabex.libbasecoreui.utils.NumsUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zenvatro.module_wallpaper.adapter.WallpaperViewPagerAdapter
import com.zenvatro.module_wallpaper.databinding.ActivityWallpaperSettingBinding
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity
import com.zenvatro.module_wallpaper.model.WallpaperModel
import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils
import com.zenvatro.module_wallpaper.utils.CacheUtils
import java.io.File

/**
 * One picture of a category (position counts in the same newest-first order as the setting
 * screen), with a download into the public pictures.
 */
@Route(path = "/wallpaper/route/ACTIVITY_WALLPAPER_DOWNLOAD")
class WallpaperDownloadActivity : BaseViewModelActivity2<WallpaperModel, ActivityWallpaperSettingBinding>() {

    /**
     * Filled by ARouter from the route's extras; when the extra is absent the default stays.
     */
    @Autowired
    @JvmField
    var position: Int = 0

    @Autowired
    @JvmField
    var category: String = ""

    override fun createViewModel(): WallpaperModel {
        return WallpaperModel()
    }

    override fun createViewBinding(): ActivityWallpaperSettingBinding {
        return ActivityWallpaperSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.myActionBar.setTitle(category)
        // Reversing makes the index count newest first. A missing category or an out-of-range
        // position gives null instead of throwing: with five pictures, position 0 picks the last
        // one and position 5 gives null.
        val wallpaperInfo = AllWallpaperModuleDataInitUtils.wallpaperCategoryMap[category]?.reversed()?.getOrNull(position)
        if (wallpaperInfo == null) {
            showToast("图片不存在！")
            finish()
            return
        }
        // A single-item pager, so there is no swiping to other pictures.
        binding.wallpaperViewPager.adapter = WallpaperViewPagerAdapter(this, listOf(wallpaperInfo))
        // The position counter is hidden since only one page exists.
        binding.tvPosition.visibility = View.GONE
        binding.btnSetWallpaper.text = "下载到相册"
        binding.btnSetWallpaper.setOnClickListener { download(wallpaperInfo) }
    }

    private fun download(wallpaperInfo: WallpaperInfoEntity) {
        showLoadingDialog("下载中...", true)
        // The file name is the current time in milliseconds, so downloads started in different
        // milliseconds get different cache files.
        val path = CacheUtils.getImgCachePath() + System.currentTimeMillis() + ".jpg"
        FileDownloader.getImpl().create(wallpaperInfo.oss_file).setPath(path)
            .setListener(object : FileDownloadSampleListener() {
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // The ratio is computed as a double before scaling. At 512 of 2048 bytes it is
                    // 0.25, and the dialog gets the formatTwoDecimal result times 100, truncated
                    // to an int.
                    setDialogProgress((NumsUtils.formatTwoDecimal(soFarBytes / totalBytes.toDouble()) * 100).toInt())
                }

                override fun completed(task: BaseDownloadTask) {
                    hideLoadingDialog()
                    // The file at path is complete when this runs; it is then handed to CacheUtils
                    // for moving into the public pictures.
                    CacheUtils.moveJpgToPublic(this@WallpaperDownloadActivity, File(path))
                    ToastUtils.showShort("下载完成，已保存到相册！")
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // Any download failure closes the dialog and only shows a toast.
                    hideLoadingDialog()
                    ToastUtils.showShort("下载失败！")
                }
            }).start()
    }
}
