/*
 * Shows one enterprise's home page and sends taps on it to the editing screens. The page holds the
 * name, a "stage·scale·industry" line, the team description, the logo, the address and a cover
 * image or video. onCreateView inflates and binds the views. initData then reads the stored login
 * and draws any record passed in the BodyContent argument. getUtils fetches enterprise parameters
 * into Response in the background. A "reshEnterprise" MessageEvent reloads the record through
 * getEnterUtil, and it is received only between onStart and onStop. Two raw JSON strings are the
 * state the methods share: BodyContent goes with every click, and Response also goes with the edit
 * click.
 */
package com.example.administrator.free_will_android.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.enterprise.EditAddressActivity;
import com.example.administrator.free_will_android.activity.enterprise.EditEnterHomeActivity;
import com.example.administrator.free_will_android.activity.serviceui.MoreWorkActivity;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.EnterpriseBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能 ：企业主页
 */

public class EnterHomeFragment extends Fragment {

    private static final String TAG = "EnterHomeActivity";

    /**
     * Raw JSON of the last parameters response with codeStatus 20000. It stays null until getUtils
     * succeeds, and the edit button ignores taps until then.
     */
    private String Response;
    /**
     * Raw JSON of the record on screen, taken from the fragment argument or the latest accepted
     * refresh. It is passed as the BodyContent extra to every screen opened from this page.
     */
    private String BodyContent;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    /**
     * Assigned in onCreateView and released in onDestroyView. After that the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_enterinfo)
    TextView tvEnterinfo;
    @BindView(R.id.v_l)
    View vL;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv)
    ImageView tv;
    @BindView(R.id.add_address)
    RelativeLayout addAddress;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.cover_video)
    JzvdStd coverVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.view_s)
    View viewS;
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.add_video)
    RelativeLayout addVideo;
    /**
     * Mirrors the hint as last passed through setUserVisibleHint.
     */
    private boolean isVisible;
    private View view;
    /**
     * Replaced by every parameters response, including ones whose status is not accepted.
     */
    private EnterpriseBean enterpriseBean = null;

