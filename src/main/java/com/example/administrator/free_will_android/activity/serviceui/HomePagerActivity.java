/*
 * Shows a user's profile page and reacts to it: on creation it reads the stored login record and
 * the "userId" extra, decides whether the viewer is on their own page, and requests that user's
 * service parent types, whose first entry then drives the service-list and evaluation requests.
 * Each onResume reloads the profile info (cover, introduction, location, live video, follow state)
 * behind a loading dialog. The network callbacks fill shared fields such as IsFollow, VideoUrl,
 * CoverImageUrl, EvaluateData and ParentServiceType, which the click handler later reads to decide
 * whether and what to open. Scrolling switches the title between the nickname and a fixed heading.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.AssessmentActivity;
import com.example.administrator.free_will_android.activity.VideoWebViewActivity;
import com.example.administrator.free_will_android.adapter.HomeMenuAdapter;
import com.example.administrator.free_will_android.adapter.ServiceItemAdapter;
import com.example.administrator.free_will_android.bean.EvaluateDataBean;
import com.example.administrator.free_will_android.bean.FollowBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MenuBean;
import com.example.administrator.free_will_android.bean.SavefollowBean;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.bean.UserInfoBean;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ProgressDialogUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class HomePagerActivity extends BaseActivity implements View.OnTouchListener {
    private static final String TAG = "HomePagerActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_consulting)
    TextView tvConsulting;
    @BindView(R.id.tv_info)
    ExpandableTextView tvInfo;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.type_recy)
    RecyclerView typeRecy;
    @BindView(R.id.recycle_service)
    NoScrollListview recycleService;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ly_video)
    LinearLayout lyVideo;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.st_number)
    TextView stNumber;
    @BindView(R.id.kp_number)
    TextView kpNumber;
    @BindView(R.id.pq_number)
    TextView pqNumber;
    @BindView(R.id.cm_number)
    TextView cmNumber;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rlEvaluation;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ly_like)
    LinearLayout lyLike;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.cover_video)
    JzvdStd coverVideo;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    /**
     * Parsed from preferences in initData; every request builder dereferences it, so it must be
     * set before any request goes out, which holds because onCreate runs initData before onResume
     * sends getUtils.
     */
    LogingBean logingBean = null;
    /**
     * True when the logged-in id equals the page's userId; set in initData, then read by onTouch
     * to restore the title and by the consulting click to block chatting with oneself.
     */
    private boolean isUser = true;
    private HomeMenuAdapter homeMenuAdapter = null;
    /**
     * Backing list handed to HomeMenuAdapter at construction; later menu data reaches the adapter
     * through UpdateList, not through this list.
     */
    private List<MenuBean.BodyContentBean> dataBeans = new ArrayList<>();
    /**
     * Shared with ServiceItemAdapter and read by position in the item click listener; getMyService
     * clears and refills it on each response.
     */
    private List<ServiceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private ServiceItemAdapter serviceItemAdapter = null;    //我的服务Adapter
    private EvaluateDataBean evaluateDataBean = null;
    /**
     * Frame animation built by setAnima; stopAnima stops it only when one exists.
     */
    private AnimationDrawable anim = null;
    /**
     * "1" means followed and "0" not; stays null until a profile response carries a non-empty
     * value, and while null the like click does nothing.
     */
    private String IsFollow = null;
    private BasePopupWindow basePopupWindow = null;
    private PopWinPhono popWinPhono = null;
    private String userId;
    /**
     * Name of the selected service parent type; set from the first type in getTypes, overwritten
     * on a menu click, used in the evaluation title and passed to the next screens.
     */
    private String ParentTypeName;
    /**
     * Id of the selected service parent type; rl_more refuses to open while it is empty.
     */
    private String ParentServiceType;
    /**
     * Only when the page's userId equals this id does the profile response show the live-video
     * entry.
     */
    private static final String XIAN_JIANG_ID = "1811053977000002";
    /**
     * Raw JSON of the last evaluation response, passed unparsed to AssessmentActivity; while empty
     * the evaluation click is ignored.
     */
    private String EvaluateData;
    /**
     * Set only for the matching id with a non-empty live URL; an empty value makes the video click
     * a no-op.
     */
    private String VideoUrl;
    private String ToUserInfoId;  //视频所属

    /**
     * Cover photo URL kept for EditorActivity.
     */
    private String CoverPhoto;
    /**
     * Introduction text kept for EditorActivity.
     */
    private String Introduction;
    /**
     * Label kept for EditorActivity; assigned only when the response label is non-empty.
     */
    private String Laber;
    /**
     * Assigned only in the image-cover branch of getUtils; InitPop shows a "no image" toast when
     * it is empty.
     */
    private String CoverImageUrl;   //图片url
    /**
     * Nickname shown as the title once the page is scrolled past the threshold in onTouch.
     */
    private String Nikename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView uses them, and initView creates the adapters before
        // initData starts getTypes, whose callback pushes data into those adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pager);
        ButterKnife.bind(this);
        // Routes the scroll view's touches to onTouch so the title can follow the scroll position.
        scrollView.setOnTouchListener(this);
        initView();
        initData();
    }

    /**
     * Opens the cover image full screen in a zoomable PhotoView; an empty URL only shows a toast
     * and returns, and a single tap on the photo closes the popup.
     */
    private void InitPop(String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored in the field so the tap listener closes this same popup instance.
        basePopupWindow = new BasePopupWindow(this);
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View customView = LayoutInflater.from(this).inflate(R.layout.photo_view, null);
        basePopupWindow.setContentView(customView);
        // The popup is shown before its views are looked up; coverImage only serves as the anchor
        // window, with centered gravity and zero offsets.
        basePopupWindow.showAtLocation(coverImage, Gravity.CENTER, 0, 0);
        PhotoView photoView = customView.findViewById(R.id.photoView);
        LinearLayout linearLayout  =customView.findViewById(R.id.show);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                basePopupWindow.dismiss();
            }
        });
        // The placeholder shows until Glide finishes loading the URL into the PhotoView.
        GlideApp.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.zp_bg)
                .into(photoView);
    }

    private void initView() {
        // Sends an analytics event each time the page is created.
        MobclickAgent.onEvent(HomePagerActivity.this, "xianjiang3");
        // Service types scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeRecy.setLayoutManager(linearLayoutManager);
        homeMenuAdapter = new HomeMenuAdapter(this, dataBeans);
        typeRecy.setAdapter(homeMenuAdapter);
        // A menu click highlights the item, records it as the selected type, and reloads only the
        // service list for it; the evaluation block keeps the data loaded in getTypes.
        homeMenuAdapter.setOnItemClick(new HomeMenuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<MenuBean.BodyContentBean> beans, int position) {
                homeMenuAdapter.changeState(position);
                ParentServiceType = beans.get(position).getId();
                ParentTypeName = beans.get(position).getTypeName();
                getMyService(userId, beans.get(position).getId());
            }
        });
        serviceItemAdapter = new ServiceItemAdapter(this, mlist);
        recycleService.setAdapter(serviceItemAdapter);
        // Opens the tapped service's detail screen, passing its id as "serviceId".
        recycleService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // Guards the position lookup against an empty list, since mlist also backs the
                // adapter.
                if (mlist.size() > 0) {
                    intent.setClass(HomePagerActivity.this, SerViceInfoActivity.class);
                    intent.putExtra("serviceId", mlist.get(position).getId());
                    startActivity(intent);
                }

            }
        });

    }

    //获取我的服务
    private void getMyService(String userinfoId, String parentType) {
        // Asks for the first page (index 0) of at most two services of the given type; the full
        // list is reached through rl_more and MoreHomeServiceActivity.
        Map<String, String> map = new HashMap<>();
        map.put("ParentServiceType", parentType);
        map.put("UserinfoId", userinfoId);
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("pageSize", "2");
        map.put("pageIndex", "0");
        LoanService.getGetUserService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(HomePagerActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String s, int i) {
                // The list is cleared before parsing, and the adapter is refreshed only when the
                // response succeeds with a body.
                mlist.clear();
                Log.d(TAG, "onResponse: " + s);
                ServiceListBean serviceListBean = new Gson().fromJson(s, ServiceListBean.class);
                // Only code 20000 counts as success here and in every other response handler in
                // this class; other codes show the server message.
                if (serviceListBean.getCodeStatus() == 20000) {
                    if (serviceListBean.getBodyContent() != null) {
                        mlist.addAll(serviceListBean.getBodyContent().getList());
                        if (serviceItemAdapter != null) {
                            serviceItemAdapter.UpdateList(mlist);
                        }
                    }

                } else {
                    ToastUtil.showToast(HomePagerActivity.this, serviceListBean.getMessage());
                }
            }
        });


    }

    //获取服务类型
    private void getTypes(String userinfoId) {
        // Loads the user's service parent types; on a network error both the services block and
        // the evaluation block are hidden.
        Map<String, String> map = new HashMap<>();
        map.put("UserinfoId", userinfoId);
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        LoanService.getGetMyServiceParentTypes(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                rlMore.setVisibility(View.GONE);
                rlEvaluation.setVisibility(View.GONE);


            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: " + s);
                MenuBean menuBean = new Gson().fromJson(s, MenuBean.class);
                // A non-20000 code leaves the visibility of both blocks unchanged.
                if (menuBean.getCodeStatus() == 20000) {
                    if (menuBean.getBodyContent() != null && !menuBean.getBodyContent().isEmpty()) {
                        rlMore.setVisibility(View.VISIBLE);
                        // Example: a body of types [A, B] makes A the selection, loads A's
                        // services and A's evaluation, and the menu shows both A and B.
                        ParentTypeName = menuBean.getBodyContent().get(0).getTypeName();
                        ParentServiceType = menuBean.getBodyContent().get(0).getId();
                        getMyService(userId, menuBean.getBodyContent().get(0).getId());
                        getUserEvaluateData(userId, menuBean.getBodyContent().get(0).getId());
                        if (homeMenuAdapter != null) {
                            homeMenuAdapter.UpdateList(menuBean.getBodyContent());
                        }
                    } else {
                        // An empty or missing type list hides both the services and the evaluation
                        // blocks.
                        rlMore.setVisibility(View.GONE);
                        rlEvaluation.setVisibility(View.GONE);
                    }

                }
            }
        });


    }

    //获取个人评估
    private void getUserEvaluateData(String userinfoId, String parentServiceType) {
        // Loads the evaluation scores of one service type; note the lower-case "parentServiceType"
        // key, unlike the key used by getMyService.
        Map<String, String> map = new HashMap<>();
        map.put("UserinfoId", userinfoId);
        map.put("parentServiceType", parentServiceType);
        LoanService.getUserEvaluateData(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                rlEvaluation.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: ");
                // The raw string is saved before the code is checked, so it holds the last
                // response even when the block ends up hidden.
                EvaluateData = s;
                evaluateDataBean = new Gson().fromJson(s, EvaluateDataBean.class);
                if (evaluateDataBean.getCodeStatus() == 20000) {
                    if (evaluateDataBean.getBodyContent() != null) {
                        rlEvaluation.setVisibility(View.VISIBLE);
                        // The title uses ParentTypeName as it stands when the response arrives.
                        tvEvaluation.setText(ParentTypeName + "服务评估");
                        // The count gets the "people rated" suffix and each of the four scores
                        // gets the points suffix, for example a capability of 4.5 is shown with
                        // the points suffix after "4.5".
                        tvPeople.setText(evaluateDataBean.getBodyContent().getEvaluateCount() + "人评过");
                        stNumber.setText(evaluateDataBean.getBodyContent().getCapability() + "分");
                        kpNumber.setText(evaluateDataBean.getBodyContent().getEffectiveness() + "分");
                        pqNumber.setText(evaluateDataBean.getBodyContent().getProfessionalLiteracy() + "分");
                        cmNumber.setText(evaluateDataBean.getBodyContent().getManagement() + "分");
                    } else {
                        rlEvaluation.setVisibility(View.GONE);
                    }


                } else {
                    rlEvaluation.setVisibility(View.GONE);
                }

            }
        });


    }

    private void initData() {

        // The login record is stored as JSON in preferences and parsed here into a LogingBean.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);

        // The target user comes from the "userId" intent extra; if it is absent, the equals check
        // below is false and the page is treated as another user's.
        userId = getIntent().getStringExtra("userId");

        // Own page: hide the follow button, show edit, hide the info row; another user's page
        // shows the opposite set and uses a different title.
        if (logingBean.getBodyContent().getId().equals(userId)) {
            isUser = true;
            lyLike.setVisibility(View.GONE);
            tvTitle.setText("我的主页");
            tvEdit.setVisibility(View.VISIBLE);
            rlInfo.setVisibility(View.GONE);

        } else {
            isUser = false;
            lyLike.setVisibility(View.VISIBLE);
            tvTitle.setText("个人中心");
            tvEdit.setVisibility(View.GONE);
            rlInfo.setVisibility(View.VISIBLE);
        }
        // Starts the types request, which in turn triggers the service and evaluation requests.
        getTypes(userId);


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A fresh loading dialog is made on every resume and dismissed by either callback of
        // getUtils.
        ProgressDialog pd = ProgressDialogUtils.createLoadingDialog(this, "正在获取数据中……");
        getUtils(pd, userId);
    }

    //启动图片动画
    private void setAnima() {
        // Builds a looping three-frame animation from the mipmap drawables named video1 to video3,
        // 300 ms per frame, so one cycle lasts 900 ms.
        anim = new AnimationDrawable();
        for (int i = 1; i <= 3; i++) {
            int id = getResources().getIdentifier("video" + i,
                    "mipmap", getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            anim.addFrame(drawable, 300);
        }
        anim.setOneShot(false); //true-只播放一次，false-循环播放
        ivVideo.setImageDrawable(anim);
        anim.start();
    }

    //图片停止动画
    private void stopAnima() {
        if (anim != null) {
            anim.stop();
        }
        // Leaves the icon on the static video3 frame.
        ivVideo.setImageResource(R.mipmap.video3);
    }

    //首页信息
    private void getUtils(ProgressDialog pd, String userId) {
        // This endpoint uses "currentUserId" and "userId" keys, unlike the "UserinfoId" keys used
        // by the other requests.
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", logingBean.getBodyContent().getId());
        map.put("userId", userId);
        LoanService.getGetAllInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtil.showToast(HomePagerActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: " + s);
                if (pd != null) {
                    pd.dismiss();
                }
                UserInfoBean homePageBean = new Gson().fromJson(s, UserInfoBean.class);
                if (homePageBean.getCodeStatus() == 20000) {
                    // The guide overlay appears only on another user's page and only while the
                    // "YD" preference is empty; saving it right away means it appears once.
                    if (!logingBean.getBodyContent().getId().equals(userId)) {
                        //提示引导页
                        if (TextUtils.isEmpty(Preferences.getYD())) {
                            showPop();
                            Preferences.saveYD("YD");
                        }
                    }
                    // With no body, the page falls back to default images, hides the intro and
                    // address, and shows the logged-in user's own nickname.
                    if (homePageBean.getBodyContent() == null) {
                        ivHead.setImageResource(R.mipmap.home_bg);
                        rlBg.setVisibility(View.VISIBLE);
                        tvInfo.setVisibility(View.GONE);
                        tvName.setText(logingBean.getBodyContent().getNickName());
                        coverImage.setVisibility(View.VISIBLE);
                        coverImage.setImageResource(R.mipmap.zp_bg);
                        coverVideo.setVisibility(View.GONE);
                        tvAddress.setVisibility(View.GONE);
                    } else {
                        // IsFollow is overwritten only by a non-empty value; values other than "1"
                        // and "0" are stored but leave the icon as it was.
                        if (!TextUtils.isEmpty(homePageBean.getBodyContent().getIsFollow())) {
                            IsFollow = homePageBean.getBodyContent().getIsFollow();
                            switch (homePageBean.getBodyContent().getIsFollow()) {
                                case "1":
                                    ivLike.setImageResource(R.mipmap.like_focus);
                                    break;
                                case "0":
                                    ivLike.setImageResource(R.mipmap.like);
                                    break;
                            }
                        }
                        if (homePageBean.getBodyContent().getLocate() != null) {
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getLocate().getCity())) {
                                tvAddress.setVisibility(View.GONE);
                            } else {
                                tvAddress.setVisibility(View.VISIBLE);
                                // City and district are joined with no separator; when the city is
                                // empty the address is hidden whatever the district holds.
                                tvAddress.setText(homePageBean.getBodyContent().getLocate().getCity() + homePageBean.getBodyContent().getLocate().getDistrict());
                            }
                        }
                        if (homePageBean.getBodyContent().getLiveInfo() != null) {
                            // The live entry shows only for the id in XIAN_JIANG_ID with a
                            // non-empty live URL; VideoUrl and ToUserInfoId are stored for the
                            // video click.
                            if (userId.equals(XIAN_JIANG_ID)) {
                                if (TextUtils.isEmpty(homePageBean.getBodyContent().getLiveInfo().getLiveUrl())) {
                                    lyVideo.setVisibility(View.GONE);
                                    stopAnima();
                                } else {
                                    VideoUrl = homePageBean.getBodyContent().getLiveInfo().getLiveUrl();
                                    ToUserInfoId = homePageBean.getBodyContent().getLiveInfo().getToUserInfoId();
                                    lyVideo.setVisibility(View.VISIBLE);
                                    setAnima();
                                }
                            } else {
                                lyVideo.setVisibility(View.GONE);
                            }
                        } else {
                            lyVideo.setVisibility(View.GONE);
                        }

                        if (homePageBean.getBodyContent().getIntroduction() != null) {
                            // The cover photo becomes the header image, with home_bg as the
                            // placeholder.
                            GlideApp.with(HomePagerActivity.this).load(homePageBean.getBodyContent().getIntroduction().getCoverPhoto())

                                    .placeholder(R.mipmap.home_bg)
                                    .into(ivHead);
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getIntroduction().getLabel())) {
                                tvLabel.setVisibility(View.GONE);
                            } else {
                                tvLabel.setVisibility(View.VISIBLE);
                                tvLabel.setText(homePageBean.getBodyContent().getIntroduction().getLabel());
                                Laber = homePageBean.getBodyContent().getIntroduction().getLabel();
                            }
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getIntroduction().getIntroduction())) {
                                rlBg.setVisibility(View.VISIBLE);
                                tvInfo.setVisibility(View.GONE);
                            } else {
                                rlBg.setVisibility(View.GONE);
                                tvInfo.setVisibility(View.VISIBLE);
                                tvInfo.setText(homePageBean.getBodyContent().getIntroduction().getIntroduction());
                            }

                            Nikename = homePageBean.getBodyContent().getIntroduction().getNickName();
                            tvName.setText(homePageBean.getBodyContent().getIntroduction().getNickName());
                            CoverPhoto = homePageBean.getBodyContent().getIntroduction().getCoverPhoto();
                            Introduction = homePageBean.getBodyContent().getIntroduction().getIntroduction();
                            // An empty works cover shows the default picture and hides the video
                            // player.
                            if (TextUtils.isEmpty(homePageBean.getBodyContent().getIntroduction().getWorksCover())) {
                                coverImage.setVisibility(View.VISIBLE);
                                coverImage.setImageResource(R.mipmap.zp_bg);
                                coverVideo.setVisibility(View.GONE);
                            } else {
                                // Any URL containing "mp4" anywhere goes to the video player;
                                // every other URL is loaded as an image and saved for the
                                // full-screen popup.
                                if (homePageBean.getBodyContent().getIntroduction().getWorksCover().contains("mp4")) {
                                    coverImage.setVisibility(View.GONE);
                                    coverVideo.setVisibility(View.VISIBLE);
                                    coverVideo.setUp(homePageBean.getBodyContent().getIntroduction().getWorksCover(), "", Jzvd.SCREEN_WINDOW_NORMAL);
                                    // The thumbnail is made on a background thread, and the bitmap
                                    // is posted back with runOnUiThread because views may only be
                                    // changed on the UI thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(homePageBean.getBodyContent().getIntroduction().getWorksCover(), MediaStore.Video.Thumbnails.MINI_KIND);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    coverVideo.thumbImageView.setImageBitmap(bitmap);
                                                }
                                            });
                                        }
                                    }).start();

                                } else {
                                    CoverImageUrl = homePageBean.getBodyContent().getIntroduction().getWorksCover();
                                    coverImage.setVisibility(View.VISIBLE);
                                    coverVideo.setVisibility(View.GONE);
                                    GlideApp.with(HomePagerActivity.this).load(homePageBean.getBodyContent().getIntroduction().getWorksCover())

                                            .placeholder(R.mipmap.zp_bg)
                                            .into(coverImage);
                                }
                            }
                        } else {
                            // An introduction that is missing falls back to the default header and
                            // hides the text.
                            ivHead.setImageResource(R.mipmap.home_bg);
                            rlBg.setVisibility(View.VISIBLE);
                            tvInfo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtil.showToast(HomePagerActivity.this, homePageBean.getMessage());

                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every JZ video player so playback stops once the page leaves the foreground.
        Jzvd.releaseAllVideos();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When Jzvd.backPress returns true, the method returns before stopAnima runs.
        if (Jzvd.backPress()) {
            return;
        }
        stopAnima();
    }

    @OnClick({R.id.back, R.id.tv_more, R.id.tv_edit, R.id.rl_cover, R.id.rl_more, R.id.ly_video, R.id.tv_consulting, R.id.rl_evaluation, R.id.iv_like})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_more:
                // This extra is keyed "userid" in lower case, unlike the "userId" used for the
                // other screens.
                intent.putExtra("userid", userId);
                intent.setClass(HomePagerActivity.this, MoreWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_edit:
                intent.putExtra("Introduction", Introduction);
                intent.putExtra("CoverPhoto", CoverPhoto);
                intent.putExtra("Laber", Laber);
                intent.setClass(this, EditorActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_video:
                // A missing live URL makes the tap do nothing.
                if(TextUtils.isEmpty(VideoUrl)){
                    return;
                }
                // A live stream with no recorded owner shows the contact-support toast instead of
                // opening.
                if (TextUtils.isEmpty(ToUserInfoId)) {
                    ToastUtil.showToast(this, "请联系官方客服“闲小将”，查看您雇员的实时工作");
                    return;
                }
                // Only the viewer the live is meant for (ToUserInfoId) may watch it.
                if(!logingBean.getBodyContent().getId().equals(ToUserInfoId)){
                    ToastUtil.showToast(this, "请联系官方客服“闲小将”，查看您雇员的实时工作");
                    return;
                }
                // Only after both checks pass is the analytics event sent and the web video screen
                // opened with the URL and page user.
                MobclickAgent.onEvent(HomePagerActivity.this, "xianjiang10");
                intent.setClass(HomePagerActivity.this, VideoWebViewActivity.class);
                intent.putExtra("VideoUrl", VideoUrl);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.rl_cover:
                //打开原图
                InitPop(CoverImageUrl);
                break;
            case R.id.iv_like:
                // Flips the follow state: "0" sends a follow request and "1" an unfollow request;
                // the icon and IsFollow change only in the success callbacks.
                if (!TextUtils.isEmpty(IsFollow)) {
                    switch (IsFollow) {
                        case "0":
                            getSaveFollow();
                            break;
                        case "1":
                            getDelectFollow();
                            break;
                    }
                }

                break;
            case R.id.tv_consulting:
                // Chat needs the IM client to be logged in, and on one's own page (isUser) it is
                // blocked with a toast.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    if (logingBean != null && !TextUtils.isEmpty(logingBean.getBodyContent().getId()) && isUser) {
                        ToastUtil.showToast(HomePagerActivity.this, "不能和自己聊天");
                        return;
                    }
                    MobclickAgent.onEvent(HomePagerActivity.this, "xianjiang7");
                    SessionHelper.startP2PSession(HomePagerActivity.this, userId);
                } else {
                    ToastUtil.showToast(HomePagerActivity.this, "暂未登录,不能进行咨询");
                }

                break;
            case R.id.rl_more:
                // Needs a selected type and a user id, otherwise the tap is ignored.
                if(TextUtils.isEmpty(ParentServiceType)||TextUtils.isEmpty(userId)){
                    return;
                }
                intent.setClass(this, MoreHomeServiceActivity.class);
                intent.putExtra("ParentServiceType", ParentServiceType);
                intent.putExtra("userId", userId);
                intent.putExtra("ParentTypeName", ParentTypeName);
                startActivity(intent);
                break;
            case R.id.rl_evaluation:
                // Needs a stored evaluation response, otherwise the tap is ignored.
                if (TextUtils.isEmpty(EvaluateData)) {
                    return;
                }
                intent.putExtra("ParentTypeName", ParentTypeName);
                intent.putExtra("EvaluateData", EvaluateData);
                intent.setClass(this, AssessmentActivity.class);
                startActivity(intent);
                break;
        }
    }

    //引导页
    private void showPop() {
        // A local popup, separate from the field used by InitPop, shown at the bottom and lifted
        // by the navigation bar height so it sits above that bar.
        final BasePopupWindow basePopupWindow = new BasePopupWindow(this);
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View customView = LayoutInflater.from(this).inflate(R.layout.popwin_phono, null);
        basePopupWindow.setContentView(customView);
        basePopupWindow.showAtLocation(coverImage, Gravity.BOTTOM, 0, PopWinPhono.getNavigationBarHeight(this));
        ImageView imageView = customView.findViewById(R.id.iv_title);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the flag again before closing, which keeps the guide from showing a second
                // time.
                Preferences.saveYD("YD");
                basePopupWindow.dismiss();
            }
        });
    }

    //关注
    private void getSaveFollow() {
        // Builds the timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS by formatting with a space
        // and swapping that space for "T"; it uses the device's default time zone.
        Date date = new Date();
        SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String ymd = stf.format(date);
        String[] split = ymd.split(" ");
        String createDate = split[0] + "T" + split[1];
        Map<String, Object> map = new HashMap<>();
        map.put("Id", "");
        // The logged-in user follows the page user.
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("FollowUserInfoId", userId);
        map.put("CreateDateTime", createDate);
        LoanService.getSaveUserInfoFollow(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                Toast.makeText(HomePagerActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: " + s);
                SavefollowBean savefollowBean = new Gson().fromJson(s, SavefollowBean.class);
                // On success the icon and IsFollow switch to followed; any other code is silently
                // ignored.
                if (savefollowBean.getCodeStatus() == 20000) {
                    ivLike.setImageResource(R.mipmap.like_focus);
                    IsFollow = "1";
                    Toast.makeText(HomePagerActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //取消关注
    private void getDelectFollow() {
        // Sends the same body shape as getSaveFollow, with a fresh timestamp, to the unfollow
        // endpoint.
        Date date = new Date();
        SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String ymd = stf.format(date);
        String[] split = ymd.split(" ");
        String createDate = split[0] + "T" + split[1];
        Map<String, Object> map = new HashMap<>();
        map.put("Id", "");
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        map.put("FollowUserInfoId", userId);
        map.put("CreateDateTime", createDate);
        LoanService.getDeleteUserInfoFollow(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                Toast.makeText(HomePagerActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: " + s);
                FollowBean followBean = new Gson().fromJson(s, FollowBean.class);
                if (followBean.getCodeStatus() == 20000) {
                    // Both code 20000 and a true body are required before the state flips to not
                    // followed; a false body gives no feedback.
                    if (followBean.isBodyContent()) {
                        ivLike.setImageResource(R.mipmap.like);
                        IsFollow = "0";
                        Toast.makeText(HomePagerActivity.this, "关注取消", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomePagerActivity.this, followBean.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Only ACTION_MOVE events update the title, so the title reflects the scroll position at
        // the last move event.
        final int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollY = view.getScrollY();   //滑动距离
                int height = view.getHeight();
                int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                // Past 20 px of scroll the nickname becomes the title, for example 21 shows
                // Nikename while 20 or less restores the fixed heading chosen by isUser.
                if (scrollY > 20) {
                    tvTitle.setText(Nikename);
                } else {
                    if (isUser) {
                        tvTitle.setText("我的主页");
                    } else {
                        tvTitle.setText("个人中心");
                    }
                }
                break;
        }
        // Returning false leaves the event to the ScrollView, so scrolling still works.
        return false;
    }
}
