/*
 * Butter Knife binding for ShizhongView. The constructor looks up five views by id in source and
 * assigns them to the target's fields, and unbind clears those fields and forgets the target.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.zyy.subassembly_lib.R;
import com.makeramen.roundedimageview.RoundedImageView;

// Generated code from Butter Knife. Do not modify!
public class ShizhongView_ViewBinding implements Unbinder {
	private ShizhongView target;
	
	public ShizhongView_ViewBinding(ShizhongView target) {
		// Without a separate source, the view searches its own children.
		this(target, target);
	}
	
	/**
	 * Every shizhong layout must hold all five ids with these view types.
	 */
	public ShizhongView_ViewBinding(ShizhongView target, View source) {
		this.target = target;
		
		// findRequiredViewAsType fails at bind time when an id is missing or has another type; the
		// quoted field name goes into that error.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
		target.tcDate = Utils.findRequiredViewAsType(source, R.id.tc_date, "field 'tcDate'", TextClock.class);
		target.tcTime = Utils.findRequiredViewAsType(source, R.id.tc_time, "field 'tcTime'", TextClock.class);
		target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BatteryView.class);
		target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
	}
	
	@Override
	public void unbind() {
		ShizhongView target = this.target;
		// A second unbind throws, because target is already null after the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.ivImage = null;
		target.tcDate = null;
		target.tcTime = null;
		target.bv = null;
		target.tvPower = null;
	}
}
