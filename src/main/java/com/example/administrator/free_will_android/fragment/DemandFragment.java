/*
 * Drives the service market tab: a row of text tabs in ly, a swipe-refresh layout and one
 * RecyclerView that switches between two adapters. typePosition is the shared state: selectTab
 * sets it and starts a fetch, and every network callback checks it, together with unbinder, before
 * touching views, so replies for a tab no longer selected or for a destroyed view are dropped. The
 * recommend list loads in one request, while a type's list pages through page, isRefrsh and
 * setData, driven by pull-to-refresh and the adapter's load-more callback. The layout starts with
 * the recommend tab alone, and the server's type list then rebuilds the other tabs.
 */
package com.example.administrator.free_will_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.SerViceInfoActivity;
import com.example.administrator.free_will_android.adapter.ServiceListAdapter;
import com.example.administrator.free_will_android.adapter.ServiceRecommedAdapter;
import com.example.administrator.free_will_android.bean.MenuBean;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 服务市场 tab。顶部 ly 里是类型标签：第一个“推荐”列出推荐服务（IndexUI/Get_GetServiceByRecommend），
 * 其余来自 IndexUI/GetTypes，选中后分页列出该类型的服务（Service/Get_GetServiceByType）。
 * 点一条服务打开 SerViceInfoActivity。不需要登录。
 */
