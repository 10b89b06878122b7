/*
 * Edits the user's profile picture, name and self-introduction and saves them to the server.
 * initView reads the saved login record and the resume JSON passed in the "Response" extra, and
 * fills ImagePath, name, info and the input fields from them. Choosing a picture goes through the
 * image picker, then onActivityResult, then Luban compression. The compressed file is uploaded to
 * object storage, and ImagePath becomes that object's public URL. Commit sends the current values
 * through LoanService. On status 20000 with a true body, it copies the picture URL into the stored
 * login record and closes the screen.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.Toast;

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
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditUserHomeActivity extends BaseActivity implements TextWatcher {

  private static final String TAG = "EditUserHomeActivity";
  @BindView(R.id.back)
  RelativeLayout back;
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.rl_camera)
  RelativeLayout rlCamera;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_info)
  EditText etInfo;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.enter_commit)
  Button enterCommit;
  /**
   * Starts as the resume's existing profile URL and is replaced only after a successful upload.
   * Whatever it holds at commit is sent as "Profile".
   */
  private String ImagePath;//上传图片路径
  private String name;//姓名
  private String info;//自我介绍
  /**
   * Parsed once in initView. It supplies UserInfoId for saving and is written back to Preferences
   * with the new picture after a successful save.
   */
  private LogingBean logingBean;
  /**
   * Raw JSON from the "Response" extra. It is parsed into resumeInfoBean right away.
   */
  private String BodyContent; // 获取用户信息集合
  private ResumeInfoBean resumeInfoBean = null;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_user_home);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    logingBean =  new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
    etName.addTextChangedListener(this);
    etInfo.addTextChangedListener(this);
    // The "Response" extra must hold resume JSON with a body. Its profile, name and introduction
    // are read immediately below.
    BodyContent = getIntent().getStringExtra("Response");
    resumeInfoBean = new Gson().fromJson(BodyContent, ResumeInfoBean.class);
    ImagePath = resumeInfoBean.getBodyContent().getProfile();
    name = resumeInfoBean.getBodyContent().getName();
    info = resumeInfoBean.getBodyContent().getSelfIntroduction();
    // Setting text fires afterTextChanged, which re-reads both fields. At this point etInfo is
    // still empty, so info briefly becomes "". The next line fills etInfo, which fires the watcher
    // again and restores info.
    etName.setText(name);
    etInfo.setText(resumeInfoBean.getBodyContent().getSelfIntroduction());
    GlideUtils.GildeCircle(this,ImagePath, R.mipmap.head_def,ivHead);
  }

  @OnClick({ R.id.back, R.id.rl_camera, R.id.enter_commit }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.rl_camera:
        // Single-image picker with a camera option. The chosen file comes back through
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(EditUserHomeActivity.this).openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .imageFormat(PictureMimeType.PNG)
            .previewImage(true)
            .isCamera(true)
            .sizeMultiplier(0.5f)
            .setOutputCameraPath("/xianjiangImage")
            .forResult(PictureConfig.CHOOSE_REQUEST);
        break;
      case R.id.enter_commit:
        // Only the introduction is required. An empty name is still sent.
        if (TextUtils.isEmpty(info)) {
          Toast.makeText(EditUserHomeActivity.this,"有什么想对雇主们说的就放在这里吧",Toast.LENGTH_SHORT).show();
          return;
        }
        saveUtils();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, or any other result code, is ignored, so ImagePath keeps its previous
    // value.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST://图片选择
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          // Single selection mode means the first entry is the only one.
          File file = new File(selectList.get(0).getPath());
          // The dialog is dismissed by the compression and upload callbacks, so it stays up until
          // compression fails or the upload ends.
          final ProgressDialog pd = ProgressDialogUtils.createLoadingDialog(this,"正在上传图片……");
          Luban(file,pd);
          break;
      }
    }
  }

  private void upPicFile(File file,final ProgressDialog pd) {
    // The key is Aliyun.getAliyunAndroidDir(2) followed by the current milliseconds and then the
    // file name. With file "a.png", each upload gets a new key even when the file name repeats.
    PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(2)+System.currentTimeMillis()+file.getName(), file.getPath());
    FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // Stores the public URL for the uploaded key. This URL, not the local path, is what
        // saveUtils later sends.
        ImagePath = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
        if (pd != null) {
          pd.dismiss();
        }
        // The avatar reload is posted to the UI thread through runOnUiThread.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The upload can finish after the screen has closed. Glide refuses to start a load for
            // a destroyed activity, so the reload is skipped.
            if (isDestroyed()) return;
            GlideUtils.GildeCircle(EditUserHomeActivity.this,ImagePath, R.mipmap.head_def,ivHead);
          }
        });

      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        ToastUtil.showToast(EditUserHomeActivity.this,"上传图片文件异常");
        if (pd != null) {
          pd.dismiss();
        }
      }
    });
  }

  /**
   * 压缩文件
   */
  private void Luban(File file,final ProgressDialog pd) {
    // Uses external storage when it is mounted and otherwise the system root directory. The folder
    // is created if it is missing.
    String path = "";
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      path = Environment.getExternalStorageDirectory() + "/xianjiang_offer";
    } else {
      path = Environment.getRootDirectory() + "/xianjiang_offer";
    }
    File PhotoDir = new File(path);
    if (!PhotoDir.exists()) {
      PhotoDir.mkdirs();
    }

    Luban.with(this)
        .load(file)
        .ignoreBy(100)
        .setTargetDir(path)
        .setCompressListener(new OnCompressListener() {
          @Override
          public void onStart() {
          }

          @Override
          public void onSuccess(File file) {
            // The compressed file is uploaded with the same dialog, which the upload callbacks
            // dismiss.
            upPicFile(file,pd);
          }

          @Override
          public void onError(Throwable e) {
            // Compression failure ends the flow here without uploading, and ImagePath is left
            // unchanged.
            ToastUtil.showToast(EditUserHomeActivity.this,"上传图片文件异常");
            if (pd != null) {
              pd.dismiss();
            }
          }
        })
        .launch();
  }

  /**
   * One watcher serves both fields, so a change in either one refreshes both name and info.
   */
  @Override public void afterTextChanged(Editable s) {
    name = etName.getText().toString();
    info = etInfo.getText().toString();
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * 保存信息接口
   */
  private void saveUtils() {

    // 請求参数
    Map<String, Object> parms = new HashMap<>();
    // UserInfoId comes from the login record, while the other three values are whatever the screen
    // currently holds.
    parms.put("UserInfoId", logingBean.getBodyContent().getId());
    parms.put("Profile", ImagePath);
    parms.put("Name", name);
    parms.put("SelfIntroduction", info);

    LoanService.getSaveResumeInfoBasic(parms, new StringCallback() {

      @Override
      public void onError(Call call, Exception e, int id) {
        Log.d(TAG, "onError: ");
        // Network or request failure only shows a toast. The screen stays open so the user can
        // retry.
        Toast.makeText(EditUserHomeActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT)
            .show();
      }

      @Override
      public void onResponse(String response, int id) {

        Log.d(TAG, "onResponse: ");
        ResumeUserBean resumeBean =
            new Gson().fromJson(response, ResumeUserBean.class);

        // 20000 is the success status. A success status with a false body neither closes the
        // screen nor shows a message.
        if (resumeBean.getCodeStatus() == 20000) {
          if (resumeBean.isBodyContent()) {
            // Only the picture is copied into the stored login record. The name and introduction
            // are not stored locally here.
            logingBean.getBodyContent().setProfilePicture(ImagePath);
            Preferences.saveLogiongBean(new Gson().toJson(logingBean));
            finish();
          }
        } else {
          // For any other status, the server's message is shown and the screen stays open.
          Toast.makeText(EditUserHomeActivity.this,
              resumeBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

}
