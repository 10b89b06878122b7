/*
 * Shows the followed accounts of the user stored in preferences, loaded ten at a time from the
 * server. Swipe-to-refresh reloads from the first page, and scrolling to the end fetches the next
 * page. The page field holds the index of the next page to request: refresh sets it to 0, and only
 * setData advances it, after a reply is accepted. Each request records whether it was a refresh,
 * and its reply either replaces the adapter's data or appends to it. Tapping a row opens that
 * account's home page.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.HomePagerActivity;
import com.example.administrator.free_will_android.adapter.FollowAdapter;
import com.example.administrator.free_will_android.bean.FollowListBean;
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
 * Paged list of followed users with pull-to-refresh and load-more. An empty first page or a failed
 * result shows ivShow.
 */
public class FollowActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private static final  String TAG = "FollowActivity";
    /**
     * Index of the next page to request; it is sent as pageIndex and compared against each reply
     * to drop stale ones.
     */
    private int page = 0;
    private  int PageSize = 10;
    private boolean isRefrsh = false;   //上拉还是下拉
    private LogingBean logingBean = null;
    private FollowAdapter followAdapter = null;
    private List<FollowListBean.BodyContentBean.ListBean> mlist = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // The stored login supplies the userInfoId for every request, so it is read before the
        // first load at the end of this method.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47,223,189));
        followAdapter = new FollowAdapter(R.layout.follow_item,mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        followAdapter.setOnLoadMoreListener(this,publicRecyleview);
        publicRecyleview.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's followUserInfoId to the home page screen as the userId
                // extra.
                if(followAdapter.getData().size()>0){
                    Intent intent = new Intent(FollowActivity.this,HomePagerActivity.class);
                    intent.putExtra("userId",followAdapter.getData().get(position).getFollowUserInfoId());
                    startActivity(intent);
                }
            }
        });
     // The first load runs with isRefrsh still false, so its page 0 result is appended to the
     // empty adapter rather than replacing it.
     getUtils(page);
    }



    private void getUtils(final int page) {
        // Captured now so that a later refresh or load-more that flips isRefrsh before this reply
        // arrives cannot change whether the reply replaces or appends.
        final boolean refresh = isRefrsh;
        Map<String,String> map = new HashMap<>();
        map.put("userInfoId",logingBean.getBodyContent().getId());
        map.put("pageSize",""+PageSize);
        map.put("pageIndex",""+page);
        LoanService.getUserInfoFollowList(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG,"onError: ");
                // On failure the load-more footer is marked failed and the spinner is stopped;
                // page is not advanced.
                ivShow.setVisibility(View.VISIBLE);
                followAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG,"onResponse: ");
                swipeLayout.setRefreshing(false);
                // A refresh since this request was sent reset the field page; this reply is stale.
                if (page != FollowActivity.this.page) return;
                FollowListBean listBean = new Gson().fromJson(response,FollowListBean.class);
                // Only codeStatus 20000 is accepted. Any other status leaves the list as it is,
                // shows the empty image and toasts the server's message.
                if (listBean.getCodeStatus()== 20000) {
                    if (page==0){
                        if (listBean.getBodyContent().getList()==null||listBean.getBodyContent().getList().size()<=0){
                            ivShow.setVisibility(View.VISIBLE);
                        }else {
                            ivShow.setVisibility(View.GONE);
                        }
                    }
                    List<FollowListBean.BodyContentBean.ListBean> lists = new ArrayList();
                    // An empty list also reaches setData, which ends load-more (and clears the list
                    // on refresh); the empty image shows only for an empty first page.
                    if (listBean.getBodyContent().getList()==null||listBean.getBodyContent().getList().size()<=0){
                        if (page==0) ivShow.setVisibility(View.VISIBLE);
                    }else {
                        ivShow.setVisibility(View.GONE);
                        lists.addAll(listBean.getBodyContent().getList());
                    }
                    setData(refresh,lists);

                }else {
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(FollowActivity.this,listBean.getMessage());
                }
            }
        });
    }

    //根据判断设置加载进来的数据
    private void setData(boolean isRefresh, List<FollowListBean.BodyContentBean.ListBean> data) {
        page++;//只有当加载成功时才加（失败的话就加载 现在的page）
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            followAdapter.setNewData(data);
        } else {
            if (size > 0) {
                followAdapter.addData(data);
            }
        }
        // With PageSize 10, a page 0 load of 10 rows sets page to 1 and keeps load-more on. A
        // following reply of 4 rows appends them, sets page to 2 and ends paging with the no-more
        // footer shown. A 4-row refresh ends paging with that footer hidden.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            followAdapter.loadMoreEnd(isRefresh);
        } else {
            followAdapter.loadMoreComplete();
        }
    }

    /**
     * The back button just finishes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting page before sending makes any reply still pending for a later page fail the
        // stale check in getUtils.
        page =0;
        isRefrsh = true;
        getUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points past the last accepted page, so this asks for the next one.
        isRefrsh = false;
        getUtils(page);
    }
}
