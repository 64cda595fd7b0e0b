/*
 * Shows a day-count card: picture, name, target date, weekday, and a day number kept fresh by an
 * RxJava timer every 10 seconds. init(type, activityName) must run first. It inflates the size
 * layout and stores the name that decides the mode: "倒数日" counts days left until the date and
 * hides tvPast, while any other non-null name counts days since the date. setBean fills the card
 * and setDate stores the target time in date, which the timer reads on each tick. resume and pause
 * start and stop that timer.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Daoshu;
import com.ll.zyy.subassembly_lib.util.SizeUtil;
import com.ll.zyy.subassembly_lib.util.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class DaoshuView extends RelativeLayout {
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_SMALL = 1;
	public static final int TYPE_MIDDLE = 2;
	public static final int TYPE_BIG = 3;
	
	/**
	 * Holds the running timer subscription, or null while stopped.
	 */
	private Disposable disposable;
	/**
	 * Target time in epoch milliseconds, written by setDate. It is 0 until then, so a tick before
	 * setDate counts from 1970.
	 */
	private long date;
	
	private int type;
	/**
	 * Chooses the counting direction and the tvPast handling. When it is null, timer ticks return
	 * without touching the views.
	 */
	private String activityName;
	
	@BindView(R2.id.iv_image)
	RoundedImageView ivImage;
	@BindView(R2.id.tv_name)
	TextView tvName;
	@BindView(R2.id.tv_day)
	TextView tvDay;
	@BindView(R2.id.tv_day_2)
	TextView tvDay2;
	
	@BindView(R2.id.tv_day_unit)
	TextView tvDayUnit;
	@BindView(R2.id.tv_date)
	TextView tvDate;
	@BindView(R2.id.tv_past)
	TextView tvPast;
	@BindView(R2.id.tv_week)
	TextView tvWeek;
	
	public DaoshuView(Context context) {
		super(context);
	}
	
	public DaoshuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DaoshuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public DaoshuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	public void init(int type, String activityName) {
		this.type = type;
		this.activityName = activityName;
		switch (type) {
			case TYPE_SMALL: {
				LayoutInflater.from(getContext()).inflate(R.layout.daoshu_xiao, this, true);
				break;
			}
			case TYPE_MIDDLE: {
				LayoutInflater.from(getContext()).inflate(R.layout.daoshu_zhong, this, true);
				break;
			}
			case TYPE_BIG: {
				LayoutInflater.from(getContext()).inflate(R.layout.daoshu_da, this, true);
				break;
			}
			// TYPE_DEFAULT and any unknown type use daoshu_default.
			default:
				LayoutInflater.from(getContext()).inflate(R.layout.daoshu_default, this, true);
				break;
		}
		// Binding must follow inflation, since the ids only exist once the layout is attached.
		ButterKnife.bind(this);
	}
	
	
	public void setBean(Daoshu daoshu) {
		if (TextUtils.isEmpty(daoshu.imagePath)) {
			if (daoshu.imageResource == 0) {
				setImageResource(R.mipmap.aa_img_2);
			} else {
				setImageResource(daoshu.imageResource);
			}
		} else {
			setImagePath(daoshu.imagePath);
		}
		// setTextColor reads activityName and type, so setBean relies on init having run.
		setTextColor(daoshu.textColor);
		setText(daoshu.text);
		// The counter text is not set here. It appears only on the first tick after resume or
		// startTimer.
		setDate(daoshu.year,daoshu.month,daoshu.dayOfMonth, daoshu.hourOfDay, daoshu.minute);
		setFontAssetsPath(daoshu.fontAssetsPath);
	}
	
	public void setImageResource(int resId) {
		ivImage.setImageResource(resId);
	}
	
	public void setImagePath(String path) {
		if (type == TYPE_MIDDLE) {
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
			Glide.with(getContext())
					.load(path)
					.placeholder(R.mipmap.zhaopian_default)
					.error(R.mipmap.zhaopian_default)
					.into(ivImage);
		}
	}
	
	public void setTextColor(int color) {
		tvName.setTextColor(color);
		
		tvDay.setTextColor(color);
		tvDayUnit.setTextColor(color);
		tvDate.setTextColor(color);
		// In "倒数日" mode tvPast is hidden and tvDay gets a left margin: 8dp when small, 15dp when
		// middle or big. TYPE_DEFAULT keeps its layout margin. The cast assumes tvDay sits in a
		// ConstraintLayout in every layout.
		if ("倒数日".equals(activityName)) {
			tvPast.setVisibility(GONE);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvDay.getLayoutParams();
			if (type==TYPE_SMALL){
				layoutParams.leftMargin = SizeUtil.dp2px(getContext(),8);
			}else if (type==TYPE_MIDDLE){
				layoutParams.leftMargin = SizeUtil.dp2px(getContext(),15);
			}else if (type==TYPE_BIG){
				layoutParams.leftMargin = SizeUtil.dp2px(getContext(),15);
			}
			// Reassigning the params is what makes the view pick up the new margin.
			tvDay.setLayoutParams(layoutParams);
		} else {
			tvPast.setTextColor(color);
		}
		tvWeek.setTextColor(color);
	}
	
	/**
	 * Only name, day, unit and date get the font. tvPast and tvWeek keep whatever the layout gives
	 * them.
	 */
	public void setFontAssetsPath(String path) {
		if (TextUtils.isEmpty(path)) {
			tvName.setTypeface(Typeface.DEFAULT);
			tvDay.setTypeface(Typeface.DEFAULT);
			tvDayUnit.setTypeface(Typeface.DEFAULT);
			tvDate.setTypeface(Typeface.DEFAULT);
		} else {
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
			tvName.setTypeface(typeface);
			tvDay.setTypeface(typeface);
			tvDayUnit.setTypeface(typeface);
			tvDate.setTypeface(typeface);
		}
	}
	
	public void setText(String text) {
		tvName.setText(text);
	}
	
	public void setDate(int year,int month,int day,int hourOfDay,int minute) {
		
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so January is 0. Seconds become 0, but milliseconds stay
		// those of the current moment because the instance is not cleared. Out-of-range values
		// roll over, since Calendar is lenient by default.
		calendar.set(year, month, day, hourOfDay,minute,0);
		date = calendar.getTimeInMillis();
		tvDate.setText(TimeUtil.getFormatTime(date, "yyyy-MM-dd"));
		tvWeek.setText(TimeUtil.getFormatTime(date, "E"));
	}
	
	/**
	 * Meant to be paired with pause so the timer only runs while the card is on screen.
	 */
	public void resume() {
		startTimer();
	}
	
	public void pause() {
		stopTimer();
	}
	
	private void stopTimer() {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		// Nulling after disposal lets stopTimer be called any number of times.
		disposable = null;
	}
	
	public void startTimer() {
		// Stopping first ensures repeated startTimer calls never leave two intervals updating the
		// same views.
		stopTimer();
		// The first tick fires at once and then every 10 seconds. Work starts on a new thread, but
		// observeOn moves every tick to the main thread, where the views can be touched.
		disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						long current = Calendar.getInstance().getTimeInMillis();
						if (activityName == null)
							return;
						if (activityName.equals("倒数日")) {
							if (date > current) {
								// Integer division floors the remaining time to whole days. A
								// target 2.5 days ahead shows 2, and one less than a day ahead
								// shows 0.
								long days = (date - current) / (24 * 60 * 60L * 1000);
								tvDay.setText("" + days);
								tvDay2.setText("" + days);
							} else {
								// Once the target has passed, this mode stays at 0 rather than
								// going negative.
								tvDay.setText("0");
								tvDay2.setText("0");
							}
						} else {
							if (current > date) {
								// The difference is negative here and Java division truncates
								// toward zero, so abs gives whole days elapsed. For example, 36
								// hours past gives -1, shown as 1.
								long days = (date - current) / (24 * 60 * 60L * 1000);
								tvDay.setText("" + Math.abs(days));
								tvDay2.setText("" + Math.abs(days));
							} else {
								// A target still in the future shows 0 in this mode.
								tvDay.setText("0");
								tvDay2.setText("0");
							}
						}
					}
				});
	}
}
