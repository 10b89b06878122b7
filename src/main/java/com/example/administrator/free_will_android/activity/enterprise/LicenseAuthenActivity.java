/*
 * Collects both sides of an ID card, each picked with the image picker and uploaded to OSS, and
 * returns both public URLs to the caller. Tapping rx_camera or gh_camera records the wanted side
 * in pickingFront and opens the picker under that side's request code. onActivityResult hands the
 * chosen file to upPicFile, which snapshots pickingFront. On success upPicFile stores the URL in
 * FrontPhoto or BackPhoto and loads it into ivPositive or ivReverse on the UI thread. Saving needs
 * both URLs and finishes with result code 204 carrying them as "FrontPhoto" and "BackPhoto".
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

public class LicenseAuthenActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rx_camera)
    RelativeLayout rxCamera;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.iv_camera1)
    ImageView ivCamera1;
    @BindView(R.id.gh_camera)
    RelativeLayout ghCamera;
    @BindView(R.id.tv_sx)
    TextView tvSx;

    /**
     * Side of the next upload: true for the portrait side, false for the other. It is set just
     * before each picker launch and read when that pick's upload starts. Its initial false counts
     * as the back side.
     */
    private boolean pickingFront = false;
    /**
     * One request code per side. Both lead to the same upload, and the side comes from
     * pickingFront, not from the request code.
     */
    private int IMAGE_PICKER_FRONT = 101;
    private int IMAGE_PICKER_BACK = 102;
    /**
     * Public URLs of the uploaded sides. Each stays null until its side's upload succeeds, and a
     * later upload of the same side replaces it.
     */
    private String FrontPhoto = null;
    private String BackPhoto = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_authen);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Two-item instruction list, with highlighted words in #4EB262 and the rest in #222222.
        tvSx.setText(Html.fromHtml("<font color='#222222'>1.请上传 </font>" +
                "<font color='#4EB262'>有效</font>" +
                "<font color='#222222'>的身份证证件照 </font><br /> " +
                "<font color='#222222'>2.保证</font>" +
                "<font color='#4EB262'>清晰</font>" +
                "<font color='#222222'>可辨认 </font><br /> "
        ));

        // Configures the shared picker singleton for one image with a camera entry. It is set on
        // each open because the instance is process-wide.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(1);    //选中数量限制
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code, such as a picker closed without a choice, are
        // ignored silently.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Both branches do the same work; with the select limit of 1, the list's first item is
            // the chosen image.
            if (data != null && requestCode == IMAGE_PICKER_FRONT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                upPicFile(new File(images.get(0).path));
            } else if (data != null && requestCode == IMAGE_PICKER_BACK) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                upPicFile(new File(images.get(0).path));
            } else {
                // Reached when data is null or the request code matches neither side.
                ToastUtil.showToast(LicenseAuthenActivity.this, "图片解析出错");
            }
        }
    }

    /**
     * The key is the Aliyun.getAliyunAndroidDir(2) prefix, then the time in milliseconds, then the
     * file name. For example, prefix P, time 1234 and b.jpg give P1234b.jpg, so repeated uploads
     * of one file never share a key.
     */
    private void upPicFile(File file) {
        //上传阿里云
        PutObjectRequest put = new PutObjectRequest("hear2017",
                Aliyun.getAliyunAndroidDir(2) + System.currentTimeMillis() + file.getName(),
                file.getPath());
        // The side is the picker's that returned this file, read before the upload starts.
        final boolean front = pickingFront;
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The snapshot picks both the field and the view. Tapping rx_camera sets
                // pickingFront true, so this upload fills FrontPhoto and ivPositive. Tapping
                // gh_camera before it finishes does not redirect it.
                if (front) {
                    FrontPhoto = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                    // The image load is posted to the main thread. The isDestroyed check skips it
                    // when the screen closed during the upload, because Glide rejects a destroyed
                    // activity.
                    LicenseAuthenActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            Glide.with(LicenseAuthenActivity.this)
                                    .load(FrontPhoto)
                                    .into(ivPositive);
                        }
                    });
                } else {
                    // Back-side counterpart: the URL goes to BackPhoto and the image to ivReverse,
                    // guarded the same way.
                    BackPhoto = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                    LicenseAuthenActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) return;
                            Glide.with(LicenseAuthenActivity.this)
                                    .load(BackPhoto)
                                    .into(ivReverse);
                        }
                    });
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtil.showToast(LicenseAuthenActivity.this, "上传图片文件异常");
            }
        });
    }

    /**
     * Four views share this handler; the two camera cases differ only in the side flag and the
     * request code.
     */
    @OnClick({R.id.back, R.id.rx_camera, R.id.gh_camera, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rx_camera:
                // Set before the launch so that upPicFile knows the side when the picker result
                // comes back.
                pickingFront = true;
                Intent intent = new Intent(LicenseAuthenActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER_FRONT);
                break;
            case R.id.gh_camera:
                pickingFront = false;
                Intent intent1 = new Intent(LicenseAuthenActivity.this, ImageGridActivity.class);
                startActivityForResult(intent1, IMAGE_PICKER_BACK);
                break;
            case R.id.rl_save:
                // Front is checked first, so with neither side uploaded only the front prompt
                // appears. Result 204 is set only when both URLs are non-empty.
                if (TextUtils.isEmpty(FrontPhoto)) {
                    ToastUtil.showToast(LicenseAuthenActivity.this, "请上传身份证人像面");
                } else if (TextUtils.isEmpty(BackPhoto)) {
                    ToastUtil.showToast(LicenseAuthenActivity.this, "请上传身份证国徽面");
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("FrontPhoto", FrontPhoto);
                    intent2.putExtra("BackPhoto", BackPhoto);
                    setResult(204, intent2);
                    finish();
                }
                break;
        }
    }
}
