/*
 * Runs the checkout for publishing a paid service: it shows a fee of 2% of the "money" extra,
 * lists the user's coupons, posts a payment request and, depending on the response, either hands
 * off to WeChat Pay or goes straight to a share prompt. The logged-in user is read from
 * Preferences in onCreate and its id feeds both requests and the share link. Payment results
 * arrive as BaseResp events on the default EventBus, received only between onStart and onStop.
 * Success opens a share popup built on the ShareAction from showShar; payment failure, every share
 * outcome and tapping the popup backdrop call ActivityCollector.finishAll.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.CouppomAdapter;
import com.example.administrator.free_will_android.bean.CoupponBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServicePayBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderdetailsActivity extends BaseActivity {


    private static final String TAG = "OrderdetailsActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.recycle_coupons)
    RecyclerView recycleCoupons;
    @BindView(R.id.rl_coupons)
    RelativeLayout rlCoupons;
    @BindView(R.id.tv_dd)
    TextView tvDd;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private String money;
    /**
     * Parsed once in onCreate from the stored login JSON; getPayUtils, getCouponList and the share
     * link all dereference its body content, so they assume a stored login exists.
     */
    private LogingBean logingBean = null;
    /**
     * Built by showShar in onCreate and opened from the share popup, so it exists before any
     * payment can succeed.
     */
    private ShareAction mShareAction;
    private CouppomAdapter couppomAdapter = null;
    /**
     * The adapter is constructed around this list; later contents arrive through UpdateList.
     */
    private List<CoupponBean.BodyContentBean> dataBeans = new ArrayList<>();
    /**
     * Set only when a coupon passing the expiry check is tapped; stays null otherwise, and tv_pay
     * then sends an empty string.
     */
    private String CouponCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        ActivityCollector.addActivity(this);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        showShar();
        MobclickAgent.onEvent(this, "xianjiang6");
        // initRecycle creates the adapter synchronously before getCouponList fires its request, so
        // the response finds couppomAdapter already set.
        initRecycle();
        getCouponList();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp event) {
        // Only responses of type 5 are handled; any other BaseResp posted on the bus is ignored
        // here.
        if (event.getType() == 5) {
            // errCode 0 is treated as success; every non-zero code takes the failure branch and
            // calls finishAll.
            if (event.errCode == 0) {
                //支付成功
                showPop();
                Toast.makeText(this, "服务付费发布成功", Toast.LENGTH_LONG).show();
            } else {
                //支付失败
                ActivityCollector.finishAll();
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 显示分享弹框
     */
    private void showPop() {
        final BasePopupWindow popupWindow = new BasePopupWindow(this);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View vPhoto = LayoutInflater.from(this).inflate(R.layout.popwin_share, null);
        popupWindow.setContentView(vPhoto);
        // Anchored to the first child of the content frame, centred, with a y offset equal to the
        // navigation bar height from PopWinPhono.
        popupWindow.showAtLocation(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER,
                0, PopWinPhono.getNavigationBarHeight(this));
        TextView tv_cirfim = (TextView) vPhoto.findViewById(R.id.tv_cirfim);
        RelativeLayout rl = (RelativeLayout) vPhoto.findViewById(R.id.rl);
        tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the share board configured in showShar; picking a platform there builds
                // and sends the web link.
                mShareAction.open();
                popupWindow.dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the backdrop ends the whole flow rather than only closing the popup.
                ActivityCollector.finishAll();
                popupWindow.dismiss();
            }
        });
    }

    private void showShar() {
        //分享
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The state parameter joins the user id and the ServiceId extra with a
                        // hyphen: user "u1" and service "s9" give state "u1-s9".
                        UMWeb web = new UMWeb("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3a%2f%2fshare.example%2fshare%2findex.html&response_type=code&scope=snsapi_userinfo&state=" + logingBean.getBodyContent().getId() + "-" + getIntent().getStringExtra("ServiceId") + "#wechat_redirect");
                        web.setTitle(logingBean.getBodyContent().getNickName() + "正在闲将轻创业，能来给我加油吗？");//标题
                        web.setDescription("我送出二十个红包，等你来领取呐~");//描述
                        UMImage thumb = new UMImage(OrderdetailsActivity.this, R.mipmap.login_logo);
                        web.setThumb(thumb);  //缩略图
                        // A separate ShareAction sends the link to the platform picked on the
                        // board and reports the outcome to umShareListener.
                        new ShareAction(OrderdetailsActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(umShareListener).share();
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs again after each onStop, and EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //取消注册
        EventBus.getDefault().unregister(this);
    }


    /**
     * Success, error and cancel all end the flow through finishAll; only the toast text differs.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ActivityCollector.finishAll();
            Toast.makeText(OrderdetailsActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ActivityCollector.finishAll();
            Toast.makeText(OrderdetailsActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ActivityCollector.finishAll();
            Toast.makeText(OrderdetailsActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so it can deliver share callbacks for
        // flows that return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private void initRecycle() {
        tvInfo.setText(Html.fromHtml("<font color='#ff0000'>温馨提醒：</font><font color='#333333'>为了确保服务发布的质量，闲将向创客收取2%的服务发布费，该费用将全部用于分享奖励。发布服务后邀请好友为您加油吧，您和您的好友都将获得闲将送出的大红包~~</font>"));
        money = getIntent().getStringExtra("money");
        DecimalFormat df = new DecimalFormat("#0.00");
        // Fee is 2% of the amount with a floor of 0.1: "100" gives 2.0 and shows "2.00元"; "3"
        // gives 0.06, which is not above 0.1, so it shows "0.1元". The extra must be numeric text,
        // since parseDouble throws on null or non-numeric input.
        if (Double.parseDouble(money) * 0.02 > 0.1) {
            tvMoney.setText(df.format(Double.parseDouble(money) * 0.02) + "元");
        } else {
            tvMoney.setText("0.1元");
        }


        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleCoupons.setLayoutManager(manager);
        couppomAdapter = new CouppomAdapter(this, dataBeans);
        recycleCoupons.setAdapter(couppomAdapter);

        couppomAdapter.setOnItemClick(new CouppomAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<CoupponBean.BodyContentBean> coupponBean, int position) {
                if (couppomAdapter != null) {
                    // The current time, formatted by TimeUtils.DateToString, is compared with the
                    // coupon's expiry text; a true result selects the coupon, anything else shows
                    // the expired toast.
                    boolean isread = TimeUtils.compareTwoTime(TimeUtils.DateToString(new Date()), coupponBean.get(position).getExpiredAtText());
                    if (isread) {
                        // A valid coupon sets the displayed fee to 0元 with the 免单 label and
                        // replaces any previously chosen code.
                        couppomAdapter.changeState(position);
                        tvMoney.setText("0元");
                        tvDd.setText("免单");
                        CouponCode = coupponBean.get(position).getCode();
                    } else {
                        Toast.makeText(OrderdetailsActivity.this, "优惠券已过期", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_coupons, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_coupons:
                // Tapping the coupon row itself does nothing; coupons are chosen from the list
                // items.
                break;
            case R.id.tv_pay:
                // Both branches send the ServiceId extra; a null or empty coupon code becomes "",
                // so the request never carries null for CouponCode.
                if (TextUtils.isEmpty(CouponCode)) {
                    getPayUtils(getIntent().getStringExtra("ServiceId"), "");
                } else {
                    getPayUtils(getIntent().getStringExtra("ServiceId"), CouponCode);
                }
                break;
        }
    }


    private void getPayUtils(String serviceId, String couponCode) {
        String id = logingBean.getBodyContent().getId();
        Map<String, Object> body = new HashMap<>();
        body.put("ServiceId", serviceId);
        body.put("UserInfoId", id);
        // An empty string here stands for paying without a coupon.
        body.put("CouponCode", couponCode);
        LoanService.getPostPay(body, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(OrderdetailsActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ServicePayBean servicePayBean = new Gson().fromJson(response, ServicePayBean.class);
                // Only status 20000 proceeds; any other status ends without a toast or popup.
                if (servicePayBean.getCodeStatus() == 20000) {
                    // Coupon type "1" from the adapter skips WeChat Pay and opens the share popup
                    // directly, the same outcome as a successful payment event.
                    if (couppomAdapter != null && !TextUtils.isEmpty(couppomAdapter.getCouponType()) &&
                            couppomAdapter.getCouponType().equals("1")) {
                        // 显示分享
                        showPop();
                        Toast.makeText(OrderdetailsActivity.this, "服务付费发布成功", Toast.LENGTH_LONG).show();
                    } else {
                        if (WxUtils.isWeChatAppInstalled(OrderdetailsActivity.this)) {
                            // Every payment field comes from the server response except the fixed
                            // package value "Sign=WXPay".
                            new WXPayUtils.WXPayBuilder().setAppId(servicePayBean.getBodyContent().getAppid())
                                    .setPartnerId(servicePayBean.getBodyContent().getPartnerId())
                                    .setPrepayId(servicePayBean.getBodyContent().getPrepayId()).setPackageValue("Sign=WXPay")
                                    .setNonceStr(servicePayBean.getBodyContent().getNonceStr())
                                    .setTimeStamp(servicePayBean.getBodyContent().getTimeStamp())
                                    .setSign(servicePayBean.getBodyContent().getSign()).build()
                                    .toWXPayNotSign(OrderdetailsActivity.this);
                        } else {
                            Toast.makeText(OrderdetailsActivity.this, "请先安装好微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }


    /**
     * 获取优惠券列表的接口：
     */
    private void getCouponList() {
        String id = logingBean.getBodyContent().getId();
        Map<String, String> body = new HashMap<>();
        // Requests the current user's coupons with status "0" and coupponType "1".
        body.put("userInfoId", id);
        body.put("status", "0");
        body.put("coupponType", "1");
        LoanService.getGetCouponList(body, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures only log, leaving the coupon row in its layout state and the
                // list empty.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                CoupponBean couponBean = new Gson().fromJson(response, CoupponBean.class);
                if (couponBean.getCodeStatus() == 20000) {
                    // A null list hides the coupon row, yet it is still passed to UpdateList
                    // below.
                    if (couponBean.getBodyContent() == null) {
                        rlCoupons.setVisibility(View.GONE);
                    } else {
                        rlCoupons.setVisibility(View.VISIBLE);
                    }
                    if (couppomAdapter != null)
                        couppomAdapter.UpdateList(couponBean.getBodyContent());
                } else {
                    // Any status other than 20000 hides the row and leaves the adapter's list
                    // untouched.
                    rlCoupons.setVisibility(View.GONE);
                }
            }
        });
    }


}