public class DemandFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "DemandFragment";
    @BindView(R.id.ly)
    LinearLayout ly;
    /**
     * Set to null in onDestroyView; callbacks test it to know whether the views still exist.
     */
    Unbinder unbinder;
    private View view;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView publicRecyleview;
    /**
     * Empty-state image, shown when the recommend list or a first page comes back empty or fails.
     */
    private ImageView ivShow;

    /**
     * Service types from IndexUI/GetTypes; a tab's position indexes this list and its Id goes out
     * as ParentServiceType. It survives view recreation, unlike the tabs.
     */
    private List<MenuBean.BodyContentBean> types = new ArrayList<>();
    /**
     * 选中的类型在 types 里的下标，-1 是“推荐”。
     */
    private int typePosition = -1;
    private ServiceRecommedAdapter serviceRecommedAdapter = null;
    /**
     * Backs the recommend adapter; replaced by each successful reply.
     */
    private List<ServiceRecomendBean.BodyContentBean> recommends = new ArrayList<>();
    private ServiceListAdapter serviceListAdapter = null;
    /**
     * Initial backing list of serviceListAdapter; setNewData later swaps in other lists, so this
     * may not be the adapter's current data.
     */
    private List<ServiceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; reset to 0 on refresh and raised by one in
     * setData after each accepted page.
     */
    private int page = 0;
    /**
     * A page shorter than this ends paging: 10 rows keep load-more open, 9 or fewer close it.
     */
    private int PageSize = 10;
    /**
     * Read by setData when the reply arrives, not when the request leaves, so it reflects the
     * latest refresh or load-more call.
     */
    private boolean isRefrsh = false;   //上拉还是下拉

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_demand, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeLayout = view.findViewById(R.id.swipeLayout);
        publicRecyleview = view.findViewById(R.id.public_recyleview);
        ivShow = view.findViewById(R.id.iv_show);
        // Adapters must exist before selectTab attaches one.
        initAdapter();
        // Clears ly so that child 0 is the recommend tab, as the index arithmetic in addTab and
        // selectTab expects.
        ly.removeAllViews();
        addTab("推荐", -1);
        getTypes();
        // On view recreation typePosition keeps its old value, so this may load a type whose tab
        // is not yet in ly; getTypes then adds the tabs and colours the selected one.
        selectTab(typePosition);
        return view;
    }

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));

        serviceRecommedAdapter = new ServiceRecommedAdapter(getActivity(), recommends);
        serviceRecommedAdapter.setOnItemClick(new ServiceRecommedAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<ServiceRecomendBean.BodyContentBean> dataBeans, int position) {
                openService(dataBeans.get(position).getId());
            }
        });

        serviceListAdapter = new ServiceListAdapter(R.layout.item_service, mlist);
        // Load-more is registered only on the type list adapter; the recommend list has no paging.
        serviceListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        serviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks while the list is empty.
                if (serviceListAdapter.getData().size() > 0) {
                    openService(serviceListAdapter.getData().get(position).getId());
                }
            }
        });
    }

    private void openService(String serviceId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SerViceInfoActivity.class);
        // The id travels under the extra key "serviceId".
        intent.putExtra("serviceId", serviceId);
        startActivity(intent);
    }

    /**
     * 标签的下标与 ly 里子 view 的下标差一（第 0 个是“推荐”）。
     */
    private void addTab(String name, final int position) {
        TextView textView = new TextView(getActivity());
        textView.setText(name);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        // 15 dp in pixels: with density 3.0 the padding is 45 px on each side; the cast drops any
        // fraction.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Each tab's listener keeps the type index it was created with.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        ly.addView(textView);
    }

    /**
     * Sets typePosition first, so callbacks still pending for the previous tab see a mismatch and
     * drop their replies.
     */
    private void selectTab(int position) {
        typePosition = position;
        for (int i = 0; i < ly.getChildCount(); i++) {
            TextView textView = (TextView) ly.getChildAt(i);
            // Child i belongs to type i-1: position 2 highlights child 3, and position -1
            // highlights child 0.
            textView.setTextColor(Color.parseColor(i == position + 1 ? "#4EB262" : "#333333"));
        }
        ivShow.setVisibility(View.GONE);
        if (position == -1) {
            publicRecyleview.setAdapter(serviceRecommedAdapter);
            getRecommend();
        } else {
            // Empties the list before attaching it, so the previous type's rows do not show while
            // the first page loads.
            serviceListAdapter.setNewData(new ArrayList<ServiceListBean.BodyContentBean.ListBean>());
            publicRecyleview.setAdapter(serviceListAdapter);
            page = 0;
            isRefrsh = true;
            getServiceList(position, page);
        }
    }

    //服务类型
    private void getTypes() {
        Map<String, String> map = new HashMap<>();
        LoanService.getGetTypes(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // The view may have been destroyed while the request was out.
                if (unbinder == null) return;
                MenuBean menuBean = new Gson().fromJson(response, MenuBean.class);
                // Only CodeStatus 20000 with a body counts as success; otherwise the tabs stay as
                // they are and the server message is shown as a toast.
                if (menuBean.getCodeStatus() == 20000 && menuBean.getBodyContent() != null) {
                    types.clear();
                    types.addAll(menuBean.getBodyContent());
                    // 只留下“推荐”，再按回复重建类型标签。
                    while (ly.getChildCount() > 1) {
                        ly.removeViewAt(1);
                    }
                    for (int i = 0; i < types.size(); i++) {
                        addTab(types.get(i).getTypeName(), i);
                    }
                    // If the old selection is beyond the new list, for example typePosition 4 with
                    // 3 types, it falls back to recommend. Otherwise it only recolours the
                    // restored tab without refetching; typePosition -1 also lands here and colours
                    // the recommend tab.
                    if (typePosition >= types.size()) {
                        selectTab(-1);
                    } else {
                        TextView textView = (TextView) ly.getChildAt(typePosition + 1);
                        textView.setTextColor(Color.parseColor("#4EB262"));
                    }
                } else {
                    ToastUtil.showToast(getActivity(), menuBean.getMessage());
                }
            }
        });
    }

    //推荐服务
    private void getRecommend() {
        Map<String, String> map = new HashMap<>();
        LoanService.getServiceByRecommend(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // Drops the error if the view is gone or another tab is selected.
                if (unbinder == null || typePosition != -1) return;
                swipeLayout.setRefreshing(false);
                ivShow.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                // 回复到达时已切到别的标签，就不再显示。
                if (unbinder == null || typePosition != -1) return;
                swipeLayout.setRefreshing(false);
                ServiceRecomendBean bean = new Gson().fromJson(response, ServiceRecomendBean.class);
                if (bean.getCodeStatus() == 20000) {
                    // A null body is treated as an empty list, so size() below can be read.
                    recommends = bean.getBodyContent() == null
                            ? new ArrayList<ServiceRecomendBean.BodyContentBean>() : bean.getBodyContent();
                    ivShow.setVisibility(recommends.size() > 0 ? View.GONE : View.VISIBLE);
                    serviceRecommedAdapter.UpdateList(recommends);
                } else {
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(getActivity(), bean.getMessage());
                }
            }
        });
    }

    //某一类型的服务，分页
    private void getServiceList(final int position, final int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // position must index types: tabs are built from this list, and getTypes resets the
        // selection when the list shrinks below it.
        map.put("ParentServiceType", types.get(position).getId());
        map.put("pageSize", "" + PageSize);
        // pageIndex is zero-based: the first page is 0, the next load-more sends 1, and so on.
        map.put("pageIndex", "" + pageIndex);
        LoanService.getServiceList(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // Only the first page shows the empty image on failure; a failed later page keeps
                // the rows already shown and marks load-more as failed.
                if (unbinder == null || typePosition != position) return;
                swipeLayout.setRefreshing(false);
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                serviceListAdapter.loadMoreFail();
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                if (unbinder == null || typePosition != position) return;
                swipeLayout.setRefreshing(false);
                ServiceListBean serviceListBean = new Gson().fromJson(response, ServiceListBean.class);
                if (serviceListBean.getCodeStatus() == 20000) {
                    // Copies into a fresh list, so a null body or list becomes an empty page.
                    List<ServiceListBean.BodyContentBean.ListBean> data = new ArrayList<>();
                    if (serviceListBean.getBodyContent() != null && serviceListBean.getBodyContent().getList() != null) {
                        data.addAll(serviceListBean.getBodyContent().getList());
                    }
                    if (pageIndex == 0) {
                        ivShow.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    // isRefrsh is read now, at reply time.
                    setData(isRefrsh, data);
                } else {
                    if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    serviceListAdapter.loadMoreFail();
                    ToastUtil.showToast(getActivity(), serviceListBean.getMessage());
                }
            }
        });
    }

    //根据判断设置加载进来的数据
    private void setData(boolean isRefresh, List<ServiceListBean.BodyContentBean.ListBean> data) {
        // page advances even on refresh, because onRefresh and selectTab reset it to 0 before the
        // request, so after the first page it is 1.
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            serviceListAdapter.setNewData(data);
        } else if (size > 0) {
            serviceListAdapter.addData(data);
        }
        // With PageSize 10, a reply of 7 rows ends paging, and passing isRefresh as true hides the
        // end footer when the first page itself is short; a reply of 10 rows leaves load-more open
        // with page pointing at the next index.
        if (size < PageSize) {
            serviceListAdapter.loadMoreEnd(isRefresh);
        } else {
            serviceListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Retries the type list if it never arrived, for example when the first fetch failed.
        if (types.size() == 0) {
            getTypes();
        }
        if (typePosition == -1) {
            getRecommend();
        } else {
            page = 0;
            isRefrsh = true;
            getServiceList(typePosition, page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The recommend list has no pages to load.
        if (typePosition == -1) {
            return;
        }
        isRefrsh = false;
        getServiceList(typePosition, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls unbinder after unbinding, so pending callbacks return early.
        unbinder.unbind();
        unbinder = null;
    }
}
