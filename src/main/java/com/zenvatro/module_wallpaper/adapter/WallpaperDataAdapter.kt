/*
 * Binds a list of category names to rows. Each row shows its name with a position-based suffix,
 * the wallpaper count, and a nested list of that category's wallpapers, read from
 * WallpaperModuleDataInitUtils.wallpaperCategoryMap by name. Tapping a row reports its position
 * and name to onListClickListener. Tapping a nested wallpaper passes a fast-click guard and then
 * always opens the setting screen through ARouter, with no pay, login or VIP check.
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
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zenvatro.module_wallpaper.databinding.WallpaperItemLayoutBinding
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity
import com.zenvatro.module_wallpaper.extension.initWallpaperListAdapter
import com.zenvatro.module_wallpaper.utils.WallpaperModuleDataInitUtils

class WallpaperDataAdapter(val activity:Activity, context: Context, categoryList: MutableList<String?>) :BaseSingleRVAdapter<String, WallpaperItemLayoutBinding>(context, categoryList){

    /**
     * Scratch value for the name suffix. Each bind sets it in every branch before use, so no
     * suffix carries over between rows.
     */
    var flag = ""
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): WallpaperItemLayoutBinding {
       // attachToParent is false because the RecyclerView attaches the row view itself.
       return WallpaperItemLayoutBinding.inflate(from,parent,false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(binding: WallpaperItemLayoutBinding, entity: String, position: Int) {
        binding.root.setOnClickListener {
            // The listener is read at tap time; if it is null the tap does nothing.
            onListClickListener?.itemClick(position, entity)
        }
        // A category with no map entry gets no nested list, and its count text is left as it was.
        val wallpaperList = WallpaperModuleDataInitUtils.wallpaperCategoryMap[entity]
        if (wallpaperList != null) {
            binding.rvWallpaperItemView.initWallpaperListAdapter(wallpaperList,object :
                OnListClickListener<WallpaperInfoEntity> {
                override fun itemClick(itemPosition: Int, wallpaperInfo: WallpaperInfoEntity) {

                    // Taps inside the guard's window are dropped, so the setting screen is not
                    // opened twice.
                    if (QuickClickUtils.isFastClick()) {
                        return
                    }
                    System.out.println("entity======="+entity)
                    // The receiving screen gets the category name and the index within that
                    // category's list. For example, the third wallpaper arrives as position 2.
                    ARouter.getInstance().build("/wallpaper/route/ACTIVITY_WALLPAPER_SETTING")
                        .withString("category", entity)
                        .withInt("position", itemPosition)
                        .navigation()
                }
            })
            // The count is the size of the category's list, so 8 wallpapers shows "8".
            binding.tvCount.text = wallpaperList.size.toString()
        }
        // Positions 0 to 14 each append their own escaped suffix after a space, later ones none.
        if(position == 0){
            flag = " \uD83D\uDD25"
        }else if(position == 1){
            flag = " \u2728"
        }else if(position == 2){
            flag = " \u2764\uFE0F"
        }else if(position == 3){
            flag = " \uD83C\uDFA8"
        }else if(position == 4){
            flag = " \u2694\uFE0F"
        }else if(position == 5){
            flag = " \uD83D\uDC99"
        }else if(position == 6){
            flag = " \uD83D\uDC9C"
        }else if(position == 7){
            flag = " \uD83C\uDF80"
        }else if(position == 8){
            flag = " \uD83C\uDF01"
        }else if(position == 9){
            flag = " \uD83C\uDF08"
        }else if(position == 10){
            flag = " \uD83C\uDFD9"
        }else if(position == 11){
            flag = " \uD83C\uDFDE"
        }else if(position == 12){
            flag = " \uD83D\uDC39"
        }else if(position == 13){
            flag = " \uD83D\uDE97\uFE0F"
        }else if(position == 14){
            flag = " \uD83E\uDDDE\u200D\u2642\uFE0F\uFE0F"
        }else{
            flag = ""
        }
        // Row 3 shows its name, a space and its own suffix. Row 15 and later show the bare name.
        binding.tvCategoryName.text = entity + flag
    }

    /**
     * Each button cancels the dialog first. The positive button opens the VIP screen, and the
     * negative one passes the category and index to loadAD.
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
