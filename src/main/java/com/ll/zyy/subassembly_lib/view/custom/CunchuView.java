/*
 * Shows a storage card: a picture, free and total sizes with their titles, and a progress bar.
 * Callers must call init(type) before anything else, because it inflates one of three size layouts
 * and only then are the child fields bound. setBean then fills the card from a Cunchu entity in a
 * fixed order: image, colour, text and bar, then font. The stored type is shared with
 * setImagePath, which rewrites some picture paths to the matching size and picks the placeholder
 * before Glide loads the image.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.bumptech.glide.Glide;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Cunchu;
import com.makeramen.roundedimageview.RoundedImageView;

public class CunchuView extends RelativeLayout {
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_SMALL = 1;
	public static final int TYPE_MIDDLE = 2;
	public static final int TYPE_BIG = 3;
	
	@BindView(R2.id.iv_image)
	RoundedImageView ivImage;
	@BindView(R2.id.pb_memory)
	BGAProgressBar pbMemory;
	@BindView(R2.id.tv_free_memory)
	TextView tvFreeMemory;
	@BindView(R2.id.tv_total_memory)
	TextView tvTotalMemory;
	@BindView(R2.id.tv_total_title)
	TextView tvTotalTitle;
	@BindView(R2.id.tv_free_title)
	TextView tvFreeTitle;
	
	private int type;
	
	public CunchuView(Context context) {
		super(context);
	}
	
	public CunchuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CunchuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public CunchuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Inflates the size-specific layout as children of this view, then binds the fields; binding
	 * first would find none of the ids. An unknown type falls back to cunchu_xiao.
	 */
	public void init(int type) {
		// Kept so that later setImagePath calls know which size variant and placeholder to use.
		this.type = type;
		switch (type) {
			case TYPE_SMALL: {
				LayoutInflater.from(getContext()).inflate(R.layout.cunchu_xiao, this, true);
				break;
			}
			case TYPE_MIDDLE: {
				LayoutInflater.from(getContext()).inflate(R.layout.cunchu_zhong, this, true);
				break;
			}
			case TYPE_BIG: {
				LayoutInflater.from(getContext()).inflate(R.layout.cunchu_large, this, true);
				break;
			}
			default: {
				LayoutInflater.from(getContext()).inflate(R.layout.cunchu_xiao, this, true);
				break;
			}
		}
		ButterKnife.bind(this);
	}
	
	public void setBean(Cunchu cunchu) {
		// A null or empty imagePath falls back to imageResource, and an imageResource of 0 falls
		// back to aa_img_2, so a card always gets some picture. A null cunchu throws
		// NullPointerException on this first field access.
		if (TextUtils.isEmpty(cunchu.imagePath)) {
			if (cunchu.imageResource == 0) {
				setImageResource(R.mipmap.aa_img_2);
			} else {
				setImageResource(cunchu.imageResource);
			}
		} else {
			setImagePath(cunchu.imagePath);
		}
		// setText runs before setFontAssetsPath, so a non-numeric size throws there and the font
		// is never applied.
		setTextColor(cunchu.textColor);
		setText(cunchu);
		setFontAssetsPath(cunchu.fontAssetsPath);
	}
	
	public void setImageResource(int resId) {
		ivImage.setImageResource(resId);
	}
	
	public void setImagePath(String path) {
		//1,size1 2,size2
		if (type == TYPE_MIDDLE) {
			// Only paths containing "/myljb/pics" are rewritten, and size1 is checked before
			// size3. For example, ".../myljb/pics/size1/a.jpg" becomes
			// ".../myljb/pics/size2/a.jpg". replaceAll changes every occurrence in the string, not
			// just the first.
			if (path.contains("/myljb/pics")) {
				if (path.contains("size1")) {
					path = path.replaceAll("size1", "size2");
				} else if (path.contains("size3")) {
					path = path.replaceAll("size3", "size2");
				}
			}
			Glide.with(getContext())
					.load(path)
					.placeholder(R.mipmap.zhaopian_default_middle)
					.error(R.mipmap.zhaopian_default_middle)
					.into(ivImage);
		} else if (type == TYPE_BIG) {
			if (path.contains("/myljb/pics")) {
				if (path.contains("size1")) {
					path = path.replaceAll("size1", "size3");
				} else if (path.contains("size2")) {
					path = path.replaceAll("size2", "size3");
				}
			}
			Glide.with(getContext())
					.load(path)
					.placeholder(R.mipmap.zhaopian_default_middle)
					.error(R.mipmap.zhaopian_default_middle)
					.into(ivImage);
		} else {
			// TYPE_SMALL, TYPE_DEFAULT and unknown types load the path unchanged with the plain
			// zhaopian_default placeholder.
			Glide.with(getContext())
					.load(path)
					.placeholder(R.mipmap.zhaopian_default)
					.error(R.mipmap.zhaopian_default)
					.into(ivImage);
		}
	}
	
	public void setTextColor(int color) {
		tvFreeMemory.setTextColor(color);
		tvTotalMemory.setTextColor(color);
		tvTotalTitle.setTextColor(color);
		tvFreeTitle.setTextColor(color);
		// The same colour also paints the filled part of the bar, so text and bar always match.
		pbMemory.setReachedColor(color);
	}
	
	public void setFontAssetsPath(String path) {
		// Null or empty resets all four text views to Typeface.DEFAULT. Otherwise the path is
		// resolved inside the app's assets folder.
		if (TextUtils.isEmpty(path)) {
			tvFreeMemory.setTypeface(Typeface.DEFAULT);
			tvTotalMemory.setTypeface(Typeface.DEFAULT);
			tvTotalTitle.setTypeface(Typeface.DEFAULT);
			tvFreeTitle.setTypeface(Typeface.DEFAULT);
		} else {
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
			tvFreeMemory.setTypeface(typeface);
			tvTotalMemory.setTypeface(typeface);
			tvTotalTitle.setTypeface(typeface);
			tvFreeTitle.setTypeface(typeface);
		}
	}
	
	public void setText(Cunchu cunchu) {
		// The sizes are strings shown as-is with a literal "G" appended. No unit conversion is
		// done here.
		tvFreeMemory.setText(cunchu.freeSize+"G");
		tvTotalMemory.setText(cunchu.TotalSize+"G");
		// Progress is the free share of the total, truncated to an int. For example, free "32" and
		// total "128" give 0.25*100 = 25. A total of "0" gives Infinity, which casts to
		// Integer.MAX_VALUE, and "0"/"0" gives NaN, which casts to 0. Both strings must parse as
		// doubles or NumberFormatException is thrown.
		pbMemory.setProgress((int) (Double.parseDouble(cunchu.freeSize)/Double.parseDouble(cunchu.TotalSize) *100));
		Log.e("dsdsd", "progress:"+ (int) (Double.parseDouble(cunchu.freeSize)/Double.parseDouble(cunchu.TotalSize) *100));
	}
}
