// Stand-in for the PictureSelector library (not served by any registry): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * The gallery request. Only the file kind and the selection counts matter: the camera, previews,
 * grid layout and output format are not rebuilt, so those settings are accepted and ignored.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int minSelectNum = 1;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel imageFormat(String imageFormat) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return this;
    }

    /** Starts the picker; the caller gets RESULT_OK with this request code, or a cancel. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, ImageGridActivity.class)
                .putExtra(ImageGridActivity.EXTRA_VIDEO, mimeType == PictureMimeType.ofVideo())
                .putExtra(ImageGridActivity.EXTRA_MAX, selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum)
                .putExtra(ImageGridActivity.EXTRA_MIN, selectionMode == PictureConfig.SINGLE ? 1 : minSelectNum)
                .putExtra(ImageGridActivity.EXTRA_RESULT_CODE, Activity.RESULT_OK);
        activity.startActivityForResult(intent, requestCode);
    }
}
