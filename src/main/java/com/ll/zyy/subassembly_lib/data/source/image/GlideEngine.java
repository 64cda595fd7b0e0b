/*
 * Supplies the com.luck picture library's ImageEngine with Glide-backed loading through one
 * shared, lazily created instance. The two loadImage variants that take a
 * SubsamplingScaleImageView first decode a Bitmap. They then show it in either the zoomable
 * long-image view or the plain ImageView and hide the other view. The remaining methods pass the
 * url straight to Glide with one shared placeholder and error drawable.
 */
package com.ll.zyy.subassembly_lib.data.source.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ll.zyy.subassembly_lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * ImageEngine接口实现
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile GlideEngine instance;

    /**
     * 加载照片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The loading state is shown before the request starts; onHideLoading is reached only
        // after a non-null bitmap arrives.
        callback.onShowLoading();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    // ImageViewTarget passes every resource here, including null when the request
                    // is cleared. This method alone decides which view shows the bitmap. Binding
                    // the target to imageView means a later load into the same view cancels this
                    // one.
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null resource from a cleared request is skipped, leaving both views as
                        // they were.
                        if (resource != null) {
                            // MediaUtils.isLongImg decides from width and height alone whether the
                            // bitmap counts as a long image.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views stays visible: a long image goes to
                            // longImageView and any other image to imageView.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                //加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // The double-tap zoom animation lasts 100 milliseconds.
                                longImageView.setDoubleTapZoomDuration(100);
                                // With CENTER_CROP as the minimum scale type, zooming out stops
                                // once the image fills the view.
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // ImageSource.bitmap hands over the already decoded Bitmap, so the
                                // url is not decoded a second time.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                //显示正常图片
                                imageView.setImageBitmap(resource);
                            }
                            callback.onHideLoading();
                        }
                    }
                });
    }

    /**
     * 加载照片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The same drawable shows while loading and after a failure, so a failed load looks like
        // one still pending.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.picture_image_placeholder)
                .error(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载照片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Uses the same decode and view choice as the callback variant, but with no loading
        // indicator to show or hide.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                //加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                //显示正常图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override(200, 200) decodes at thumbnail size, and centerCrop fills that square by
        // trimming the longer side.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .error(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif makes Glide decode the url as an animated GIF; a non-GIF source fails and shows
        // the error drawable.
        Glide.with(context)
                .asGif()
                .load(url)
                .placeholder(R.drawable.picture_image_placeholder)
                .error(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Makes the same 200 by 200 center-cropped thumbnail request as loadFolderImage.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .error(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * Private, so getInstance is the only way to obtain an engine.
     */
    private GlideEngine() {
    }

    /**
     * Double-checked locking. The unlocked check skips synchronization once the instance exists.
     * The second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

}
