/*
 * Reads the logged-in user from the stored login JSON and loads the red-packet page for that
 * user's id into a WebView. Only when an id exists does it prepare a WeChat share board, which the
 * share button opens. Choosing a platform on the board builds the link, title and thumbnail, then
 * starts a separate share whose listener reports the result. A success posts a share record
 * stamped with the local time. onActivityResult passes every result to UMShareAPI, and onDestroy
 * releases the WebView.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The red-packet share page, opened from the resume popup once the resume is complete and not yet
 * shared. It shows the page behind LoanService.RedUrl with the user's id as the state, and shares
 * that link to WeChat; a successful share is recorded with Share/Post_AddShareRecord.
 */
public class ShareWebActivity extends BaseActivity {
    private static final String TAG = "ShareWebActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Parsed once in initView and read again by getLoginId, the share board callback and
     * addShareRecord.
     */
    private LogingBean logingBean = null;
    /**
     * Stays null when there is no login id, and onViewClicked reads null as "not logged in".
     */
    private ShareAction mShareAction = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_web);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the stored JSON has no body or no id, getLoginId returns null and the rest of the
        // page stays inert.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Without an id the page is not loaded and showShar is skipped, so mShareAction remains
        // null.
        if (getLoginId() == null) {
            return;
        }
        // The id is appended with no separator, so RedUrl must already end with whatever text
        // comes before the id.
        webView.loadUrl(LoanService.RedUrl + getLoginId());
        showShar();
    }

    /**
     * Returns the id only when the bean, its body and a non-empty id are all present, otherwise
     * null. Every caller checks for that null before using the bean.
     */
    private String getLoginId() {
        if (logingBean == null || logingBean.getBodyContent() == null || TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            return null;
        }
        return logingBean.getBodyContent().getId();
    }

    /**
     * Only builds the board. Nothing appears until mShareAction.open() runs on a tap of tv_share.
     */
    private void showShar() {
        //分享
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The link's state is the user id, as the share page expects.
                        UMWeb web = new UMWeb(LoanService.RedUrl + getLoginId() + "#wechat_redirect");
                        // logingBean is non-null here, because this board is built only after
                        // getLoginId returned an id.
                        web.setTitle(logingBean.getBodyContent().getNickName() + "正在找工作，能来给我加油吗？");//标题
                        web.setDescription("我送出二十个红包，等你来领取呐~");//描述
                        UMImage thumb = new UMImage(ShareWebActivity.this, R.mipmap.login_logo);
                        web.setThumb(thumb);  //缩略图
                        // A new ShareAction carries the media and the listener. The board's own
                        // action only picks the platform.
                        new ShareAction(ShareWebActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(umShareListener).share();
                    }
                });
    }

    /**
     * Of the four callbacks, only onResult records the share. onError logs the throwable's message
     * when there is one, and onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareWebActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            // A record is posted for every successful callback, so two shares post two records.
            addShareRecord();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareWebActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d(TAG, "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(ShareWebActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 记录分享
     */
    private void addShareRecord() {
        if (getLoginId() == null) {
            return;
        }
        // The format has exactly one space, so the split always yields two parts. Joining them
        // with "T" gives yyyy-MM-ddTHH:mm:ss.SSS in the device's time zone, with no offset.
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        String[] strs = str.split(" ");
        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", getLoginId());
        map.put("CreateDateTime", strs[0] + "T" + strs[1]);
        // Both callbacks only log, so a failed post is neither retried nor shown to the user.
        LoanService.getAddShareRecord(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_share:
                // Null here means initView found no login id, so the board was never built.
                if (mShareAction == null) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                mShareAction.open();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK needs the result forwarded here so it can complete the share and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still holds the
        // field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
