/*
 * Shows a pull-to-refresh, paged list of resumes fetched through LoanService, with a header
 * holding two toggles that open drop-down filter popups: one for position, one for education, work
 * experience and salary. onCreateView binds the views, reads the stored login JSON, requests the
 * filter types and the index config, loads the first page, and then adds the header. The filter
 * fields, the page counter and the isRefrsh flag are shared state: the popups write them, every
 * query reads them, and setData advances the page and decides whether a response replaces the list
 * or extends it. Tapping a row opens the resume detail, and tapping the title either shows a
 * prompt or sends a user who is not logged in to the login screen.
 */
package com.example.administrator.free_will_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.PersonnelinfoActivity;
import com.example.administrator.free_will_android.adapter.PersonnellistAdapter;
import com.example.administrator.free_will_android.adapter.TypeJyAdapter;
import com.example.administrator.free_will_android.adapter.TypeXlAdapter;
import com.example.administrator.free_will_android.adapter.TypeXzAdapter;
import com.example.administrator.free_will_android.adapter.TypepositionAdapter;
import com.example.administrator.free_will_android.bean.BannerBean;
import com.example.administrator.free_will_android.bean.ConfigBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PersonnelListBean;
import com.example.administrator.free_will_android.bean.TypesBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The adapter calls onLoadMoreRequested when the list scrolls near its end, and the
 * SwipeRefreshLayout calls onRefresh on a pull. Both end in getQueryResumesUtils with a different
 * isRefrsh value.
 */
