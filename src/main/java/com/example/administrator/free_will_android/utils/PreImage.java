/*
 * Shows an image address as a full-screen, zoomable preview in a popup, or a short toast when
 * there is no address. InitPop inflates the photo_view layout into a BasePopupWindow that matches
 * its parent's size and shows it centred over the given anchor view. A single tap on the image
 * closes the popup, and Glide loads the picture into the PhotoView.
 */
package com.example.administrator.free_will_android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.netease.nim.uikit.GlideApp;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreImage {

    public static void InitPop(Context context, String faceImage, View view) {
        // TextUtils.isEmpty treats both null and "" as missing, so neither opens the popup.
        if (TextUtils.isEmpty(faceImage)) {
            Toast.makeText(context, "暂未上传封面", Toast.LENGTH_SHORT).show();
        } else {
            final BasePopupWindow popupWindow = new BasePopupWindow(context);
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

            View contentView = LayoutInflater.from(context).inflate(R.layout.photo_view, null);
            popupWindow.setContentView(contentView);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            PhotoView photoView = contentView.findViewById(R.id.photoView);

            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    popupWindow.dismiss();
                }
            });
            GlideApp.with(context).load(faceImage).into(photoView);
        }
    }

}
