/*
 * Shows a user's enterprise profile. On view creation it binds the views, reads the UserInfoId
 * argument and requests enterprise info. When the response has code 20000 and verify status 2, it
 * fills the description, address and a cover that is either a video or an image. The request is
 * asynchronous, so each UI update first checks that the fragment still has a view. For a video
 * cover, a background thread builds a thumbnail and posts it back to the UI thread.
 */
package com.example.administrator.free_will_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class EnterpriseinfoFragment extends Fragment {

    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.cover_video)
    JzvdStd coverVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    Unbinder unbinder;
    private View view;
    private String UserInfoId;
    private String Bodycontent;
    private static final String TAG = "EnterpriseinfoFragment";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.enterprise_fragment, container, false);
        // Binding must happen before initData starts the request, because setData writes into
        // these bound fields when the response arrives.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Requires arguments to be set on the fragment; without them getArguments returns null and
        // this line throws. A missing key yields a null id that is still sent.
        UserInfoId = getArguments().getString("UserInfoId");
        getEnterUtils();
    }

    private void getEnterUtils() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", UserInfoId);
        LoanService.getEnterpriseInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after onDestroyView has unbound the views. Returning
                // here keeps setData from touching fields that unbind set to null.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                EnterAuthenBean bean = new Gson().fromJson(response, EnterAuthenBean.class);
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    Intent intent = new Intent();
                    // Only status 2 shows data; any other status leaves the views as laid out.
                    switch (bean.getBodyContent().getVerifyStatus()) {
                        case 2:
                            setData(bean.getBodyContent());
                            break;
                    }
                }
            }
        });
    }


    private void setData(final EnterAuthenBean.BodyContentBean bodyContentBean) {
        if (bodyContentBean == null) return;
        // Empty or null text leaves the layout's existing text in place rather than blanking it.
        if (!TextUtils.isEmpty(bodyContentBean.getTeamDes())) {
            tvInfo.setText(bodyContentBean.getTeamDes());
        }
        if (!TextUtils.isEmpty(bodyContentBean.getFullAddress())) {
            tvAddress.setText(bodyContentBean.getFullAddress());
        }
        if (!TextUtils.isEmpty(bodyContentBean.getImageCover())) {
            // This is a substring test: any cover string containing mp4 anywhere, such as a path
            // ending in .mp4, takes the video branch.
            if (bodyContentBean.getImageCover().contains("mp4")) {
                coverVideo.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                coverVideo.setUp(bodyContentBean.getImageCover(), "", JzvdStd.SCREEN_WINDOW_NORMAL);
                // The activity is read on the UI thread before the worker starts, so the worker
                // never calls getActivity itself.
                final Activity activity = getActivity();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Thumbnail extraction runs off the UI thread. Its result goes through
                        // runOnUiThread because views may only be changed on the UI thread.
                        final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(bodyContentBean.getImageCover(), MediaStore.Images.Thumbnails.MINI_KIND);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the view can be destroyed while the
                                // thumbnail is being built.
                                if (getView() == null) return;
                                coverVideo.thumbImageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            } else {
                coverImage.setVisibility(View.VISIBLE);
                coverVideo.setVisibility(View.GONE);
                GlideUtils.GildeImage(getActivity(), bodyContentBean.getImageCover(), R.mipmap.zp_bg, coverImage);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
