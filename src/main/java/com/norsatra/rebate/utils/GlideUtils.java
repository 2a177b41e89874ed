package com.norsatra.rebate.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide 4)
 */
public class GlideUtils {

    /**
     * Loads a network image into the view.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a drawable resource cropped to fill the view's rectangle (the home banner).
     */
    public static void loadRectangle(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
