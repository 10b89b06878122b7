/*
 * Shows one enterprise's video media (mediaType 2) as a paged list. initAdapter, swipe refresh,
 * load-more, becoming visible and an EventBus message "2" all reach getUtils, and its callback
 * feeds setData through the shared page and isRefrsh fields. No item click listener is set; a
 * confirmed long press deletes the item on the server and removes its row on success. Playback is
 * released in onPause, onDestroyView passes a back press to the player, and network callbacks
 * return early once getView() is null.
 */
package com.example.administrator.free_will_android.fragment.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MoreVideoAdapter;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.EnterpriseMediaListBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    Unbinder unbinder;
    private View view;
    private MoreVideoAdapter moreVideoAdapter = null;
    /**
     * Empty starting list handed to the adapter; rows then arrive through setData.
     */
    private List<MoreBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private EnterAuthenBean enterAuthenBean = null;
    /**
     * Next page index to request. setData adds one per successful page, and a load of index 0
     * (onRefresh, a new view, message "2") resets it to 0.
     */
    private int page = 0;
    /**
     * Rows per request; setData takes any shorter page as the last one.
     */
    private int PageSize = 10;
    /**
     * True after onRefresh and false after onLoadMoreRequested; read when a list reply arrives to
     * choose between replacing and appending rows.
     */
    private boolean isRefrsh = false;
    /**
     * Raw JSON argument that initAdapter parses into enterAuthenBean.
     */
    private String BodyContent;
    private boolean isVisible;
    private static final String TAG = "ImageFragment";
    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    /**
     * Runs on the main thread. Message "2" clears the rows and reloads index 0 without changing
     * isRefrsh; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        switch (messageEvent.getMessage()) {
            case "2":
                moreVideoAdapter.getData().clear();
                page = 0;
                getUtils(null,0);
                break;

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not received.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the bound views, so it runs after ButterKnife binding. It passes false to setVis when
     * the enterprise's user-info id equals the logged-in user's id and true otherwise, wires
     * load-more and long press, then loads index 0.
     */
    private void initAdapter() {
        if (isAdded()) {
            // Arguments are read only while attached; otherwise BodyContent keeps its earlier
            // value.
            BodyContent = getArguments().getString("BodyContent");
        }
        if (!TextUtils.isEmpty(BodyContent)) {
            enterAuthenBean = new Gson().fromJson(BodyContent, EnterAuthenBean.class);
        }

        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        moreVideoAdapter = new MoreVideoAdapter(R.layout.more_videoitem, mlist);
        if (enterAuthenBean.getBodyContent().getUserInfoId().equals(logingBean.getBodyContent().getId())) {
            moreVideoAdapter.setVis(false);

        } else {

            moreVideoAdapter.setVis(true);
        }
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreVideoAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(moreVideoAdapter);
        moreVideoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int pos) {
                Clean(pos);
                // Returns false, leaving the long press unconsumed; this adapter has no item click
                // listener.
                return false;
            }
        });
        moreVideoAdapter.getData().clear();
        page = 0;
        getUtils(null,0);
    }


    /**
     * Confirm runs getDelect for the long-pressed position and closes the dialog; cancel only
     * closes it.
     */
    public void Clean(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.delete_comment, null);
        TextView content = view.findViewById(R.id.prompt_content);

        content.setText("确认删除吗?");
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView confrim = view.findViewById(R.id.btn_comfirm);

        confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求接口删除

                getDelect(pos);

                dialog.dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Set after show(), since AlertDialog installs its own layout when first shown.
        dialog.getWindow().setContentView(view);

    }

    /**
     * Removes the row at pos only when the reply has code 20000 and a true body. A network error
     * only shows a toast and leaves the list and footer alone.
     */
    private void getDelect(final int pos) {

        Map<String, Object> map = new HashMap<>();
        map.put("Id", moreVideoAdapter.getData().get(pos).getId());

        LoanService.getDeleteEnterpriseInfoMedia(map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接");

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: " + response);
                DelectBean delectBean = new Gson().fromJson(response, DelectBean.class);
                if (delectBean.getCodeStatus() == 20000) {
                    if (delectBean.isBodyContent()) {
                        ToastUtil.showToast(getActivity(), "删除成功");
                        moreVideoAdapter.getData().remove(pos);
                        moreVideoAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * pd is an optional progress dialog, dismissed when either callback runs; every caller in this
     * class passes null. Only the parsed bean is checked before sending.
     */
    private void getUtils(final ProgressDialog pd, final int pageIndex) {
        // A pager may make this the visible page before its view (and the bean) exists.
        if (enterAuthenBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();

        map.put("enterpriseId", enterAuthenBean.getBodyContent().getId());
        map.put("mediaType", 2 + "");
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + pageIndex);
        LoanService.getEnterpriseInfoMediaList(map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                if (pd != null)
                    pd.dismiss();
                // The error path also sets the footer to retry and shows ivShow, even over rows
                // already listed.
                ToastUtil.showToast(getActivity(), "请检查网络连接");
                moreVideoAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                ivShow.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                if (pd != null)
                    pd.dismiss();
                Log.d(TAG, "onResponse: " + response);
                swipeLayout.setRefreshing(false);
                EnterpriseMediaListBean enterpriseMediaListBean = new Gson().fromJson(response, EnterpriseMediaListBean.class);
                if (enterpriseMediaListBean.getCodeStatus() == 20000) {

                    // A null body shows the empty-state image only for the first page; on a later
                    // page it counts as an empty page.
                    if (pageIndex == 0) {
                        if (enterpriseMediaListBean.getBodyContent() == null) {
                            ivShow.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            ivShow.setVisibility(View.GONE);
                        }

                    }


                    List<EnterpriseMediaListBean.BodyContentBean.ListBean> data = new ArrayList<EnterpriseMediaListBean.BodyContentBean.ListBean>();

                    // An empty page also reaches setData, which ends the load-more footer and, on
                    // refresh, clears the old rows; only an empty first page shows the empty-state
                    // image.
                    if (enterpriseMediaListBean.getBodyContent() != null && enterpriseMediaListBean.getBodyContent().getList().size() > 0) {
                        ivShow.setVisibility(View.GONE);
                        data.addAll(enterpriseMediaListBean.getBodyContent().getList());
                    } else if (pageIndex == 0) {
                        ivShow.setVisibility(View.VISIBLE);

                    }
                    // isRefrsh is read now, at reply time.
                    setData(isRefrsh, data);
                } else {

                    // Other codes skip setData, so page stays and the footer is unchanged.
                    ivShow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Example with PageSize 10: a refresh returning 10 rows replaces the list, page goes from 0 to
     * 1 and load-more stays open. A following load-more with 3 rows appends them, page becomes 2,
     * and loadMoreEnd(false) closes load-more with its end view.
     */
    private void setData(boolean isRefrsh, List<EnterpriseMediaListBean.BodyContentBean.ListBean> data) {
        // Advances even on an empty page.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefrsh) {
            moreVideoAdapter.setNewData(data);
        } else if (size > 0) {
            moreVideoAdapter.addData(data);
        }
        if (size < PageSize) {
            moreVideoAdapter.loadMoreEnd(isRefrsh);
        } else {


            moreVideoAdapter.loadMoreComplete();
        }


    }

    /**
     * A pager may call this before onCreateView; becoming visible reloads through onRefresh, which
     * does nothing until the bean exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        onRefresh();
    }


    protected void onInvisible() {
    }

    /**
     * Releases every Jzvd player so video stops when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Gives the player a chance to leave full screen as the view goes away.
        if (Jzvd.backPress()) {
            return;
        }
    }

    /**
     * Resets to index 0 and marks the reply as a refresh so all rows are replaced.
     */
    @Override
    public void onRefresh() {
        page = 0;
        isRefrsh = true;
        getUtils(null,page);
    }

    /**
     * Requests the index setData last advanced to, marking the reply for appending.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        getUtils(null,page);
    }
}