    /**
     * Logged-in user, parsed from Preferences in initData. getEnterUtil reads its id, so initData
     * must have run before a refresh event arrives.
     */
    private LogingBean logingBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.enterhome_fragment, container, false);
        // Must come before initData, because setData writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        // The request is asynchronous, so the view is returned before Response is filled.
        getUtils();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back from the superclass, which holds the argument value right after the
        // super call.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * No-op here. setUserVisibleHint calls onVisible or onInvisible on every call, and a subclass
     * can override them.
     */
    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * Re-fetches the record for the logged-in user id. The result counts only when codeStatus is
     * 20000, bodyContent is present and verifyStatus is 2. Then the raw JSON replaces BodyContent
     * and setData redraws the page. Any other reply, or a network error, is only logged and leaves
     * the page unchanged.
     */
    private void getEnterUtil() {
        Map<String, String> Params = new HashMap<String, String>();
        Params.put("userInfoId", logingBean.getBodyContent().getId());
        LoanService.getEnterpriseInfoByUserInfoId(Params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the view is destroyed, when the bound fields are
                // null, so it is dropped.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                EnterAuthenBean bean = new Gson().fromJson(response, EnterAuthenBean.class);
                if (bean.getCodeStatus() == 20000) {
                    if (bean.getBodyContent() != null) {
                        Intent intent = new Intent();
                        switch (bean.getBodyContent().getVerifyStatus()) {
                            case 2:
                                // Stored before redrawing so later clicks send the same JSON that
                                // is now on screen.
                                BodyContent = response;
                                setData(bean);
                                break;
                        }

                    }

                }

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here until the next onStart, refresh events are not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Only "reshEnterprise" is acted on; any other message is ignored.
        switch (event.getMessage()) {
            case "reshEnterprise":
                //刷新
                getEnterUtil();
                break;

        }
    }

    /**
     * Precondition: the fragment must be created with an arguments Bundle. A missing or empty
     * BodyContent leaves the views as the layout defines them.
     */
    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        BodyContent = getArguments().getString("BodyContent");
        if (!TextUtils.isEmpty(BodyContent)) {
            EnterAuthenBean enterAuthenBean = new Gson().fromJson(BodyContent, EnterAuthenBean.class);
            setData(enterAuthenBean);
        }


    }

    /**
     * Fills the page from one record, and a null bean is ignored. The info line joins three fields
     * with a middle dot. For example, stage "A", scale "100" and industry "IT" give "A·100·IT". An
     * empty team description leaves the previous text in place.
     */
    private void setData(EnterAuthenBean enterAuthenBean) {
        if (enterAuthenBean == null) {
            return;
        }
        tvEnterprise.setText(enterAuthenBean.getBodyContent().getEnterpriseName());
        tvEnterinfo.setText(enterAuthenBean.getBodyContent().getFinancingStage() + "·" + enterAuthenBean.getBodyContent().getScale() + "·"
                + enterAuthenBean.getBodyContent().getIndustryName());
        if (!TextUtils.isEmpty(enterAuthenBean.getBodyContent().getTeamDes())) {
            tvInfo.setText(enterAuthenBean.getBodyContent().getTeamDes());
        }


        GlideUtils.GildeeCircleImage(getActivity(), enterAuthenBean.getBodyContent().getEnnterpriseLogo(), R.mipmap.enter_logo, ivLogo);

        // Exactly one of the address row and the add-address entry is visible. A non-empty address
        // shows the row, and an empty one shows the add entry.
        if (!TextUtils.isEmpty(enterAuthenBean.getBodyContent().getFullAddress())) {
            rlAddress.setVisibility(View.VISIBLE);
            addAddress.setVisibility(View.GONE);
            tvAddress.setText(enterAuthenBean.getBodyContent().getFullAddress());
        } else {
            rlAddress.setVisibility(View.GONE);
            addAddress.setVisibility(View.VISIBLE);
        }


        // With a cover, the media row and viewS are shown. addVideo stays visible in both
        // branches.
        if (!TextUtils.isEmpty(enterAuthenBean.getBodyContent().getImageCover())) {
            viewS.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.VISIBLE);
            addVideo.setVisibility(View.VISIBLE);
            // A cover URL containing "mp4" anywhere is treated as video. For example,
            // ".../intro.mp4" plays in the player, and ".../cover.jpg" is loaded as an image.
            if (enterAuthenBean.getBodyContent().getImageCover().contains("mp4")) {
                coverVideo.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                coverVideo.setUp(enterAuthenBean.getBodyContent().getImageCover(), "", JzvdStd.SCREEN_WINDOW_NORMAL);
                // Captured now because getActivity() can return null once the fragment is
                // detached, before the worker finishes.
                final Activity activity = getActivity();
                // The thumbnail is built off the UI thread, and the bitmap is posted back through
                // the captured activity.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(enterAuthenBean.getBodyContent().getImageCover(), MediaStore.Video.Thumbnails.MINI_KIND);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the update if the view was destroyed while the thumbnail
                                // was being built.
                                if (getView() == null) return;
                                coverVideo.thumbImageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            } else {
                coverImage.setVisibility(View.VISIBLE);
                coverVideo.setVisibility(View.GONE);
                GlideUtils.GildeImage(getActivity(), enterAuthenBean.getBodyContent().getImageCover(), R.mipmap.zp_bg, coverImage);
            }
        } else {
            viewS.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            addVideo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests the enterprise parameters with an empty parameter map. Only a codeStatus of 20000
     * stores the raw reply in Response.
     */
    private void getUtils() {
        Map<String, String> Params = new HashMap<String, String>();
        LoanService.getGetEnterpriseParams(Params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                enterpriseBean = new Gson().fromJson(response, EnterpriseBean.class);
                if (enterpriseBean.getCodeStatus() == 20000) {
                    Response = response;
                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so asynchronous callbacks that arrive later must check getView()
        // before touching them.
        unbinder.unbind();
    }


    /**
     * The edit row opens EditEnterHomeActivity with both JSON strings, but only once Response is
     * loaded. Both address entries open EditAddressActivity, and addVideo opens MoreWorkActivity.
     * Each sends BodyContent, which is null if no record was ever loaded.
     */
    @OnClick({R.id.rl_edit, R.id.rl_address, R.id.add_address, R.id.add_video})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_edit:
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), EditEnterHomeActivity.class);
                intent.putExtra("BodyContent", BodyContent);
                intent.putExtra("Response", Response);
                startActivity(intent);
                break;
            case R.id.rl_address:
                intent.putExtra("BodyContent", BodyContent);
                intent.setClass(getActivity(),EditAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.add_address:
                intent.putExtra("BodyContent", BodyContent);
                intent.setClass(getActivity(), EditAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.add_video:
                intent.putExtra("BodyContent", BodyContent);
                intent.setClass(getActivity(), MoreWorkActivity.class);
                startActivity(intent);
                break;
        }
    }
}
