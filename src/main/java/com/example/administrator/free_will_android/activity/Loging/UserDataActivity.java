/*
 * Profile-completion screen that shows the nickname, gender and avatar saved from the last login,
 * lets the user change them, and sends them to the server. onCreate fills the gender labels and
 * reads the launch flag, then initData copies the stored login JSON into the fields name, Gender
 * and headurl and into the views. Edits only change those fields: typing updates name, the wheel
 * picker updates Gender, and picking an image runs compression and then an OSS upload that sets
 * headurl. Submit sends the three fields with the stored user Id. On success it replaces the
 * stored login data, account id and token.
 */
package com.example.administrator.free_will_android.activity.Loging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is its own TextWatcher so name always holds the EditText's current text.
 */
public class UserDataActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "UserDataActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.rl_skip)
    RelativeLayout rlSkip;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    /**
     * Request code for the image grid; onActivityResult rejects picker results that come back with
     * any other code.
     */
    private int IMAGE_PICKER = 100;
    /**
     * headurl starts empty, so without a stored or newly uploaded picture ProfilePicture is sent
     * as an empty string.
     */
    private String name, headurl = "", age = "保密";
    private ArrayList<String> genders = new ArrayList<>();
    /**
     * Index into genders: 0 保密, 1 男, 2 女. The same number is sent to the server as Gender.
     */
    private int Gender = 0;
    /**
     * Read from the launch intent; "1" makes skip open MainActivity, while "0" or no value just
     * closes the screen.
     */
    private String isFirstLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        ButterKnife.bind(this);
        // This must run before initData, because initData indexes genders with the stored gender and
        // genders is filled here.
        initImagePicker();
        initData();
    }


    private void initData() {
        // A null result, as Gson gives for null input, skips all prefilling and leaves the
        // defaults.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (logingBean != null) {
            // Name and gender are prefilled only when a nickname is stored; the avatar below is
            // handled independently of that check.
            if (!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                if (TextUtils.isEmpty(logingBean.getBodyContent().getGender())) {
                    Gender = 0;
                } else {
                    // A stored "2" becomes Gender 2, which then shows the label 女.
                    Gender = Integer.parseInt(logingBean.getBodyContent().getGender());
                }
                name = logingBean.getBodyContent().getNickName();
                tvName.setText(logingBean.getBodyContent().getNickName());
                // Puts the cursor after the last character, e.g. at 5 for a five-character
                // nickname.
                tvName.setSelection(logingBean.getBodyContent().getNickName().length());
                // The stored gender is used directly as an index into genders, so only 0, 1 and 2
                // map to a label.
                tvAge.setText(genders.get(Gender));
            }
            if (!TextUtils.isEmpty(logingBean.getBodyContent().getProfilePicture())) {
                headurl = logingBean.getBodyContent().getProfilePicture();
                // Shows the stored picture as a circle; headurl keeps its URL so an unchanged
                // avatar is resent on submit.
                GlideApp.with(UserDataActivity.this).load(logingBean.getBodyContent().getProfilePicture()).apply(RequestOptions.circleCropTransform()).into(ivHead);
            }
        }
    }

    private void initImagePicker() {
        // Read here because this method runs first in onCreate, before any click can reach
        // onViewClicked.
        isFirstLogin = getIntent().getStringExtra("isFirstLogin");
        //设置性别
        genders.add("保密");
        genders.add("男");
        genders.add("女");

        // Attached before initData calls setText, so prefilled text also passes through
        // afterTextChanged.
        tvName.addTextChangedListener(this);
        // ImagePicker is shared through getInstance, so these settings also apply to any later use
        // of the same instance.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // Single-selection mode; onActivityResult reads only the first returned item.
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled; a cancelled pick or any other result is
        // ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null || requestCode != IMAGE_PICKER) {
                ToastUtil.showToast(this, "图片解析出错");
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // The picked image's file path is handed to compression, which in turn triggers the
            // upload.
            File file = new File(images.get(0).path);
            Luban(file);
        }
    }

    /**
     * 上传文件
     */
    private void upPicFile(final File file) {
        // 第二个参数格式为:指定文件夹/xxx.png
        PutObjectRequest put = new PutObjectRequest("hear2017",
                Aliyun.getAliyunAndroidDir(2) + System.currentTimeMillis() + file.getName(), file.getPath());
        //异步上传
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The object key is the directory plus timestamp plus file name, e.g. time 1234
                // and a.jpg give dir + "1234a.jpg". The public URL for that key becomes headurl,
                // which submit sends.
                headurl = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                Log.d(TAG, "onSuccess: " + headurl);
                // The upload callback runs off the main thread, so the image load is posted back
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UserDataActivity.this).load(headurl).apply(RequestOptions.circleCropTransform()).into(ivHead);
                    }
                });
            }

            // On failure headurl keeps its previous value, so submit still sends the old avatar.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                ToastUtil.showToast(UserDataActivity.this, "上传图片文件异常");
            }
        });
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private void Luban(File file) {
        //初始图片压缩
        String path;
        // Compressed files go to a folder on external storage when it is mounted, else under the
        // system root directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory() + "/xianjiang_offer";
        } else {
            path = Environment.getRootDirectory() + "/xianjiang_offer";
        }
        File out = new File(path);
        // Creates the target folder before Luban writes into it.
        if (!out.exists()) {
            out.mkdirs();
        }
        // Images below the 100 KB threshold are passed through uncompressed; the listener receives
        // the resulting file either way.
        Luban.with(this)
                .load(file)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(path)                             // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    // Each successfully compressed file starts one upload; a compression error
                    // does nothing, leaving the avatar unchanged.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传
                        upPicFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();    //启动压缩
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps name exactly as typed, untrimmed; submit validates it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        name = tvName.getText().toString();
    }


    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.rl_skip, R.id.iv_head, R.id.rl_age, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳过
            case R.id.rl_skip:
                // With no launch flag, skip just closes the screen.
                if (TextUtils.isEmpty(isFirstLogin)) {
                    finish();
                } else {
                    switch (isFirstLogin) {
                        case "1":
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                            break;
                        case "0":
                            finish();
                            break;
                    }
                }

                finish();
                break;
            //性别
            case R.id.rl_age:
                // The wheel shows the same genders list, so the returned position is a valid index
                // into it.
                Util.alertBottomWheelOption(this, genders, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes genders, so Gender, age and the shown label stay paired.
                        age = genders.get(postion);
                        Gender = postion;
                        tvAge.setText(genders.get(postion));
                    }
                });
                break;
            //头像
            case R.id.iv_head:
                // Using IMAGE_PICKER as the request code routes the result back through
                // onActivityResult's check.
                startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            //提交
            case R.id.enter_commit:
                // An invalid nickname stops here before any network request.
                if (!CheckUtil.checkUserNameRule(name)) {
                    ToastUtil.showToast(this, "昵称不合法");
                    return;
                }
                getUpdateUserInfo();
                break;
        }
    }

    /**
     * 修改用户信息
     */
    private void getUpdateUserInfo() {
        // Reloads the stored login JSON only to read the user Id sent with the update.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("Id", logingBean.getBodyContent().getId());
        params.put("NickName", name);
        // Gender goes out as the integer index 0, 1 or 2, not as its label.
        params.put("Gender", Gender);
        params.put("ProfilePicture", headurl);
        // Sign is always sent as an empty string.
        params.put("Sign", "");
        LoanService.getUpdateUserInfo(params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(UserDataActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                LogingBean logingBean = new Gson().fromJson(response, LogingBean.class);
                // 20000 is the only status treated as success; any other code shows the server's
                // message.
                if (logingBean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(UserDataActivity.this, "修改登录信息成功");
                    finish();
                    // Saving the returned JSON means the next initData prefills from the updated
                    // profile; the new id and token are stored alongside it.
                    Preferences.saveLogiongBean(response);
                    Preferences.saveUserAccount(logingBean.getBodyContent().getId());
                    Preferences.saveUserToken(logingBean.getBodyContent().getToken());
                } else {
                    ToastUtil.showToast(UserDataActivity.this, logingBean.getMessage());
                }
            }
        });
    }
}
