/*
 * Shows one enterprise's job postings in a RecyclerView, one page of PageSize rows per request.
 * initAdapter wires the refresh and load-more listeners and sends the first request. onRefresh and
 * onLoadMoreRequested both call getUtils with the shared page counter. A successful reply goes to
 * setData, which replaces or appends rows and then advances page. isRefrsh tells setData which of
 * the two to do, and onRestart repeats a refresh so the list reloads each time the screen comes
 * back.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.free_will_android.adapter.PositionListAdapter;
import com.example.administrator.free_will_android.bean.PositionListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The enterprise's published jobs ("enterpriseId" extra), paged with pull-to-refresh and
 * load-more. A row opens JobInfoActivity; an empty or failed result shows ivShow.
 */
public class PositionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "PositionListActivity";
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

    private String enterpriseId;
    /**
     * Zero-based index of the next page to request.
     */
    private int page = 0;
    /**
     * Rows asked for per request; setData also compares each reply's size against it to decide
     * whether more pages exist.
     */
    private int PageSize = 10;
    /**
     * Set by onRefresh (true) and onLoadMoreRequested (false), and read by setData only when the
     * reply arrives. Before either listener fires it is false, so the first load from initAdapter
     * appends to the empty list instead of replacing it.
     */
    private boolean isRefrsh = false;   //上拉还是下拉
    private PositionListAdapter positionListAdapter = null;
    /**
     * Backing list handed to the adapter; load-more appends to it, while a refresh makes the
     * adapter hold a new list instead.
     */
    private List<PositionListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positionlist);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // Read before the first request, since getUtils sends it as the enterpriseId parameter.
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        positionListAdapter = new PositionListAdapter(R.layout.item_positionlist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Calls onLoadMoreRequested when the list is scrolled to its end.
        positionListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(positionListAdapter);
        positionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which after a refresh is the list passed
                // to setNewData rather than mlist.
                PositionListBean.BodyContentBean.ListBean item = positionListAdapter.getData().get(position);
                Intent intent = new Intent(PositionListActivity.this, JobInfoActivity.class);
                intent.putExtra("jobInfoId", item.getId());
                intent.putExtra("UserInfoId", item.getUserInfoId());//用户ID
                intent.putExtra("JobName", item.getJobName());//职位名称
                startActivity(intent);
            }
        });
        // page is still 0 here, so this first request is the one that decides whether ivShow is
        // shown.
        getUtils(page);
    }

    /**
     * The parameter shadows the field, so both callbacks test the page this request was sent for,
     * even if the field changes before the reply arrives.
     */
    private void getUtils(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseId", enterpriseId);
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + page);
        LoanService.getEnterpriseJobInfos(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // Only a failed first page shows ivShow. For a later page the rows already loaded
                // stay, and page is not advanced, so the next load-more asks for the same page
                // again.
                if (page == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                positionListAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                swipeLayout.setRefreshing(false);
                PositionListBean listBean = new Gson().fromJson(response, PositionListBean.class);
                // Only CodeStatus 20000 goes to setData. Any other code is handled like a network
                // failure, plus a toast of the reply's message.
                if (listBean.getCodeStatus() == 20000) {
                    List<PositionListBean.BodyContentBean.ListBean> lists = new ArrayList<>();
                    // A missing body or list becomes an empty list, which setData treats as the
                    // last page.
                    if (listBean.getBodyContent() != null && listBean.getBodyContent().getList() != null) {
                        lists.addAll(listBean.getBodyContent().getList());
                    }
                    if (page == 0) {
                        ivShow.setVisibility(lists.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    setData(isRefrsh, lists);
                } else {
                    if (page == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    positionListAdapter.loadMoreFail();
                    ToastUtil.showToast(PositionListActivity.this, listBean.getMessage());
                }
            }
        });
    }

    //根据判断设置加载进来的数据
    private void setData(boolean isRefresh, List<PositionListBean.BodyContentBean.ListBean> data) {
        page++;//只有当加载成功时才加（失败的话就加载 现在的page）
        final int size = data == null ? 0 : data.size();
        // A refresh replaces every row, even with an empty list; a load-more that returns no rows
        // leaves the list unchanged.
        if (isRefresh) {
            positionListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                positionListAdapter.addData(data);
            }
        }
        // Example with PageSize 10: a reply of 10 rows calls loadMoreComplete, and page goes from
        // 0 to 1, so the next load-more asks for pageIndex 1. A reply of 7 rows calls loadMoreEnd
        // and ends loading more.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            positionListAdapter.loadMoreEnd(isRefresh);
        } else {
            positionListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A job may have been edited or deleted from its detail screen.
        onRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the reply replaces the list and setData moves page to 1
        // again.
        page = 0;
        isRefrsh = true;
        getUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page setData last advanced to, or for the same page again if the previous
        // request failed.
        isRefrsh = false;
        getUtils(page);
    }
}
