/*
 * Lets the logged-in user change a label, an introduction text and a cover image, then saves all
 * three in one request. Values passed in the intent show at once. A background fetch then fills
 * only the fields still blank, so neither the extras nor anything typed meanwhile is overwritten.
 * CoverPhoto is the state every step shares: the fetch, the picker upload and the save all read or
 * replace it, and showCover redraws the image from it. Saving requires a non-empty label and keeps
 * the save button disabled until the server replies.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.UserInfoBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Edits the logged-in user's introduction shown on the home page: label, introduction text and
 * cover photo. Starts from the "Introduction", "CoverPhoto" and "Laber" extras (any may be null)
 * and fills what is still missing from UserInfo/Get_GetUserInfoIntroduction. Save posts
 * UserInfo/Post_SaveUserInfoIntroduction; the home page reloads when it resumes.
 */
public class EditorActivity extends BaseActivity {
    private static final String TAG = "EditorActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.et_info)
    EditText etInfo;

    /**
     * Parsed from the stored login. When it is null the fetch is skipped, and saving asks the user
     * to log in.
     */
    private LogingBean logingBean = null;
    /**
     * The cover URL to save: the one passed in or loaded, replaced by a new upload.
     */
    private String CoverPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        String Introduction = getIntent().getStringExtra("Introduction");
        String Laber = getIntent().getStringExtra("Laber");
        // May be null; showCover then draws the default background.
        CoverPhoto = getIntent().getStringExtra("CoverPhoto");
        // An empty extra leaves the field blank so the fetched label can fill it.
        if (!TextUtils.isEmpty(Laber)) {
            etLabel.setText(Laber);
        }
        if (!TextUtils.isEmpty(Introduction)) {
            etInfo.setText(Introduction);
        }
        // Drawn before the fetch so a passed-in cover appears without waiting for the network.
        showCover();
        getIntroduction();
    }

    private void showCover() {
        // A null or empty URL shows the bundled home_bg image; otherwise home_bg is the
        // placeholder while the URL loads.
        if (TextUtils.isEmpty(CoverPhoto)) {
            ivCover.setImageResource(R.mipmap.home_bg);
            return;
        }
        GlideApp.with(this).load(CoverPhoto)
                .placeholder(R.mipmap.home_bg)
                .into(ivCover);
    }

    /**
     * Loads the saved introduction. Only fields that are still empty are filled, so nothing the
     * user typed is overwritten.
     */
    private void getIntroduction() {
        // Without a login no request is sent, and the form keeps only the extras.
        if (logingBean == null || logingBean.getBodyContent() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoIntroduction(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed fetch is only logged; the form stays usable with whatever it already
                // shows.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                IntroductionReply reply = new Gson().fromJson(response, IntroductionReply.class);
                // A failure code or a missing body leaves the form as it is.
                if (reply.CodeStatus != 20000 || reply.BodyContent == null) {
                    return;
                }
                UserInfoBean.BodyContentBean.IntroductionBean bean = reply.BodyContent;
                // Example: if the user typed a label before the reply arrived, the field is not
                // empty and keeps that text. If it is still blank and the server has a label, that
                // label is filled in.
                if (TextUtils.isEmpty(etLabel.getText().toString()) && !TextUtils.isEmpty(bean.getLabel())) {
                    etLabel.setText(bean.getLabel());
                }
                if (TextUtils.isEmpty(etInfo.getText().toString()) && !TextUtils.isEmpty(bean.getIntroduction())) {
                    etInfo.setText(bean.getIntroduction());
                }
                // A cover passed in or uploaded before the reply is kept; only an empty CoverPhoto
                // is taken from the server.
                if (TextUtils.isEmpty(CoverPhoto) && !TextUtils.isEmpty(bean.getCoverPhoto())) {
                    CoverPhoto = bean.getCoverPhoto();
                    showCover();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from this screen's gallery request is handled; cancelling returns
        // without change.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // Single-selection mode, so the first item is the chosen image.
            File file = new File(selectList.get(0).getPath());
            ProgressDialog pd = ProgressDialogUtils.createLoadingDialog(this, "正在上传图片……");
            upPicFile(file, pd);
        }
    }

    private void upPicFile(File file, final ProgressDialog pd) {
        // Same key scheme as in AuthenActivity: directory, current milliseconds and file name, so
        // every upload gets a new key.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(2) + System.currentTimeMillis() + file.getName(), file.getPath());
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL of the uploaded object becomes the cover to save.
                final String url = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // Replaces any earlier cover, but it reaches the server only when the user
                        // saves.
                        CoverPhoto = url;
                        showCover();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure CoverPhoto keeps its previous value.
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtil.showToast(EditorActivity.this, "上传图片文件异常");
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_save, R.id.rl_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the gallery for one image, with a camera option; the choice comes back to
            // onActivityResult under CHOOSE_REQUEST.
            case R.id.rl_camera:
                //封面图片
                PictureSelector.create(EditorActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageFormat(".png")
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_save:
                // Publishing a service needs a label, so the label is the one required field.
                String Label = etLabel.getText().toString().trim();
                if (TextUtils.isEmpty(Label)) {
                    ToastUtil.showToast(this, "请输入个人标签");
                    return;
                }
                // The introduction may be empty; it is trimmed and sent as it is.
                saveUtils(Label, etInfo.getText().toString().trim());
                break;
        }
    }

    /**
     * 保存个人介绍
     */
    private void saveUtils(String Label, String Introduction) {
        // Without a stored login nothing is sent, and the save button stays enabled.
        if (logingBean == null || logingBean.getBodyContent() == null) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("Label", Label);
        map.put("Introduction", Introduction);
        // With no cover an empty string is sent rather than null.
        map.put("CoverPhoto", CoverPhoto == null ? "" : CoverPhoto);
        // Stays disabled until either callback runs, so repeated taps send only one request.
        rlSave.setEnabled(false);
        LoanService.getSaveUserInfoIntroduction(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                rlSave.setEnabled(true);
                ToastUtil.showToast(EditorActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                rlSave.setEnabled(true);
                ReplyBean reply = new Gson().fromJson(response, ReplyBean.class);
                if (reply.CodeStatus == 20000) {
                    ToastUtil.showToast(EditorActivity.this, "保存成功");
                    // Closes only on a success code; on any other code the server's message is
                    // shown and the edits stay.
                    finish();
                } else {
                    ToastUtil.showToast(EditorActivity.this, reply.Message);
                }
            }
        });
    }

    /**
     * Reply of Get_GetUserInfoIntroduction: the body is the introduction record (UserInfoBean's
     * Introduction section).
     */
    private static class IntroductionReply {
        /**
         * The field names must match the JSON keys exactly for Gson to fill them. An absent
         * CodeStatus stays 0 and is ignored like a failure.
         */
        private int CodeStatus;
        private String Message;
        private UserInfoBean.BodyContentBean.IntroductionBean BodyContent;
    }

    /**
     * Only the envelope of the save reply is read; its body is not used.
     */
    private static class ReplyBean {
        /**
         * Same envelope shape as IntroductionReply, without the body.
         */
        private int CodeStatus;
        private String Message;
    }
}
