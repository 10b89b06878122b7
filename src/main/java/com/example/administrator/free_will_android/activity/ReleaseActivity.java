/*
 * Drives a two-step picker and a paged list of the user's own services. getServiceType fills
 * typeNames from the server; tapping a type fills relations and relationNames through selectType,
 * and tapping a category toggles it in dataBeans through selectRelation. Both grids share
 * TypeAdapter, whose getView reads selectorPosition, relations and dataBeans, so each change to
 * that state is followed by notifyDataSetChanged. The next button checks the choice and hands the
 * raw type response, the chosen index and the chosen categories as JSON to PublicServiceActivity,
 * while getMyService and setData page the lower list.
 */
package com.example.administrator.free_will_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.MyPublicinfoActivity;
import com.example.administrator.free_will_android.adapter.MyPublicAdapter;
import com.example.administrator.free_will_android.adapter.PublictypeAdapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.RelationsBean;
import com.example.administrator.free_will_android.bean.ReleaseBean;
import com.example.administrator.free_will_android.bean.SeviceListBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.ExpandGridView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 发布服务：先选服务类型和类别，再进入 PublicServiceActivity 填写内容。下面列出“我的发布”，
 * 点一条打开 MyPublicinfoActivity。发布流程最后会 ActivityCollector.finishAll()，所以本页也登记进去。
 */
