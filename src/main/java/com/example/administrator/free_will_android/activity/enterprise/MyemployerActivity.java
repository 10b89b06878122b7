/*
 * Shows the user's employer orders in a paged, pull-to-refresh list with two tabs, which send
 * order type 1 or 2. Every load goes through myOrdersUtils. It posts the user id, type, page size
 * and a zero-based page index, and a successful reply reaches setData. setData advances page,
 * fills or replaces the adapter rows and tells the adapter whether more pages may follow.
 * onRefresh, onLoadMoreRequested and the tab clicks share page, isRefrsh and isMonth, so each sets
 * them before calling myOrdersUtils.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.adapter.MyemployerOrdersAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MyemployerBean;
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

public class MyemployerActivity extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MyemployerActivity";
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
     * Selects the order type: true sends 1, false sends 2. Only the two tab clicks change it.
     */
    private boolean isMonth=true;
    /**
     * Zero-based index of the next page to request. It is reset to 0 on refresh or tab switch, and
     * setData raises it by one after each page that arrives.
     */
    private  int page=0;
    private  int PageSize=10;
    /**
     * When true, setData replaces the rows instead of appending. onRefresh sets it,
     * onLoadMoreRequested clears it, and the first load and the tab clicks leave it as it is.
     */
    private  boolean isRefrsh=false;
    /**
     * Number of the latest request; a reply to an earlier one (mode switched or list refreshed
     * meanwhile) is dropped.
     */
    private int request=0;
    private LogingBean logingBean=null;
    private  MyemployerOrdersAdapter singAdapter=null;
    /**
     * Backing list given to the adapter at construction; later pages reach the screen through the
     * adapter's own calls.
     */
    private List<MyemployerBean.BodyContentBean.ListBean> mlist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemployer);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter(){
        // The stored user record must be parsed before the first myOrdersUtils call below, which
        // reads its id.
        logingBean=new Gson().fromJson(Preferences.getLogiongBean(),LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        singAdapter = new MyemployerOrdersAdapter(R.layout.resumeorder_item, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(this));
        // Registering against the RecyclerView makes the adapter call onLoadMoreRequested when the
        // end of the list is reached.
        singAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(singAdapter);
        singAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // First load: page is still 0 here, so this asks for pageIndex 0 of the selected type.
        if(isMonth){
            myOrdersUtils(page,1);
        }else{
            myOrdersUtils(page,2);
        }
    }

    @OnClick({R.id.back,  R.id.tv_month, R.id.tv_type,R.id.rl_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_month:
                isMonth=true;
                // Old rows are dropped and page is reset before the new request, so rows from the
                // two tabs never mix in one list.
                if(singAdapter!=null){
                    singAdapter.getData().clear();;
                    singAdapter.notifyDataSetChanged();
                }
                page=0;
                myOrdersUtils(0,1);
                tvMonth.setBackgroundResource(R.drawable.resume_bg);
                tvType.setBackgroundResource(R.drawable.resume_bgbtn);
                tvMonth.setTextColor(Color.parseColor("#ff4eb262"));
                tvType.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_type:
                isMonth=false;
                if(singAdapter!=null){
                    singAdapter.getData().clear();;
                    singAdapter.notifyDataSetChanged();
                }
                page=0;
                myOrdersUtils(0,2);
                tvType.setBackgroundResource(R.drawable.resume_bg);
                tvMonth.setBackgroundResource(R.drawable.resume_bgbtn);
                tvType.setTextColor(Color.parseColor("#ff4eb262"));
                tvMonth.setTextColor(Color.parseColor("#999999"));
                break;
            //查看闲将雇佣规则
            case R.id.rl_gz:
                Intent intent1=new Intent(this, WebViewActivity.class);
                intent1.putExtra("title","闲将雇佣规则");
                intent1.putExtra("url","https://files.example/%E9%97%B2%E5%B0%86%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE/%E9%97%B2%E5%B0%86%E9%9B%87%E4%BD%A3%E8%A7%84%E5%88%99.html");
                startActivity(intent1);
                break;
        }
    }

    private void setData(boolean isRefresh,List<MyemployerBean.BodyContentBean.ListBean> data) {
        // Counts this reply as a served page even when it is empty. For example, page 0 returns 10
        // rows, page becomes 1, and the next scroll to the end asks for pageIndex 1.
        page++;
        // A null list counts as empty, and an empty reply shows the ivShow placeholder.
        final int size = data == null ? 0 : data.size();
        if (size > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
        // On refresh the returned rows replace everything shown. Otherwise they are appended, and
        // an empty reply leaves the rows as they are.
        if (isRefresh) {
            singAdapter.setNewData(data);
        } else {
            if (size > 0) {
                singAdapter.addData(data);
            }
        }
        // With PageSize 10, a reply of 7 rows ends loading. A reply of exactly 10 marks loading
        // complete, so one more page is requested, even if that page then comes back empty.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            singAdapter.loadMoreEnd(isRefresh);
        } else {
            singAdapter.loadMoreComplete();
        }
    }



    /**
    查询闲将雇佣服务订单
     */
    private void myOrdersUtils(int page,int orderType){
        // Page size and index are sent as strings, and orderType is 1 or 2 from the caller. The
        // page parameter shadows the field, and the reply handler below reads this parameter, not
        // the field.
        Map map=new HashMap<>();
        map.put("currentUserInfoId",logingBean.getBodyContent().getId());
        map.put("orderType",orderType+"");
        map.put("pageSize",PageSize+"");
        map.put("pageIndex",page+"");
        // Each call takes a new number. Both handlers compare it with request, so only the newest
        // call updates the screen.
        final int sent=++request;
        LoanService.getMyResumeEmployerOrders(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (sent!=request) return;
                Log.d(TAG, "onError: ");
                ivShow.setVisibility(View.VISIBLE);
                // The placeholder is shown and load-more is marked failed, whatever rows are
                // already displayed.
                singAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                if (sent!=request) return;
                Log.d(TAG, "onResponse: ");
                // The refresh spinner stops on every current response, whatever the status code.
                swipeLayout.setRefreshing(false);
                MyemployerBean bean=new Gson().fromJson(response,MyemployerBean.class);
                // Only status 20000 counts as success. If the body is missing, the list and the
                // load-more state are left untouched.
                if(bean.getCodeStatus()==20000){
                    if(bean.getBodyContent()!=null){
                        // This local list shadows the field mlist. It takes a copy of the returned
                        // rows, and setData receives them with whatever isRefrsh holds when the
                        // reply arrives.
                        List<MyemployerBean.BodyContentBean.ListBean> mlist=new ArrayList<>();
                        mlist.addAll(bean.getBodyContent().getList());
                        setData(isRefrsh,mlist);
                    }

                }else{
                    // Any other code toasts the server's message. On the first page it empties
                    // the list and shows the placeholder; on a later page it keeps the rows and
                    // ends load-more.
                    if(page==0){
                        singAdapter.getData().clear();;
                        singAdapter.notifyDataSetChanged();
                        ivShow.setVisibility(View.VISIBLE);
                    }else{
                        singAdapter.loadMoreEnd(false);
                    }
                    ToastUtil.showToast(MyemployerActivity.this,bean.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts from pageIndex 0 for the current tab, and marks the reply to replace the rows
        // instead of appending them.
        page=0;
        isRefrsh=true;
        if(isMonth){
            myOrdersUtils(page,1);
        }else{
            myOrdersUtils(page,2);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page. page already holds the index that setData advanced to after the
        // previous reply.
        isRefrsh=false;
        if(isMonth){
            myOrdersUtils(page,1);
        }else{
            myOrdersUtils(page,2);
        }

    }
}
