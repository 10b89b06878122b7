/*
 * Shows a set of images and videos under two tab headers and lets the owner add to them, in one of
 * two modes chosen in initView from the launching intent. With a user id, one RecyclerView swaps
 * between an image adapter and a video adapter, pages through the works with swipe-to-refresh and
 * load-more, and wires cover setting and long-press deletion. Otherwise a pager hosts two
 * fragments that receive the enterprise JSON. Both modes share one upload path: the picker result
 * reaches onActivityResult, the file is put to OSS, and its public URL is recorded with the mode's
 * add request. The shared mediaType field follows the visible tab, and callbacks compare against
 * it so that late replies for another tab are dropped.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MoreImageAdapter;
import com.example.administrator.free_will_android.adapter.MoreVideoAdapter;
import com.example.administrator.free_will_android.adapter.TabViewPagerAdapter;
import com.example.administrator.free_will_android.bean.AddEnterpriseMediaBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.EnterpriseMediaListBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.fragment.more.ImageFragment;
import com.example.administrator.free_will_android.fragment.more.VideoFragment;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.PreImage;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Images and videos in two tabs, in one of two modes.
 * <ul>
 * <li>Enterprise media (extra "BodyContent", the EnterAuthenBean JSON, from EnterHomeFragment):
 * the tabs host ImageFragment and VideoFragment with the same "BodyContent" argument; they list,
 * set the cover and delete. An upload here adds Enterprise/Post_AddEnterpriseInfoMedia and posts
 * MessageEvent "1" (image) or "2" (video) so the fragment reloads.</li>
 * <li>A user's works (extra "userid", from HomePagerActivity): listed here with
 * UserInfo/Get_GetMyWorks (userInfoId, mediaType 1 image / 2 video, pageSize, pageIndex). The
 * owner uploads (Post_AddUserInfoWorks), sets the home page works cover (Post_SetWorksCover)
 * with the cover button and deletes (Post_DeleteUserInfoWorks) with a long press.</li>
 * </ul>
 * Only the owner (the enterprise's user, or the user himself) sees the upload button.
 */
