/*
 * Lets an enterprise edit its home-page details. The activity parses two JSON strings from the
 * launching intent. The first is the current enterprise record, which pre-fills name, industry,
 * logo, scale, financing stage and team description. The second supplies the option lists for
 * scale and financing stage. Wheel pickers replace Scale and FinancingStage, and a text watcher
 * keeps TeamDes in step with the edit box. Choosing an image runs compression and then an
 * asynchronous OSS upload that replaces ImagePath with a presigned public URL. Commit requires a
 * logo and team text, posts every field through LoanService, and closes the screen when the reply
 * code is 20000.
 */
package com.example.administrator.free_will_android.activity.enterprise;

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
import com.example.administrator.free_will_android.bean.EditHomeinfoBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.EnterpriseBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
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

/**
 * 编辑企业首页的数据
 */

public class EditEnterHomeActivity extends BaseActivity implements TextWatcher{
    private static final String TAG = "EditEnterHomeActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.rl_rz)
    RelativeLayout rlRz;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.rl_gm)
    RelativeLayout rlGm;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    /**
     * Raw JSON of the current enterprise record, parsed into enterAuthenBean by initData.
     */
    private String BodyContent;
    /**
     * Raw JSON whose body holds the scale and financing-stage option lists, parsed into
     * enterpriseBean and read only when a picker opens.
     */
    private String Response;
    private EnterpriseBean enterpriseBean=null;
    private EnterAuthenBean enterAuthenBean=null;
    /**
     * Scale, FinancingStage, TeamDes and ImagePath hold the values that EditUtils sends. initData
     * seeds them from the record, and they are then overwritten by the wheel pickers, the text
     * watcher and a successful upload.
     */
    private String Scale;
    private String FinancingStage;
    private String TeamDes;
    private String ImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_enter_home);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The watcher is attached before the box is pre-filled. The setText below therefore also
        // fires afterTextChanged, which copies the stored description back into TeamDes.
        etInfo.addTextChangedListener(this);
        BodyContent = getIntent().getStringExtra("BodyContent");
        Response = getIntent().getStringExtra("Response");
        enterAuthenBean=new Gson().fromJson(BodyContent, EnterAuthenBean.class);
        enterpriseBean=new Gson().fromJson(Response,EnterpriseBean.class);
        // Every pre-filled view reads from the record's body object, so BodyContent must decode to
        // a record that has a body.
        tvName.setText(enterAuthenBean.getBodyContent().getEnterpriseName());
        tvType.setText(enterAuthenBean.getBodyContent().getIndustryName());
        FinancingStage=enterAuthenBean.getBodyContent().getFinancingStage();
        Scale=enterAuthenBean.getBodyContent().getScale();
        ImagePath=enterAuthenBean.getBodyContent().getEnnterpriseLogo();
        GlideUtils.GildeeCircleImage(this,ImagePath,R.mipmap.enter_logo,ivLogo);
        tvGm.setText(Scale);
        tvRz.setText(FinancingStage);
        TeamDes=enterAuthenBean.getBodyContent().getTeamDes();
        // An empty stored description leaves the box blank and TeamDes null or empty, so commit is
        // refused until the user types something.
        if (!TextUtils.isEmpty(TeamDes)){
            etInfo.setText(TeamDes);
        }
    }

    @OnClick({R.id.back, R.id.rl_rz, R.id.rl_gm, R.id.enter_commit,R.id.rl_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Returns quietly when no option data was passed. Otherwise it shows the
            // financing-stage list in a bottom wheel and stores the picked index's entry from that
            // same list. For example, picking position 2 stores element 2 of the list in
            // FinancingStage and shows it in tvRz.
            case R.id.rl_rz:
                if (enterpriseBean==null){
                    return;
                }
                if (enterpriseBean.getBodyContent()==null){
                    return;
                }
                if (enterpriseBean.getBodyContent().getScale()==null){
                    return;
                }
                Util.alertBottomWheelOption2(this, enterpriseBean.getBodyContent().getFinancingStage(), new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        FinancingStage=enterpriseBean.getBodyContent().getFinancingStage().get(postion);
                        // runOnUiThread runs the label update at once when already on the UI
                        // thread and posts it otherwise.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvRz.setText(FinancingStage);
                            }
                        });
                    }
                });
                break;
            // Same flow as the financing-stage picker, but it uses the scale list and writes Scale
            // and tvGm. For example, position 0 stores the first scale entry.
            case R.id.rl_gm:
                if (enterpriseBean==null){
                    return;
                }
                if (enterpriseBean.getBodyContent()==null){
                    return;
                }
                if (enterpriseBean.getBodyContent().getScale()==null){
                    return;
                }
                Util.alertBottomWheelOption2(this, enterpriseBean.getBodyContent().getScale(), new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        Scale=enterpriseBean.getBodyContent().getScale().get(postion);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvGm.setText(Scale);
                            }
                        });
                    }
                });
                break;
            // Validation reads the fields, not the widgets. ImagePath (the stored logo or an
            // uploaded URL) and TeamDes must both be non-empty, and each failure shows a toast and
            // sends nothing.
            case R.id.enter_commit:
                if (TextUtils.isEmpty(ImagePath)){
                    Toast.makeText(this, "请上传企业头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(TeamDes)){
                    Toast.makeText(this, "请填写团队介绍", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditUtils();
                break;
            case R.id.rl_camera:
                // Opens a single-image gallery that also offers the camera, and the pick returns
                // to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(EditEnterHomeActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageFormat(PictureMimeType.PNG)
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/xianjiangImage")
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * 编辑的接口
     */
    private void EditUtils(){
        // Without a parsed record or a record Id, nothing is sent and the user gets no feedback.
        if (enterAuthenBean==null){
            return;
        }
        if (TextUtils.isEmpty(enterAuthenBean.getBodyContent().getId())){
            return;
        }
        // Id, logo URL, scale, financing stage and team text come from the current fields.
        // ShortName and the four address keys are always sent as empty strings.
        Map<String, Object> map = new HashMap<>();
        map.put("Id",enterAuthenBean.getBodyContent().getId());
        map.put("EnnterpriseLogo",ImagePath);
        map.put("ShortName","");
        map.put("Scale",Scale);
        map.put("FinancingStage",FinancingStage);
        map.put("TeamDes",TeamDes);
        map.put("Province","");
        map.put("City","");
        map.put("District","");
        map.put("Address","");
        // The reply arrives asynchronously. Code 20000 finishes the activity, and any other code
        // shows the server's message and keeps the form open. A request error shows a network
        // toast.
        LoanService.getEditEnterpriseInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(EditEnterHomeActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EditHomeinfoBean editHomeinfoBean=new Gson().fromJson(response,EditHomeinfoBean.class);
                if (editHomeinfoBean.getCodeStatus()==20000){
                    finish();
                }else{
                    Toast.makeText(EditEnterHomeActivity.this, editHomeinfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList=null;
        // Only a successful return from the picker request is handled, so cancelling or any other
        // request code does nothing.
        if (resultCode==RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST){
            selectList = PictureSelector.obtainMultipleResult(data);
            // Selection mode is single, so only the first entry is used, and its local path
            // becomes the compression input.
            File file=new File(selectList.get(0).getPath());
            // The dialog is passed through compression and upload, and is dismissed when
            // compression fails or the upload finishes or fails.
            ProgressDialog pd= ProgressDialogUtils.createLoadingDialog(this, "正在上传图片……");
            Luban(file,pd);
        }
    }
    /**
     * The object key is the Aliyun directory prefix plus the current time in milliseconds plus the
     * file name, so re-uploading a file with the same name still gets a new key. For example,
     * a.png uploaded at 12345 ms becomes prefix + "12345a.png".
     */
    private void upPicFile( File file,ProgressDialog pd){
        String BUCKET_NAME = "hear2017";
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, Aliyun.getAliyunAndroidDir(2)
                +System.currentTimeMillis()+file.getName(), file.getPath());
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The presigned public URL for the uploaded key becomes the logo value that
                // EditUtils later sends.
                ImagePath=FreewillApplication.getInstance().getOss().presignPublicObjectURL(BUCKET_NAME, request.getObjectKey());
                if (pd!=null){
                    pd.dismiss();
                }
                // The image load is run on the UI thread and skipped if the activity was destroyed
                // while the upload was in progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        GlideUtils.GildeeCircleImage(EditEnterHomeActivity.this,ImagePath,R.mipmap.enter_logo,ivLogo);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure ImagePath keeps its previous value, so a commit still sends the
                // earlier logo.
                ToastUtil.showToast(EditEnterHomeActivity.this,"上传图片文件异常");
                if (pd!=null){
                    pd.dismiss();
                }
            }
        });
    }
    /**
     *  压缩图片
     */
    private void Luban(final File file, final ProgressDialog pd) {
        // Compressed output goes to a fixed folder on external storage when it is mounted, and
        // otherwise under the system root directory. The folder is created if it is missing.
        String dir_path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            dir_path= Environment.getExternalStorageDirectory() + "/xianjiang_offer";
        }else{
            dir_path=Environment.getRootDirectory() + "/xianjiang_offer";
        }
        File path = new File(dir_path);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The compression result is handed to the listener below, which either continues to the
        // upload or ends the flow.
        Luban.with(this)
                .load(file)                      //传人要压缩的图片
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setTargetDir(dir_path)        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() {
                    //设置回调
                    @Override
                    public void onStart() {
                    }
                    // The compressed file goes straight to upPicFile together with the same
                    // dialog, which that upload later dismisses.
                    @Override
                    public void onSuccess(File file1) {
                        upPicFile(file1,pd);
                    }
                    // Compression failure ends the flow here: a toast is shown, the dialog is
                    // closed and no upload starts.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(EditEnterHomeActivity.this,"上传图片文件异常");
                        if (pd!=null){
                            pd.dismiss();
                        }
                    }
                }).launch();
    }

    /**
     * Only afterTextChanged is used. This callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Copies the whole box into TeamDes after every edit, including the pre-fill in initData, so
     * the commit check and the payload see the current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        TeamDes=etInfo.getText().toString();

    }
}
