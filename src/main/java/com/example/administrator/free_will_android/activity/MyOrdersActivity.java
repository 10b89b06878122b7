/*
 * Lists the stored user's orders ten at a time. Swipe-to-refresh restarts at page 0, and load-more
 * fetches the next page. Tapping an order opens its detail screen, with the order passed as JSON.
 * Paging follows one rule: page holds the next index to request, only an accepted reply advances
 * it, and a reply whose page no longer matches is dropped. While started, the screen is registered
 * on the default EventBus and reloads from page 0 when a successful payment response arrives. The
 * server's body content is the order array itself.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.MyOrdersInfoActivity;
import com.example.administrator.free_will_android.adapter.OrdersAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.OrdersBean;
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

public class MyOrdersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    private static final  String TAG = "MyOrdersActivity";
    /**
     * Next page index to send; onRefresh resets it and only setData advances it.
     */
    private int page = 0;
    private  int PageSize = 10;
    private boolean isRefrsh = false;   //上拉还是下拉
    private LogingBean logingBean = null;
    private OrdersAdapter ordersAdapter = null;
    private List<OrdersBean.BodyContentBean> mlist = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // Must run before the first request, which reads the user id from it.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47,223,189));
        ordersAdapter = new OrdersAdapter(R.layout.orders_item,mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        ordersAdapter.setOnLoadMoreListener(this,publicRecyleview);
        publicRecyleview.setAdapter(ordersAdapter);
        ordersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(ordersAdapter.getData().size()>0){
                    Intent intent = new Intent();
                    intent.setClass(MyOrdersActivity.this,MyOrdersInfoActivity.class);
                    // The whole tapped order is serialized into the dataBeans extra for the detail
                    // screen.
                    intent.putExtra("dataBeans",new Gson().toJson(ordersAdapter.getData().get(position)));
                    startActivity(intent);
                }
            }
        });
        // The first load runs with isRefrsh false, so page 0 is appended to the empty adapter.
        myOrdersUtils(page);
    }



    //接收支付结果，成功则刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)//EventBus
    public void onMessageEvent(final BaseResp resp) {
        // Only responses of type 5 are handled. errCode 0 shows a success toast and reloads the
        // list through onRefresh; any other code shows a failure toast without reloading.
        if (resp.getType()==5) {
            if (resp.errCode==0){
                Toast.makeText(this,"付费购买服务成功",Toast.LENGTH_LONG).show();
                onRefresh();
            }else {
                Toast.makeText(this,"支付失败",Toast.LENGTH_LONG).show();
            }
        }
    }
    //EventBus注册与解绑
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a double registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop means payment results posted while the screen is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    private void myOrdersUtils(final int page) {
        // Captured at send time so a later change to isRefrsh cannot alter how this reply is
        // applied.
        final boolean refresh = isRefrsh;
        Map<String,String> map = new HashMap<>();
        map.put("userInfoId",logingBean.getBodyContent().getId());
        map.put("pageSize",""+PageSize);
        map.put("pageIndex",""+page);
        LoanService.getMyOrders(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG,"onError: ");
                // On failure the footer is marked failed and the spinner is stopped; page keeps
                // its value.
                ivShow.setVisibility(View.VISIBLE);
                ordersAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG,"onResponse: ");
                swipeLayout.setRefreshing(false);
                // A refresh since this request was sent reset the field page; this reply is stale.
                if (page != MyOrdersActivity.this.page) return;
                OrdersBean listBean = new Gson().fromJson(response,OrdersBean.class);
                // Only status 20000 is accepted. Otherwise the list is left unchanged, the empty
                // image shows and the server's message is toasted.
                if (listBean.getCodeStatus()== 20000) {
                    if (page==0){
                        if (listBean.getBodyContent()==null||listBean.getBodyContent().size()<=0){
                            ivShow.setVisibility(View.VISIBLE);
                        }else {
                            ivShow.setVisibility(View.GONE);
                        }
                    }
                    List<OrdersBean.BodyContentBean> lists = new ArrayList();
                    // An empty result also reaches setData, which ends load-more (and clears the
                    // list on refresh); the empty image shows only for an empty first page.
                    if (listBean.getBodyContent()==null||listBean.getBodyContent().size()<=0){
                        if (page==0) ivShow.setVisibility(View.VISIBLE);
                    }else {
                        ivShow.setVisibility(View.GONE);
                        lists.addAll(listBean.getBodyContent());
                    }
                    setData(refresh,lists);

                }else {
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(MyOrdersActivity.this,listBean.getMessage());
                }
            }
        });
    }

    //根据判断设置加载进来的数据
    private void setData(boolean isRefresh, List<OrdersBean.BodyContentBean> data) {
        page++;//只有当加载成功时才加（失败的话就加载 现在的page）
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            ordersAdapter.setNewData(data);
        } else {
            if (size > 0) {
                ordersAdapter.addData(data);
            }
        }
        // With PageSize 10, a 10-order page keeps load-more open. A refresh returning 3 orders
        // replaces the list with those 3, sets page to 1 and ends paging with the no-more footer
        // hidden.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            ordersAdapter.loadMoreEnd(isRefresh);
        } else {
            ordersAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes any pending load-more reply fail the stale check.
        page =0;
        isRefrsh = true;
        myOrdersUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already names the next unloaded page, because setData advanced it.
        isRefrsh = false;
        myOrdersUtils(page);
    }
}
