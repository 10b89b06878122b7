/*
 * Loads a list of customer orders from one of two endpoints and shows it in a pull-to-refresh
 * RecyclerView; which endpoint depends on whether the launching intent carries an orderId.
 * onCreate binds the views and calls initAdapter, which sets up the adapter and starts the first
 * load through onRefresh. onRefresh and onLoadMoreRequested both go through customersUtils, whose
 * one callback replaces or appends rows and advances the shared page field. Only list mode pages
 * and opens details; detail mode fetches once and ends loading.
 */
package com.example.administrator.free_will_android.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.SingInfoAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.SingInfoBean;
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
 * 我的客户: the orders bought from my services (Service/Get_GetMyCustomers, paged), in SingInfoAdapter
 * rows whose buttons accept, refuse, start and end work, and finish. Tapping a row opens this screen
 * again with extra "orderId": 客户详情, every order of that row's customer
 * (Service/Get_GetMyCustomerDetail).
 */
public class MyCustomersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MyCustomersActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Index of the next page to request; each successful response sets it to the requested index
     * plus one, so after page 0 loads it becomes 1.
     */
    private int page = 0;
    /**
     * A response with fewer rows than this ends paging.
     */
    private int PageSize = 10;
    /**
     * Null or empty means list mode; otherwise the screen shows the details for this order id.
     */
    private String orderId = null;
    private LogingBean logingBean = null;
    private SingInfoAdapter singAdapter = null;
    private List<SingInfoBean.BodyContentBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customers);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        orderId = getIntent().getStringExtra("orderId");
        tvTitle.setText(TextUtils.isEmpty(orderId) ? "我的客户" : "客户详情");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        singAdapter = new SingInfoAdapter(R.layout.singinfo_item, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        publicRecyleview.setAdapter(singAdapter);
        // Paging and row clicks are wired only in list mode, so a detail screen neither loads more
        // nor opens another screen.
        if (TextUtils.isEmpty(orderId)) {
            singAdapter.setOnLoadMoreListener(this, publicRecyleview);
            singAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MyCustomersActivity.this, MyCustomersActivity.class);
                    // The row's id becomes the orderId extra that puts the new instance into
                    // detail mode.
                    intent.putExtra("orderId", singAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });
        }
        // The first load takes the same path as a pull to refresh, requesting page 0.
        onRefresh();
    }

    /**
     * The parameter shadows the page field: the callback works with the requested index and writes
     * the field explicitly through MyCustomersActivity.this.
     */
    private void customersUtils(final int page) {
        Map<String, String> map = new HashMap<>();
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // Stops the refresh spinner and marks the load-more footer failed, so either kind
                // of request leaves its loading state.
                swipeLayout.setRefreshing(false);
                singAdapter.loadMoreFail();
                ToastUtil.showToast(MyCustomersActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                swipeLayout.setRefreshing(false);
                SingInfoBean bean = new Gson().fromJson(response, SingInfoBean.class);
                if (bean.getCodeStatus() == 20000) {
                    // A null body becomes an empty list so the adapter calls and the size check
                    // below still work.
                    List<SingInfoBean.BodyContentBean> data = bean.getBodyContent() == null
                            ? new ArrayList<SingInfoBean.BodyContentBean>() : bean.getBodyContent();
                    // Page 0 replaces the rows; any later page appends.
                    if (page == 0) {
                        singAdapter.setNewData(data);
                    } else {
                        singAdapter.addData(data);
                    }
                    MyCustomersActivity.this.page = page + 1;
                    // The empty-state image follows the adapter's total row count, not this
                    // page's.
                    ivShow.setVisibility(singAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    // Paging ends on a short page or in detail mode, and loadMoreEnd(true) on the
                    // first page hides the end footer. Example: a refresh returns 7 rows, 7 < 10,
                    // so loadMoreEnd(true); page 2 returning 10 rows calls loadMoreComplete and
                    // page becomes 3.
                    if (data.size() < PageSize || !TextUtils.isEmpty(orderId)) {
                        singAdapter.loadMoreEnd(page == 0);
                    } else {
                        singAdapter.loadMoreComplete();
                    }
                } else {
                    // On any other status the rows and page stay as they were; only the empty
                    // image and the server message are shown.
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(MyCustomersActivity.this, bean.getMessage());
                }
            }
        };
        // Both modes need the logged-in user's id from logingBean; list mode sends paging values,
        // detail mode sends the order id instead.
        if (TextUtils.isEmpty(orderId)) {
            map.put("userInfoId", logingBean.getBodyContent().getId());
            map.put("pageSize", "" + PageSize);
            map.put("pageIndex", "" + page);
            LoanService.getMyCustomers(map, callback);
        } else {
            map.put("currentUserInfoId", logingBean.getBodyContent().getId());
            map.put("orderId", orderId);
            LoanService.getCustomerDetail(map, callback);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 0, which replaces the rows on success.
        customersUtils(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one loaded.
        customersUtils(page);
    }
}
