/*
 * Shows one category's wallpapers in a horizontal pager and lets the user set the shown one as the
 * device wallpaper or save it. initView builds the pager from the category's list in reverse
 * order, jumps to the routed position, and keeps currentPosition and currentWallpaperInfo in step
 * with the selected page. Both action handlers read currentWallpaperInfo. Setting goes through a
 * Glide bitmap load into WallpaperManager. Saving goes through downloadWallpaper, which streams
 * the file into the cache with FileDownloader and then hands it to CacheUtils.moveJpgToPublic.
 */
package com.zenvatro.module_wallpaper.ui

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.listener.OnBaseClick
import com.zaltabex.libbasecoreui.utils.NumsUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zenvatro.module_wallpaper.adapter.WallpaperViewPagerAdapter
import com.zenvatro.module_wallpaper.databinding.ActivityWallpaperSettingBinding
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity
import com.zenvatro.module_wallpaper.model.WallpaperModel
import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils
import com.zenvatro.module_wallpaper.utils.CacheUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.youth.banner.transformer.ScaleInTransformer

import java.io.File

/**
 * Pager over one category's wallpapers, with setting and downloading of the shown one. position
 * and category come from the route's extras, injected before initView, which reads both.
 */
@Route(path = "/wallpaper/route/ACTIVITY_WALLPAPER_SETTING")
class WallpaperSettingActivity : BaseViewModelActivity2<WallpaperModel, ActivityWallpaperSettingBinding>() {

    /**
     * Index and entry of the page on screen, written at the end of initView and by onPageSelected,
     * and read by both action handlers so they act on the visible page.
     */
    var currentPosition: Int = 0
    var currentWallpaperInfo: WallpaperInfoEntity? = null

    /**
     * Starting index into the reversed list; a value outside 0 until its size makes the indexing
     * in initView throw.
     */
    @Autowired
    @JvmField
    var position: Int = 0

    /**
     * Key into AllWallpaperModuleDataInitUtils.wallpaperCategoryMap and the bar title; a key
     * missing from the map makes the !! in initView throw, and the category named 最热壁纸 skips the
     * usage check on both actions.
     */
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

        // Reversed, so pager index 0 is the stored list's last entry: for a stored list [a, b, c]
        // the pages show c, b, a, and position 0 opens on c.
        val wallpaperList = AllWallpaperModuleDataInitUtils.wallpaperCategoryMap[category]!!.reversed()

        val count = wallpaperList.size

        val adapter = WallpaperViewPagerAdapter(this, wallpaperList)
        //设置为水平显示，默认即为水平显示
        binding.wallpaperViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.wallpaperViewPager.adapter = adapter

        val compositePageTransformer = CompositePageTransformer().apply {
            addTransformer(ScaleInTransformer())
        }
        binding.wallpaperViewPager.setPageTransformer(compositePageTransformer)

        binding.wallpaperViewPager.setCurrentItem(position,false)

        binding.wallpaperViewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                currentWallpaperInfo = wallpaperList[currentPosition]
                // The shown number is one-based, so the first of 20 pages reads "1/20".
                binding.tvPosition.text = "${position + 1}/$count"
            }

        })

        // The callback was registered after the first jump, so the state and counter for the
        // starting page are set here directly; without this, a click before any swipe would find
        // currentWallpaperInfo null and do nothing.
        currentPosition = position
        currentWallpaperInfo = wallpaperList[currentPosition]

        binding.wallpaperViewPager.setCurrentItem(position, false)

        binding.tvPosition.text = "${position + 1}/$count"


        binding.btnSetWallpaper.setOnClickListener {

            // Passes when the category is 最热壁纸 or PublicFunction.checkCanUsedByPosition(2, true)
            // returns true; otherwise the click does nothing.
            if (category == "最热壁纸" || PublicFunction.checkCanUsedByPosition(2, true)) {

                // Glide decodes the full image at oss_file into a Bitmap, and one of the two
                // target callbacks runs when decoding succeeds or fails.
                currentWallpaperInfo?.let {wallpaperInfo ->
                    Glide.with(this)
                        .asBitmap()
                        .load(wallpaperInfo.oss_file)
                        .into(object :SimpleTarget<Bitmap>(){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {

                                // Hands the decoded bitmap to the system as the new wallpaper,
                                // then confirms with a toast.
                                WallpaperManager.getInstance(this@WallpaperSettingActivity).setBitmap(resource)
                                showToast("壁纸设置成功！")

                            }

                            // A failed load leaves the wallpaper unchanged and only shows the
                            // failure toast.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                showToast("壁纸设置失败！")
                            }
                        })


                }

            }
        }

        binding.myActionBar.setRightIconClick(object: OnBaseClick<Int?> {
            override fun onClick(viewId: Int?) {
                // Same gate as the set button; the download starts only when there is a current
                // entry.
                if (category == "最热壁纸" || PublicFunction.checkCanUsedByPosition(2, true)) {
                    currentWallpaperInfo?.let { downloadWallpaper(it.oss_file) }
                }
            }
        })




    }

    /**
     * Downloads url into the image cache under a fresh file name and mirrors progress in the
     * loading dialog; the dialog is closed only on completion or error, and only completion passes
     * the file on.
     */
    private fun downloadWallpaper(url: String){

        showLoadingDialog("壁纸下载中...", true)

        // The name is the current time in milliseconds, so repeated downloads of the same
        // wallpaper land in separate files.
        val path = CacheUtils.getImgCachePath() + System.currentTimeMillis() + ".jpg"
        FileDownloader.getImpl().create(url).setPath(path)
            .setListener(object : FileDownloadListener() {
                // Empty callbacks are required by the abstract FileDownloadListener; these events
                // change nothing on screen.
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Byte ratio formatted to two decimals and scaled to a percentage: 1000 of
                    // 3000 bytes gives 0.333…, about 0.33 after formatting, so the dialog shows
                    // 33.
                    val fraction = NumsUtils.formatTwoDecimal(soFarBytes / totalBytes.toDouble())
                    setDialogProgress((fraction * 100).toInt())
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun completed(task: BaseDownloadTask) {
                    hideLoadingDialog()
                    // Runs once the whole file is written to path; the success toast follows the
                    // hand-off.
                    CacheUtils.moveJpgToPublic(this@WallpaperSettingActivity, File(path))
                    ToastUtils.showShort("下载完成，已保存到相册！")
                }
                override fun connected(
                    task: BaseDownloadTask,
                    etag: String,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {}
                // On failure the file is not passed on; the dialog closes and a failure toast
                // shows.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    hideLoadingDialog()
                    ToastUtils.showShort("下载失败！")
                }
                override fun warn(task: BaseDownloadTask) {}
                override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}
                override fun blockComplete(task: BaseDownloadTask) {}
            }).start()
    }
}
