/*
 * Wires CunchuView's six child-view fields by looking up ids on a source view, and clears them
 * again on unbind. One instance is tied to a single target for its lifetime.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.ll.zyy.subassembly_lib.R;
import com.makeramen.roundedimageview.RoundedImageView;

// Generated code from Butter Knife. Do not modify!
public class CunchuView_ViewBinding implements Unbinder {
	private CunchuView target;
	
	public CunchuView_ViewBinding(CunchuView target) {
		// Uses the view itself as the place to search, so the children inflated by init must
		// already be attached.
		this(target, target);
	}
	
	public CunchuView_ViewBinding(CunchuView target, View source) {
		this.target = target;
		
		// Each lookup is required and type-checked: every layout CunchuView inflates must hold all
		// six ids with these widget types, or binding fails.
		target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
		target.pbMemory = Utils.findRequiredViewAsType(source, R.id.pb_memory, "field 'pbMemory'", BGAProgressBar.class);
		target.tvFreeMemory = Utils.findRequiredViewAsType(source, R.id.tv_free_memory, "field 'tvFreeMemory'", TextView.class);
		target.tvTotalMemory = Utils.findRequiredViewAsType(source, R.id.tv_total_memory, "field 'tvTotalMemory'", TextView.class);
		target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
		target.tvFreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_free_title, "field 'tvFreeTitle'", TextView.class);
	}
	
	@Override
	public void unbind() {
		CunchuView target = this.target;
		// A second unbind call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is dropped before its fields are cleared, so this binding no longer holds the
		// view.
		this.target = null;
		
		target.ivImage = null;
		target.pbMemory = null;
		target.tvFreeMemory = null;
		target.tvTotalMemory = null;
		target.tvTotalTitle = null;
		target.tvFreeTitle = null;
	}
}
