/*
 * Shows a clock card: a picture with TextClock date and time, plus a battery icon and percentage.
 * Callers must run init(type) first, which inflates the size layout and binds the fields. setBean
 * then sets the image, text colour and font from a Shizhong entity. The battery is not part of
 * setBean and is updated only through setPower. The stored type is shared with setImagePath, which
 * rewrites some picture paths to the matching size before Glide loads them.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Shizhong;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShizhongView extends RelativeLayout {
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_SMALL = 1;
	public static final int TYPE_MIDDLE = 2;
	public static final int TYPE_BIG = 3;
	
	@BindView(R2.id.iv_image)
	RoundedImageView ivImage;
	@BindView(R2.id.tc_date)
	TextClock tcDate;
	@BindView(R2.id.tc_time)
	TextClock tcTime;
	@BindView(R2.id.bv)
	BatteryView bv;
	@BindView(R2.id.tv_power)
	TextView tvPower;
	
	private int type;
	
	public ShizhongView(Context context) {
		super(context);
	}
	
	public ShizhongView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ShizhongView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public ShizhongView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	public void init(int type) {
		// Stored for setImagePath, which picks the size variant and placeholder from it.
		this.type = type;
		switch (type) {
			case TYPE_SMALL: {
				LayoutInflater.from(getContext()).inflate(R.layout.shizhong_xiao, this, true);
				break;
			}
			case TYPE_MIDDLE: {
				LayoutInflater.from(getContext()).inflate(R.layout.shizhong_zhong, this, true);
				break;
			}
			case TYPE_BIG: {
				LayoutInflater.from(getContext()).inflate(R.layout.shizhong_da, this, true);
				break;
			}
			default:
				LayoutInflater.from(getContext()).inflate(R.layout.shizhong_default, this, true);
				break;
		}
		ButterKnife.bind(this);
	}
	
	
	public void setBean(Shizhong shizhong) {
		if (TextUtils.isEmpty(shizhong.imagePath)) {
			if (shizhong.imageResource == 0) {
				// With no path and no resource id, this card falls back to aa_blue_size1_4, a
				// different default from the other cards.
				setImageResource(R.mipmap.aa_blue_size1_4);
			} else {
				setImageResource(shizhong.imageResource);
			}
		} else {
			setImagePath(shizhong.imagePath);
		}
		setTextColor(shizhong.textColor);
		setFontAssetsPath(shizhong.fontAssetsPath);
	}
	
	public void setImageResource(int resId) {
		ivImage.setImageResource(resId);
	}
	
	public void setImagePath(String path) {
		if (type == TYPE_MIDDLE) {
			// Only paths containing "/myljb/pics" change, with size1 checked before size3. For
			// example, ".../myljb/pics/size3/b.jpg" becomes ".../myljb/pics/size2/b.jpg".
			// replaceAll affects every occurrence.
			if (path.contains("/myljb/pics")){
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
			if (path.contains("/myljb/pics")){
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
			// placeholder.
			Glide.with(getContext())
					.load(path)
					.placeholder(R.mipmap.zhaopian_default)
					.error(R.mipmap.zhaopian_default)
					.into(ivImage);
		}
	}
	
	public void setTextColor(int color) {
		
		// The battery icon is not recoloured here. Only the percentage and the two clocks follow
		// the colour.
		tvPower.setTextColor(color);
		tcDate.setTextColor(color);
		tcTime.setTextColor(color);
		
	}
	
	public void setFontAssetsPath(String path) {
		// Null or empty restores Typeface.DEFAULT on all three text views. Otherwise the path is
		// read from the app's assets.
		if (TextUtils.isEmpty(path)) {
			tvPower.setTypeface(Typeface.DEFAULT);
			tcDate.setTypeface(Typeface.DEFAULT);
			tcTime.setTypeface(Typeface.DEFAULT);
		} else {
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
			tvPower.setTypeface(typeface);
			tcDate.setTypeface(typeface);
			tcTime.setTypeface(typeface);
		}
	}
	
	public void setPower(int power, boolean chargeState) {
		bv.setPower(power,chargeState);
		// The value is shown as given with a "%" suffix, for example 57 becomes "57%". No range
		// check is made here.
		tvPower.setText(power + "%");
	}
}