public class MoreWorkActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MoreWorkActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;

    /**
     * Picker request codes; the media type follows from the code.
     */
    private static final int PICK_IMAGE = 188;
    private static final int PICK_VIDEO = 189;

    /**
     * Login record parsed from preferences in initView; only its id is read, and only to decide
     * isOwner.
     */
    private LogingBean logingBean = null;
    /**
     * Raw enterprise JSON from the intent, handed unchanged to both fragments as their
     * "BodyContent" argument.
     */
    private String BodyContent;
    private EnterAuthenBean enterAuthenBean = null;
    /**
     * Owner of the works in user mode; null in enterprise mode.
     */
    private String userid;
    /**
     * True only when the viewed user's id, or the enterprise's UserInfoId, equals the logged-in
     * id. It gates the upload button, long-press deletion and the adapters' setVis flag.
     */
    private boolean isOwner = false;
    /**
     * 1 while the image tab is shown, 2 for the video tab.
     */
    private int mediaType = 1;

    //用户作品列表
    private MoreImageAdapter imageAdapter = null;
    private MoreVideoAdapter videoAdapter = null;
    /**
     * Backing lists given to the adapters at construction; later code always reads rows through
     * the adapters' getData() instead, because a refresh hands the adapter the reply's list.
     */
    private List<EnterpriseMediaListBean.BodyContentBean.ListBean> imageList = new ArrayList<>();
    private List<EnterpriseMediaListBean.BodyContentBean.ListBean> videoList = new ArrayList<>();
    /**
     * Next page index to request: onRefresh resets it to 0, and setData adds one after each page
     * that arrives.
     */
    private int page = 0;
    /**
     * Rows asked for per page; a reply with fewer rows than this ends load-more.
     */
    private int PageSize = 10;
    /**
     * Set just before a request, true by onRefresh and false by onLoadMoreRequested. It is read
     * when the reply arrives to choose between replacing and appending rows.
     */
    private boolean isRefrsh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_work);
        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Gson returns null for a null stored string, so without a stored login myId stays null
        // and isOwner stays false in both modes.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        String myId = null;
        if (logingBean != null && logingBean.getBodyContent() != null) {
            myId = logingBean.getBodyContent().getId();
        }
        userid = getIntent().getStringExtra("userid");
        // A non-empty userid selects user mode, and any "BodyContent" extra is then ignored.
        if (!TextUtils.isEmpty(userid)) {
            isOwner = userid.equals(myId);
            viewPage.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            initWorks();
        } else {
            BodyContent = getIntent().getStringExtra("BodyContent");
            if (!TextUtils.isEmpty(BodyContent)) {
                enterAuthenBean = new Gson().fromJson(BodyContent, EnterAuthenBean.class);
            }
            // Both fragments need the enterprise record, so without it there is nothing to show.
            if (enterAuthenBean == null || enterAuthenBean.getBodyContent() == null) {
                ToastUtil.showToast(this, "暂无企业信息");
                finish();
                return;
            }
            // The null check keeps equals from throwing; when myId is null, equals gives false, so
            // nobody owns the enterprise.
            isOwner = enterAuthenBean.getBodyContent().getUserInfoId() != null
                    && enterAuthenBean.getBodyContent().getUserInfoId().equals(myId);
            viewPage.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            List<Fragment> fragments = new ArrayList<>();
            ImageFragment imageFragment = new ImageFragment();
            VideoFragment videoFragment = new VideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("BodyContent", BodyContent);
            imageFragment.setArguments(bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putString("BodyContent", BodyContent);
            videoFragment.setArguments(bundle1);
            fragments.add(imageFragment);
            fragments.add(videoFragment);
            // Page 0 hosts images and page 1 videos, which is what showTab's type - 1 relies on.
            viewPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments));
            viewPage.setCurrentItem(0);
        }
        rlAdd.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    }

    /**
     * User mode: one list, whose adapter follows the tab. The adapters' cover button (tv_fm) and
     * video long press are rewired to the works routes; others only view.
     */
    private void initWorks() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Each anonymous subclass keeps the base binding, then points this row's tv_fm click at
        // setWorksCover for the item now bound. Rows are recycled, so convert sets the listener
        // again on every bind.
        imageAdapter = new MoreImageAdapter(R.layout.more_item, imageList) {
            @Override
            protected void convert(BaseViewHolder helper, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
                super.convert(helper, item);
                helper.getView(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWorksCover(item);
                    }
                });
            }
        };
        imageAdapter.setVis(!isOwner);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens a preview popup of the image's URL, anchored to the list view.
                PreImage.InitPop(MoreWorkActivity.this, imageAdapter.getData().get(position).getMediaUrl(), publicRecyleview);
            }
        });
        imageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Non-owners get no delete; returning false leaves their long press unconsumed.
                if (!isOwner) {
                    return false;
                }
                CleanWork(imageAdapter.getData().get(position));
                return true;
            }
        });
        videoAdapter = new MoreVideoAdapter(R.layout.more_videoitem, videoList) {
            @Override
            protected void convert(BaseViewHolder helper, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
                super.convert(helper, item);
                helper.getView(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWorksCover(item);
                    }
                });
                // The delete long press goes on the player's thumbnail view. It is set or cleared
                // on every bind, so a recycled row never keeps a listener from an earlier item or
                // owner.
                JzvdStd jzvdStd = helper.getView(R.id.video);
                if (isOwner) {
                    jzvdStd.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            CleanWork(item);
                            return true;
                        }
                    });
                } else {
                    jzvdStd.thumbImageView.setOnLongClickListener(null);
                }
            }
        };
        videoAdapter.setVis(!isOwner);
        // Opening on the image tab also attaches the image adapter and loads its page 0.
        showTab(1);
    }

    /**
     * Styles the tabs and, in user mode, shows that tab's list from page 0.
     */
    private void showTab(int type) {
        // mediaType changes first, so currentAdapter and any reply still in flight already see the
        // new tab.
        mediaType = type;
        if (type == 1) {
            tvImage.setTextColor(Color.parseColor("#ffffff"));
            tvImage.setBackgroundResource(R.drawable.shape_morefocus);
            tvVideo.setTextColor(Color.parseColor("#333333"));
            tvVideo.setBackgroundResource(R.drawable.shape_more);
        } else {
            tvVideo.setTextColor(Color.parseColor("#ffffff"));
            tvVideo.setBackgroundResource(R.drawable.shape_morefocus);
            tvImage.setTextColor(Color.parseColor("#333333"));
            tvImage.setBackgroundResource(R.drawable.shape_more);
        }
        // In enterprise mode a tab only moves the pager; the fragments load their own data.
        if (TextUtils.isEmpty(userid)) {
            viewPage.setCurrentItem(type - 1);
            return;
        }
        // Stops any playing video before its adapter leaves the list.
        Jzvd.releaseAllVideos();
        BaseQuickAdapter adapter = type == 1 ? imageAdapter : videoAdapter;
        // Load-more is bound to whichever adapter is attached, each time it is attached.
        adapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(adapter);
        onRefresh();
    }

    private BaseQuickAdapter<EnterpriseMediaListBean.BodyContentBean.ListBean, BaseViewHolder> currentAdapter() {
        if (mediaType == 1) {
            return imageAdapter;
        }
        return videoAdapter;
    }

    /**
     * 获取作品列表
     */
    private void getWorks(final int pageIndex) {
        // Captures the tab at send time, and both callbacks compare it with mediaType. Example:
        // images are requested, the user switches to videos, and the image reply then arrives with
        // type 1 against mediaType 2, so it is dropped. It neither stops the new spinner nor fills
        // the video adapter.
        final int type = mediaType;
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userid);
        map.put("mediaType", "" + type);
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + pageIndex);
        LoanService.getMyWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                if (type != mediaType) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                // Marks the load-more footer as failed so that page can be asked for again.
                currentAdapter().loadMoreFail();
                // The empty placeholder appears only when the first page fails; rows already shown
                // from earlier pages stay.
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                ToastUtil.showToast(MoreWorkActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // A reply for the tab that was left is dropped.
                if (type != mediaType) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                MoreBean moreBean = new Gson().fromJson(response, MoreBean.class);
                // Status 20000 is taken as success; any other status shows the server's message
                // and leaves the list as it was.
                if (moreBean.getCodeStatus() == 20000) {
                    List<EnterpriseMediaListBean.BodyContentBean.ListBean> data = new ArrayList<>();
                    // A missing body or list counts as an empty page rather than an error.
                    if (moreBean.getBodyContent() != null && moreBean.getBodyContent().getList() != null) {
                        data.addAll(moreBean.getBodyContent().getList());
                    }
                    if (pageIndex == 0) {
                        ivShow.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    setData(isRefrsh, data);
                } else {
                    currentAdapter().loadMoreFail();
                    if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    ToastUtil.showToast(MoreWorkActivity.this, moreBean.getMessage());
                }
            }
        });
    }

    /**
     * Applies one page: on refresh the rows replace the adapter's data, otherwise non-empty rows
     * are appended. Trace with PageSize 10: a refresh returning 10 rows sets page to 1 and keeps
     * load-more on. The next request asks for index 1 and gets 4 rows, so page becomes 2 and
     * loadMoreEnd stops further requests. page advances even for an empty page.
     */
    private void setData(boolean isRefresh, List<EnterpriseMediaListBean.BodyContentBean.ListBean> data) {
        page++;
        int size = data == null ? 0 : data.size();
        BaseQuickAdapter<EnterpriseMediaListBean.BodyContentBean.ListBean, BaseViewHolder> adapter = currentAdapter();
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }
        if (size < PageSize) {
            // Passing isRefresh hides the end-of-list footer when the whole list fit in the first
            // page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Enterprise mode has no list here to reload, so the spinner is simply stopped.
        if (TextUtils.isEmpty(userid)) {
            swipeLayout.setRefreshing(false);
            return;
        }
        page = 0;
        isRefrsh = true;
        getWorks(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page index, which setData has already moved past the last page
        // shown.
        isRefrsh = false;
        getWorks(page);
    }

    /**
     * 设置作品封面: the work becomes the home page's works cover.
     */
    private void setWorksCover(final EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        // The work's own Id and its owner's id identify the row whose cover flag is set.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", item.getId());
        map.put("UserInfoId", userid);
        LoanService.getWorksCover(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreWorkActivity.this, "请检查网络连接.....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ReplyBean bean = new Gson().fromJson(response, ReplyBean.class);
                if (bean.CodeStatus == 20000) {
                    BaseQuickAdapter<EnterpriseMediaListBean.BodyContentBean.ListBean, BaseViewHolder> adapter = currentAdapter();
                    // One cover across the list: the others lose the flag.
                    for (EnterpriseMediaListBean.BodyContentBean.ListBean bean1 : adapter.getData()) {
                        bean1.setIsCover(0);
                    }
                    int position = adapter.getData().indexOf(item);
                    // Adapter identity picks the matching changeState, since the two adapter
                    // classes each have their own.
                    if (adapter == imageAdapter) {
                        imageAdapter.changeState(position, item);
                    } else {
                        videoAdapter.changeState(position, item);
                    }
                    ToastUtil.showToast(MoreWorkActivity.this, "设置封面成功");
                } else {
                    ToastUtil.showToast(MoreWorkActivity.this, bean.Message);
                }
            }
        });
    }

    /**
     * Asks before deleting a work; only the confirm button sends the request.
     */
    private void CleanWork(final EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(this, R.layout.delete_comment, null);
        TextView content = view.findViewById(R.id.prompt_content);
        content.setText("确认删除吗?");
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView confrim = view.findViewById(R.id.btn_comfirm);
        confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out before the dialog closes; its result comes later through
                // getDelect's callback.
                getDelect(item);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // After show(), or the dialog's own layout would replace this view.
        dialog.getWindow().setContentView(view);
    }

    /**
     * 删除作品
     */
    private void getDelect(final EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("Id", item.getId());
        map.put("UserInfoId", userid);
        LoanService.getDeleteUserInfoWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreWorkActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ReplyBean bean = new Gson().fromJson(response, ReplyBean.class);
                if (bean.CodeStatus == 20000) {
                    ToastUtil.showToast(MoreWorkActivity.this, "删除成功");
                    // The item is removed by object, so rows that moved meanwhile do not matter.
                    imageAdapter.getData().remove(item);
                    // Removing from both lists needs no tab check: the list that lacks the item is
                    // left unchanged, and both adapters are redrawn.
                    videoAdapter.getData().remove(item);
                    imageAdapter.notifyDataSetChanged();
                    videoAdapter.notifyDataSetChanged();
                    // The placeholder is shown only when the visible tab's list became empty.
                    if (currentAdapter().getData().isEmpty()) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(MoreWorkActivity.this, bean.Message);
                }
            }
        });
    }

    /**
     * Tab clicks go through showTab; rl_add opens the picker for the visible tab, and its request
     * code later tells onActivityResult which type to upload.
     */
    @OnClick({R.id.back, R.id.tv_image, R.id.tv_video, R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_image:
                showTab(1);
                break;
            case R.id.tv_video:
                showTab(2);
                break;
            case R.id.rl_add:
                // Images are picked one at a time from the gallery or the camera. Videos are
                // likewise single, with camera recording capped at 200 seconds.
                if (mediaType == 1) {
                    //图片
                    PictureSelector.create(MoreWorkActivity.this).openGallery(PictureMimeType.ofImage())
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .imageFormat(".png")
                            .previewImage(true)
                            .isCamera(true)
                            .sizeMultiplier(0.5f)
                            .forResult(PICK_IMAGE);
                } else {
                    //视频
                    PictureSelector.create(MoreWorkActivity.this).openGallery(PictureMimeType.ofVideo())
                            .imageSpanCount(4)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewVideo(true)
                            .isCamera(true)
                            .recordVideoSecond(200)
                            .forResult(PICK_VIDEO);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for any other request code are ignored.
        if (resultCode != Activity.RESULT_OK || (requestCode != PICK_IMAGE && requestCode != PICK_VIDEO)) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        // Only the first selection is used; single selection mode yields one item.
        String path = selectList.get(0).getPath();
        if (requestCode == PICK_IMAGE) {
            // Images are recorded with length 0; a video's length comes from getDuration.
            upFile(new File(path), 1, 0, ProgressDialogUtils.createLoadingDialog(this, "正在上传图片……"));
        } else {
            upFile(new File(path), 2, getDuration(path), ProgressDialogUtils.createLoadingDialog(this, "正在上传视频……"));
        }
    }

    /**
     * Video length in milliseconds, 0 when it cannot be read.
     */
    private int getDuration(String path) {
        // Example: a duration key of "15320" yields 15320. An unreadable file, a missing key or a
        // value parseInt rejects all give 0. release runs in finally and its own failure is only
        // logged, so the caller always gets a number.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            Log.d(TAG, "getDuration: " + e.getMessage());
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.d(TAG, "release: " + e.getMessage());
            }
        }
    }

    /**
     * Uploads the picked file (type 1 image, 2 video) to OSS, then records it.
     */
    private void upFile(File file, final int type, final int length, final ProgressDialog pd) {
        // The object key is a folder from Aliyun.getAliyunAndroidDir, then the current time in
        // milliseconds, then the file name, so two uploads of one file get different keys. The
        // folder argument is 2 for images and 1 for videos, the reverse of type.
        PutObjectRequest put = new PutObjectRequest("hear2017",
                Aliyun.getAliyunAndroidDir(type == 1 ? 2 : 1) + System.currentTimeMillis() + file.getName(),
                file.getPath());
        // onSuccess moves to the UI thread before dismissing the dialog and starting the record
        // request; on failure nothing is recorded.
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL for the stored key, not the local path, is what the server
                // records.
                final String url = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pd != null) {
                            pd.dismiss();
                        }
                        // The mode is decided again by userid: enterprise uploads go to
                        // addEnterpriseMedia, user uploads go to addWorks.
                        if (TextUtils.isEmpty(userid)) {
                            addEnterpriseMedia(url, type, length);
                        } else {
                            addWorks(url, type, length);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtil.showToast(MoreWorkActivity.this, "上传文件异常");
            }
        });
    }

    /**
     * 添加企业媒体资料
     */
    private void addEnterpriseMedia(String url, final int type, int length) {
        // Reached only in enterprise mode, where initView has already finished the activity if the
        // enterprise record was missing, so getBodyContent() is set here.
        Map<String, Object> map = new HashMap<>();
        map.put("Id", "");
        map.put("EnterpriseInfoId", enterAuthenBean.getBodyContent().getId());
        map.put("MediaTitle", "");
        map.put("MediaUrl", url);
        map.put("MediaLength", length);
        map.put("MediaCover", "");
        map.put("SortNo", 0);
        map.put("MediaType", type);
        map.put("IsCover", 0);
        LoanService.getAddEnterpriseInfoMedia(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreWorkActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                AddEnterpriseMediaBean bean = new Gson().fromJson(response, AddEnterpriseMediaBean.class);
                if (bean.getCodeStatus() == 20000) {
                    ToastUtil.showToast(MoreWorkActivity.this, "上传成功");
                    // "1" reloads ImageFragment, "2" VideoFragment.
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessage("" + type);
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ToastUtil.showToast(MoreWorkActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * 添加个人作品
     */
    private void addWorks(String url, final int type, int length) {
        // The time is formatted with a space between date and time, then rebuilt with a "T" there,
        // keeping milliseconds, in the device's default time zone.
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        String[] strs = str.split(" ");
        Map<String, Object> map = new HashMap<>();
        map.put("Id", "");
        map.put("UserInfoId", userid);
        map.put("MediaTitle", "");
        map.put("MediaUrl", url);
        map.put("MediaLength", length);
        map.put("MediaCover", "");
        map.put("SortNo", 0);
        map.put("MediaType", type);
        map.put("IsCover", 0);
        map.put("CreateDateTime", strs[0] + "T" + strs[1]);
        LoanService.getAddUserInfoWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(MoreWorkActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ReplyBean bean = new Gson().fromJson(response, ReplyBean.class);
                if (bean.CodeStatus == 20000) {
                    ToastUtil.showToast(MoreWorkActivity.this, "上传成功");
                    // The list reloads only if the uploaded type is still the visible tab;
                    // otherwise the new work appears when that tab is next opened, since showTab
                    // refreshes.
                    if (type == mediaType) {
                        onRefresh();
                    }
                } else {
                    ToastUtil.showToast(MoreWorkActivity.this, bean.Message);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled back itself, such as leaving full screen;
        // the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Only the envelope of the works replies is read; their bodies are not used.
     */
    private static class ReplyBean {
        /**
         * Gson fills these by field name, so their spelling and case must match the reply's keys.
         */
        private int CodeStatus;
        private String Message;
    }
}
