/*
 * Lets the user pick one licence image, uploads it to Alibaba Cloud OSS, and returns its public
 * URL to the calling screen. A caller may pass an existing URL in the "headurl" extra; it is shown
 * at start and counts as already uploaded. Tapping rl_camera opens the image picker, and
 * onActivityResult passes the chosen file to upPicFile. upPicFile's async callback stores the new
 * URL in headurl and refreshes the preview on the UI thread. Saving needs a non-empty headurl and
 * finishes with result code 102 carrying it.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.util.ArrayList;

public class LicenseActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.tv_camera)
    TextView tvCamera;

    /**
     * Request code for the picker launch; onActivityResult uploads only when the returned request
     * code equals it.
     */
    private int IMAGE_PICKER = 100;
    /**
     * Public URL of the current image, or "" when there is none. The save button tests it with
     * TextUtils.isEmpty, so "" means there is nothing to return.
     */
    private String headurl = "";
    private static final String TAG = "LicenseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Builds the numbered instructions from HTML font tags. Highlighted words are in #4EB262,
        // the rest in #222222, and br tags split the four items.
        tvSx.setText(Html.fromHtml("<font color='#222222'>1.已注册企业请上传 </font>" +
                "<font color='#4EB262'>最新</font>" +
                "<font color='#222222'>的营业执照 </font><br /> " +
                "<font color='#222222'>2.尚未取得营业执照的，请</font>" +
                "<font color='#4EB262'>上传</font>" +
                "<font color='#222222'>企业名称预先核准申请书 </font><br /> " +
                "<font color='#222222'>3.保证</font>" +
                "<font color='#4EB262'>清晰</font>" +
                "<font color='#222222'>可辨认 </font><br /> " +
                "<font color='#222222'>4.请确保您上传的营业执照</font>" +
                "<font color='#4EB262'>真实有效</font>" +
                "<font color='#222222'>，否则可能会导致您的账\n号被锁定。 </font>"
        ));

        // ImagePicker is a process-wide singleton, so these settings are applied each time this
        // screen opens and govern the ImageGridActivity it launches. Multi mode with a limit of 1
        // returns a list holding at most one item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);    //选中数量限制

        // TextUtils.isEmpty is true for both a missing extra and "". In that case headurl stays ""
        // and the label asks for an upload; otherwise the given image is loaded and the label
        // offers a re-upload.
        if (TextUtils.isEmpty(getIntent().getStringExtra("headurl"))){
            headurl = "";
            tvCamera.setText("上传营业执照");
        }else {
            headurl = getIntent().getStringExtra("headurl");
            GlideApp.with(LicenseActivity.this)
                    .load(headurl)
                    .into(ivLicense);
            tvCamera.setText("点击重新上传");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged ImagePicker.RESULT_CODE_ITEMS are handled, so a picker closed
        // without a selection falls through with no message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS){
            // The first item is used; with the select limit of 1 it is the only one.
            if (data != null && requestCode == IMAGE_PICKER){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                upPicFile(new File(images.get(0).path));
            }else {
                ToastUtil.showToast(this,"图片解析出错");
            }
        }
    }

    /**
     * The object key joins the Aliyun.getAliyunAndroidDir(2) prefix, the current time in
     * milliseconds and the file name. For example, prefix P, time 1234 and a.jpg give P1234a.jpg,
     * so picking the same file twice still yields two keys.
     */
    private void upPicFile(File file){
        //上传阿里云
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(2) + System.currentTimeMillis()+file.getName(), file.getPath());
        // asyncPutObject returns at once and calls back later off the main thread, which is why
        // the view updates below go through runOnUiThread.
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // headurl changes only after a successful upload; the image load and label change
                // are posted to the UI thread, and skipped once the screen is gone.
                headurl = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                Log.d(TAG, "onSuccess: " + headurl);
                LicenseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        GlideApp.with(LicenseActivity.this)
                                .load(headurl)
                                .into(ivLicense);
                        tvCamera.setText("点击重新上传");
                    }
                });

            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtil.showToast(LicenseActivity.this,"上传公司营业执照文件异常");
            }
        });
    }

    /**
     * One handler serves all three bound views and picks the action by view id.
     */
    @OnClick({R.id.back, R.id.rl_camera, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_camera:
                startActivityForResult(new Intent(LicenseActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.rl_save:
                // Save is refused while no URL exists. Otherwise the URL is returned as "headurl"
                // with result code 102, which the caller has to match.
                if (TextUtils.isEmpty(headurl)){
                    ToastUtil.showToast(LicenseActivity.this,"暂未上传公司营业执照，请上传");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("headurl", headurl);
                    setResult(102, intent);
                    finish();
                }
                break;
        }
    }
}
