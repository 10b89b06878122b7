/*
 * Fetches a user's services of one parent type from the server in pages of ten and shows them in a
 * list with pull-to-refresh and load-more. Both gestures lead into getServiceUtils, whose
 * successful reply goes through setData. The shared fields page and isRefrsh decide which page is
 * requested and whether the reply replaces or extends the list. The ivShow image is shown when the
 * first page is empty or a request fails, and the back view closes the screen.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.ServiceListAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * All services of one type published by the user in the "userId" extra, paged ten at a time.
 * HomePagerActivity shows the first two and opens this screen with "ParentServiceType",
 * "userId" and "ParentTypeName". A tap opens the service.
 */
public class MoreHomeServiceActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MoreHomeServiceActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    /**
     * Index of the next page to request. It is reset to 0 on refresh and raised by one for every
     * successful reply in setData.
     */
    private int page = 0;
    /**
     * Sent as pageSize and also used as the threshold in setData, where a reply shorter than this
     * ends load-more.
     */
    private int PageSize = 10;
    /**
     * True after a pull-to-refresh and false after a load-more. It is read when the reply arrives,
     * not captured when the request is sent.
     */
    private boolean isRefrsh = false;   //上拉还是下拉
    /**
     * Parsed from the saved login JSON. It may be null, in which case the request sends an empty
     * currentUserInfoId.
     */
    private LogingBean logingBean = null;
    private ServiceListAdapter serviceListAdapter = null;
    private List<ServiceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private String ParentServiceType;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_home_service);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        ParentServiceType = getIntent().getStringExtra("ParentServiceType");
        userId = getIntent().getStringExtra("userId");
        String ParentTypeName = getIntent().getStringExtra("ParentTypeName");
        if (!TextUtils.isEmpty(ParentTypeName)) {
            tvTitle.setText(ParentTypeName);
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        serviceListAdapter = new ServiceListAdapter(R.layout.item_service, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Registers this activity as the adapter's load-more listener for this RecyclerView.
        serviceListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(serviceListAdapter);
        serviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against an empty list. position indexes the adapter's current data.
                if (serviceListAdapter.getData().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(MoreHomeServiceActivity.this, SerViceInfoActivity.class);
                    intent.putExtra("serviceId", serviceListAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        // The first load runs with isRefrsh still false, so setData appends page 0 to the empty
        // list rather than replacing it.
        getServiceUtils(page);
    }

    /**
     * Same request as HomePagerActivity.getMyService, paged.
     */
    private void getServiceUtils(final int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // Each parameter falls back to an empty string when its extra or login value is null, so
        // the map never holds null.
        map.put("ParentServiceType", ParentServiceType == null ? "" : ParentServiceType);
        map.put("UserinfoId", userId == null ? "" : userId);
        String currentId = "";
        if (logingBean != null && logingBean.getBodyContent() != null && logingBean.getBodyContent().getId() != null) {
            currentId = logingBean.getBodyContent().getId();
        }
        map.put("currentUserInfoId", currentId);
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + pageIndex);
        LoanService.getGetUserService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows ivShow even when earlier pages are already listed, marks
                // the pending load-more as failed, and stops the refresh spinner.
                Log.d(TAG, "onError: ");
                ivShow.setVisibility(View.VISIBLE);
                serviceListAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                ToastUtil.showToast(MoreHomeServiceActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                swipeLayout.setRefreshing(false);
                // Any reply body is parsed. codeStatus 20000 is the only value treated as success.
                ServiceListBean serviceListBean = new Gson().fromJson(response, ServiceListBean.class);
                if (serviceListBean.getCodeStatus() == 20000) {
                    List<ServiceListBean.BodyContentBean.ListBean> data = new ArrayList<>();
                    // A missing body or list counts as zero items, which setData treats as the
                    // last page.
                    if (serviceListBean.getBodyContent() != null && serviceListBean.getBodyContent().getList() != null) {
                        data.addAll(serviceListBean.getBodyContent().getList());
                    }
                    // Only the first page decides the ivShow image. Later empty pages leave it as
                    // it is.
                    if (pageIndex == 0) {
                        ivShow.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    setData(isRefrsh, data);
                } else {
                    if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    serviceListAdapter.loadMoreFail();
                    ToastUtil.showToast(MoreHomeServiceActivity.this, serviceListBean.getMessage());
                }
            }
        });
    }

    //根据判断设置加载进来的数据
    private void setData(boolean isRefresh, List<ServiceListBean.BodyContentBean.ListBean> data) {
        // The counter is raised before the size check, so even a short or empty page advances it.
        // For example, a refresh requests 0, this makes page 1, and the next load-more asks for 1.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the adapter's data is replaced even by an empty list, which clears the
            // old rows.
            serviceListAdapter.setNewData(data);
        } else if (size > 0) {
            serviceListAdapter.addData(data);
        }
        // Example: 7 items is fewer than 10, so load-more ends. Exactly 10 completes normally, and
        // if the next request returns 0, that reply ends it. The refresh flag is passed as
        // loadMoreEnd's argument.
        if (size < PageSize) {
            serviceListAdapter.loadMoreEnd(isRefresh);
        } else {
            serviceListAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Restarts from page 0. With the flag set, setData will replace the rows rather than
        // append them.
        page = 0;
        isRefrsh = true;
        getServiceUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page value, which setData has already advanced past the last page
        // loaded.
        isRefrsh = false;
        getServiceUtils(page);
    }
}
