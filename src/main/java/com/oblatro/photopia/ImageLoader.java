/*
 * Loads a bitmap or drawable resource into an ImageView through Glide and shares one instance of
 * the loader. Each method starts a request tied to the given context, sets the same placeholder,
 * mostly adds a cross-fade, applies a transform chain and targets the view. The variants differ
 * only in their transforms: center crop with rounded corners, circle crop, the project's
 * ImageTransformation, or none. The blurred variant shrinks the bitmap first and then hands it to
 * the rounded-corner loader. No state is kept between calls apart from the singleton.
 */
package com.oblatro.photopia;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // The lock and the null checks only guard copying the holder's object into the
                    // public field. The holder itself always yields the same ImageLoader.
                    instance = InstanceHolder.instance;
                }
            }
        }
        return instance;
    }

    /**
     * 加载圆角图片
     */
    public void loadRounded(@NonNull Context context, @NonNull Bitmap bitmap,
                            @NonNull ImageView target) {
        // Transforms run in the order given, so the image is center-cropped to the view first and
        // only then gets its rounded corners. Here the radius is fixed rather than passed in.
        Glide.with(context).load(bitmap).placeholder(R.drawable.image_placeholder).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimenUtils.dp(5.0F)))).into(target);
    }

    /**
     * 加载裁剪图片
     */
    public void loadCircleCropped(@NonNull Context context, @NonNull Bitmap bitmap,
                            @NonNull ImageView target) {
        // circleCrop both crops the image to the view and masks it to a circle, so no separate
        // CenterCrop is needed.
        Glide.with(context).load(bitmap).placeholder(R.drawable.image_placeholder).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().circleCrop()).into(target);
    }

    /**
     * 加载带有占位符的图片
     */
    public void loadWithPlaceholder(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull ImageView target, int cornerSize) {
        ImageTransformation transformation = new ImageTransformation(context, cornerSize);
        // The four flags are set on the transformation before Glide receives it, and it runs after
        // CenterCrop in the chain.
        transformation.configure(true, false, false, true);
        Glide.with(context).load(bitmap)
                .placeholder(R.drawable.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), transformation)).into(target);
    }

    /**
     * 加载带圆角的图片
     */
    public void loadResource(@NonNull Context context, @NonNull int resourceId,
                             @NonNull ImageView target, int cornerSize) {
        // cornerSize goes straight to RoundedCorners, which takes its radius in pixels, unlike
        // loadRounded's fixed radius.
        Glide.with(context).load(resourceId).placeholder(R.drawable.image_placeholder).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerSize))).into(target);
    }

    /**
     * 加载普通图片
     */
    public void loadPlain(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull ImageView target) {
        // There is no transition and no transform here, so Glide shows the image with its default
        // handling once it is ready.
        Glide.with(context).load(bitmap).placeholder(R.drawable.image_placeholder).into(target);
    }

    /**
     * 加载圆角图片并裁剪
     */
    public void loadRoundedCorners(@NonNull Context context, @NonNull Bitmap bitmap,
                                   @NonNull ImageView target, int cornerSize) {
        // Shared by loadRoundedBlurred, which passes in its shrunken copy instead of the caller's
        // bitmap.
        Glide.with(context).load(bitmap)
                .placeholder(R.drawable.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerSize)))
                .into(target);
    }

    /**
     * 使用资源ID加载图片
     */
    public void loadResourceId(@NonNull Context context, @NonNull int resourceId,
                               @NonNull ImageView target) {
        Glide.with(context).load(resourceId).placeholder(R.drawable.image_placeholder).into(target);
    }

    /**
     * 加载模糊的圆角图片
     */
    public void loadRoundedBlurred(@NonNull Context context, @NonNull Bitmap bitmap,
                                   @NonNull ImageView target, int cornerSize) {
        // Shrunk to an eighth and stretched back by the center crop, the image comes out blurred.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8),
                Math.max(1, bitmap.getHeight() / 8), true);
        // For a 1000x600 bitmap the copy is 125x75. For a 5x3 bitmap both divisions give 0 and
        // Math.max lifts them to 1, because a zero size would make createScaledBitmap throw. The
        // copy then gets the cross-fade, the center crop and the cornerSize radius.
        loadRoundedCorners(context, small, target, cornerSize);
    }

    /**
     * The JVM initialises this nested class on its first access, so the single ImageLoader is
     * created lazily in getInstance.
     */
    public static class InstanceHolder {
        public static final ImageLoader instance = new ImageLoader();
    }
}
