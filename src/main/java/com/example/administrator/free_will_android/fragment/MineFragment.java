/*
 * Builds the "mine" tab, which shows the signed-in user's nickname and avatar and routes taps on
 * its rows to account, enterprise, wallet, release and order screens. Each time the tab resumes,
 * initData re-reads the login record from Preferences and, if the messaging client is logged in,
 * starts two asynchronous requests: getAmount and getEnterUtil. Their callbacks fill the fields
 * Response, BodyContent and enterpriseId, which the click handler later reads, so a tap that comes
 * before those responses arrive sees empty values. Some taps start their own request chains
 * instead, such as getVerifiedStaus followed by getLaberUtils for releasing a service.
 */
package com.example.administrator.free_will_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.FollowActivity;
import com.example.administrator.free_will_android.activity.MyCustomersActivity;
import com.example.administrator.free_will_android.activity.MyOrdersActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.Loging.UserDataActivity;
import com.example.administrator.free_will_android.activity.ReleaseActivity;
import com.example.administrator.free_will_android.activity.StartVideoActivity;
import com.example.administrator.free_will_android.activity.WalletActivity;
import com.example.administrator.free_will_android.activity.enterprise.AuditfailureActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterpriseActivity;
import com.example.administrator.free_will_android.activity.enterprise.MyemployeesActivity;
import com.example.administrator.free_will_android.activity.enterprise.MyemployerActivity;
import com.example.administrator.free_will_android.activity.enterprise.PositionListActivity;
import com.example.administrator.free_will_android.activity.enterprise.PublicpositionActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.EditorActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.bean.AmountBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.GetAuthenBean;
import com.example.administrator.free_will_android.bean.LaberBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.LogoutHelper;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends Fragment {
    private static final String TAG = "MineFragment";
    /**
     * Views injected by ButterKnife in onCreateView; they are only usable between that bind and
     * the unbind in onDestroyView.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.iv_using)
    ImageView ivUsing;
    @BindView(R.id.rl_using)
    RelativeLayout rlUsing;
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.rl_fb)
    RelativeLayout rlFb;
    @BindView(R.id.iv_sing)
    ImageView ivSing;
    @BindView(R.id.rl_sing)
    RelativeLayout rlSing;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.iv_my1)
    ImageView ivMy1;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    @BindView(R.id.iv_mfb)
    ImageView ivMfb;
    @BindView(R.id.rl_mfb)
    RelativeLayout rlMfb;
    @BindView(R.id.iv_my3)
    ImageView ivMy3;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.iv_certification)
    ImageView ivCertification;
    private View view;
    /**
     * Login record parsed from Preferences in initData; the request methods read the user id from
     * it, so they must run after initData has set it.
     */
    private LogingBean logingBean;
    /**
     * Raw enterprise JSON response, non-empty only after an enterprise query returned verify
     * status 2; the "my enterprise", "my releases" and position list rows test it with
     * TextUtils.isEmpty to decide what to open.
     */
    private String BodyContent;
    /**
     * Enterprise id taken from the response in getEnterUtil's status 2 branch only; no other
     * branch here assigns it, so any earlier value stays in place.
     */
    private String enterpriseId;
    /**
     * These three values are forwarded as extras to EditorActivity by getLaberUtils; nothing in
     * this class assigns them.
     */
    private String CoverPhoto;
    private String Laber;
    private String Introduction;
    /**
     * Raw account response from getAmount, handed to WalletActivity; it is still null if the
     * wallet row is tapped before the first response arrives.
     */
    private String Response;
    @BindView(R.id.ly_my)
    LinearLayout lyMy;
    @BindView(R.id.ly_wallet)
    LinearLayout lyWallet;
    @BindView(R.id.rl_xt)
    RelativeLayout rlXt;
    @BindView(R.id.ly_like)
    LinearLayout lyLike;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.mine_fragment, container, false);
        //设置状态栏深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Binding must come after inflation, since ButterKnife looks up each @BindView id inside
        // the given view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here instead of in onCreateView means that a login or profile change saved by
        // another screen shows up when the user returns to this tab.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Gson returns null when the stored string is null or empty, which is why the checks below
        // test logingBean for null.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // Only a logged-in messaging client counts as signed in; otherwise the saved record is
        // ignored and the placeholder name and default avatar are shown.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            if (logingBean != null) {
                // An empty nickname or picture leaves the view as it was rather than clearing it,
                // so a value from an earlier display can remain.
                if (!TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                    tvName.setText(logingBean.getBodyContent().getNickName());
                }
                if (!TextUtils.isEmpty(logingBean.getBodyContent().getProfilePicture())) {
                    // circleCropTransform crops the avatar into a circle before Glide puts it into
                    // ivHead.
                    Glide.with(this)
                            .load(logingBean.getBodyContent().getProfilePicture())
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivHead);
                }
            }
            // Both follow-up requests send this id as a parameter, so they are skipped when the id
            // is empty.
            if (logingBean != null && !TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                getAmount();
                getEnterUtil();
            }
        } else {
            // Signed-out state: the name row reads "click to log in", and the user-info row opens
            // LogingActivity when tapped.
            tvName.setText("点击登录");
            ivHead.setImageResource(R.mipmap.head_def);
        }

    }


    /**
     * 删除微信授权的回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Clears the flag checked at logout, so a second logout does not request deletion of
            // the WeChat authorization again.
            FreewillApplication.isAuth = false;
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; after this the @BindView fields no longer point at live
        // views, so callbacks that touch them after the view is destroyed would fail.
        unbinder.unbind();
    }

    private boolean isLoging() {
        LogingBean userInfo = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // Both conditions are needed: a logged-in client with no stored record, or a stored record
        // while the client is logged out, both count as signed out.
        if (NIMClient.getStatus() == StatusCode.LOGINED && userInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取认证状态
     */
    private void getVerifiedStaus() {
        // First step of the release flow: a null body, a request error, or any verify status other
        // than 2 shows the real-name prompt and stops, and only status 2 goes on to the label
        // check.
        Map<String, String> map = new HashMap<>();
        map.put("userId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getActivity(), "使用完整功能须实名认证，请提交认证");
            }

            @Override
            public void onResponse(String response, int id) {
                GetAuthenBean getAuthenBean = new Gson().fromJson(response, GetAuthenBean.class);
                // The null check must come before getVerifyStatus, which would otherwise be called
                // on a null body.
                if (getAuthenBean.getBodyContent() == null) {
                    ToastUtil.showToast(getActivity(), "使用完整功能须实名认证，请提交认证");
                    return;
                }
                if (getAuthenBean.getBodyContent().getVerifyStatus() == 2) {
                    getLaberUtils();
                } else {
                    ToastUtil.showToast(getActivity(), "使用完整功能须实名认证，请提交认证");
                }
            }
        });
    }

    private void getLaberUtils() {
        // Asks whether the user already has a label; the response body is a boolean read through
        // isBodyContent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", logingBean.getBodyContent().getId());
        LoanService.getCheckUserLabelIsExists(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(), "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                LaberBean laberBean = new Gson().fromJson(response, LaberBean.class);
                Intent intent = new Intent();
                // With a code status of 20000, true opens ReleaseActivity and false opens
                // EditorActivity together with the server message; any other code only shows the
                // message.
                if (laberBean.getCodeStatus() == 20000) {
                    if (laberBean.isBodyContent()) {
                        intent.setClass(getActivity(), ReleaseActivity.class);
                        startActivity(intent);
                    } else {
                        // These extras are read from fields of this fragment, so EditorActivity
                        // receives whatever they hold at the moment the response arrives.
                        intent.putExtra("Introduction", Introduction);
                        intent.putExtra("CoverPhoto", CoverPhoto);
                        intent.putExtra("Laber", Laber);
                        intent.setClass(getActivity(), EditorActivity.class);
                        startActivity(intent);
                        Toast.makeText(getActivity(), laberBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), laberBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getEnterUtil() {
        // Background refresh started from initData: it only records the enterprise state in
        // BodyContent and Preferences and opens no screen, unlike getEnterUtils, which the
        // enterprise row triggers.
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getEnterpriseInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request clears both the field and the saved copy, so the enterprise
                // rows behave as if no enterprise were linked.
                BodyContent = null;
                Preferences.saveEntenrPrise("");
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EnterAuthenBean enterAuthenBean = new Gson().fromJson(response, EnterAuthenBean.class);
                // Any code status other than 20000 also clears both copies; a 20000 response with
                // a null body leaves them unchanged.
                if (enterAuthenBean.getCodeStatus() == 20000) {
                    if (enterAuthenBean.getBodyContent() != null) {
                        Intent intent = new Intent();
                        // Statuses 0, 1, 3 and 4 all clear the state; only 2 stores the full
                        // response. An unlisted status keeps the previous values.
                        switch (enterAuthenBean.getBodyContent().getVerifyStatus()) {
                            case 0:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            case 1:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            case 2:
                                // The whole response string, not only the body, is kept and saved;
                                // EnterHomeActivity and PublicpositionActivity receive it as the
                                // "BodyContent" extra.
                                BodyContent = response;
                                enterpriseId = enterAuthenBean.getBodyContent().getId();
                                Preferences.saveEntenrPrise(BodyContent);
                                break;
                            case 3:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            case 4:
                                BodyContent = null;
                                Preferences.saveEntenrPrise("");
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    BodyContent = null;
                    Preferences.saveEntenrPrise("");
                }
            }
        });
    }

    //获取企业认证状态
    private void getEnterUtils() {
        // Runs when the enterprise row is tapped and chooses a screen from the status: 0 opens the
        // application form, 1 shows an "under review" toast, 2 says an enterprise is already
        // linked, and 3 opens the failure screen with the reason.
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getEnterpriseInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike getEnterUtil, this callback updates only the field: Preferences and
                // enterpriseId are left untouched.
                BodyContent = null;
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EnterAuthenBean enterAuthenBean = new Gson().fromJson(response, EnterAuthenBean.class);
                if (enterAuthenBean.getCodeStatus() == 20000) {
                    if (enterAuthenBean.getBodyContent() != null) {
                        Intent intent = new Intent();
                        switch (enterAuthenBean.getBodyContent().getVerifyStatus()) {
                            case 0:
                                BodyContent = null;
                                intent.setClass(getActivity(), EnterpriseActivity.class);
                                startActivity(intent);
                                break;
                            case 1:
                                BodyContent = null;
                                Toast.makeText(getActivity(), "正在审核中...", Toast.LENGTH_SHORT).show();
                                break;
                            // Storing the response here also lets the "my enterprise" and "my
                            // releases" rows work without waiting for the next onResume refresh.
                            case 2:
                                BodyContent = response;
                                Toast.makeText(getActivity(), "您已关联企业，请勿重复操作", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                BodyContent = null;
                                intent.setClass(getActivity(), AuditfailureActivity.class);
                                intent.putExtra("Reason", enterAuthenBean.getBodyContent().getReason());
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // A code status other than 20000 is handled like status 0: the enterprise
                    // application screen opens.
                    BodyContent = null;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), EnterpriseActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    private void getUserInfoVerified() {
        // Opens a real-name screen chosen from the verification state: a null body or status 0
        // opens AuthenActivity with type "add", and statuses 1 to 3 pass the raw response to
        // GetAuthenActivity.
        Map<String, String> map = new HashMap<>();
        map.put("userId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoVerified(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(), "请检查网络连接.....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                Intent intent = new Intent();
                GetAuthenBean userAuth = new Gson().fromJson(response, GetAuthenBean.class);
                if (userAuth.getCodeStatus() == 20000) {
                    // A null body is handled like status 0, so a user with no verification record
                    // goes straight to the submission form.
                    if (userAuth.getBodyContent() == null) {
                        intent.putExtra("type", "add");
                        intent.setClass(getActivity(), AuthenActivity.class);
                        startActivity(intent);
                    } else {
                        // Any status outside 0 to 3 falls to default and the tap does nothing
                        // visible.
                        switch (userAuth.getBodyContent().getVerifyStatus()) {
                            case 0:
                                intent.putExtra("type", "add");
                                intent.setClass(getActivity(), AuthenActivity.class);
                                startActivity(intent);
                                break;
                            case 1:
                                intent.putExtra("response", response);
                                intent.setClass(getActivity(), GetAuthenActivity.class);
                                startActivity(intent);
                                break;
                            case 2:
                                intent.putExtra("response", response);
                                intent.setClass(getActivity(), GetAuthenActivity.class);
                                startActivity(intent);
                                break;
                            case 3:
                                intent.putExtra("response", response);
                                intent.setClass(getActivity(), GetAuthenActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), userAuth.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.rl_certification,R.id.rl_mfb, R.id.rl_sing, R.id.rl_guide, R.id.rl_wallet, R.id.rl_my, R.id.rl_using, R.id.rl_fb, R.id.rl_video, R.id.rl_userinfo, R.id.tv_logout, R.id.rl_xt, R.id.ly_like, R.id.rl_release, R.id.rl_orders, R.id.rl_customers})
    public void onViewClicked(View view) {
        // Parsed again on each tap and shadowing the field, so the user-info row checks the record
        // as it is stored now.
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_certification:  //实名认证
                // Nearly every row is guarded by isLoging and shows a "not logged in" toast
                // otherwise; the user-info row opens the login screen instead, and the website row
                // has no guard.
                if (isLoging()) {
                    getUserInfoVerified();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_my:  //我的企业
                if (isLoging()) {
                    // BodyContent is only non-empty after an enterprise response with status 2, so
                    // until the onResume request finishes this row opens EnterHomeActivity with
                    // isshow "false".
                    if (TextUtils.isEmpty(BodyContent)) {
                        intent.setClass(getActivity(), EnterHomeActivity.class);
                        intent.putExtra("isshow", "false");
                        startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), EnterHomeActivity.class);
                        intent.putExtra("BodyContent", BodyContent);
                        intent.putExtra("isshow", "true");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.ly_like:  //我关注的
                if (isLoging()) {
                    intent.setClass(getActivity(), FollowActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_using:  //使用雇员
                if (isLoging()) {
                    intent.setClass(getActivity(), MyemployeesActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_mfb:  //我的发布
                if (isLoging()) {
                    // The early return skips the break; it has the same effect, since the switch
                    // is the last statement.
                    if (TextUtils.isEmpty(BodyContent)) {
                        Toast.makeText(getActivity(), "请先进行企业认证", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        intent.setClass(getActivity(), PublicpositionActivity.class);
                        intent.putExtra("BodyContent", BodyContent);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_sing://使用我的雇员
                if (isLoging()) {
                    intent.setClass(getActivity(), MyemployerActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_userinfo://个人中心
                if (isLoging()) {
                    // An empty nickname sends the user to LogingActivity even while logged in;
                    // otherwise UserDataActivity opens with isFirstLogin set to "0".
                    if (logingBean != null) {
                        if (TextUtils.isEmpty(logingBean.getBodyContent().getNickName())) {
                            intent.setClass(getActivity(), LogingActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), UserDataActivity.class);
                            intent.putExtra("isFirstLogin", "0");
                            startActivity(intent);
                        }
                    } else {
                        intent.setClass(getActivity(), LogingActivity.class);
                        startActivity(intent);
                    }

                } else {
                    // Signed out, this row opens the login screen instead of showing a toast.
                    intent.setClass(getActivity(), LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_fb://求职者职位列表
                if (isLoging()) {
                    // The position list needs both values; enterpriseId is set only by
                    // getEnterUtil, so a status 2 that came from getEnterUtils alone passes the
                    // first check but can still fail this one.
                    if (TextUtils.isEmpty(BodyContent)) {
                        Toast.makeText(getActivity(), "请先进行企业认证", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Both failures show the same toast, so the user cannot tell which check
                    // stopped the tap.
                    if (TextUtils.isEmpty(enterpriseId)) {
                        Toast.makeText(getActivity(), "请先进行企业认证", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.setClass(getActivity(), PositionListActivity.class);
                    intent.putExtra("enterpriseId", enterpriseId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_guide: //企业认证
                if (isLoging()) {
                    getEnterUtils();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_wallet: //钱包
                if (isLoging()) {
                    intent.setClass(getActivity(), WalletActivity.class);
                    // Response may still be null if getAmount has not answered yet or has failed.
                    intent.putExtra("response", Response);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_video:
                if (isLoging()) {
                    intent.setClass(getActivity(), StartVideoActivity.class);
                    startActivity(intent);

                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_release: //发布服务：先查实名认证，再查标签
                if (isLoging()) {
                    // Release is asynchronous: getVerifiedStaus checks real-name status and, only
                    // for status 2, calls getLaberUtils, which picks the screen.
                    getVerifiedStaus();
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_orders: //我的订单
                if (isLoging()) {
                    intent.setClass(getActivity(), MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_customers: //我的客户
                if (isLoging()) {
                    intent.setClass(getActivity(), MyCustomersActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(), "暂未登录");
                }
                break;
            case R.id.rl_xt://在浏览器中打开网站
                // Opens the site in whatever browser handles ACTION_VIEW; no login is needed.
                Uri uri = Uri.parse("https://www.company.example");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.tv_logout:
                 if(isLoging()){
                     //退出登录点击
                     Preferences.saveUserToken("");
                     LogoutHelper.logout();
                     intent.setClass(getActivity(), LogingActivity.class);
                     startActivity(intent);
                     // Finishing the host activity after starting LogingActivity leaves the login
                     // screen in its place.
                     getActivity().finish();
                     // The WeChat authorization is deleted only when the isAuth flag is set, and
                     // authListener clears the flag once deletion completes.
                     if (FreewillApplication.isAuth) {
                         //删除微信授权
                         UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                     }
                 }else{
                     ToastUtil.showToast(getActivity(),"暂未登录，不能退出登录");
                 }

        }

    }

    private void getAmount() {
        // Fetches the account data for this user and stores the raw response in Response for the
        // wallet row; an error only writes a log line and leaves the previous value.
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getUserInfoAccount(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // The raw string is stored before parsing, so Response holds the response even if
                // its code status is not a success.
                Response = response;
                new Gson().fromJson(response, AmountBean.class).getCodeStatus();
            }
        });
    }
}
