/*
 * Three helpers each start a Glide request for url into imageView, using res as placeholder, error
 * and fallback image. They differ only in shape: a circle, a rounded rectangle, or the image as
 * is.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts. The resource is used both while loading and when the URL is missing or fails.
 */
public class GlideUtils {

    /**
     * 圆形头像
     */
    public static void GildeCircle(Context context, String url, int res, ImageView imageView) {
        // fallback(res) covers a null url, and error(res) covers a failed load.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(res).error(res).fallback(res))
                .into(imageView);
    }

    /**
     * 圆角图片 (企业logo)
     */
    public static void GildeeCircleImage(Context context, String url, int res, ImageView imageView) {
        // 8 dp converted to pixels and rounded. At density 3.0, 8*3+0.5=24.5, which gives 24.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        // CenterCrop runs first, so the corners are rounded on the cropped image. The radius is
        // kept at least 1 because RoundedCorners rejects zero.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                        .placeholder(res).error(res).fallback(res))
                .into(imageView);
    }

    /**
     * 普通图片
     */
    public static void GildeImage(Context context, String url, int res, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(res).error(res).fallback(res))
                .into(imageView);
    }
}
