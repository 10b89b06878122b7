/*
 * Shows one of two page sets in a pager and lets the user unbind an enterprise after SMS
 * verification. When the "isshow" extra is "false", only a user-info page is shown. Otherwise the
 * "BodyContent" JSON extra is parsed into enterAuthenBean and also forwarded raw to
 * EnterHomeFragment, which is placed ahead of the user-info page. The unbind row opens a popup
 * where getCode requests an SMS code and the confirm button stores the typed code in Code before
 * getUnbind posts it. Each resume posts a "reshEnterprise" MessageEvent on the default EventBus.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.TabViewPagerAdapter;
import com.example.administrator.free_will_android.bean.CodeBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.UnBindBean;
import com.example.administrator.free_will_android.fragment.enterprise.EnterHomeFragment;
import com.example.administrator.free_will_android.fragment.enterprise.UserinfoFragment;
import com.example.administrator.free_will_android.utils.CheckUtil;
import com.example.administrator.free_will_android.utils.CountDownTimerUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.NoScrollViewPager;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EnterHomeActivity extends BaseActivity {
    private static final String TAG = "EnterHomeActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.rl_unbind)
    RelativeLayout rlUnbind;
    private boolean isShow = false;
    /**
     * Raw enterprise JSON from the intent; it stays null in user-only mode, which makes getUnbind
     * return without a request.
     */
    private String BodyContent;
    /**
     * Parsed from stored preferences in initView; showPop and getUnbind dereference its body
     * content for the user id and mobile number.
     */
    private LogingBean logingBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_home);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Pager pages in order; the tab clicks select index 0 and 1 of this list.
     */
    private List<Fragment> list;

    private void initView() {
        list = new ArrayList<>();
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // Only the exact string "false" selects user-only mode; a missing extra (null) or any
        // other value such as "true" takes the enterprise branch.
        if ("false".equals(getIntent().getStringExtra("isshow"))) {
            list.clear();
            isShow = false;
            UserinfoFragment userinfoFragment = new UserinfoFragment();
            list.add(userinfoFragment);
            tvTitle.setVisibility(View.VISIBLE);
            lyTitle.setVisibility(View.GONE);
            // The unbind row is hidden because this mode has no enterprise data for getUnbind.
            rlUnbind.setVisibility(View.GONE);
        } else {
            list.clear();
            BodyContent = getIntent().getStringExtra("BodyContent");
            // Parsed here so getUnbind can read the enterprise id later.
            enterAuthenBean = new Gson().fromJson(BodyContent,EnterAuthenBean.class);
            isShow = true;
            tvTitle.setVisibility(View.GONE);
            lyTitle.setVisibility(View.VISIBLE);
            rlUnbind.setVisibility(View.VISIBLE);
            EnterHomeFragment enterHomeFragment = new EnterHomeFragment();
            UserinfoFragment userinfoFragment = new UserinfoFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the unparsed JSON string, not the bean.
            bundle.putString("BodyContent", BodyContent);
            enterHomeFragment.setArguments(bundle);
            list.add(enterHomeFragment);
            list.add(userinfoFragment);
        }


        // Page 0 is EnterHomeFragment in enterprise mode and UserinfoFragment in user-only mode.
        viewPage.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), list));
        viewPage.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so subscribers
        // that match "reshEnterprise" get a refresh signal each time.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage("reshEnterprise");
        EventBus.getDefault().post(messageEvent);
    }

    @OnClick({R.id.back, R.id.tv_enter, R.id.tv_user, R.id.rl_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_enter:
                // The chosen tab gets white text on the focus shape and the other gets dark text
                // on the plain shape; the unbind row is shown only while page 0 is selected.
                tvEnter.setTextColor(Color.parseColor("#ffffff"));
                tvEnter.setBackgroundResource(R.drawable.shape_morefocus);
                tvUser.setTextColor(Color.parseColor("#333333"));
                tvUser.setBackgroundResource(R.drawable.shape_more);
                viewPage.setCurrentItem(0);
                rlUnbind.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_user:
                tvUser.setTextColor(Color.parseColor("#ffffff"));
                tvUser.setBackgroundResource(R.drawable.shape_morefocus);
                tvEnter.setTextColor(Color.parseColor("#333333"));
                tvEnter.setBackgroundResource(R.drawable.shape_more);
                // Index 1 exists only in enterprise mode, where the list holds two pages.
                viewPage.setCurrentItem(1);
                rlUnbind.setVisibility(View.GONE);
                break;
            case R.id.rl_unbind:
                showPop();
                break;
        }
    }

    /**
     * Builds a full-screen unbind popup each time it is called; nothing keeps a reference after it
     * closes.
     */
    private void showPop() {
        final BasePopupWindow basePopupWindow = new BasePopupWindow(this);

        //设置窗口大小
        basePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        //生成View
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwin_unbind, null);
        //将生成的View添加进BasePopupWindow
        basePopupWindow.setContentView(contentView);
        //在指定View的位置，显示PopupWindow
        ViewGroup parent = (ViewGroup) this.findViewById(android.R.id.content);
        View view = parent.getChildAt(0);
        // Anchored to the first child of the content root, centered, and shifted down by the
        // navigation bar height from PopWinPhono.
        basePopupWindow.showAtLocation(view, Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(this));
        TextView tv_cirfim = contentView.findViewById(R.id.tv_cirfim);
        TextView tv_phonen = contentView.findViewById(R.id.tv_phonenumber);
        TextView tv_code = contentView.findViewById(R.id.tv_code);
        EditText ed_code = contentView.findViewById(R.id.et_code);
        RelativeLayout rl = contentView.findViewById(R.id.rl);
        // The shown number is the same one getCode sends the SMS code to.
        tv_phonen.setText(logingBean.getBodyContent().getMobileNumber());
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code button itself is passed so the countdown runs on its text.
                getCode(logingBean.getBodyContent().getMobileNumber(), tv_code);
            }
        });
        tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(ed_code.getText().toString())) {
                    Toast.makeText(EnterHomeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getUnbind takes no parameters, so the typed code travels through the Code field;
                // the popup closes right after the request is sent, before any response arrives.
                Code = ed_code.getText().toString();
                getUnbind();
                basePopupWindow.dismiss();
            }
        });
    }

    private String Code;

    /**
     * 获取验证码接口
     *
     * @param mobileNumber
     */
    private void getCode(String mobileNumber, final TextView textView) {
        // The checks run in order: a value failing isValidate shows "enter phone number", then a
        // failed format check shows "phone number wrong"; either returns without a request.
        if (!CheckUtil.isValidate(mobileNumber)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        if (!CheckUtil.checkTelNumRule(mobileNumber)) {
            ToastUtil.showToast(this, "手机号码错误");
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("mobileNumber", mobileNumber);
        LoanService.getCode(parms, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request is only logged; the user sees no message.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: " + s);
                CodeBean codeBean = new Gson().fromJson(s, CodeBean.class);
                // Only status 20000 starts a 60000 ms countdown that ticks every 1000 ms on
                // textView; any other status shows nothing.
                if (codeBean.getCodeStatus() == 20000) {
                    new CountDownTimerUtils(textView, 60000, 1000).start();
                    ToastUtil.showToast(EnterHomeActivity.this, "获取验证码成功");
                }
            }
        });
    }

    /**
     * Remains null in user-only mode, which getUnbind checks before reading the enterprise id.
     */
    private EnterAuthenBean enterAuthenBean =null;
    /**
     * 解绑企业接口
     */
    private void getUnbind() {
        // Both guards make unbind a silent no-op when the screen was opened without enterprise
        // data.
        if (TextUtils.isEmpty(BodyContent)) {
            return;
        }
        if (enterAuthenBean == null){
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        // The user id and mobile number come from the login bean, and the enterprise id comes from
        // the enterprise JSON passed in.
        parms.put("CurrentUserInfoId", logingBean.getBodyContent().getId());
        parms.put("EnterpriseInfoId", enterAuthenBean.getBodyContent().getId());
        parms.put("mobileNumber", logingBean.getBodyContent().getMobileNumber());
        parms.put("Code", Code);

        LoanService.getUnbindEnterpriseInfo(parms, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "onError: ");
                Toast.makeText(EnterHomeActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                Log.d(TAG, "onResponse: ");
                UnBindBean unBindBean = new Gson().fromJson(s, UnBindBean.class);
                // On 20000 the activity finishes and the server message is shown; on any other
                // status the message is shown and the screen stays open.
                if (unBindBean.getCodeStatus() == 20000) {
                    finish();
                    Toast.makeText(EnterHomeActivity.this, unBindBean.getMessage(), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(EnterHomeActivity.this, unBindBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
