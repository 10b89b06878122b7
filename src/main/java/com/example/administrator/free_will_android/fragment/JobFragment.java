/*
 * Shows a paged, pull-to-refresh list of job postings, with a banner header and two filter popups:
 * one for position type, and one for education, experience and salary. onCreateView binds the
 * views, asks for permissions, loads the saved login and the filter options, then builds the list
 * adapter and loads page 0. It also adds the header and fetches the banner images and the config
 * flag. When permissions are granted, a single location fix fills the address label and is saved
 * to Preferences. The filter fields are shared between the popups and getQueryJobsUtils.
 * Confirming a filter resets page to 0 and replaces the list. The page and isRefrsh fields are
 * shared by onRefresh, onLoadMoreRequested and setData, which together decide whether a response
 * replaces or appends rows.
 */
package com.example.administrator.free_will_android.fragment;

import android.Manifest;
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
import com.example.administrator.free_will_android.activity.enterprise.JobInfoActivity;
import com.example.administrator.free_will_android.adapter.JobListAdapter;
import com.example.administrator.free_will_android.adapter.TypeJyAdapter;
import com.example.administrator.free_will_android.adapter.TypeXlAdapter;
import com.example.administrator.free_will_android.adapter.TypeXzAdapter;
import com.example.administrator.free_will_android.adapter.TypepositionAdapter;
import com.example.administrator.free_will_android.bean.BannerBean;
import com.example.administrator.free_will_android.bean.ConfigBean;
import com.example.administrator.free_will_android.bean.JobListBean;
import com.example.administrator.free_will_android.bean.LocateBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.TypesBean;
import com.example.administrator.free_will_android.utils.GlideBannerLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JobFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Empty-state image: shown on a request error, on a non-20000 status, or when the adapter
     * holds no rows after setData; hidden otherwise.
     */
    @BindView(R.id.iv_show)
    ImageView ivShow;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    /**
     * Set only by a successful location fix, which also writes it to tvAddress.
     */
    private String city;
    private View view;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ly)
    LinearLayout ly;
    private RelativeLayout rlZn;
    private LinearLayout lyYq;
    private ImageView ivZn;
    private Banner banner;
    private ImageView ivYq;
    private TextView tvYq;
    private TextView tvZn;
    //PopupWindow弹出对象
    private PopupWindow popupWindow;
    private PopupWindow positionPopupWindow;

    private final int BASIC_PERMISSION_REQUEST_CODE = 101;
    public AMapLocationClient mLocationClient = null;//初始化定位
    public AMapLocationClientOption mLocationOption = null;//初始化AMapLocationClientOption对象
    /**
     * Image URLs for the banner, cleared and rebuilt from each successful banner response.
     */
    private List<String> BannerList = new ArrayList<>();
    private BannerBean bannerBean = null;
    private static final String TAG = "JobFragment";
    /**
     * Parsed from the saved login JSON in initData. getQueryJobsUtils tolerates this being null,
     * or having no body or id.
     */
    private LogingBean logingBean = null;

    /**
     * Index of the next page to request. It is reset to 0 on refresh or filter change, and
     * increased by setData after each response that has a body.
     */
    private int page = 0;//分页
    private int PageSize = 10;//条数
    private JobListAdapter jobListAdapter = null;
    /**
     * True when the pending response should replace the list; false when it should be appended.
     */
    private boolean isRefrsh = false;
    /**
     * Backing list handed to JobListAdapter. Later changes go through the adapter's data methods.
     */
    private List<JobListBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Filter options. They stay null until getQueryParams answers, and until then both header
     * filter taps are ignored.
     */
    private TypesBean typesBean = null;
    /**
     * Arrow state of the two header filters. true shows the select_top arrow and dark text. Taps
     * flip it, and the dismiss listener forces both back to true.
     */
    private boolean isZn = true;
    private boolean isYq = true;
    /**
     * Filter values sent with every list query. An empty id and "0" salaries are the defaults, and
     * the reset button restores them.
     */
    private String educationId = "";//学历id
    private String salaryMin = "0";//薪资最小值
    private String salaryMax = "0";//薪资最大值
    private String experienceId = "";//工作经验id
    private String positionId = "";//职位类型id
    /**
     * Remembered selection indices, restored when a popup is rebuilt. 0 counts as "no choice", so
     * it is never re-applied.
     */
    private int eduIndex = 0;//学历下标
    private int salaryIndex = 0;//薪资下标
    private int positionIndex = 0;//职位类型下标
    private int experIndex = 0;//工作经验下标

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.job_fragment, container, false);
        // Binding must happen before the calls below, because initAdapter and the callbacks touch
        // bound views such as swipeLayout, publicRecyleview and ivShow. initAdapter must also run
        // before addHeadView, which attaches the header only when jobListAdapter already exists.
        unbinder = ButterKnife.bind(this, view);
        //权限申请
        requestBasicPermission();
        //数据初始化
        initData();
        //适配器初始化
        initAdapter();
        //头布局
        addHeadView();
        //Banner
        getBanner();
        //获取系统参数
        getIndexConfig();
        return view;

    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The login JSON may be missing or partial; later readers check for null at each level.
        Gson gson = new Gson();
        logingBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        //查询招聘信息参考類
        getQueryParams();
    }

    /**
     * 获取系统参数
     */
    private void getIndexConfig() {

        Map<String, String> params = new HashMap<String, String>();

        // The response only toggles ivRed. Errors are logged and leave the icon as the layout sets
        // it.
        LoanService.getIndexConfig(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                // The response may arrive after the view is destroyed; bound views would then be
                // stale, so the callback returns early.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);

                // ivRed's visibility changes only when codeStatus is 20000. IsShowRedPackgeAd == 1
                // shows it; any other value hides it.
                if (configBean.getCodeStatus() == 20000) {
                    if (configBean.getBodyContent().getIsShowRedPackgeAd() == 1) {
                        ivRed.setVisibility(View.VISIBLE);
                    } else {
                        ivRed.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * 适配器的初始化
     */
    private void initAdapter() {
        // Refresh uses this fragment's onRefresh, and load-more uses onLoadMoreRequested; both
        // funnel into getQueryJobsUtils.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        jobListAdapter = new JobListAdapter(R.layout.item_personnellist, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the end of the
        // list is reached.
        jobListAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(jobListAdapter);
        jobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's data list. Rows without an id do not open the
                // detail screen. The id, owner id and job name are passed as extras.
                if (!TextUtils.isEmpty(jobListAdapter.getData().get(position).getId())) {
                    Intent intent = new Intent(getActivity(), JobInfoActivity.class);
                    intent.putExtra("jobInfoId", jobListAdapter.getData().get(position).getId());
                    intent.putExtra("UserInfoId", jobListAdapter.getData().get(position).getUserInfoId());//用户ID
                    intent.putExtra("JobName", jobListAdapter.getData().get(position).getJobName());//职位名称
                    startActivity(intent);
                }
            }
        });
        // The first load runs with page 0 and isRefrsh false, so setData appends to the
        // still-empty mlist. If fewer than 10 rows come back, loadMoreEnd(false) shows the "no
        // more data" footer.
        getQueryJobsUtils(page);
    }

    /***
     * 添加头布局
     */
    private void addHeadView() {
        // Inflates against the RecyclerView's parent only for layout params; attachToRoot is false
        // because the adapter hosts the header.
        View headView = getLayoutInflater().inflate(R.layout.job_head, (ViewGroup) publicRecyleview.getParent(), false);
        banner = (Banner) headView.findViewById(R.id.banner);
        rlZn = (RelativeLayout) headView.findViewById(R.id.rl_zn);
        lyYq = (LinearLayout) headView.findViewById(R.id.ly_yq);
        ivZn = (ImageView) headView.findViewById(R.id.iv_zn);
        ivYq = (ImageView) headView.findViewById(R.id.iv_yq);
        tvZn = (TextView) headView.findViewById(R.id.tv_zn);
        tvYq = (TextView) headView.findViewById(R.id.tv_yq);
        // The header is attached only if the adapter already exists; onCreateView's call order
        // guarantees this.
        if (jobListAdapter != null) {
            jobListAdapter.addHeaderView(headView);

        }
        rlZn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup reads typesBean's lists, so taps do nothing until getQueryParams has
                // delivered options with a body.
                if (typesBean == null) {

                    return;
                }
                if (typesBean.getBodyContent() == null) {

                    return;
                }
                // Flips the arrow and colour: the first tap shows select_bottom and green text.
                // The popup opens on every tap either way.
                if (isZn) {
                    ivZn.setImageResource(R.mipmap.select_bottom);
                    tvZn.setTextColor(Color.parseColor("#4EB262"));
                    isZn = false;
                } else {
                    ivZn.setImageResource(R.mipmap.select_top);
                    tvZn.setTextColor(Color.parseColor("#222222"));
                    isZn = true;
                }
                // Closing the popup runs popupDismissListener, which resets this arrow to
                // select_top whatever the flip set.
                popupPosition(v);
            }
        });
        lyYq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typesBean == null) {

                    return;
                }
                if (typesBean.getBodyContent() == null) {

                    return;
                }
                if (isYq) {
                    ivYq.setImageResource(R.mipmap.select_bottom);
                    tvYq.setTextColor(Color.parseColor("#4EB262"));
                    isYq = false;
                } else {
                    ivYq.setImageResource(R.mipmap.select_top);
                    tvYq.setTextColor(Color.parseColor("#222222"));
                    isYq = true;
                }
                popupView(v);
            }
        });


    }

    /**
     * 所有参数
     */
    private void getQueryParams() {

        Map<String, String> params = new HashMap<String, String>();
        // The result is stored without a getView check because it only sets a field; no view is
        // touched here.
        LoanService.getQueryParams(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // A later response overwrites the options. Popups built after that use the new
                // lists.
                typesBean = new Gson().fromJson(response, TypesBean.class);

            }
        });
    }

    /**
     * 获取职位列表
     */
    private void getQueryJobsUtils(int page) {

        // Resolves the user id: an empty string unless logingBean has a body with a non-empty id.
        String currentUserInfoId = "";
        if (logingBean != null) {
            if (logingBean.getBodyContent() == null) {
                currentUserInfoId = "";
            } else {
                if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
                    currentUserInfoId = "";
                } else {
                    currentUserInfoId = logingBean.getBodyContent().getId();//用户ID
                }
            }
        } else {
            currentUserInfoId = "";
        }

        // Every query sends all filters. For example, with nothing chosen it sends positionId "",
        // educationId "", experienceId "", salaryMin "0" and salaryMax "0".
        Map<String, String> params = new HashMap<String, String>();
        params.put("currentUserInfoId", currentUserInfoId);//当前用户的id
        params.put("positionId", positionId);//职位id
        params.put("educationId", educationId);//学历id
        params.put("experienceId", experienceId);//工作经验id
        params.put("salaryMin", salaryMin);//薪资最小值
        params.put("salaryMax", salaryMax);//薪资最大值
        params.put("pageSize", PageSize + "");//  分页大小
        // The page argument is sent as text, so page 2 becomes pageIndex "2". pageSize is always
        // "10".
        params.put("pageIndex", page + "");//  当前页
        LoanService.getQueryJobs(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows the empty-state image and a toast, but keeps the rows
                // already loaded.
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                ivShow.setVisibility(View.VISIBLE);
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接....");
                // loadMoreFail lets the user retry the same page, since page was not advanced.
                // setRefreshing(false) stops a pull-to-refresh spinner.
                jobListAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                // The spinner is stopped before parsing, so any status ends the refresh.
                swipeLayout.setRefreshing(false);
                Log.d(TAG, "onResponse: ");
                JobListBean jobListBean = new Gson().fromJson(response, JobListBean.class);
                // With status 20000 but a null body, only the spinner stops; the list and page
                // stay as they were.
                if (jobListBean.getCodeStatus() == 20000) {
                    if (jobListBean.getBodyContent() != null) {
                        // The rows are copied into a fresh list before setData hands them to the
                        // adapter.
                        List<JobListBean.BodyContentBean.ListBean> list = new ArrayList<JobListBean.BodyContentBean.ListBean>();
                        list.addAll(jobListBean.getBodyContent().getList());
                        setData(isRefrsh, list);
                    }
                } else {
                    // Any other status empties the list, shows the empty-state image and toasts
                    // the server's message. page is left unchanged.
                    jobListAdapter.getData().clear();
                    jobListAdapter.notifyDataSetChanged();
                    ivShow.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(getActivity(), jobListBean.getMessage());
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts from page 0 and marks the response as a replacement, so stale rows are dropped
        // rather than duplicated.
        page = 0;
        isRefrsh = true;
        getQueryJobsUtils(page);//查询职位列表
    }

    /**
     * 上拉加载
     */

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page, which setData already advanced. For example, after the page 0
        // response, page is 1 and this asks for pageIndex 1.
        isRefrsh = false;
        getQueryJobsUtils(page);//查询职位列表
    }

    /**
     * 集合的处理
     */
    private void setData(boolean isRefrsh, List<JobListBean.BodyContentBean.ListBean> data) {
        // Advances before the adapter update, so the next load-more asks for the following page.
        // For example, a refresh loads page 0 and leaves page at 1.
        page++;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefrsh) {
            // A refresh replaces all rows, even with an empty list, which clears the view.
            jobListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // Appends only when rows arrived, so an empty later page leaves the list as it
                // was.
                jobListAdapter.addData(data);
            }
        }
        // A short page means the end. For example, 7 rows (fewer than 10) calls loadMoreEnd(true)
        // on a refresh, which hides the footer, and loadMoreEnd(false) on a load-more, which shows
        // it. A full page of 10 calls loadMoreComplete so more can load.
        if (size < PageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            jobListAdapter.loadMoreEnd(isRefrsh);
        } else {
            jobListAdapter.loadMoreComplete();
        }

        // Judged on the adapter's whole list, not just this page, so an empty later page still
        // hides the image.
        if (jobListAdapter.getData().size() > 0) {
            ivShow.setVisibility(View.GONE);
        } else {
            ivShow.setVisibility(View.VISIBLE);
        }

    }

    /***
     * 获取轮播图的数据
     */
    private void getBanner() {

        // Errors are only logged; the banner keeps whatever it last showed.
        Map<String, String> params = new HashMap<String, String>();
        LoanService.getGetBanners(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                bannerBean = new Gson().fromJson(response, BannerBean.class);
                // The URL list is rebuilt only when codeStatus is 20000; other statuses leave
                // BannerList and the banner untouched.
                if (bannerBean.getCodeStatus() == 20000) {
                    BannerList.clear();
                    for (int i = 0; i < bannerBean.getBodyContent().size(); i++) {
                        BannerList.add(bannerBean.getBodyContent().get(i).getImgUrl());
                    }
                    // With no images the banner is not started.
                    if (BannerList.size() > 0) {
                        initBanner();
                    }
                }
            }
        });

    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideBannerLoader());
        //设置图片集合
        banner.setImages(BannerList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);//设置是否自动轮播（不设置则默认自动）
        // Waits 5000 ms between slides.
        banner.setDelayTime(5000);
        // Starts only after the style, loader, images, animation and timing are set, so the first
        // display uses them.
        banner.start();
        // Taps on the banner are accepted but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }

    /**
     * 开始定位
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);//单次定位
        // With setOnceLocation(true), this asks the client for one fix and prefers the latest one.
        // The result goes to mLocationListener.
        mLocationOption.setOnceLocationLatest(true);//单次定位最新
        //设置定位超时时间
        mLocationOption.setHttpTimeOut(20000);//单位毫秒
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    //声明AMapLocationListener接口对象
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored, with no label update and no toast.
            if (null != location) {
                // An error code of 0 is the success case. Any other code logs the code and
                // message, and toasts a failure.
                if (location.getErrorCode() == 0) {
                    city = location.getCity();
                    tvAddress.setText(city);

                    LocateBean locateBean = new LocateBean();
                    locateBean.setCity(location.getCity());
                    locateBean.setDistrict(location.getDistrict());
                    locateBean.setProvince(location.getProvince());
                    locateBean.setLatitude(location.getLatitude());
                    locateBean.setLongitude(location.getLongitude());
                    // The city, district, province and coordinates are saved as JSON through
                    // Preferences. Every successful fix overwrites the previous one.
                    Preferences.saveLccateBean(new Gson().toJson(locateBean));


                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    ToastUtil.showToast(getActivity(), "获取定位信息失败");
                }
            }
        }
    };


    /**
     * Builds a fresh education/experience/salary popup on each call, reading typesBean's lists.
     * The header click guarantees typesBean and its body are non-null. Choices update the fields
     * right away, but the list is queried only when the user confirms.
     */
    private void popupView(View v) {


        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.popview_screen, null);
        // true makes the popup focusable, so it takes input and, with a background set, closes on
        // an outside touch.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        //设置popupWindow背景颜色
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        // A background drawable is needed for outside-touch dismissal to take effect; white also
        // covers the list beneath.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(v);

        // 1f keeps the activity window fully opaque, so the screen behind is not dimmed.
        backgroundAlpha(1f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());

        // Returning false leaves touch events for the child views to handle.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView tvDefault = (TextView) contentView.findViewById(R.id.tv_default);
        TextView tvVerify = (TextView) contentView.findViewById(R.id.tv_verify);
        RecyclerView recyXl = (RecyclerView) contentView.findViewById(R.id.recy_xl);
        RecyclerView recyJy = (RecyclerView) contentView.findViewById(R.id.recy_jy);
        RecyclerView recyXz = (RecyclerView) contentView.findViewById(R.id.recy_xz);

        // Each option grid shows four items per row, and each RecyclerView gets its own manager
        // because a manager can serve only one view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        recyXl.setLayoutManager(gridLayoutManager);
        recyJy.setLayoutManager(gridLayoutManager1);
        recyXz.setLayoutManager(gridLayoutManager2);

        // The adapters show the server's option lists in the order received, so the stored indices
        // refer to positions in these lists.
        final TypeXlAdapter typeXlAdapter = new TypeXlAdapter(getActivity(), typesBean.getBodyContent().getEducationData());
        final TypeJyAdapter typeJyAdapter = new TypeJyAdapter(getActivity(), typesBean.getBodyContent().getWorkExpData());
        final TypeXzAdapter typeXzAdapter = new TypeXzAdapter(getActivity(), typesBean.getBodyContent().getSalaryData());
        recyXl.setAdapter(typeXlAdapter);
        recyJy.setAdapter(typeJyAdapter);
        recyXz.setAdapter(typeXzAdapter);
        // Restores an earlier choice and re-reads its id from the adapter. For example, eduIndex 2
        // marks item 2 and copies its id into educationId. Index 0 is skipped, so the defaults
        // remain.
        if (eduIndex > 0) {
            typeXlAdapter.changeState(eduIndex);
            educationId = typeXlAdapter.getSelectId();//学历ID
        }
        if (experIndex > 0) {
            typeJyAdapter.changeState(experIndex);
            experienceId = typeJyAdapter.getSelectId();//经验ID
        }
        if (salaryIndex > 0) {
            typeXzAdapter.changeState(salaryIndex);
            salaryMin = typeXzAdapter.getSelectMin();//薪资最小值
            salaryMax = typeXzAdapter.getSelectMax();//薪资最大值
        }

        // Picking an item marks it, remembers its index and stores its id, without querying.
        typeXlAdapter.setOnItemClick(new TypeXlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.EducationDataBean> list, int position) {
                typeXlAdapter.changeState(position);
                eduIndex = position;
                educationId = list.get(position).getId();//拿到学历的ID

            }
        });

        typeJyAdapter.setOnItemClick(new TypeJyAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.WorkExpDataBean> list, int position) {
                typeJyAdapter.changeState(position);
                experIndex = position;
                experienceId = list.get(position).getId();//拿到经验的ID

            }
        });

        // The salary choice sets both bounds at once from the chosen item's min and max.
        typeXzAdapter.setOnItemClick(new TypeXzAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.SalaryDataBean> list, int position) {
                typeXzAdapter.changeState(position);
                salaryIndex = position;
                salaryMin = list.get(position).getMin();
                salaryMax = list.get(position).getMax();


            }
        });

        // Resets every grid to item 0, the indices to 0 and the values to their defaults. It
        // neither queries nor closes the popup.
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeXlAdapter.changeState(0);
                typeJyAdapter.changeState(0);
                typeXzAdapter.changeState(0);
                eduIndex = experIndex = salaryIndex = 0;

                experienceId = "";


                educationId = "";
                salaryMin = "0";//薪资最小值
                salaryMax = "0";//薪资最大值
            }
        });
        // Applies the current fields: it resets the arrow, restarts at page 0 in replace mode,
        // queries, and closes the popup.
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivYq.setImageResource(R.mipmap.select_top);
                isYq = true;
                //筛选条件变化后从第一页重新加载
                page = 0;
                isRefrsh = true;
                getQueryJobsUtils(page);//根据条件查询招聘信息
                // Dismissing runs popupDismissListener, which also resets the text colours.
                popupWindow.dismiss();

            }
        });

    }

    /**
     * Builds the position-type popup from typesBean's position list; the header click checks
     * typesBean first. Unlike the other popup, a tap on an item applies the filter immediately.
     */
    private void popupPosition(View v) {

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popview_position, null);
        positionPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        //设置popupWindow背景颜色
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        positionPopupWindow.setBackgroundDrawable(dw);
        positionPopupWindow.showAsDropDown(v);

        backgroundAlpha(1f);
        //添加pop窗口关闭事件
        positionPopupWindow.setOnDismissListener(new popupDismissListener());

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final TypepositionAdapter typepositionAdapter = new TypepositionAdapter(getActivity(), typesBean.getBodyContent().getPositionData());
        recyclerView.setAdapter(typepositionAdapter);
        // Restores a remembered position choice and re-reads its id. Index 0 keeps positionId as
        // it is.
        if (positionIndex > 0) {
            typepositionAdapter.changeState(positionIndex);
            positionId = typepositionAdapter.getSelectId();//职位ID
        }
        typepositionAdapter.setOnItemClick(new TypepositionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<TypesBean.BodyContentBean.PositionDataBean> list, int position) {

                // Stores the id and index, resets the arrow, reloads from page 0 in replace mode,
                // and closes the popup.
                typepositionAdapter.changeState(position);
                positionId = list.get(position).getId();//职位ID
                positionIndex = position;//下标
                ivZn.setImageResource(R.mipmap.select_top);
                isZn = true;
                //筛选条件变化后从第一页重新加载
                page = 0;
                isRefrsh = true;
                getQueryJobsUtils(page);//根据条件查询招聘信息
                positionPopupWindow.dismiss();
            }
        });


    }

    //设置添加屏幕的背景透明度（0.0-1.0）
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; every caller here passes 1f, so the
        // window stays opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups: closing either one resets both header arrows, both texts and both
     * flags to the collapsed state.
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

    @OnClick(R.id.tv_search)
    public void onViewClicked() {

        // Only a logged-in NIM session opens the popup. Otherwise a toast explains why and the
        // login screen opens.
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

        // A full-screen popup whose root layout closes it when tapped.
        final BasePopupWindow basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_share, null);
        basePopupWindow.setContentView(layout);

        // Anchored to the first child of the content view, centred, and offset vertically by the
        // navigation bar height.
        basePopupWindow.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));

        final TextView cirfimView = (TextView) layout.findViewById(R.id.tv_cirfim);
        final RelativeLayout rootLayout = (RelativeLayout) layout.findViewById(R.id.rl);
        // Confirming opens EnterHomeActivity with the string extra "isshow" set to "false", then
        // closes the popup.
        cirfimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EnterHomeActivity.class);
                intent.putExtra("isshow", "false");
                startActivity(intent);
                basePopupWindow.dismiss();
            }
        });
        // A tap on the popup's root layout closes it without any action.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopupWindow.dismiss();
            }
        });

    }

    /**
     * 权限申请处理部分
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};//集合定义

    /**
     * Asks for storage, location, camera and microphone together under code 101. The answer comes
     * back through onRequestPermissionsResult.
     */
    private void requestBasicPermission() {
        // 1.多个权限弹出一起申请
        MPermissions.requestPermissions(JobFragment.this,
                BASIC_PERMISSION_REQUEST_CODE, BASIC_PERMISSIONS);//集合权限申请
    }

    //权限成功获取的回调
    @PermissionGrant(BASIC_PERMISSION_REQUEST_CODE)
    public void requestBasicPermissionSuccess() {
        // Location starts only from this grant callback, so the address label stays unset if
        // permission is not granted.
        initLocation();//开始定位
    }

    //权限失败获取的回调
    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void requestBasicPermissionFailed() {
        // Shown when the code-101 request is denied; no location is requested after that.
        ToastUtil.showToast(getActivity(), "未打开Gps,获取定位信息失败");
    }

    // 2.请在onRequestPermissionsResult进行回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to MPermissions is what triggers the annotated grant/denied methods; without
        // it neither would run.
        MPermissions.onRequestPermissionsResult(JobFragment.this, requestCode, permissions, grantResults);//申请
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings when the view goes. After that getView() returns null,
        // which the request callbacks check before touching views.
        unbinder.unbind();
    }
}
