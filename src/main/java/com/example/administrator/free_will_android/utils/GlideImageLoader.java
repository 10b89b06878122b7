/*
 * Supplies the image picker with a loader that shows picked images from local paths through Glide.
 */
package com.example.administrator.free_will_android.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader for the image picker: shows local files with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path is wrapped in a File so it is read from disk. width and height are not used; Glide
        // sizes the image to the view.
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    /**
     * Does nothing, so Glide's memory cache is left as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