public class PersonnelFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "JobFragment";
    private Banner banner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    /**
     * The root view inflated in onCreateView. addHeadView declares a local of the same name for
     * the header, so this field is not touched there.
     */
    private View view;
    private RelativeLayout rlZn;
    private ImageView ivYq;
    private ImageView ivZn;
    private LinearLayout lyYq;
    private TextView tvYq;
    private TextView tvZn;
    /**
     * Written only by the location listener and then shown in tvAddress.
     */
    private String city;
    Unbinder unbinder;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly)
    LinearLayout ly;
    /**
     * popupWindow and positionPopupWindow each keep the latest popup for one toggle, so a second
     * tap on that toggle can dismiss it. Both are null until their popup is first opened, hence
     * the null checks before dismiss.
     */
    private PopupWindow popupWindow;
    private PopupWindow positionPopupWindow;

    /*----------------------定位----------*/
    private final int BASIC_PERMISSION_REQUEST_CODE = 101;
    /**
     * Created and started in initLocation; the listener below receives its result.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private List<String> BannerList = new ArrayList<>();
    private BannerBean bannerBean = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.personnel_fragment, container, false);
        // ButterKnife fills every @BindView field here. This must run before initData and
        // initAdapter, which touch swipeLayout, publicRecyleview and ivRed. The Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        // initAdapter must run before addHeadView, because the header is only added when
        // personnellistAdapter is non-null; in the other order the header would be skipped without
        // any error.
        initAdapter();
        addHeadView();
        return view;
    }

    /**
     * Parsed from the stored login JSON. Gson returns null for a null or empty string, so
     * getQueryResumesUtils checks for null before reading the user id.
     */
    private LogingBean logingBean = null;

    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        // The request is asynchronous, so typesBean stays null until it answers, and until then
        // both header toggles ignore taps.
        getQueryParams();
    }

    /**
     * page is the next pageIndex to request. It starts at 0, setData increments it after each
     * successful response, and a refresh or filter change resets it to 0. For example, after the
     * first page arrives page is 1, so load-more asks for pageIndex 1.
     */
    private int page = 0;
    /**
     * Sent as pageSize and also compared against each response's size to detect the last page.
     */
    private int PageSize = 10;
    private PersonnellistAdapter personnellistAdapter = null;

    private void initAdapter() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // mlist is declared further down, but field initializers run when the fragment is
        // constructed, so it is already a non-null empty list here.
        personnellistAdapter = new PersonnellistAdapter(R.layout.item_joblist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        personnellistAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(personnellistAdapter);
        personnellistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without an id are not opened.
                if (TextUtils.isEmpty(personnellistAdapter.getData().get(position).getId())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonnelinfoActivity.class);
                // The resume id and the owner's user info id are passed under the keys ResumeId
                // and UserInfoId.
                intent.putExtra("ResumeId", personnellistAdapter.getData().get(position).getId());
                intent.putExtra("UserInfoId", personnellistAdapter.getData().get(position).getUserInfoId());
                startActivity(intent);
            }
        });
        // The first load runs with page 0 and isRefrsh false, so setData takes the append path
        // onto the empty list.
        getQueryResumesUtils(page);
        getIndexConfig();
    }

    private void getIndexConfig() {
        Map<String, String> params = new HashMap<>();
        LoanService.getIndexConfig(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // Responses can arrive after the view is destroyed. Once onDestroyView has unbound
                // ButterKnife, ivRed would be null, so this returns early.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                // 20000 is the success code. Any other code leaves ivRed as the layout defines it.
                if (bean.getCodeStatus() == 20000) {
                    // A flag of 1 shows the red-packet icon; every other value hides it.
                    if (bean.getBodyContent().getIsShowRedPackgeAd() == 1) {
                        ivRed.setVisibility(View.VISIBLE);
                    } else {
                        ivRed.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private TypesBean typesBean = null;

    private void getQueryParams() {
        Map<String, String> params = new HashMap<>();
        LoanService.getQueryParams(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // On error typesBean stays null, and both filter toggles keep returning early.
                typesBean = new Gson().fromJson(response, TypesBean.class);
            }
        });
    }

    private void addHeadView() {
        // Inflated against the RecyclerView's parent so it gets layout params, but not attached,
        // because the adapter owns the header view.
        View view = getLayoutInflater().inflate(R.layout.job_head, (ViewGroup) publicRecyleview.getParent(), false);
        banner = (Banner) view.findViewById(R.id.banner);
        banner.setVisibility(View.GONE);
        rlZn = (RelativeLayout) view.findViewById(R.id.rl_zn);
        lyYq = (LinearLayout) view.findViewById(R.id.ly_yq);
        ivZn = (ImageView) view.findViewById(R.id.iv_zn);
        ivYq = (ImageView) view.findViewById(R.id.iv_yq);
        tvZn = (TextView) view.findViewById(R.id.tv_zn);
        tvYq = (TextView) view.findViewById(R.id.tv_yq);
        if (personnellistAdapter != null) {
            personnellistAdapter.addHeaderView(view);
        }
        // The position toggle. While isZn is true the popup is closed: a tap highlights the toggle
        // and opens popupPosition under the tapped view, and a second tap restores the toggle and
        // dismisses the popup.
        rlZn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typesBean and its body must both be present, because popupPosition reads the
                // position list from them without checking.
                if (typesBean == null) {
                    return;
                }
                if (typesBean.getBodyContent() == null) {
                    return;
                }
                if (isZn == true) {
                    ivZn.setImageResource(R.mipmap.select_bottom);
                    tvZn.setTextColor(Color.parseColor("#4EB262"));
                    isZn = false;
                    popupPosition(view);
                } else {
                    ivZn.setImageResource(R.mipmap.select_top);
                    tvZn.setTextColor(Color.parseColor("#222222"));
                    isZn = true;
                    if (positionPopupWindow != null)
                        positionPopupWindow.dismiss();
                }
            }
        });
        // The screen-filter toggle works like the position toggle, using isYq and popupWindow and
        // opening popupView.
        lyYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typesBean == null) {
                    return;
                }
                if (typesBean.getBodyContent() == null) {
                    return;
                }
                if (isYq == true) {
                    ivYq.setImageResource(R.mipmap.select_bottom);
                    tvYq.setTextColor(Color.parseColor("#4EB262"));
                    isYq = false;
                    popupView(view);
                } else {
                    ivYq.setImageResource(R.mipmap.select_top);
                    tvYq.setTextColor(Color.parseColor("#222222"));
                    isYq = true;
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * isZn and isYq are true while their popup is closed. popupDismissListener sets both back to
     * true whenever either popup closes, so the next tap reopens it.
     */
    private boolean isZn = true;
    private boolean isYq = true;

    /**
     * These are sent on every resume query. The defaults are an empty education id, salary "0" to
     * "0", and experience "-1" to "-1". The Default button restores exactly these values.
     */
    private String educationId = "";
    private String salaryMin = "0", salaryMax = "0";
    private String workMin = "-1", workMax = "-1";

    private void popupView(View view) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_screen, null);
        // 获取PopupWindow实例
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is focusable and has a background, so an outside touch or the back key closes
        // it, which then runs popupDismissListener.
        ColorDrawable colorDrawabble = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(colorDrawabble);

        popupWindow.showAsDropDown(view);
        // An alpha of 1.0 keeps the host window fully opaque while the popup is open, the same
        // value the dismiss listener sets.
        backgroundAlpha(1.0f);
        // 设置PopupWindow的OnDismissListener
        popupWindow.setOnDismissListener(new popupDismissListener());

        // Returning false leaves touches unconsumed, so the chips inside still receive them.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //获得控件 ui
        TextView tv_default = (TextView) contentView.findViewById(R.id.tv_default);
        TextView tv_verify = (TextView) contentView.findViewById(R.id.tv_verify);
        RecyclerView recy_xl = (RecyclerView) contentView.findViewById(R.id.recy_xl);
        RecyclerView recy_jy = (RecyclerView) contentView.findViewById(R.id.recy_jy);
        RecyclerView recy_xz = (RecyclerView) contentView.findViewById(R.id.recy_xz);
        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two views. Each grid has four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);

        recy_xl.setLayoutManager(gridLayoutManager);
        recy_jy.setLayoutManager(gridLayoutManager1);
        recy_xz.setLayoutManager(gridLayoutManager2);

        // typesBean and its body are non-null here, because the toggle's click handler checks them
        // before calling this method.
        TypeXlAdapter typeXlAdapter = new TypeXlAdapter(getActivity(), typesBean.getBodyContent().getEducationData());
        TypeJyAdapter typeJyAdapter = new TypeJyAdapter(getActivity(), typesBean.getBodyContent().getWorkExpData());
        TypeXzAdapter typeXzAdapter = new TypeXzAdapter(getActivity(), typesBean.getBodyContent().getSalaryData());
        recy_xl.setAdapter(typeXlAdapter);
        recy_jy.setAdapter(typeJyAdapter);
        recy_xz.setAdapter(typeXzAdapter);
        //持久化
        if (eduIndex > 0) {
            typeXlAdapter.changeState(eduIndex);
            educationId = typeXlAdapter.getSelectId();
        }
        if (experIndex > 0) {
            typeJyAdapter.changeState(experIndex);
            workMin = typeJyAdapter.getSelectMin();
            workMax = typeJyAdapter.getSelectMax();
        }
        if (salaryIndex > 0) {
            typeXzAdapter.changeState(salaryIndex);
            salaryMin = typeXzAdapter.getSelectMin();
            salaryMax = typeXzAdapter.getSelectMax();
        }
        //学历
        typeXlAdapter.setOnItemClick(new TypeXlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.EducationDataBean> data, int pos) {
                // Tapping a chip only records the choice in the fields. No query is sent until the
                // verify button is tapped.
                typeXlAdapter.changeState(pos);
                eduIndex = pos;
                educationId = data.get(pos).getId();
            }
        });
        //工作经验
        typeJyAdapter.setOnItemClick(new TypeJyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.WorkExpDataBean> data, int pos) {
                typeJyAdapter.changeState(pos);
                experIndex = pos;
                workMin = data.get(pos).getMin();
                workMax = data.get(pos).getMax();
            }
        });
        //薪资
        typeXzAdapter.setOnItemClick(new TypeXzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.SalaryDataBean> data, int pos) {
                typeXzAdapter.changeState(pos);
                salaryIndex = pos;
                salaryMin = data.get(pos).getMin();
                salaryMax = data.get(pos).getMax();
            }
        });
        //默认
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This resets the adapters, their indices and the filter values to the same defaults
                // the fields start with, but it sends no query.
                typeXlAdapter.changeState(0);
                typeJyAdapter.changeState(0);
                typeXzAdapter.changeState(0);
                eduIndex = experIndex = salaryIndex = 0;

                workMin = "-1";
                workMax = "-1";
                educationId = "";
                salaryMin = "0";
                salaryMax = "0";
            }
        });
        //验证
        tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the toggle icon and state. Dismissing the popup also runs
                // popupDismissListener, which resets the text colours.
                ivYq.setImageResource(R.mipmap.select_top);
                isYq = true;
                // Page 0 with isRefrsh true makes setData replace the list with the first page
                // under the new filters.
                page = 0;
                isRefrsh = true;
                getQueryResumesUtils(0);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * These indices outlive each popup instance. Every popupView or popupPosition call builds fresh
     * adapters and restores the selection from these fields.
     */
    private int eduIndex = 0, salaryIndex = 0, positionIndex = 0, experIndex = 0;

    /**
     * Builds a single-column list of positions. Unlike the screen popup, a tap here applies the
     * filter and queries at once.
     */
    private void popupPosition(View view) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_position, null);
        // 获取PopupWindow实例
        positionPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable colorDrawabble = new ColorDrawable(Color.WHITE);
        positionPopupWindow.setBackgroundDrawable(colorDrawabble);

        positionPopupWindow.showAsDropDown(view);
        backgroundAlpha(1.0f);
        // 设置PopupWindow的OnDismissListener
        positionPopupWindow.setOnDismissListener(new popupDismissListener());

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //获得控件 ui
        RecyclerView recy_view = (RecyclerView) contentView.findViewById(R.id.recy_view);
        recy_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        TypepositionAdapter typepositionAdapter = new TypepositionAdapter(getActivity(),
                typesBean.getBodyContent().getPositionData());
        recy_view.setAdapter(typepositionAdapter);
        // Restores the earlier position choice the same way popupView restores its chips, so
        // positionId keeps matching the highlighted row.
        if (positionIndex > 0) {
            typepositionAdapter.changeState(positionIndex);
            positionId = typepositionAdapter.getSelectId();
        }
        //职位
        typepositionAdapter.setOnItemClick(new TypepositionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.PositionDataBean> data, int pos) {
                // Records the choice, resets the toggle, reloads from page 0 in replace mode, and
                // then closes the popup.
                typepositionAdapter.changeState(pos);
                positionId = data.get(pos).getId();
                positionIndex = pos;
                ivZn.setImageResource(R.mipmap.select_top);
                isZn = true;
                page = 0;
                isRefrsh = true;
                getQueryResumesUtils(0);
                positionPopupWindow.dismiss();
            }
        });
    }

    /**
     * The backing list handed to the adapter. After a refresh the adapter shows the list passed to
     * setNewData instead.
     */
    private List<PersonnelListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    /*------------------------------接口------------------------*/
    private void getQueryResumesUtils(int pageIndex) {
        // Falls back to an empty id whenever the login bean, its body or its id is missing, so the
        // request still goes out for a guest.
        String CurrentUserInfoId = "";
        if (logingBean == null) {
            CurrentUserInfoId = "";
        } else {
            if (logingBean.getBodyContent() == null) {
                CurrentUserInfoId = "";
            } else {
                CurrentUserInfoId = TextUtils.isEmpty(logingBean.getBodyContent().getId()) ? "" : logingBean.getBodyContent().getId();
            }
        }
        // Every filter is sent on every call, so a load-more page uses the same filters as the
        // pages it extends.
        Map<String, String> params = new HashMap<>();
        params.put("currentUserInfoId", CurrentUserInfoId);
        params.put("positionId", positionId);
        params.put("educationId", educationId);
        params.put("experienceMin", workMin);
        params.put("experienceMax", workMax);
        params.put("salaryMin", salaryMin);
        params.put("salaryMax", salaryMax);
        params.put("pageSize", PageSize + "");
        params.put("pageIndex", pageIndex + "");
        LoanService.getQueryResumes(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Same early return as the other callbacks, because the bound views may already be
                // null.
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                // ivShow is the empty or failure indicator.
                ivShow.setVisibility(View.VISIBLE);
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
                // loadMoreFail lets the adapter offer a retry. page is not advanced on failure, so
                // the retry asks for the same index.
                personnellistAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(final String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                // The spinner is stopped before parsing, so every response path leaves it stopped.
                swipeLayout.setRefreshing(false);
                Log.d(TAG, "onResponse: ");
                final PersonnelListBean bean = new Gson().fromJson(response, PersonnelListBean.class);
                // On success with a null body the list is left untouched.
                if (bean.getCodeStatus() == 20000) {
                    if (bean.getBodyContent() != null) {
                        List<PersonnelListBean.BodyContentBean.ListBean> list = new ArrayList<>();
                        list.addAll(bean.getBodyContent().getList());
                        // The isRefrsh flag decides whether the result replaces the list or is
                        // appended to it. A refresh or a changed filter sets it to true.
                        setData(isRefrsh, list);
                    }
                } else {
                    // Any non-success code clears the rows already shown and reveals ivShow. page
                    // and the load-more state are left as they were.
                    personnellistAdapter.getData().clear();
                    personnellistAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Set to true by a refresh or a filter change, and to false by load-more. setData reads it to
     * choose between replacing and appending.
     */
    private boolean isRefrsh = false;

    @Override
    public void onRefresh() {
        // Restarting at page 0 in replace mode drops any pages loaded earlier.
        page = 0;
        isRefrsh = true;
        getQueryResumesUtils(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next unloaded index, because setData advanced it after the
        // previous response.
        isRefrsh = false;
        getQueryResumesUtils(page);
    }

    /**
     * Example: a refresh returns 10 rows, so they replace the list, page becomes 1 and
     * loadMoreComplete is called. A load-more then returns 4 rows, so they are appended, page
     * becomes 2 and loadMoreEnd(false) marks the end.
     */
    private void setData(boolean isRefresh, List<PersonnelListBean.BodyContentBean.ListBean> data) {
        // page is incremented even for an empty page, so the counter follows the number of
        // responses rather than the number of rows.
        page++;
        // A null list counts as 0 rows. In replace mode it is still passed to setNewData.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            personnellistAdapter.setNewData(data);
        } else {
            if (size > 0) {
                personnellistAdapter.addData(data);
            }
        }

        // A page shorter than PageSize is taken as the last one. In the refresh case, passing true
        // to loadMoreEnd hides the end footer.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            personnellistAdapter.loadMoreEnd(isRefresh);
        } else {
            personnellistAdapter.loadMoreComplete();
        }
        // ivShow is visible only when the adapter holds no rows after the update.
        if (personnellistAdapter.getData().size() > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty positionId is sent when no position has been chosen.
     */
    private String positionId = "";

    /**
     * Both popups share this listener, and it resets both toggles whichever popup closed. It runs
     * on every dismiss, whether from an outside touch, the back key or a dismiss call in code.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            ivZn.setImageResource(R.mipmap.select_top);
            tvZn.setTextColor(Color.parseColor("#222222"));
            tvYq.setTextColor(Color.parseColor("#222222"));
            isZn = true;
            isYq = true;
            ivYq.setImageResource(R.mipmap.select_top);
            backgroundAlpha(1f);
        }
    }

    //定位
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity());
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix instead of continuous updates.
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果
        //设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
        // A timeout of 20000 is passed to the SDK for its network request.
        mLocationOption.setHttpTimeOut(20000);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored. An error code of 0 means success.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    // On success the city is shown, and the city, district, province and
                    // coordinates are saved as JSON in preferences.
                    city = location.getCity();
                    tvAddress.setText(city);
                    LocateBean bean = new LocateBean();
                    bean.setCity(location.getCity());//城市信息
                    bean.setDistrict(location.getDistrict());//城区信息
                    bean.setProvince(location.getProvince());//省信息
                    bean.setLatitude(location.getLatitude());//纬度
                    bean.setLongitude(location.getLongitude());//经度
                    Preferences.saveLccateBean(new Gson().toJson(bean));
                } else {
                    // On failure the SDK's error code and message are logged and a toast is shown.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    ToastUtil.showToast(getActivity(), "获取定位信息失败");
                }
            }
        }
    };

    /**
     * Sets the alpha of the host Activity's window, where 1.0 is opaque and 0.0 transparent. The
     * fragment must be attached, because getActivity() is dereferenced directly.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /*-----------------------------------pop-----------*/

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        // Only when the NIM client reports LOGINED is the prompt shown. Any other status shows a
        // toast and opens the login screen.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            showPop();
        } else {
            Intent intent = new Intent();
            ToastUtil.showToast(getActivity(), "暂未登录,不能进行沟通");
            intent.setClass(getActivity(), LogingActivity.class);
            startActivity(intent);
        }
    }

    private void showPop() {
        // A full-screen prompt placed at the centre of the content root, shifted by the navigation
        // bar height.
        final BasePopupWindow basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_share, null);
        basePopupWindow.setContentView(view);
        basePopupWindow.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));
        /*通过视图找到对应的按钮*/
        TextView tv_cirfim = (TextView) view.findViewById(R.id.tv_cirfim);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);

        // Confirming opens EnterHomeActivity with the string extra isshow set to "false", then
        // closes the prompt.
        tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EnterHomeActivity.class);
                intent.putExtra("isshow", "false");
                startActivity(intent);
                basePopupWindow.dismiss();
            }
        });
        // Tapping rl closes the prompt without navigating.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopupWindow.dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which is why the network callbacks
        // check getView() before touching them.
        unbinder.unbind();
    }
}
