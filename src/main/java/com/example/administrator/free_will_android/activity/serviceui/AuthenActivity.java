/*
 * Collects a real name, an 18-character ID number and three photos, then posts them as one
 * verification record. Each photo slot fills independently: a click starts the picker with that
 * slot's request code. onActivityResult hands the chosen file and the code to upPicFile, and the
 * upload callback stores the resulting URL in the matching field. Submitting checks the inputs in
 * a fixed order and, only when all are present and a login is stored, sends the add or update call
 * chosen by isAdd. The photo URLs, recordId and isAdd are the state shared between these steps.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.UserInfoBean;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Personal real-name verification form: real name, ID number and three photos (ID front, ID back,
 * holding the ID), each uploaded to OSS when picked. Extra "type" "add" submits a new record
 * (UserInfo/Post_AddUserInfoVerified); any other type resubmits (Post_UpdateUserInfoVerified),
 * filled from the "response" extra (the Get_GetUserInfoVerified reply) when given. A submitted
 * record starts under review (VerifyStatus 1).
 */
public class AuthenActivity extends BaseActivity {
    private static final String TAG = "AuthenActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.rx_camera)
    RelativeLayout rxCamera;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.gh_camera)
    RelativeLayout ghCamera;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.rl_hold)
    RelativeLayout rlHold;
    @BindView(R.id.iv_hold)
    ImageView ivHold;
    @BindView(R.id.enter_commit)
    Button enterCommit;

    /**
     * One request code per photo; the upload stores its URL by the same code.
     */
    private static final int IMAGE_FRONT = 101;
    private static final int IMAGE_BACK = 102;
    private static final int IMAGE_HOLD = 103;
    /**
     * The photo URLs stay null until prefilled from a previous record or set by a finished upload;
     * submit is reached only when all three are non-empty.
     */
    private String FrontPhoto = null;
    private String BackPhoto = null;
    private String HoldingPhoto = null;
    /**
     * Id of the record being resubmitted; "" for a new one.
     */
    private String recordId = "";
    /**
     * Set once in initView; decides the title, and whether submit calls the add or the update
     * endpoint.
     */
    private boolean isAdd = true;
    /**
     * Parsed from the stored login; Gson gives null when nothing is stored, which submit checks
     * before reading the user id.
     */
    private LogingBean logingBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // A missing extra compares unequal to "add", so the screen opens in resubmit mode.
        isAdd = "add".equals(getIntent().getStringExtra("type"));
        if (!isAdd) {
            tvTitle.setText("重新认证");
            String response = getIntent().getStringExtra("response");
            // Without a response extra the resubmit form starts blank and recordId stays empty.
            if (!TextUtils.isEmpty(response)) {
                GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
                if (getAuthenBean != null && getAuthenBean.getBodyContent() != null) {
                    UserInfoBean.BodyContentBean.VerifiedBean verified = getAuthenBean.getBodyContent();
                    // A null id is kept as an empty string, so the Id entry of the request map is
                    // never null.
                    recordId = verified.getId() == null ? "" : verified.getId();
                    etName.setText(verified.getRealName());
                    etNumber.setText(verified.getIDNumber());
                    FrontPhoto = verified.getFrontPhoto();
                    BackPhoto = verified.getBackPhoto();
                    HoldingPhoto = verified.getHoldingPhoto();
                    // Prefilled URLs count as uploaded, so an unchanged photo need not be picked
                    // again.
                    loadImage(FrontPhoto, ivPositive);
                    loadImage(BackPhoto, ivReverse);
                    loadImage(HoldingPhoto, ivHold);
                }
            }
        }

        // One image per pick, so onActivityResult reads only the first item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);    //选中数量限制
    }

    private void loadImage(String url, ImageView imageView) {
        // A null or empty URL leaves the view's current image in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).into(imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as leaving the picker without a choice, are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A result with no data or an unknown request code shows a parse error instead of
            // uploading.
            if (data != null && (requestCode == IMAGE_FRONT || requestCode == IMAGE_BACK || requestCode == IMAGE_HOLD)) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null || images.size() == 0) {
                    return;
                }
                // This dialog is dismissed by the upload's success or failure callback, not here.
                ProgressDialog pd = ProgressDialogUtils.createLoadingDialog(this, "正在上传图片……");
                upPicFile(new File(images.get(0).path), requestCode, pd);
            } else {
                ToastUtil.showToast(AuthenActivity.this, "图片解析出错");
            }
        }
    }

    /**
     * Uploads one photo; on success stores its public URL for the photo picked with requestCode
     * and shows it.
     */
    private void upPicFile(File file, final int requestCode, final ProgressDialog pd) {
        //上传阿里云
        PutObjectRequest put = new PutObjectRequest("hear2017",
                Aliyun.getAliyunAndroidDir(2) + System.currentTimeMillis() + file.getName(),
                file.getPath());
        // The key built above joins the directory, the current time in milliseconds and the file
        // name, so picking the same file twice uploads it under two different keys.
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL of the object just written from the bucket and key; this
                // URL is what gets stored and later submitted.
                final String url = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                // Fields and image views change on the UI thread; the final requestCode picks
                // which of the three slots receives the URL.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        switch (requestCode) {
                            case IMAGE_FRONT:
                                FrontPhoto = url;
                                loadImage(url, ivPositive);
                                break;
                            case IMAGE_BACK:
                                BackPhoto = url;
                                loadImage(url, ivReverse);
                                break;
                            case IMAGE_HOLD:
                                HoldingPhoto = url;
                                loadImage(url, ivHold);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload leaves the slot's previous URL, if any, in place.
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtil.showToast(AuthenActivity.this, "上传图片文件异常");
            }
        });
    }

    @OnClick({R.id.back, R.id.rx_camera, R.id.gh_camera, R.id.rl_hold, R.id.enter_commit})
    public void onViewClicked(View view) {
        // The three photo areas differ only in the request code they pass, and that code is what
        // routes the upload result back to the right slot.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rx_camera:
                startActivityForResult(new Intent(AuthenActivity.this, ImageGridActivity.class), IMAGE_FRONT);
                break;
            case R.id.gh_camera:
                startActivityForResult(new Intent(AuthenActivity.this, ImageGridActivity.class), IMAGE_BACK);
                break;
            case R.id.rl_hold:
                startActivityForResult(new Intent(AuthenActivity.this, ImageGridActivity.class), IMAGE_HOLD);
                break;
            case R.id.enter_commit:
                String RealName = etName.getText().toString().trim();
                String IDNumber = etNumber.getText().toString().trim();
                // Only the first missing item is reported.
                if (TextUtils.isEmpty(RealName)) {
                    ToastUtil.showToast(this, "请输入真实姓名");
                } else if (IDNumber.length() != 18) {
                    // Reached only with a non-empty name. The check tests only the length, so any
                    // 18 characters pass, while 17 or 19 are rejected.
                    ToastUtil.showToast(this, "请输入18位身份证号码");
                } else if (TextUtils.isEmpty(FrontPhoto)) {
                    ToastUtil.showToast(this, "请上传身份证人像面");
                } else if (TextUtils.isEmpty(BackPhoto)) {
                    ToastUtil.showToast(this, "请上传身份证国徽面");
                } else if (TextUtils.isEmpty(HoldingPhoto)) {
                    ToastUtil.showToast(this, "请上传手持身份证照片");
                } else {
                    // All five checks passed; the login is still checked inside submit.
                    submit(RealName, IDNumber);
                }
                break;
        }
    }

    /**
     * 提交实名认证
     */
    private void submit(String RealName, String IDNumber) {
        // A missing login stops here before the button is disabled, so the form can be submitted
        // again after logging in.
        if (logingBean == null || logingBean.getBodyContent() == null) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        // Local time shaped yyyy-MM-ddTHH:mm:ss.SSS, as the other submit screens send it.
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        // The pattern holds a single space, so the split always yields the date part and the time
        // part.
        String[] strs = str.split(" ");
        String newStr = strs[0] + "T" + strs[1];
        Map<String, Object> map = new HashMap<>();
        // Empty for a new record, or the id read from the response extra when resubmitting.
        map.put("Id", recordId);
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("RealName", RealName);
        map.put("IDNumber", IDNumber);
        map.put("FrontPhoto", FrontPhoto);
        map.put("BackPhoto", BackPhoto);
        map.put("HoldingPhoto", HoldingPhoto);
        map.put("VerifyStatus", 1);
        // Verification time and creation time are both the submit time, and Reason is sent empty.
        map.put("VerifyTime", newStr);
        map.put("Reason", "");
        map.put("CreateDateTime", newStr);
        // Disabled while the request is pending so a second tap cannot send a duplicate; both
        // callbacks enable it again.
        enterCommit.setEnabled(false);
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                enterCommit.setEnabled(true);
                ToastUtil.showToast(AuthenActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                enterCommit.setEnabled(true);
                // Gson fills the private fields by reflection, matching the JSON keys CodeStatus
                // and Message exactly.
                ReplyBean bean = new Gson().fromJson(response, ReplyBean.class);
                if (bean.CodeStatus == 20000) {
                    ToastUtil.showToast(AuthenActivity.this, "感谢您提交认证，我们会于24小时内给您回馈");
                    // Closes only on success; on a failure code the form stays filled so the user
                    // can try again.
                    finish();
                } else {
                    ToastUtil.showToast(AuthenActivity.this, bean.Message);
                }
            }
        };
        // Both endpoints receive the same map and the same callback; only the call differs.
        if (isAdd) {
            LoanService.getAddUserInfoVerified(map, callback);
        } else {
            LoanService.getUpdateUserInfoVerified(map, callback);
        }
    }

    /**
     * Only the envelope of the reply is read; the body is not used.
     */
    private static class ReplyBean {
        /**
         * The field names are the JSON keys and must keep their exact spelling and case for Gson
         * to fill them. An absent key leaves CodeStatus at 0, which counts as a failure.
         */
        private int CodeStatus;
        private String Message;
    }
}
