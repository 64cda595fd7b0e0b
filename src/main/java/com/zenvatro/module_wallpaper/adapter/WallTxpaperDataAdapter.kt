/*
 * Binds a list of category names to rows. Each row shows its name with a position-based suffix,
 * the number of wallpapers in that category, and a nested list of those wallpapers. The wallpapers
 * come from WallTxpaperModuleDataInitUtils.wallpaperCategoryMap, looked up by name, so that map
 * must be filled before rows are bound. Tapping a row reports its position and name to
 * onListClickListener. Tapping a nested wallpaper routes through ARouter to the download, setting,
 * VIP or login screen, depending on the category, the pay switch, login state and VIP state.
 */
package com.zenvatro.module_wallpaper.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zenvatro.module_wallpaper.databinding.WallpaperTxItemLayoutBinding
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity
import com.zenvatro.module_wallpaper.extension.initWallTxpaperListAdapter
import com.zenvatro.module_wallpaper.utils.WallTxpaperModuleDataInitUtils

class WallTxpaperDataAdapter(val activity:Activity, context: Context, categoryList: MutableList<String?>) :BaseSingleRVAdapter<String, WallpaperTxItemLayoutBinding>(context, categoryList){

    /**
     * Scratch value for the name suffix. Every branch in bindView overwrites it before use, so a
     * suffix left by an earlier row never reaches another row.
     */
    var flag = ""
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): WallpaperTxItemLayoutBinding {
       // attachToParent is false because the RecyclerView attaches the row view itself.
       return WallpaperTxItemLayoutBinding.inflate(from,parent,false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(binding: WallpaperTxItemLayoutBinding, entity: String, position: Int) {
        // The listener is read when the tap happens, so one set after binding still receives taps;
        // if it is null the tap is ignored.
        binding.root.setOnClickListener {
            onListClickListener?.itemClick(position, entity)
        }
        // A category with no entry in the map gets no nested list, and its count text is not set
        // here.
        val wallpaperList = WallTxpaperModuleDataInitUtils.wallpaperCategoryMap[entity]
        if (wallpaperList != null) {
            binding.rvWallpaperItemView.initWallTxpaperListAdapter(wallpaperList,object :
                OnListClickListener<WallpaperInfoEntity> {
                override fun itemClick(itemPosition: Int, wallpaperInfo: WallpaperInfoEntity) {

                    // Repeated taps inside the guard's window are dropped, so one tap opens only
                    // one screen.
                    if (QuickClickUtils.isFastClick()) {
                        return
                    }

                    // This one category skips the pay, login and VIP checks and opens the download
                    // screen. It passes the category and the tapped index so that screen can find
                    // the same wallpaper.
                    if(entity == "哆啦A梦"){
                        ARouter.getInstance()
                            .build("/wallpaper/route/ACTIVITY_WALLPAPER_DOWNLOAD")
                            .withString("category", entity)
                            .withInt("position", itemPosition)
                            .navigation()
                        return;
                    }
                    // Worked paths: switch on, logged in and not VIP opens the VIP screen; switch
                    // on and logged out opens login; switch off opens download, like the special
                    // category above.
                    if (SwitchKeyUtils.getPayStatus()) {
                        //支付开关打开了
                        if (UserInfoUtils.getInstance().isLogin) {
                            if (UserInfoUtils.getInstance().isVip) {
                                ARouter.getInstance().build("/wallpaper/route/ACTIVITY_WALLPAPER_SETTING")
                                    .withString("category", entity)
                                    .withInt("position", itemPosition)
                                    .navigation()
                            } else{
                                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
                            }
                        } else {
                            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation()
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/wallpaper/route/ACTIVITY_WALLPAPER_DOWNLOAD")
                            .withString("category", entity)
                            .withInt("position", itemPosition)
                            .navigation()
                    }
                }
            })
            // The count is the size of the category's list, so a category holding 12 wallpapers
            // shows "12".
            binding.tvCount.text = wallpaperList.size.toString()
        }
        // Positions 0 to 5 each append their own escaped suffix after a space, later ones none. The
        // name line is entity followed by flag.
        if(position == 0){
            flag = " \uD83C\uDF08"
        }else if(position == 1){
            flag = " \uD83C\uDF80"
        }else if(position == 2){
            flag = " \uD83E\uDD84"
        }else if(position == 3){
            flag = " \uD83D\uDC57"
        }else if(position == 4){
            flag = " \uD83E\uDDE2"
        }else if(position == 5){
            flag = " \u26F0"
        }else{
            flag = ""
        }
        binding.tvCategoryName.text = entity + flag
    }

    /**
     * Each button cancels the dialog before acting. The negative button hands the same category
     * and index on to loadAD.
     */
    fun showDialog(entity : String,itemPosition:Int){
        val builder = AlertDialog.Builder(context)
        builder.setTitle("提示")
        builder.setMessage("观看完整视频广告可免费解锁")
        builder.setCancelable(true)
        builder.setPositiveButton("开通会员",object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation()
            }
        })
        builder.setNegativeButton("观看广告",object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
                loadAD(entity,itemPosition)
            }
        } )
        builder.create().show()

    }

    private fun loadAD(entity : String,position:Int){
    }
}