public class ReleaseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ReleaseActivity";

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.type_grid)
    ExpandGridView typeGrid;
    @BindView(R.id.ly_sub)
    LinearLayout lySub;
    @BindView(R.id.sub_grid)
    ExpandGridView subGrid;
    @BindView(R.id.types_recy)
    RecyclerView typesRecy;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.my_recy)
    RecyclerView myRecy;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    private LogingBean logingBean = null;
    private ReleaseBean releaseBean = null;
    /**
     * Raw JSON kept alongside releaseBean from the same response.
     */
    private String responseString;
    /**
     * 选中的服务类型在 releaseBean.getBodyContent() 里的下标，-1 表示还没选。
     */
    private int selectorPosition = -1;
    /**
     * Name and id of the chosen type, set together in selectType and forwarded by the next button.
     */
    private String typename;
    private String typeId;
    /**
     * Backing lists of the two grid adapters; ArrayAdapter keeps these list objects, so they are
     * cleared and refilled in place and not reassigned.
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Parallel to relations: the same index names the same category, which TypeAdapter relies on.
     */
    private List<String> relationNames = new ArrayList<>();
    private List<RelationsBean> relations = new ArrayList<>();     //当前类型可选的类别
    private List<RelationsBean> dataBeans = new ArrayList<>();     //已选的类别
    private TypeAdapter typeAdapter = null;
    private TypeAdapter relationAdapter = null;
    private PublictypeAdapter publictypeAdapter = null;

    /**
     * Next page index for getMyService; setData increments it after every successful response.
     */
    private int page = 0;
    private int PageSize = 10;
    /**
     * True for the first load so setData replaces the list; onLoadMoreRequested sets it false so
     * later pages append.
     */
    private boolean isRefrsh = false;
    private MyPublicAdapter myPublicAdapter = null;
    private List<SeviceListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initView();
        // Runs alongside the service list request; the type grid stays empty until it answers.
        getServiceType();
        // logingBean is read in initView, so this check must come after it; without a user id the
        // list is not requested and the empty image shows.
        if (logingBean != null && logingBean.getBodyContent() != null
                && !TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            isRefrsh = true;
            getMyService(page);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);

        // false: a type cell is highlighted when its position equals selectorPosition.
        typeAdapter = new TypeAdapter(typeNames, false);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectType(position);
            }
        });

        // true: a category cell is highlighted while its category is in dataBeans.
        relationAdapter = new TypeAdapter(relationNames, true);
        subGrid.setAdapter(relationAdapter);
        subGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectRelation(position);
            }
        });

        // 已选的类别，四个一行。
        typesRecy.setLayoutManager(new GridLayoutManager(this, 4));
        // Shares dataBeans, so each toggle needs only a notify to update the chosen-category grid.
        publictypeAdapter = new PublictypeAdapter(this, dataBeans);
        typesRecy.setAdapter(publictypeAdapter);

        myPublicAdapter = new MyPublicAdapter(R.layout.mypublic_item, mlist);
        myRecy.setLayoutManager(new LinearLayoutManager(this));
        myRecy.setNestedScrollingEnabled(false);
        myPublicAdapter.setOnLoadMoreListener(this, myRecy);
        myRecy.setAdapter(myPublicAdapter);
        myPublicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (myPublicAdapter.getData().size() > 0) {
                    SeviceListBean.BodyContentBean.ListBean item = myPublicAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(ReleaseActivity.this, MyPublicinfoActivity.class);
                    // The clicked row's fields travel as extras; the price is formatted first by
                    // TimeUtils.getNumberFormat.
                    intent.putExtra("typename", item.getParentServiceTypeName());
                    intent.putExtra("typeId", item.getParentServiceType());
                    intent.putExtra("money", TimeUtils.getNumberFormat(item.getPrice()));
                    intent.putExtra("title", item.getServiceTitle());
                    intent.putExtra("info", item.getServiceContent());
                    intent.putExtra("unit", item.getUnit());
                    intent.putExtra("UnitDes", item.getUnitDes());
                    intent.putExtra("time", item.getCreateDateTimeText());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 换一个类型时清空已选的类别，并列出这个类型的类别。
     */
    private void selectType(int position) {
        // Stored first so getView highlights the new cell after the notify calls.
        selectorPosition = position;
        // position comes from the type grid, whose names were built from this same body list, so
        // the indexes line up.
        ReleaseBean.BodyContentBean bean = releaseBean.getBodyContent().get(position);
        typename = bean.getTypeName();
        typeId = bean.getId();
        // Categories chosen for the previous type are dropped.
        dataBeans.clear();
        relations.clear();
        relationNames.clear();
        // A type with null relations gets no categories, and the category section is hidden.
        if (bean.getRelations() != null) {
            relations.addAll(bean.getRelations());
        }
        for (RelationsBean relation : relations) {
            relationNames.add(relation.getTypeName());
        }
        lySub.setVisibility(relations.size() > 0 ? View.VISIBLE : View.GONE);
        // All three adapters read the state changed above, so all are refreshed.
        typeAdapter.notifyDataSetChanged();
        relationAdapter.notifyDataSetChanged();
        publictypeAdapter.notifyDataSetChanged();
    }

    /**
     * 点一下选中，再点一下取消。
     */
    private void selectRelation(int position) {
        // Membership is by id, not by object. Example: tapping a category whose id is not in
        // dataBeans appends it; tapping it again finds it and removes it, so dataBeans keeps tap
        // order.
        int index = indexOfSelected(relations.get(position));
        if (index >= 0) {
            dataBeans.remove(index);
        } else {
            dataBeans.add(relations.get(position));
        }
        relationAdapter.notifyDataSetChanged();
        publictypeAdapter.notifyDataSetChanged();
    }

    private int indexOfSelected(RelationsBean relation) {
        for (int i = 0; i < dataBeans.size(); i++) {
            // TextUtils.equals treats two null ids as equal.
            if (TextUtils.equals(dataBeans.get(i).getId(), relation.getId())) {
                return i;
            }
        }
        // -1 means not chosen.
        return -1;
    }

    //获取可发布的服务类型
    private void getServiceType() {
        // The type list is requested with no parameters.
        Map<String, String> map = new HashMap<>();
        LoanService.getServiceType(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(ReleaseActivity.this, "请检查网络连接....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ReleaseBean bean = new Gson().fromJson(response, ReleaseBean.class);
                if (bean.getCodeStatus() == 20000 && bean.getBodyContent() != null) {
                    // PublicServiceActivity 会用同一个下标去解析这段原始回复。
                    releaseBean = bean;
                    responseString = response;
                    // Indexes now refer to the new list, so any earlier type choice is reset.
                    selectorPosition = -1;
                    typeNames.clear();
                    for (ReleaseBean.BodyContentBean type : bean.getBodyContent()) {
                        typeNames.add(type.getTypeName());
                    }
                    typeAdapter.notifyDataSetChanged();
                } else {
                    // Covers both a status other than 20000 and a null body.
                    ToastUtil.showToast(ReleaseActivity.this, bean.getMessage());
                }
            }
        });
    }

    //我的发布
    private void getMyService(final int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + pageIndex);
        LoanService.getMyService(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // Only a failed first page shows the empty image, so rows already loaded are not
                // hidden.
                if (pageIndex == 0) {
                    ivShow.setVisibility(View.VISIBLE);
                }
                myPublicAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                SeviceListBean listBean = new Gson().fromJson(response, SeviceListBean.class);
                if (listBean.getCodeStatus() == 20000) {
                    // A missing body or list yields an empty page rather than null.
                    List<SeviceListBean.BodyContentBean.ListBean> data = new ArrayList<>();
                    if (listBean.getBodyContent() != null && listBean.getBodyContent().getList() != null) {
                        data.addAll(listBean.getBodyContent().getList());
                    }
                    if (pageIndex == 0) {
                        // Visibility is decided by the first page only.
                        ivShow.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    setData(isRefrsh, data);
                } else {
                    if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);
                    }
                    myPublicAdapter.loadMoreFail();
                    ToastUtil.showToast(ReleaseActivity.this, listBean.getMessage());
                }
            }
        });
    }

    //根据判断设置加载进来的数据
    private void setData(boolean isRefresh, List<SeviceListBean.BodyContentBean.ListBean> data) {
        // page advances on every successful response, even an empty one.
        page++;
        final int size = data == null ? 0 : data.size();
        // A refresh replaces the rows even with an empty page; later pages append only when
        // non-empty.
        if (isRefresh) {
            myPublicAdapter.setNewData(data);
        } else if (size > 0) {
            myPublicAdapter.addData(data);
        }
        // Example: a first load of 10 rows sets page to 1 and calls loadMoreComplete; the next
        // load asks for page 1, and if it returns 3 rows they are appended, page becomes 2 and
        // loadMoreEnd(false) keeps the end footer shown.
        if (size < PageSize) {
            myPublicAdapter.loadMoreEnd(isRefresh);
        } else {
            myPublicAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a logged-in user no request is sent.
        if (logingBean == null || logingBean.getBodyContent() == null) {
            return;
        }
        // Later pages append instead of replacing.
        isRefrsh = false;
        getMyService(page);
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // The type list must have loaded and a type must be chosen.
                if (releaseBean == null || selectorPosition == -1) {
                    ToastUtil.showToast(this, "请选择服务类型");
                    return;
                }
                // A type with categories needs at least one chosen; a type without any passes with
                // an empty list.
                if (relations.size() > 0 && dataBeans.size() == 0) {
                    ToastUtil.showToast(this, "请选择服务类别");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, PublicServiceActivity.class);
                // The index and raw response let the next screen find the chosen type in the same
                // list; the chosen categories travel as a JSON array.
                intent.putExtra("selectorPosition", selectorPosition);
                intent.putExtra("responseString", responseString);
                intent.putExtra("typename", typename);
                intent.putExtra("typeId", typeId);
                intent.putExtra("dataBeans", new Gson().toJson(dataBeans));
                startActivity(intent);
                break;
        }
    }

    /**
     * 类型和类别共用的格子：选中的用 type_focus 白字，其余 type_bg。
     */
    private class TypeAdapter extends ArrayAdapter<String> {
        private boolean isRelation;

        TypeAdapter(List<String> names, boolean isRelation) {
            // ArrayAdapter inflates subtype_item and writes each name into tv_type; it holds the
            // given list, so changes to it show after a notify.
            super(ReleaseActivity.this, R.layout.subtype_item, R.id.tv_type, names);
            this.isRelation = isRelation;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView tvType = view.findViewById(R.id.tv_type);
            // Category cells look up relations at the same position, so relations and
            // relationNames must stay in step.
            boolean selected = isRelation ? indexOfSelected(relations.get(position)) >= 0 : position == selectorPosition;
            // Both branches set background and colour, since a reused convertView may carry the
            // other state.
            if (selected) {
                tvType.setBackgroundResource(R.drawable.type_focus);
                tvType.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvType.setBackgroundResource(R.drawable.type_bg);
                tvType.setTextColor(Color.parseColor("#3c3c3c"));
            }
            return view;
        }
    }
}
