/*
 * Wires DaoshuView's eight child-view fields by looking up ids on a source view, and clears them
 * on unbind. One instance serves a single target.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.zyy.subassembly_lib.R;
import com.makeramen.roundedimageview.RoundedImageView;

// Generated code from Butter Knife. Do not modify!
public class DaoshuView_ViewBinding implements Unbinder {
	private DaoshuView target;
	
	public DaoshuView_ViewBinding(DaoshuView target) {
		// Uses the view itself as the place to search, so init must have inflated its layout
		// first.
		this(target, target);
	}
	
	public DaoshuView_ViewBinding(DaoshuView target, View source) {
		this.target = target;
		
		// Every lookup is required and type-checked: each daoshu layout, including the default
		// one, must hold all eight ids with these widget types.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
		target.tvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'tvDayUnit'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvPast = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tvPast'", TextView.class);
		target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
		// tv_day_2 is required as well, so a layout lacking it fails binding even though only the
		// timer writes to it.
		target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
	}
	
	@Override
	public void unbind() {
		DaoshuView target = this.target;
		// Calling unbind twice throws rather than clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is released before its fields are nulled, so this binding stops holding the
		// view.
		this.target = null;
		
		target.ivImage = null;
		target.tvName = null;
		target.tvDay = null;
		target.tvDayUnit = null;
		target.tvDate = null;
		target.tvPast = null;
		target.tvWeek = null;
		target.tvDay2 = null;
	}
}
