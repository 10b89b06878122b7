/*
 * Shows the detail page for one service whose id arrives as the "serviceId" intent extra. onCreate
 * binds the views and calls initData, which reads the stored login and starts the service request.
 * A response with codeStatus 20000 fills the page through SetData, which also requests the
 * provider's evaluation scores, and splits the media list into videos (type 3) for the player and
 * images (type 2) for a three-column grid. bodyContentBean stays null until that response arrives.
 * The click handler checks it before opening the provider's home page, a chat or the contract
 * screen, and those actions also require the chat client to be logged in.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.ContractActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.adapter.ServiceImagedapter;
import com.example.administrator.free_will_android.bean.EvaluateDataBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServiceInfoBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SerViceInfoActivity extends BaseActivity {
    private static final String TAG = "SerViceInfoActivity";
    @BindView(R.id.view)
    View view;
    @BindView(R.id.video)
    JzvdStd video;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    ExpandableTextView tvInfo;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_serviceinfo)
    TextView tvServiceinfo;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_assessment)
    TextView tvAssessment;
    @BindView(R.id.rl_home)
    LinearLayout rlHome;
    @BindView(R.id.rl_assessment)
    LinearLayout rlAssessment;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.video_duration)
    TextView videoDuration;
    @BindView(R.id.tv_ivtitle)
    TextView tvIvtitle;
    @BindView(R.id.ry_image)
    RecyclerView ryImage;
    @BindView(R.id.ly_media)
    LinearLayout lyMedia;
    @BindView(R.id.ly_info)
    LinearLayout lyInfo;
    @BindView(R.id.ly_show)
    LinearLayout lyShow;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.consulting)
    TextView consulting;
    /**
     * Id of the service to show, taken from the "serviceId" extra and sent as the only request
     * parameter.
     */
    private String serviceId;
    /**
     * Set only when the service request succeeds, so null means "not loaded yet". The click
     * handler shows the network toast in that case instead of using it.
     */
    private ServiceInfoBean.BodyContentBean bodyContentBean=null;
    /**
     * Parsed from the login JSON kept in Preferences. It can be null, and every use checks for
     * that before its id is read.
     */
    private LogingBean logingBean=null;
    /**
     * Built in setImage from the filtered image list and attached to ryImage.
     */
    private ServiceImagedapter serviceImagedapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ser_vice_info);
        ActivityCollector.addActivity(this);
        // Binding must happen before initData, because SetData and the network callbacks write
        // into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        MobclickAgent.onEvent(SerViceInfoActivity.this,"xianjiang2");

        // The stored login is read once here. Later clicks compare the service's owner against
        // this copy.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        serviceId = getIntent().getStringExtra("serviceId");
        // The request is asynchronous, so the views are filled later in its callback, not before
        // onCreate returns.
        GetServiceByServiceIdUtils();
    }

    //数据填充
    private void SetData(ServiceInfoBean.BodyContentBean bodyContentBean) {
        // The same service text goes into both the plain tvText and the expandable tvInfo.
        tvText.setText(bodyContentBean.getServiceContent());
        tvInfo.setText(bodyContentBean.getServiceContent());
        tvTitle.setText(bodyContentBean.getServiceTitle());
        // Appending an empty string turns the price into text. If getPrice returns an int, passing
        // it directly would select the resource-id overload of setText.
        tvMoney.setText(bodyContentBean.getPrice()+"");
        tvUnit.setText(bodyContentBean.getUnit());
        tvName.setText(bodyContentBean.getNickName());
        // Loads the provider's avatar cropped to a circle, showing head_def until the image
        // arrives.
        GlideApp.with(SerViceInfoActivity.this)
                .load(bodyContentBean.getProfilePicture())
                .placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform())
                .into(ivHead);
        tvTime.setText(bodyContentBean.getCreateDateTimeText());
        tvServiceinfo.setText(bodyContentBean.getUnitDes());
        tvHead.setText(bodyContentBean.getParentServiceTypeName());
        // Starts a second, independent request whose callback alone decides whether the rating row
        // rlAssessment is shown.
        getUserEvaluateData(bodyContentBean.getUserInfoId());
        // TextUtils.isEmpty treats a null live URL like an empty one, so tvVideo is hidden in both
        // cases.
        if(TextUtils.isEmpty(bodyContentBean.getLiveUrl())){
            tvVideo.setVisibility(View.GONE);
        }else{
            tvVideo.setVisibility(View.VISIBLE);
        }
        // lyShow is hidden only when the chat client is logged in, a login is stored and the
        // service belongs to the current user. Otherwise it stays visible, so its buttons can send
        // the user to login.
        if(NIMClient.getStatus()== StatusCode.LOGINED && logingBean!=null){
            if(bodyContentBean.getUserInfoId().equals(logingBean.getBodyContent().getId())){
                lyShow.setVisibility(View.GONE);
            }else{
                lyShow.setVisibility(View.VISIBLE);
            }
        }else{
            lyShow.setVisibility(View.VISIBLE);
        }
        // Touching the thumbnail hides the duration label laid over the player.
        video.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    videoDuration.setVisibility(View.GONE);
            }
        });
        //播放
        video.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    videoDuration.setVisibility(View.GONE);
                    // Setting this listener replaces the player's own click handling on the start
                    // button. The click is therefore passed on to video.onClick so the button
                    // still starts playback after the label is hidden.
                    video.onClick(v);
            }
        });
    }

    //得到服务信息
    private void GetServiceByServiceIdUtils() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceId", serviceId);
        LoanService.getGetServiceByServiceId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure is only logged. The page stays empty and bodyContentBean stays null, so
                // the buttons answer with the network toast.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                ServiceInfoBean serviceInfoBean = new Gson().fromJson(response, ServiceInfoBean.class);
                // Only code 20000 counts as success. Any other code leaves the page unfilled, just
                // like an error.
                if (serviceInfoBean.getCodeStatus() == 20000) {
                    // Stored before SetData so the click handlers can use the loaded service.
                    bodyContentBean=serviceInfoBean.getBodyContent();
                    SetData(serviceInfoBean.getBodyContent());
                    // A null media list hides every media view at once. It has to be caught here,
                    // because videoList and ImageList call size() on their argument.
                    if(serviceInfoBean.getBodyContent().getMedias()==null){
                        rlVideo.setVisibility(View.GONE);
                        video.setVisibility(View.GONE);
                        videoDuration.setVisibility(View.GONE);
                        lyMedia.setVisibility(View.GONE);
                    }else{
                        setVideo(serviceInfoBean);
                        setImage(serviceInfoBean);
                    }
                }
            }
        });
    }

    //设置视频
    private void setVideo(ServiceInfoBean serviceInfoBean) {
        // videoList returns null for an empty media list and an empty list when no entry has type
        // 3, and both lead to the else branch. For types [2, 3, 3] the player gets the first
        // type-3 entry only.
        if (videoList(serviceInfoBean.getBodyContent().getMedias()) != null && videoList(serviceInfoBean.getBodyContent().getMedias()).size() > 0) {
            rlVideo.setVisibility(View.VISIBLE);
            video.setVisibility(View.VISIBLE);
            videoDuration.setVisibility(View.VISIBLE);
            // The player is set up with the first video's mediaContent as its source and
            // mediaTitle as its title, in normal (non-fullscreen) window mode.
            video.setUp(videoList(serviceInfoBean.getBodyContent().getMedias()).get(0).getMediaContent(),
                    videoList(serviceInfoBean.getBodyContent().getMedias()).get(0).getMediaTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
            videoDuration.setText(TimeUtils.stringForTime(videoList(serviceInfoBean.getBodyContent().getMedias()).get(0).getMediaLength()));
            video.titleTextView.setTextSize(15f);
            // The thumbnail is built on a worker thread. The bitmap is handed back through
            // runOnUiThread, because views may only be changed on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(videoList(serviceInfoBean.getBodyContent().getMedias()).get(0).getMediaContent(),MediaStore.Video.Thumbnails.MINI_KIND);
                    SerViceInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                video.thumbImageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();
        } else {
            rlVideo.setVisibility(View.GONE);
            video.setVisibility(View.GONE);
            videoDuration.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Jzvd.backPress()) {
            return;
        }
    }

    //设置图片
    private void setImage(ServiceInfoBean serviceInfoBean) {
        // Same rule as setVideo, filtered for type 2. Both a null and an empty result hide
        // lyMedia.
        if(ImageList(serviceInfoBean.getBodyContent().getMedias())!=null && ImageList(serviceInfoBean.getBodyContent().getMedias()).size()>0){
            lyMedia.setVisibility(View.VISIBLE);
            // Only the first image's title is shown, as a single caption for the whole grid.
            if(TextUtils.isEmpty(ImageList(serviceInfoBean.getBodyContent().getMedias()).get(0).getMediaTitle())){
                tvIvtitle.setVisibility(View.GONE);
            }else{
                tvIvtitle.setVisibility(View.VISIBLE);
                tvIvtitle.setText(ImageList(serviceInfoBean.getBodyContent().getMedias()).get(0).getMediaTitle());
            }
            serviceImagedapter = new ServiceImagedapter(SerViceInfoActivity.this,ImageList(serviceInfoBean.getBodyContent().getMedias()));
            // Nested scrolling is turned off and the grid's vertical scrolling is disabled. The
            // outer ScrollView then moves the whole page, and the grid lays out every row instead
            // of scrolling inside itself.
            ryImage.setNestedScrollingEnabled(false);
            ryImage.setHasFixedSize(true);
            // Keeps the grid from taking focus when it is laid out, which could make the
            // ScrollView jump to it.
            ryImage.setFocusable(false);
            // Three columns, so seven images take three rows: 3, 3 and 1.
            ryImage.setLayoutManager(new GridLayoutManager(this,3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ryImage.setAdapter(serviceImagedapter);
        }else{
            lyMedia.setVisibility(View.GONE);
        }
    }

    //将集合中视频赋值给新的集合
    private List<ServiceInfoBean.BodyContentBean.MediasBean> videoList(List<ServiceInfoBean.BodyContentBean.MediasBean> mediasBeanList) {
        List<ServiceInfoBean.BodyContentBean.MediasBean> videoList = new ArrayList<>();
        // An empty input gives null rather than an empty list. A non-empty input with no type-3
        // entry gives an empty list, and callers treat both as "no video".
        if (mediasBeanList.size() > 0) {
            for (int i = 0; i < mediasBeanList.size(); i++) {
                // Keeps entry order. For types [2, 3, 2, 3] the result holds the second and fourth
                // entries.
                if (mediasBeanList.get(i).getMediaType() == 3 ) {
                    videoList.add(mediasBeanList.get(i));
                }
            }
            return videoList;
        }
        return null;
    }

    //将集合中图片赋值给新的集合
    private List<ServiceInfoBean.BodyContentBean.MediasBean> ImageList(List<ServiceInfoBean.BodyContentBean.MediasBean> mediasBeanList) {
        List<ServiceInfoBean.BodyContentBean.MediasBean> imageList = new ArrayList<>();
        // Mirrors videoList for type 2. For types [2, 3, 2] it returns the first and third
        // entries, and for an empty input it returns null.
        if (mediasBeanList.size() > 0) {
            for (int i = 0; i < mediasBeanList.size(); i++) {
                if (mediasBeanList.get(i).getMediaType() == 2 ){
                    imageList.add(mediasBeanList.get(i));
                }
            }
            return imageList;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below are paired so the analytics library can
        // track when this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the page leaves the foreground, so playback does not continue
        // behind another screen.
        Jzvd.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    //通过UserId获取评估
    private void getUserEvaluateData(String userId) {
        Map<String, String> map = new HashMap<>();
        // Scores are requested by provider id. parentServiceType is sent empty, so the request is
        // not narrowed to a service type.
        map.put("UserinfoId", userId);
        map.put("parentServiceType", "");
        LoanService.getUserEvaluateData(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // On a failed request the rating row is hidden instead of being left with old or
                // empty text.
                rlAssessment.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EvaluateDataBean evaluateData = new Gson().fromJson(response, EvaluateDataBean.class);
                if (evaluateData.getCodeStatus() == 20000) {
                    if(evaluateData.getBodyContent()!=null){
                        rlAssessment.setVisibility(View.VISIBLE);
                        // Joins the four scores into one line. Scores 5, 4, 3 and 5 read "技能  5分
                        // l  绩效  4分  l  素养  3分  l  沟通  5分".
                        tvAssessment.setText("技能  " + evaluateData.getBodyContent().getCapability() + "分  l  " + "绩效  " + evaluateData.getBodyContent().getEffectiveness() + "分  l  " + "素养  "
                                + evaluateData.getBodyContent().getProfessionalLiteracy() + "分  l  " + "沟通  " + evaluateData.getBodyContent().getManagement() + "分");
                    }else{
                        rlAssessment.setVisibility(View.GONE);
                    }
                } else {
                    rlAssessment.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 提示点击提供什么
     */
    public void showInfo(String content){
        // The dialog can be cancelled by back or outside taps, and the cancel button in money_info
        // also dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(SerViceInfoActivity.this);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View dialogView = View.inflate(SerViceInfoActivity.this,R.layout.money_info,null);
        TextView details = (TextView) dialogView.findViewById(R.id.prompt_content);
        details.setText(content);
        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The custom view is installed on the dialog's window after show(), since AlertDialog sets
        // up its window content while showing. Installing it earlier would be replaced.
        dialog.getWindow().setContentView(dialogView);
    }

    @OnClick({R.id.consulting, R.id.rl_home, R.id.rl_back, R.id.tv_buy, R.id.ly_info,R.id.iv_head})
    public void onViewClicked(View view) {
        // One Intent is shared by the branches that open the login or contract screen. The
        // home-page branch builds its own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_home:
            case R.id.iv_head:
                // The avatar and the home row both open the provider's home page, but only after
                // the service has loaded, because the provider id comes from bodyContentBean.
                if(bodyContentBean==null){
                    ToastUtil.showToast(SerViceInfoActivity.this,"请检查网络连接...");
                    return;
                }
                // Only the chat client's login status is checked here. Viewing one's own home page
                // is not blocked, unlike chatting or buying.
                if(NIMClient.getStatus()==StatusCode.LOGINED){
                    Intent intent2 = new Intent(SerViceInfoActivity.this, HomePagerActivity.class);
                    intent2.putExtra("userId", bodyContentBean.getUserInfoId());
                    startActivity(intent2);
                }else{
                    ToastUtil.showToast(SerViceInfoActivity.this,"暂未登录,不能查看别人的信息");
                    intent.setClass(SerViceInfoActivity.this, LogingActivity.class);
                    startActivity(intent);
                }
                break;
            // Back needs no loaded data, so it is handled without the null check.
            case R.id.rl_back:
                finish();
                break;
            case R.id.consulting:
                if(bodyContentBean==null){
                    ToastUtil.showToast(SerViceInfoActivity.this,"请检查网络连接...");
                    return;
                }
                if(NIMClient.getStatus()==StatusCode.LOGINED){
                    // The self-chat check runs only when a stored login with a non-empty id
                    // exists. Without one, the chat is opened without comparing ids.
                    if(logingBean!=null && !TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                        if(bodyContentBean.getUserInfoId().equals(logingBean.getBodyContent().getId())){
                            ToastUtil.showToast(SerViceInfoActivity.this,"不能和自己聊天");
                            return;
                        }
                    }
                    MobclickAgent.onEvent(SerViceInfoActivity.this,"xianjiang7");
                    // Opens a one-to-one chat whose target account is the provider's user id.
                    SessionHelper.startP2PSession(SerViceInfoActivity.this, bodyContentBean.getUserInfoId());
                }else{
                    ToastUtil.showToast(SerViceInfoActivity.this,"暂未登录,不能进行咨询");
                    intent.setClass(SerViceInfoActivity.this, LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ly_info:
                //滚动到底部
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.tv_buy:
                if(bodyContentBean==null){
                    ToastUtil.showToast(SerViceInfoActivity.this,"请检查网络连接...");
                    return;
                }
                if(NIMClient.getStatus()==StatusCode.LOGINED){
                    // Same self-check as consulting, applied to buying: a user cannot open the
                    // contract screen for their own service.
                    if(logingBean!=null && !TextUtils.isEmpty(logingBean.getBodyContent().getId())){
                        if(bodyContentBean.getUserInfoId().equals(logingBean.getBodyContent().getId())){
                            ToastUtil.showToast(SerViceInfoActivity.this,"不能购买自己的服务");
                            return;
                        }
                    }
                    intent.setClass(SerViceInfoActivity.this, ContractActivity.class);
                    // The whole loaded service is passed to ContractActivity as JSON under
                    // "dataBeans", so that screen does not need to fetch it again.
                    intent.putExtra("dataBeans", new Gson().toJson(bodyContentBean));
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(SerViceInfoActivity.this,"暂未登录,不能购买服务");
                    intent.setClass(SerViceInfoActivity.this, LogingActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }
}
