/*
 * Collects a service listing (title, price, unit, description, optional images and video), uploads
 * the media to OSS storage and then opens PreviewActivity with every value as an extra. The
 * launching intent supplies a JSON ReleaseBean, an index into its body content, a type name and
 * id, and a JSON array of relations, which initView parses and uses to fill the unit picker. One
 * TextWatcher copies all five text fields into String fields on each edit, and the preview check
 * reads those fields instead of the views. Picked images are kept twice: list feeds the grid and
 * ends with a null that acts as the add tile, and mlist holds the same paths without that null.
 * The preview click uploads mlist one file at a time through upPic, gathering URLs in Imagelist,
 * and postSave turns these plus the video URL into ServiceMideaBean entries.
 */
package com.example.administrator.free_will_android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.PreviewActivity;
import com.example.administrator.free_will_android.adapter.GridImageAdapter;
import com.example.administrator.free_will_android.adapter.GridIssueImageAdapter;
import com.example.administrator.free_will_android.adapter.PublictypeAdapter;
import com.example.administrator.free_will_android.bean.RelationsBean;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.example.administrator.free_will_android.bean.ServiceMideaBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.PreImage;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.view.ExpandGridView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import github.ll.view.FloatOnKeyboardLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the TextWatcher for its own five input fields, so the three watcher callbacks below
 * serve every field at once.
 */
