/*
 * Shows one candidate's resume to a logged-in enterprise user, lets that user chat with the
 * candidate, and lets them place a paid hiring order through WeChat Pay. initData reads the stored
 * login JSON and the intent extras, then starts two requests. getEnterUtil decides isAuth and
 * keeps the enterprise data, and getResumeInfoById fills the header and the two experience lists.
 * The buy button opens popupView, where textWatcher, the date picker and the toggles fill the
 * shared fields Money, glMoney, hours, dataTime and the mode flags. The pay button validates those
 * fields and calls getWxPay, which launches WeChat; onMessageEvent then handles the BaseResp that
 * arrives on EventBus.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.adapter.ItemEductionAdapter;
import com.example.administrator.free_will_android.adapter.ItemWorkexperienceAdapter;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumePayBean;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.WxUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.example.administrator.free_will_android.utils.wxpay.WXPayUtils;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人才详情
 */
public class PersonnelinfoActivity extends BaseActivity {
    private static final String TAG="PersonnelinfoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ly_like)
    LinearLayout lyLike;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.consulting)
    TextView consulting;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recy_job)
    NoScrollListview recyJob;
    @BindView(R.id.recy_education)
    NoScrollListview recyEducation;
    @BindView(R.id.v_l)
    View vL;
    @BindView(R.id.ly_show)
    LinearLayout lyShow;
    @BindView(R.id.ly_work)
    LinearLayout lyWork;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.scr)
    ScrollView scr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * ly1 is shown only when a logged-in user with a non-empty id views a resume that is not their
     * own; initData and getEnterUtil both set its visibility.
     */
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.ly)
    LinearLayout ly;
    /**
     * UserInfoId is the resume owner's user id and ResumeId the resume's id, both from the
     * launching intent; UserInfoId is compared with the logged-in id, and ResumeId is sent with
     * both the resume request and the order.
     */
    private String UserInfoId, ResumeId;
    /**
     * These popup view fields are reassigned on every popupView call, and textWatcher and the
     * picker callback read whichever popup was built last.
     */
    private PopupWindow popupWindow1;
    private RelativeLayout rl_hide,rl_vip;
    private LinearLayout rl_time,rl_select,ly_cirfim;
    private TextView tv_title, tv_month, tv_type,tv_phonenumber,tv_selecttime,tv_pay,tv_glmoney,tv_money,tv_money1;
    private ImageView iv_select,iv_type;
    private EditText et_time,et_money;
    private ItemWorkexperienceAdapter itemWorkexperienceAdapter = null;
    /**
     * Backing lists handed to the two adapters in initData; the loaded resume reaches the screen
     * through UpdateList rather than through these lists.
     */
    private  List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> mlist = new ArrayList<>();
    private List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> list = new ArrayList<>();

    private ItemEductionAdapter itemEductionAdapter = null;
    /**
     * Parsed from the saved login JSON; Gson returns null when nothing is stored, and each login
     * check below treats null like a logged-out user.
     */
    private LogingBean logingBean = null;
    private String enterprise;
    /**
     * Raw resume JSON, set only after a successful load, so the consulting button treats an empty
     * value as a failed network load.
     */
    private String Bodycontent;
    /**
     * isMonth picks a monthly order over a task order, isVip means the 499 add-on is ticked,
     * isCirfim means the agreement is ticked, isOrderVip means the enterprise already has
     * VIPStatus 1, and isAuth means the enterprise passed verification.
     */
    private boolean isMonth=true,isVip=false,isCirfim=false,isOrderVip=false,isAuth=false;
    /**
     * hours comes from the hours field, dataTime is the picked start date or deadline, Money is
     * the typed order amount, and glMoney is one tenth of Money.
     */
    private int hours;
    private String dataTime;
    private double Money;
    private double glMoney;
    private TimePickerView pvTime;
    /**
     * uptimeMillis of the last accepted buy tap, used to drop repeat taps.
     */
    private long lastonclickTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnelinfo);
        // Views must be bound before initData, because initData changes ly1's visibility at once.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onStart() {//重写onStart方法
        super.onStart();
        // EventBus refuses to register the same subscriber twice, so registration is guarded when
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {//重写onStop方法
        super.onStop();
        // The subscriber is active only between onStart and onStop, so onMessageEvent runs only
        // while the activity is started.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        // Only responses whose type is 5 are handled. Both outcomes open MyemployeesActivity and
        // finish this screen; only the toast differs, and errCode 0 is the success case.
        if (baseResp.getType() == 5) {
            Intent intent = new Intent();
            if (baseResp.errCode==0){
                Toast.makeText(this, "生成订单成功", Toast.LENGTH_LONG).show();
                intent.setClass(this, MyemployeesActivity.class);
                startActivity(intent);
                finish();
            }else {
                intent.setClass(this, MyemployeesActivity.class);
                startActivity(intent);
                finish();
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Set by getEnterUtil's response and read by popupView and textWatcher for VIPStatus; it stays
     * null until a status-20000 response has been parsed.
     */
    private EnterAuthenBean enterAuthenBean;
    /**
     * 企业信息
     */
    private void getEnterUtil() {
        // Looks up the logged-in user's enterprise. Only verify status 2 keeps the response in
        // Preferences and can set isAuth. Statuses 0, 1, 3 and 4, any other code status, and
        // network errors all clear the saved enterprise and leave isAuth false.
        Map<String, String> params = new HashMap<>();
        params.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getEnterpriseInfoByUserInfoId(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                isAuth=false;
                Preferences.saveEntenrPrise("");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                enterAuthenBean = new Gson().fromJson(response, EnterAuthenBean.class);

                if (enterAuthenBean.getCodeStatus() == 20000) {
                    // A null body changes neither isAuth nor the saved enterprise.
                    if (enterAuthenBean.getBodyContent() == null) {

                    } else {
                        Intent intent = new Intent();
                        switch (enterAuthenBean.getBodyContent().getVerifyStatus()) {
                            case 0:
                                isAuth=false;
                                Preferences.saveEntenrPrise("");

                                break;
                            case 1:
                                isAuth=false;
                                Preferences.saveEntenrPrise("");

                                break;
                            case 2:
                                Preferences.saveEntenrPrise(response);
                                if (logingBean != null) {
                                    if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                                        // A user viewing their own resume gets no actions, and
                                        // isAuth keeps its earlier value.
                                        if (logingBean.getBodyContent().getId().equals(UserInfoId)) {
                                            ly1.setVisibility(View.GONE);

                                        } else {
                                            if (!TextUtils.isEmpty(response)) {
                                                if (enterAuthenBean != null) {
                                                    isAuth=true;
                                                } else {
                                                    isAuth=false;
                                                }
                                            }else {
                                                isAuth=false;
                                            }

                                            // Whatever the checks above set, this leaves isAuth
                                            // true for any other viewer with a non-empty id.
                                            isAuth=true;
                                        }
                                    } else {
                                        isAuth=false;

                                    }

                                } else {
                                    isAuth=false;
                                }
                                break;
                            case 3:
                                isAuth=false;
                                Preferences.saveEntenrPrise("");

                                break;
                                case 4:
                                    isAuth=false;
                                    Preferences.saveEntenrPrise("");

                                break;
                        }
                    }
                } else {
                    isAuth=false;

                    Preferences.saveEntenrPrise("");
                }

            }
        });

    }

    private void initData() {
        // Steps run in this order: read login and intent data, request enterprise status, set ly1,
        // attach the adapters, request the resume, build the picker; the two requests complete
        // later and in either order.
        enterprise = Preferences.getEntenrPrise();


        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        UserInfoId = getIntent().getStringExtra("UserInfoId");
        ResumeId = getIntent().getStringExtra("ResumeId");
        if (logingBean != null) {
            if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                getEnterUtil();


                // Owners viewing their own resume see ly1 hidden here too, before the enterprise
                // response arrives.
                if (logingBean.getBodyContent().getId().equals(UserInfoId)) {
                    ly1.setVisibility(View.GONE);

                } else {
                    ly1.setVisibility(View.VISIBLE);
                }
            } else {
                ly1.setVisibility(View.GONE);

            }

        } else {
            ly1.setVisibility(View.GONE);
        }
        itemWorkexperienceAdapter = new ItemWorkexperienceAdapter(this, mlist);
        itemEductionAdapter = new ItemEductionAdapter(this, list);
        itemWorkexperienceAdapter.setShow();
        itemEductionAdapter.setShow();
        recyEducation.setAdapter(itemEductionAdapter);
        recyJob.setAdapter(itemWorkexperienceAdapter);
        getResumeInfoById();
        // Starts the page at the top while the lists are still empty.
        scr.smoothScrollTo(0, 0);
        // Built last, so pvTime stays null until initData ends; the date row checks for null
        // before showing it.
        initTimePicker();

    }

    private void getResumeInfoById() {
        // Fetches the resume by ResumeId. On status 20000 with a body, it stores the raw JSON,
        // fills the header and replaces both lists. Errors are only logged, so Bodycontent stays
        // empty.
        Map<String, String> params = new HashMap<>();
        params.put("id", ResumeId);

        LoanService.getResumeInfoById(params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                Log.d(TAG, "onError: ");


            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the activity is destroyed; returning early avoids
                // touching its views.
                if (isDestroyed()) return;
                Log.d(TAG, "onResponse: ");

                ResumeInfoBean resumeInfoBean = new Gson().fromJson(response, ResumeInfoBean.class);
                if (resumeInfoBean.getCodeStatus() == 20000) {
                    if (resumeInfoBean.getBodyContent() == null) {
                        return;

                    } else {
                        Bodycontent = response;
                        setData(resumeInfoBean);

                        if (itemWorkexperienceAdapter != null) {
                            itemWorkexperienceAdapter.UpdateList(resumeInfoBean.getBodyContent().getWorkExperiences());
                        }

                        if (itemEductionAdapter != null) {
                            itemEductionAdapter.UpdateList(resumeInfoBean.getBodyContent().getEducationalExperiences());
                        }
                    }
                }
            }
        });


    }

    private void setData(ResumeInfoBean resumeInfoBean) {
        // Fills the header from the resume body. The address and work lines are set only when
        // their text field is non-empty, so otherwise the layout's default text stays.
        tvName.setText(resumeInfoBean.getBodyContent().getName());

        GlideUtils.GildeCircle(this, resumeInfoBean.getBodyContent().getProfile(), R.mipmap.head_def, ivLogo);
        tvInfo.setText(resumeInfoBean.getBodyContent().getSelfIntroduction());

        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobPositionText())) {
            tvAddress.setText(resumeInfoBean.getBodyContent().getJobPositionText() + "  " + resumeInfoBean.getBodyContent().getSalaryRange() + "元/月");

        }
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobModeText())) {
            tvWork.setText(resumeInfoBean.getBodyContent().getJobModeText() + " | " + resumeInfoBean.getBodyContent().getWorkTime() + "小时/月");

        }
        // Working years 0 shows "应届生" and 3 shows "3年经验"; a negative value leaves the text
        // unchanged.
        if (resumeInfoBean.getBodyContent().getWorkingYears() == 0) {
            tvExperience.setText("应届生");

        } else if (resumeInfoBean.getBodyContent().getWorkingYears() > 0) {
            tvExperience.setText(resumeInfoBean.getBodyContent().getWorkingYears() + "年经验");

        }
    }


    @OnClick({R.id.back, R.id.ly_like, R.id.tv_buy,R.id.consulting})
    public void onViewClicked(View view) {
        // One handler serves the back, like, buy and consulting views, with the shared intent used
        // only for the screens each case opens.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.back:
               finish();
                break;
            case R.id.ly_like:
                break;
            case R.id.tv_buy:

                // uptimeMillis is not affected by wall-clock changes. With taps at 5000, 5600 and
                // 6100 ms, the 5600 tap is dropped (600 ≤ 1000) and the 6100 tap is accepted (1100
                // > 1000).
                long currentTime= SystemClock.uptimeMillis();
                if ((currentTime-lastonclickTime)>1000){
                    lastonclickTime=currentTime;
                    if (logingBean != null) {
                        if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                            // isAuth is false until getEnterUtil's response sets it, so an early
                            // tap gets the not-verified toast.
                            if (!isAuth){
                                ToastUtil.showToast(this,"暂未企业认证，不能签约");
                                return;
                            }
                            popupView(view);
                        } else {
                            // A login bean with an empty id is sent to the login screen just like
                            // a missing bean.
                            intent.setClass(this, LogingActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        intent.setClass(this, LogingActivity.class);
                        startActivity(intent);
                    }

                }


                break;
            case R.id.consulting:
                // An empty Bodycontent means the resume never loaded, so the chat target cannot be
                // shown yet.
                if (TextUtils.isEmpty(Bodycontent)) {
                    ToastUtil.showToast(PersonnelinfoActivity.this, "请检查网络连接...");

                    return;
                }
                // Chat requires the NIM client to be logged in; any other status sends the user to
                // the login screen.
                StatusCode status = NIMClient.getStatus();
                if (status == StatusCode.LOGINED) {
                    if (logingBean != null) {
                        if (!TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                            if (!isAuth){
                                ToastUtil.showToast(this,"暂未企业认证，不能和人才沟通");
                                return;
                            }
                            // The verification and self-chat checks run only for a logged-in bean
                            // with an id; otherwise the session opens directly.
                            if (UserInfoId.equals(logingBean.getBodyContent().getId())) {
                                ToastUtil.showToast(PersonnelinfoActivity.this, "不能和自己聊天");
                                return;
                            }
                        }
                    }

                    /**
                     * 前提：已登录成功
                     *当前页面启动聊天页面
                     */
                    MobclickAgent.onEvent(this, "xianjiang7");
                    // Opens a one-to-one session with the resume owner's user id.
                    SessionHelper.startP2PSession(this, UserInfoId);
                } else {
                    ToastUtil.showToast(PersonnelinfoActivity.this, "暂未登录,不能进行沟通");
                    intent.setClass(this, LogingActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }


    /**
     * Each call inflates a new popup and reassigns the popup view fields, so textWatcher and the
     * click listeners always act on the latest popup. Money and glMoney are fields that outlive
     * the popup, so reopening it prefills the last amount; the mode, ticks and date start afresh,
     * as the new popup shows them.
     */
    private void popupView(View v) {
        View view = getLayoutInflater().inflate(R.layout.popview_resume, null);
        // focusable true lets the popup take keyboard input for the amount and hours fields.
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow背景;
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent background, so only the popup layout itself is drawn.
        popupWindow1.setBackgroundDrawable(dw);
        //在底部显示
        View view2 = getLayoutInflater().inflate(R.layout.activity_personnelinfo, null);
        // Shown full width at the bottom of the screen.
        popupWindow1.showAtLocation(view2,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        //设置背景色
        backgroundAlpha(0.5f);

        popupWindow1.setOnDismissListener(new popupDismissListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        rl_hide = view.findViewById(R.id.rl_hide);
        tv_title=view.findViewById(R.id.tv_ti);
        rl_vip=view.findViewById(R.id.rl_vip);
        rl_select=view.findViewById(R.id.rl_select);
        tv_month=view.findViewById(R.id.tv_month);
        tv_type=view.findViewById(R.id.tv_type);
        tv_pay=view.findViewById(R.id.tv_pay);
        tv_phonenumber=view.findViewById(R.id.tv_phonenumber);
        tv_selecttime=view.findViewById(R.id.tv_selecttime);
        tv_glmoney=view.findViewById(R.id.tv_glmoney);
        et_time=view.findViewById(R.id.et_time);
        et_money=view.findViewById(R.id.et_money);
        rl_time=view.findViewById(R.id.rl_time);
        // Both fields share one watcher, so an edit to either one recomputes everything from both
        // fields.
        et_money.addTextChangedListener(textWatcher);
        et_time.addTextChangedListener(textWatcher);
        iv_select=view.findViewById(R.id.iv_select);
        iv_type=view.findViewById(R.id.iv_type);
        tv_money=view.findViewById(R.id.tv_money);
        tv_money1=view.findViewById(R.id.tv_money1);
        // Shows the logged-in user's own mobile number as the contact number sent with the order.
        tv_phonenumber.setText("联系电话： "+logingBean.getBodyContent().getMobileNumber());

        ly_cirfim=view.findViewById(R.id.ly_cirfim);
        // New popups start in monthly mode with no date, no VIP add-on and no agreement tick.
        isMonth=true;isVip=false;isCirfim=false;dataTime=null;
        rl_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });

        //判断当前用户是否是vip
        if (enterAuthenBean!=null){
            if (enterAuthenBean.getBodyContent().getVIPStatus()==1){
                isOrderVip=true;
                rl_vip.setVisibility(View.GONE);
            }else {
                isOrderVip=false;
                rl_vip.setVisibility(View.VISIBLE);
            }
        }else {
            rl_vip.setVisibility(View.VISIBLE);
        }
        // Setting the text fires textWatcher, which reparses it; a previous 200 reappears as
        // "200.0" with a fee of 20.0.
        if (Money>0){
            et_money.setText(""+Money);
        }if (glMoney>0){
            tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tv_glmoney.setText(""+glMoney);
        }else {
            tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tv_glmoney.setText(" 订单金额的10% ");
        }
        tv_money1.setText("已节省"+glMoney+"元");
        tv_money.setText(""+Money);


        // Monthly mode shows the hours row and resets the date label to a prompt, while dataTime
        // itself is kept.
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMonth=true;
                tv_month.setBackgroundResource(R.drawable.resume_bg);
                tv_type.setBackgroundResource(R.drawable.resume_bgbtn);
                tv_month.setTextColor(Color.parseColor("#ff4eb262"));
                tv_type.setTextColor(Color.parseColor("#999999"));
                tv_title.setText("可随时解雇，解雇后按底薪与实际工作时长孰高计算工资，日底薪为50%*月薪酬/30天");
                rl_time.setVisibility(View.VISIBLE);
                setTextThemString(tv_selecttime," 请选择开始时间 ");

            }
        });
        // Task mode hides the hours row, and the pay check skips hours for it.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMonth=false;
                tv_type.setBackgroundResource(R.drawable.resume_bg);
               tv_month.setBackgroundResource(R.drawable.resume_bgbtn);
                tv_type.setTextColor(Color.parseColor("#ff4eb262"));
                tv_month.setTextColor(Color.parseColor("#999999"));
                rl_time.setVisibility(View.GONE);
                tv_title.setText("任务制不支持退款，建议您分阶段以小金额下达任务\n");
                setTextThemString(tv_selecttime," 请选择任务截止日期 ");

            }
        });
        // The picker's selection writes dataTime and the date label, which pay then requires in
        // either mode.
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvTime != null) {
                    pvTime.show();
                }
            }
        });
        // Toggles the agreement tick that pay requires before any order is sent.
        ly_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCirfim) {
                    isCirfim = false;
                    iv_type.setImageResource(R.mipmap.unselected);
                } else {
                    isCirfim = true;
                    iv_type.setImageResource(R.mipmap.selected);
                }
            }
        });
        // With Money 200 and glMoney 20, ticking shows a total of 699.0 with the 20.0 fee struck
        // through and "已节省20.0元"; unticking shows 200.0 and hides the saving line.
        rl_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    isVip = false;
                    iv_select.setImageResource(R.mipmap.order_select);
                    tv_money1.setVisibility(View.GONE);
                    tv_money.setText(""+(Money));
                    tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    tv_glmoney.setText(""+glMoney);
                } else {
                    isVip = true;
                    tv_glmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_glmoney.setText(""+glMoney);

                    iv_select.setImageResource(R.mipmap.order_focus);
                    tv_money1.setVisibility(View.VISIBLE);

                    tv_money1.setText("已节省"+glMoney+"元");
                    tv_money.setText(""+(Money+499));
                }

            }
        });
        // Checks run in this order and stop at the first failure: ResumeId, date, hours (monthly
        // only), a non-zero amount, at least 50, and the agreement tick.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ResumeId)) {
                    Toast.makeText(PersonnelinfoActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isMonth){
                    if (TextUtils.isEmpty(dataTime)) {
                        Toast.makeText(PersonnelinfoActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }else {
                    if (TextUtils.isEmpty(dataTime)) {
                        Toast.makeText(PersonnelinfoActivity.this, "请选择任务截止日期", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                if (isMonth){
                    if (hours==0){
                        Toast.makeText(PersonnelinfoActivity.this, "请输入工作时长", Toast.LENGTH_SHORT).show();
                        return;

                    }
                }
                // An amount of 0 gets the fill-in toast, 30 gets the minimum toast, and 50 passes.
                if (Money == 0) {
                    Toast.makeText(PersonnelinfoActivity.this, "请填写订单金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Money<50
                        ){
                    Toast.makeText(PersonnelinfoActivity.this, "最低50元，请修改后提交", Toast.LENGTH_SHORT).show();
                    return;

                }
                if ((!isCirfim)) {
                    Toast.makeText(PersonnelinfoActivity.this, "请阅读协议后，提交订单", Toast.LENGTH_SHORT).show();
                    return;

                }
                // Order type 1 is monthly with the typed hours, and type 2 is a task with hours 0.
                // selectVip is 2 for a VIP enterprise, 1 if the add-on is ticked, and 0 otherwise;
                // for example, a task order with the add-on ticked calls getWxPay(2, 0, 1).
                if (isMonth) {
                    if (isOrderVip){
                        getWxPay(1, hours,2);

                    }else {
                        if (isVip){
                            getWxPay(1, hours,1);

                        }else {
                            getWxPay(1, hours,0);

                        }
                    }

                } else {
                    if (isOrderVip){
                        getWxPay(2, 0,2);

                    }else {
                        if (isVip){
                            getWxPay(2, 0,1);

                        }else {
                            getWxPay(2, 0,0);
                        }
                    }


                }


            }
        });
    }


    /**
     * Undoes the dimming from popupView whenever the popup closes, including through rl_hide.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the activity's own window: 0.5 while the popup is open, 1 to
        // restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Only afterTextChanged does any work; it recomputes Money, glMoney, hours and the displayed
     * totals from the current field text after every edit.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field (or a lone ".") resets Money and glMoney to 0 and shows the "10% of
            // the amount" hint in place of a fee. A non-positive amount leaves the previous
            // glMoney and its label in place.
            if (!TextUtils.isEmpty(et_money.getText().toString()) && !".".equals(et_money.getText().toString())){
                Money=Double.parseDouble(et_money.getText().toString());
                if (Money>0){
                    // Typing 250 gives Money 250.0 and glMoney 25.0. The fee is struck through for
                    // a VIP enterprise and shown plainly otherwise.
                    glMoney=Money/10;
                    if (glMoney>0){
                        if (isOrderVip){
                            tv_glmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tv_glmoney.setText(""+glMoney);
                        }else {
                            tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                            tv_glmoney.setText(""+glMoney);

                        }

                    }else {
                        tv_glmoney.setText(" 订单金额的10% ");
                    }

                }

            }else {
                Money=0;
                glMoney=0;
                if (glMoney>0){
                    if (isOrderVip){
                        tv_glmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv_glmoney.setText(""+glMoney);
                    }else {
                        tv_glmoney.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                        tv_glmoney.setText(""+glMoney);

                    }

                }else {
                    tv_glmoney.setText(" 订单金额的10% ");
                }
            }
            // An empty hours field, or one too long for an int, counts as 0, which the monthly
            // payment check rejects.
            if (!TextUtils.isEmpty(et_time.getText().toString())){
                try {
                    hours=Integer.parseInt(et_time.getText().toString());
                } catch (NumberFormatException e) {
                    hours=0;
                }
            }else {
                hours=0;
            }

                // With Money 250 the total shows 250.0 for a VIP enterprise, 749.0 with the add-on
                // ticked, and 275.0 otherwise, which adds the tenth-part fee.
                if (enterAuthenBean.getBodyContent().getVIPStatus()==1){
                    tv_money1.setText("已节省"+glMoney+"元");
                    tv_money.setText(""+(Money));
                }else {
                    if (isVip){
                        tv_money1.setText("已节省"+glMoney+"元");
                        tv_money.setText(""+(Money+499));
                    }
                    else {

                        tv_money.setText(""+(Money+glMoney));
                    }

                }


        }
    };



    /**
     * 支付
     *
     */
    private void getWxPay(int orderType, int workTime,int selectVip) {
        // OrderAmount is the bare Money, without the fee or the 499 add-on; the server receives
        // selectVip and returns the prepay fields used to start WeChat Pay.
        Map<String, Object> params = new HashMap<>();
        params.put("UserInfoId", logingBean.getBodyContent().getId());
        params.put("ResumeInfoId", ResumeId);
        params.put("ContactNumber", logingBean.getBodyContent().getMobileNumber());
        // Time carries the picked start date for a monthly order or the deadline for a task order.
        params.put("Time",dataTime);
        params.put("WorkTime",workTime);
        params.put("OrderType", orderType);
        params.put("OrderAmount",Money);

        params.put("SelectVIP",selectVip);

        LoanService.getWxpay(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");

                ResumePayBean resumePayBean = new Gson().fromJson(response, ResumePayBean.class);
                // A non-20000 status and network errors are only logged, so the popup stays open
                // with no message.
                if (resumePayBean.getCodeStatus() == 20000) {
                    if (WxUtils.isWeChatAppInstalled(PersonnelinfoActivity.this)) {
                        // The request uses the app id, partner id, prepay id, nonce, timestamp and
                        // sign returned by the server, plus the fixed package value "Sign=WXPay".
                        WXPayUtils.WXPayBuilder builder1 =
                                new WXPayUtils.WXPayBuilder().setAppId(resumePayBean.getBodyContent().getAppid()).
                                        setPartnerId(resumePayBean.getBodyContent().getPartnerId()).setPrepayId(resumePayBean.getBodyContent().getPrepayId())
                                        .setPackageValue("Sign=WXPay").setNonceStr(resumePayBean.getBodyContent().getNonceStr()).setTimeStamp(resumePayBean.getBodyContent().getTimeStamp()).setSign(resumePayBean.getBodyContent().getSign());
                        WXPayUtils.WXPayBuilder wxPayBuilder = builder1.build();
                        wxPayBuilder.toWXPayNotSign(PersonnelinfoActivity.this);

                    } else {
                        Toast.makeText(PersonnelinfoActivity.this, "请先安装好微信", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });
    }

    /**
     * A picked date is shown in grey, which sets it apart from the green prompt text.
     */
    private void setTextString(TextView textView, String timeData) {
        textView.setText(timeData);
        textView.setTextColor(Color.parseColor("#ff9a9a9a"));

    }

    /**
     * Prompt text in the theme green, used when the order mode changes.
     */
    private void setTextThemString(TextView textView, String s) {
        textView.setText(s);
        textView.setTextColor(Color.parseColor("#ff4eb262"));

    }

    private void initTimePicker() {

        // Builds a date-only picker (year, month, day) whose range runs from today to the first
        // day of the month three months ahead.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient, so the month overflows into the next year: opened on 20 November
        // (month 10), the end becomes month 13, which is 1 February of the next year.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) +3, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Only a confirmed selection updates dataTime; the change listener below does
                // nothing.
                dataTime = TimeUtils.DateToString1(date);
                setTextString(tv_selecttime,dataTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#4EB262"))
                .setSubmitColor(Color.parseColor("#4EB262"))
                .setDate(selectedDate).setRangDate(selectedDate, endDate).isDialog(true)
                .build();

        // In dialog mode, the picker container is pinned to the bottom at full width and slides in
        // with the picker animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
