/*
 * Shows the signed-in user's hired work orders as a paged list with two tabs, monthly (orderType
 * 1) and temporary (orderType 2), pulled with swipe-to-refresh and extended by load-more. A tab
 * click, a refresh or a load-more each set page, isRefrsh and isMonth, then call myOrdersUtils,
 * whose callback passes the rows to setData. setData replaces or appends rows, advances page and
 * tells the adapter whether more pages exist. The request counter lets only the latest call's
 * reply touch the views. Tapping a row opens MyemployeesinfoActivity with that order's id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.adapter.ResumeOrdersAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeOrderBean;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyemployeesActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyemployeesActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.rl_gz)
    RelativeLayout rlGz;
    /**
     * Picks the orderType for every request: true sends 1, false sends 2.
     */
    private boolean isMonth = true;//是否是月度对账单
    /**
     * Index of the next page to ask for. It is reset to 0 by a refresh or a tab switch and raised
     * by one in setData after each successful reply.
     */
    private int page = 0;
    /**
     * Sent as pageSize, and also compared with the reply's row count to decide whether another
     * page exists.
     */
    private int PageSize = 10;
    /**
     * Read when a reply arrives rather than when it is sent: true replaces the rows, false appends
     * them. It starts false, so the first load in initAdapter takes the append path into the empty
     * list.
     */
    private boolean isRefrsh = false;
    /**
     * Number of the latest request; a reply to an earlier one (tab switched or list refreshed
     * meanwhile) is dropped.
     */
    private int request = 0;
    private LogingBean logingBean = null;
    private ResumeOrdersAdapter singAdapter = null;

    private List<ResumeOrderBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemployees);
        ButterKnife.bind(this);
        initAdapter();

    }


    private void initAdapter() {
        // Parsed once here. Every request reads the current user's id from it.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        singAdapter = new ResumeOrdersAdapter(R.layout.resumeorder_item, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        singAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(singAdapter);
        singAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (singAdapter.getData().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(MyemployeesActivity.this, MyemployeesinfoActivity.class);
                    // MyemployeesinfoActivity reads this "orderId" extra to fetch the order's
                    // detail.
                    intent.putExtra("orderId", singAdapter.getData().get(position).getId());
                    startActivity(intent);
                }

            }
        });
        // First load asks for page 0 of the tab chosen by isMonth, which is monthly at start.
        if (isMonth) {
            myOrdersUtils(page, 1);
        } else {
            myOrdersUtils(page, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {

        // Only replies of type 5 are acted on. errCode 0 reloads the current tab from page 0
        // through onRefresh, and any other code only shows a failure toast.
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                //微信支付成功
                Toast.makeText(this, "付费购买服务成功", Toast.LENGTH_LONG).show();
                onRefresh();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册EventBus
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events are received only between onStart and onStop, so a payment result arriving while
        // the screen is hidden is not handled here.
        EventBus.getDefault().unregister(this);//解绑EventBus
    }

    @OnClick({R.id.back, R.id.tv_month, R.id.tv_type,R.id.rl_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_month://月度订单

                isMonth = true;
                if (singAdapter != null) {
                    // Rows of the previous tab are cleared before the request so they do not show
                    // while the new tab loads. The new request number also drops any pending reply
                    // for the old tab.
                    singAdapter.getData().clear();
                    singAdapter.notifyDataSetChanged();
                }
                page = 0;
                isRefrsh = true;
                myOrdersUtils(0, 1);
                tvMonth.setBackgroundResource(R.drawable.resume_bg);
                tvType.setBackgroundResource(R.drawable.resume_bgbtn);
                tvMonth.setTextColor(Color.parseColor("#ff4eb262"));
                tvType.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_type://临时订单
                isMonth = false;
                if (singAdapter != null) {
                    singAdapter.getData().clear();
                    singAdapter.notifyDataSetChanged();
                }
                page = 0;
                isRefrsh = true;
                myOrdersUtils(0, 2);
                tvType.setBackgroundResource(R.drawable.resume_bg);
                tvMonth.setBackgroundResource(R.drawable.resume_bgbtn);
                tvType.setTextColor(Color.parseColor("#ff4eb262"));
                tvMonth.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.rl_gz://雇佣规则
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "闲将雇佣规则");
                intent.putExtra("url", "https://static.example/%E9%97%B2%E5%B0%86%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE/%E9%97%B2%E5%B0%86%E9%9B%87%E4%BD%A3%E8%A7%84%E5%88%99.html");
                startActivity(intent);
                break;
        }
    }


    /**
     * Example with PageSize 10: a refresh reply of 10 rows replaces the list, sets page to 1 and
     * calls loadMoreComplete, so the next load-more asks for page 1. A later reply of 4 rows is
     * appended, sets page to 2 and calls loadMoreEnd(false), which ends paging with the end footer
     * shown.
     */
    private void setData(boolean isRefresh, List<ResumeOrderBean.BodyContentBean.ListBean> data) {
        page++;
        int size = data == null ? 0 : data.size();
        // The placeholder image shows whenever a reply brings no rows, even on a load-more page.
        if (size > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            singAdapter.setNewData(data);
        } else {
            if (size > 0) {
                singAdapter.addData(data);
            }
        }

        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            singAdapter.loadMoreEnd(isRefresh);

        } else {
            singAdapter.loadMoreComplete();
        }
    }

    /**
     * 我雇佣的工单列表
     *
     * @param orderType
     */
    private void myOrdersUtils(int page, int orderType) {
        // currentUserInfoId comes from the stored login. pageIndex is zero-based, since refreshes
        // start at 0.
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        map.put("orderType", orderType + "");
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", page + "");
        // Each call takes a new number. The callbacks compare it with the field when the reply
        // arrives and ignore the reply if a newer call has been made.
        final int sent = ++request;
        LoanService.getMyResumeEmployeeOrders(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (sent != request) return;
                Log.d(TAG, "onError: ");
                ivShow.setVisibility(View.VISIBLE);
                // Lets the adapter show its retry state for a failed load-more page. The spinner
                // is stopped too, because this callback is the only place it stops on failure.
                singAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                if (sent != request) return;
                Log.d(TAG, "onResponse: ");
                // The spinner stops before the status is checked, so it stops on every current reply.
                swipeLayout.setRefreshing(false);
                ResumeOrderBean resumeOrderBean = new Gson().fromJson(response, ResumeOrderBean.class);
                // Only 20000 is treated as success. Any other status shows the server message; on
                // the first page it clears the rows, on a later page it keeps them and ends
                // load-more.
                if (resumeOrderBean.getCodeStatus() == 20000) {
                    ///成功的时候
                    if (resumeOrderBean.getBodyContent() != null) {
                        List<ResumeOrderBean.BodyContentBean.ListBean> list = new ArrayList<>();
                        list.addAll(resumeOrderBean.getBodyContent().getList());
                        setData(isRefrsh, list);
                    }
                } else {
                    //表示数据没有了
                    if (page == 0) {
                        singAdapter.getData().clear();
                        singAdapter.notifyDataSetChanged();
                        ivShow.setVisibility(View.VISIBLE);
                    } else {
                        singAdapter.loadMoreEnd(false);
                    }
                    ToastUtil.showToast(MyemployeesActivity.this, resumeOrderBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 0 with isRefrsh true makes setData replace the list instead of appending to it.
        page = 0;
        isRefrsh = true;
        if (isMonth) {
            myOrdersUtils(page, 1);
        } else {
            myOrdersUtils(page, 2);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not reset, so the request continues from the index setData left after the last
        // successful reply.
        isRefrsh = false;
        if (isMonth) {
            myOrdersUtils(page, 1);
        } else {
            myOrdersUtils(page, 2);
        }
    }
}