public class PublicServiceActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "PublicServiceActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.btn_preview)
    Button btnPreview;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_parmtype)
    TextView tvParmtype;
    @BindView(R.id.select)
    LinearLayout select;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private PublictypeAdapter publictypeAdapter = null;
    @BindView(R.id.types_recy)
    RecyclerView typesRecy;
    /**
     * Filled by JsonFromat from the "dataBeans" extra and shared with the type adapter; it is
     * serialized back to JSON for PreviewActivity.
     */
    public List<RelationsBean> dataBeans = new ArrayList<>();
    /**
     * Filled only when the selected body entry has more than one unit; the bottom wheel picker
     * shows these names.
     */
    private ArrayList<String> unitNames = new ArrayList<>();
    private ReleaseBean releaseBean = null;
    /**
     * Index into releaseBean's body content, used for the hint tips and the unit list; it defaults
     * to -1 when the extra is absent.
     */
    private int selectorPosition = 0;
    private String info;
    private String title;
    private String money;
    private String unit;
    /**
     * Price description for the chosen unit; the preview click needs it to be non-empty, and the
     * info dialog shows it.
     */
    private String UnitDes;
    @BindView(R.id.et_video)
    EditText etVideo;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.video)
    JzvdStd video;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_ivtitle)
    EditText etIvtitle;
    @BindView(R.id.iv_grid)
    ExpandGridView ivGrid;
    /**
     * Both pickers return with the same request code, so this flag tells onActivityResult which
     * kind of result arrived: true for images, false for a video.
     */
    private boolean isImage = true;
    private String ImagePath = "";
    /**
     * After upMP4file succeeds this holds the uploaded object's URL, not a local path; empty or
     * null means no video.
     */
    private String VideoPath = "";
    @BindView(R.id.video_delect)
    ImageView videoDelect;
    private GridIssueImageAdapter gridIssueImageAdapter = null;
    /**
     * Grid contents: picked paths followed by one trailing null that the adapter shows as the add
     * tile.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The same paths as list minus the trailing null, so a grid position of a real image is also
     * its index here.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * URLs in upload order, one per mlist entry; entries whose file does not exist locally are
     * copied unchanged.
     */
    private List<String> Imagelist = new ArrayList<>();
    private String typename;
    private String typeId;
    /**
     * When this image title is non-empty, the preview click requires at least one picked image.
     */
    private String ImageTitle = "";
    private String VideoTitle = "";
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    private GridImageAdapter gridImageAdapter = null;
    @BindView(R.id.ry_grid)
    RecyclerView ryGrid;

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and both must come
     * before initView, which uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_service);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        initView();
        initAdapter();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player so a video does not keep playing once the screen
        // leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Jzvd.backPress()) {
            return;
        }
    }

    /**
     * Lets the root layout float above the soft keyboard, keeping the anchor view visible 100
     * units above it; the popup callback does nothing.
     */
    private void initKeyBar() {
        final FloatOnKeyboardLayout fl_keyboard = (FloatOnKeyboardLayout) findViewById(R.id.root_view);
        fl_keyboard.setAnchor(findViewById(R.id.anchor));
        fl_keyboard.setPopupListener(new FloatOnKeyboardLayout.OnKeyboardPopupListener() {

            @Override
            public void onKeyboardPopup(boolean b) {

            }
        });
        fl_keyboard.setMarginKeyboard(100);
    }

    /**
     * Registers the watcher, reads the intent extras and sets up units. With three units the
     * picker arrow shows and all three names go into unitNames; with one unit the picker is
     * disabled and unit and UnitDes are preset; with none, hints stay unset and UnitDes stays
     * null, so preview is blocked.
     */
    private void initView() {
        tvTitle.addTextChangedListener(this);
        etMoney.addTextChangedListener(this);
        etInfo.addTextChangedListener(this);
        etIvtitle.addTextChangedListener(this);
        etVideo.addTextChangedListener(this);
        selectorPosition = getIntent().getIntExtra("selectorPosition", -1);
        releaseBean = new Gson().fromJson(getIntent().getStringExtra("responseString"), ReleaseBean.class);
        typename = getIntent().getStringExtra("typename");
        tvParmtype.setText(typename);
        typeId = getIntent().getStringExtra("typeId");
        // The relation types are laid out in a four-column grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        typesRecy.setLayoutManager(manager);
        String dataBean = getIntent().getStringExtra("dataBeans");
        publictypeAdapter = new PublictypeAdapter(this, JsonFromat(dataBean));
        typesRecy.setAdapter(publictypeAdapter);
        if (releaseBean.getBodyContent().get(selectorPosition).getUnitList().size() > 0) {
            setHintSize(tvTitle, releaseBean.getBodyContent().get(selectorPosition).getTitleTips(), 11);
            setHintSize(etInfo, releaseBean.getBodyContent().get(selectorPosition).getDesTips(), 14);

            if (releaseBean.getBodyContent().get(selectorPosition).getUnitList().size() > 1) {
                ivSelect.setVisibility(View.VISIBLE);
                select.setEnabled(true);
                for (int i = 0; i < releaseBean.getBodyContent().get(selectorPosition).getUnitList().size(); i++) {
                    unitNames.add(releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(i).getUnitName());
                }

            } else {
                ivSelect.setVisibility(View.GONE);
                select.setEnabled(false);
                // Presetting the only unit lets preview pass its unit check without the user
                // opening the picker.
                unit = releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(0).getUnitName();
                tvUnit.setText(unit);
                UnitDes = releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(0).getUnitDes();
            }

        }
    }

    private void initAdapter() {
        // Seeds the grid with only the add tile, a null entry, before any image is picked.
        list.add(null);
        gridImageAdapter = new GridImageAdapter(this, list);
        ryGrid.setNestedScrollingEnabled(false);
        ryGrid.setHasFixedSize(true);
        ryGrid.setFocusable(false);
        // Three columns with vertical scrolling turned off, so the grid shows all rows and its
        // parent does the scrolling.
        ryGrid.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        ryGrid.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnDelectClickListener(new GridImageAdapter.ViewItemClickListener() {
            @Override
            public void onDelect(int position) {
                // Removes the same index from both lists; this relies on mlist being list without
                // its trailing null, so position must be a real image.
                list.remove(position);
                mlist.remove(position);
                gridImageAdapter.UpdateList(list);
            }

            @Override
            public void onOpenImage(boolean isfalse) {
                isImage = true;
                if (isfalse) {

                    // list counts the add tile, hence the minus one. With four images list has
                    // five entries and maxNum is 9 - 4 = 5; at nine images it is 0 and the picker
                    // is not opened.
                    int maxNum = 9 - (list.size() - 1);
                    if (maxNum <= 0) {
                        Toast.makeText(PublicServiceActivity.this, "不能超过9张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //相册
                    PictureSelector.create(PublicServiceActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(maxNum)
                            .imageFormat(".png")
                            .previewImage(true)
                            .isCamera(true)
                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                            .setOutputCameraPath("/xianjiangImage")
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }


            }

            @Override
            public void showImage(int position) {
                // Shows a popup preview of the tapped image's path, anchored to the grid.
                PreImage.InitPop(PublicServiceActivity.this, list.get(position), ryGrid);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Image and video picks share this request code; isImage, set just before each picker
            // opens, chooses the branch.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (isImage) {
                    mlist.clear();
                    // A size of 1 means only the add tile is present, so it is dropped; otherwise
                    // the null is removed before new paths are appended.
                    if (list.size() == 1) {
                        list.clear();
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) == null) {
                                list.remove(i);
                            }
                        }
                    }
                    for (int i = 0; i < localMedias.size(); i++) {
                        list.add(localMedias.get(i).getPath());
                    }
                    // mlist is rebuilt from list before the add tile goes back on the end. From
                    // list [a, b, null], picking c gives list [a, b, c, null] and mlist [a, b, c].
                    mlist.addAll(list);
                    list.add(null);
                    gridImageAdapter.UpdateList(list);
                } else {
                    // Only the first picked video is used; its duration is read from the local
                    // file before the upload starts.
                    File file = new File(localMedias.get(0).getPath());
                    duration = getRingDuring(localMedias.get(0).getPath());
                    upMP4file(file, ProgressDialogUtils.createLoadingDialog(this, "正在上传视频……"));

                }
            }
        } else if (requestCode == 101) {
            // A return from the preview screen (request 101) without RESULT_OK drops the gathered
            // URLs, so the next preview click builds them again.
            Imagelist.clear();
        }


    }

    // 每张图片是否已上传
    private boolean[] uploaded;

    /**
     * Uploads mlist[number] and then moves to the next index, one file at a time, dismissing pd
     * when the chain stops. Missing local files are recorded as they are; existing non-empty files
     * go to OSS and their public URL is recorded. Once every flag in uploaded is true,
     * PreviewActivity starts. An upload failure or an empty file ends the chain without a preview.
     */
    private void upPic(int number, ProgressDialog pd) {

        if (mlist.size() > 0) {
            if (mlist.get(number) == null) {
                if (pd != null) {
                    pd.dismiss();
                }

                return;
            }
            File upFile1 = new File(mlist.get(number));
            if (!upFile1.exists()) {

                // This branch handles a file that does not exist locally; when it is the last
                // index, the all-uploaded check runs here because no callback will follow.
                if (mlist.size() == number + 1) {
                    Imagelist.add(mlist.get(number));
                    uploaded[number] = true;
                    boolean isUpImage = false;
                    // Folds the flags with AND, so the result is true only if every entry is set;
                    // flags [true, true, false] give false.
                    for (int i = 0; i < mlist.size(); i++) {
                        if (i == 0) {
                            isUpImage = uploaded[0];
                        } else {
                            if (isUpImage && uploaded[i]) {
                                isUpImage = true;
                            } else {
                                isUpImage = false;
                            }
                        }
                    }
                    if (isUpImage) {
                        Intent intent = new Intent();
                        intent.setClass(PublicServiceActivity.this, PreviewActivity.class);
                        intent.putExtra("info", info);
                        intent.putExtra("title", title);
                        intent.putExtra("money", money);
                        intent.putExtra("unit", unit);
                        intent.putExtra("UnitDes", UnitDes);
                        intent.putExtra("dataBeans", new Gson().toJson(dataBeans));
                        intent.putExtra("typename", typename);
                        intent.putExtra("typeId", typeId);
                        // postSave runs after every URL has been added to Imagelist, so the data
                        // extra lists all images.
                        intent.putExtra("data", new Gson().toJson(postSave()));
                        startActivityForResult(intent, 101);
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } else {
                        toast("上传图片失败" + number);
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }


                } else {
                    Imagelist.add(mlist.get(number));
                    uploaded[number] = true;

                    // Not the last entry, so the chain moves straight to the next index without an
                    // upload.
                    upPic(number + 1, pd);
                }


            } else if (upFile1.exists() && upFile1.length() > 0) {
                // The first argument is the bucket; the key is upload directory 2 followed by the
                // local file's name.
                PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(2) + upFile1.getName(), upFile1.getPath());

                FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest requestz, PutObjectResult resultz) {
                        // Builds the public URL of the stored object from the same bucket and the
                        // key just written.
                        String url = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", requestz.getObjectKey());
                        uploaded[number] = true;
                        Imagelist.add(url);
                        boolean isUpImage = false;
                        for (int i = 0; i < mlist.size(); i++) {
                            if (i == 0) {
                                isUpImage = uploaded[0];
                            } else {
                                if (isUpImage && uploaded[i]) {
                                    isUpImage = true;
                                } else {
                                    isUpImage = false;
                                }
                            }
                        }
                        if (isUpImage) {
                            String postSave = null;
                            // The data extra stays null when there is no media to send.
                            if (postSave() != null && postSave().size() > 0) {
                                postSave = new Gson().toJson(postSave());
                            }
                            Intent intent = new Intent();
                            intent.setClass(PublicServiceActivity.this, PreviewActivity.class);
                            intent.putExtra("info", info);
                            intent.putExtra("title", title);
                            intent.putExtra("money", money);
                            intent.putExtra("unit", unit);
                            intent.putExtra("UnitDes", UnitDes);
                            intent.putExtra("dataBeans", new Gson().toJson(dataBeans));
                            intent.putExtra("typename", typename);
                            intent.putExtra("typeId", typeId);
                            intent.putExtra("data", postSave);
                            startActivityForResult(intent, 101);
                            if (pd != null) {
                                pd.dismiss();
                            }
                        } else {
                            if (number == mlist.size()) {
                                toast("上传图片失败" + number);
                                return;

                            }
                            // Not every flag is set yet, so the next index is uploaded from inside
                            // this callback, keeping the uploads in order.
                            upPic(number + 1, pd);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest requestz, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed upload ends the chain here: no later file is tried and the
                        // preview does not open.
                        toast("上传图片失败=" + number);
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }


                });
            } else {
                if (pd != null) {
                    pd.dismiss();
                }
            }

        }


    }

    /**
     * Posts the toast to the UI thread so upload callbacks can call this from their own thread.
     */
    private void toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Images come first with media type 2 and sort numbers 0 to n-1, all sharing ImageTitle; a
     * video follows with type 3 and the next sort number. With three image URLs and a video, the
     * sort numbers are 0, 1, 2 and 3.
     */
    private List<ServiceMideaBean> postSave() {
        List<ServiceMideaBean> serviceMideaBeans = new ArrayList<>();
        if (Imagelist.size() > 0) {
            for (int i = 0; i < Imagelist.size(); i++) {
                ServiceMideaBean serviceMideaBean = new ServiceMideaBean();
                serviceMideaBean.setId("");
                serviceMideaBean.setServiceId("");
                serviceMideaBean.setMediaType(2);
                serviceMideaBean.setMediaContent(Imagelist.get(i));
                serviceMideaBean.setMediaTitle(ImageTitle);
                serviceMideaBean.setSortNo(i);
                serviceMideaBean.setMediaLength(0);
                serviceMideaBeans.add(serviceMideaBean);
            }
        }
        // Both branches give the video the sort number Imagelist.size(), which is 0 when there are
        // no images.
        if (!TextUtils.isEmpty(VideoPath)) {
            if (Imagelist.size() > 0) {
                ServiceMideaBean serviceMideaBean = new ServiceMideaBean();
                serviceMideaBean.setId("");
                serviceMideaBean.setServiceId("");
                serviceMideaBean.setMediaType(3);
                serviceMideaBean.setMediaContent(VideoPath);
                serviceMideaBean.setMediaTitle(VideoTitle);
                serviceMideaBean.setSortNo(Imagelist.size());
                serviceMideaBean.setMediaLength(duration);
                serviceMideaBeans.add(serviceMideaBean);
            } else {
                ServiceMideaBean serviceMideaBean = new ServiceMideaBean();
                serviceMideaBean.setId("");
                serviceMideaBean.setServiceId("");
                serviceMideaBean.setMediaType(3);
                serviceMideaBean.setMediaContent(VideoPath);
                serviceMideaBean.setMediaTitle(VideoTitle);
                serviceMideaBean.setMediaLength(duration);
                serviceMideaBean.setSortNo(0);
                serviceMideaBeans.add(serviceMideaBean);
            }
        }
        return serviceMideaBeans;

    }
    //视频上传


    private void upMP4file(File file, ProgressDialog pd) {
        // The key is upload directory 1 plus the current time in milliseconds plus the file name,
        // so uploading the same file twice gives two different keys.
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(1) + System.currentTimeMillis() + file.getName(), file.getPath());
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("mp4");
        // The progress callback only logs the byte counts.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("拿到的地址=====", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }

        });
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest requestz, PutObjectResult resultz) {
                Log.d("拿到的地址", FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", requestz.getObjectKey()));
                VideoPath = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", requestz.getObjectKey());
                postSave();

                // The player views are changed on the UI thread because this callback does not run
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        rlVideo.setVisibility(View.VISIBLE);
                        ivFm.setVisibility(View.GONE);
                        video.setUp(VideoPath, VideoTitle, Jzvd.SCREEN_WINDOW_NORMAL);
                        video.titleTextView.setTextSize(15);
                        // The thumbnail is made on a separate thread because it reads the video
                        // from its URL, and the bitmap is then posted back to the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(VideoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        video.thumbImageView.setImageBitmap(bitmap);
                                    }
                                });

                            }
                        }).start();
                    }
                });
                if (pd != null) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(PutObjectRequest requestz, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

                ToastUtil.showToast(PublicServiceActivity.this, "上传图片文件异常");
                if (pd != null) {
                    pd.dismiss();
                }
            }
        });

    }

    private int duration = 0;

    /**
     * Returns the media length in milliseconds after preparing the player synchronously; if
     * preparing throws an IOException it is only printed, and getDuration is still returned.
     */
    public static int getRingDuring(String mUri) {

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer.getDuration();

    }

    @OnClick({R.id.back, R.id.btn_preview, R.id.select, R.id.tv_info, R.id.iv_fm, R.id.video_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_preview:
                // The checks run in order (amount, title, content, unit) and use the fields copied
                // by afterTextChanged; images or a video are required only when their title field
                // has text.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(this, "请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(this, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(info)) {
                    ToastUtil.showToast(this, "请输入服务内容+");
                    return;
                }
                if (TextUtils.isEmpty(UnitDes)) {
                    ToastUtil.showToast(this, "请选择单位");
                    return;
                }
                if (!TextUtils.isEmpty(ImageTitle)) {
                    if (mlist.size() <= 0 || mlist == null) {
                        ToastUtil.showToast(this, "请上传图片");
                        return;
                    }

                }
                if (!TextUtils.isEmpty(VideoTitle)) {
                    if (TextUtils.isEmpty(VideoPath)) {
                        ToastUtil.showToast(this, "请上传视频");
                        return;
                    }
                }
                // Fresh flags and URLs for this run, so no result from an earlier attempt counts.
                Imagelist.clear();
                // One flag per path to upload; upPic sets each one as that entry finishes.
                uploaded = new boolean[mlist.size()];
                for (int i = 0; i < mlist.size(); i++) {
                    uploaded[i] = false;
                }
                // With images, the upload chain opens the preview when it ends; with none, the
                // preview opens at once, carrying only the video entry if one exists.
                if (mlist.size() > 0) {
                    upPic(0, ProgressDialogUtils.createLoadingDialog(this, "正在上传图片……"));
                } else {
                    String postSave = null;
                    Imagelist.clear();
                    if (postSave() != null && postSave().size() > 0) {
                        postSave = new Gson().toJson(postSave());
                    }
                    Intent intent = new Intent();
                    intent.setClass(PublicServiceActivity.this, PreviewActivity.class);
                    intent.putExtra("info", info);
                    intent.putExtra("title", title);
                    intent.putExtra("money", money);
                    intent.putExtra("unit", unit);
                    intent.putExtra("UnitDes", UnitDes);
                    intent.putExtra("dataBeans", new Gson().toJson(dataBeans));
                    intent.putExtra("typename", typename);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("data", postSave);
                    startActivityForResult(intent, 101);

                }


                break;
            case R.id.select:
                // The picked index selects both the unit name and its description from the
                // selected body entry.
                Util.alertBottomWheelOption(this, unitNames, new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes both unitNames and the unit list; they line up because unitNames
                        // was built from that list in order.
                        unit = unitNames.get(postion);
                        UnitDes = releaseBean.getBodyContent().get(selectorPosition).getUnitList().get(postion).getUnitDes();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvUnit.setText(unit);
                            }
                        });

                    }
                });
                break;
            case R.id.tv_info:
                // The price description depends on a unit, so the dialog is shown only once
                // UnitDes has been set.
                if (TextUtils.isEmpty(UnitDes)) {
                    ToastUtil.showToast(this, "请选择单位之后查看价格说明");
                    return;
                }
                showInfo(UnitDes);
                break;
            case R.id.iv_fm:
                // Sends the result to the video branch of onActivityResult; one video is picked,
                // and camera recording is limited to 200 seconds.
                isImage = false;
                //视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageSpanCount(4)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewVideo(true)
                        .isCamera(true)
                        .recordVideoSecond(200)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.video_delect:
                // Clearing VideoPath drops the video from postSave, and if the video title field
                // has text the preview check will ask for a new upload.
                VideoPath = null;
                JzvdStd.releaseAllVideos();
                rlVideo.setVisibility(View.GONE);
                ivFm.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets a hint whose whole text is sized in dip by an AbsoluteSizeSpan, so the hint can be
     * smaller than the typed text.
     */
    private void setHintSize(EditText editText, String text, int textSize) {
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }


    /**
     * Shows the given text in a cancelable dialog built from the money_info layout, whose cancel
     * button closes it.
     */
    public void showInfo(String info) {
        //创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        //加载布局
        View view = View.inflate(this, R.layout.money_info, null);
        TextView txt_title = (TextView) view.findViewById(R.id.prompt_content);
        txt_title.setText(info);
        //取消按钮
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //显示对话框
        dialog.show();
        // The content view is replaced only after show(), once the dialog window has been set up.
        dialog.getWindow().setContentView(view);
    }

    /**
     * Parses each array element into a RelationsBean and appends it to dataBeans, returning that
     * same list; if the JSON is malformed the error is printed and the beans parsed so far are
     * returned.
     */
    private List<RelationsBean> JsonFromat(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RelationsBean service = new Gson().fromJson(jsonObject.toString(), RelationsBean.class);
                dataBeans.add(service);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves five fields and cannot tell which one changed, so every field is read
     * again on each edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        title = tvTitle.getText().toString();
        money = etMoney.getText().toString();
        info = etInfo.getText().toString();
        ImageTitle = etIvtitle.getText().toString();
        VideoTitle = etVideo.getText().toString();
    }
}
