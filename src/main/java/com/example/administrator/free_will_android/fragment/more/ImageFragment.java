/*
 * Shows one enterprise's image media (mediaType 1) as a paged list with pull-to-refresh and
 * load-more, for the enterprise whose JSON arrives in the "BodyContent" argument. initAdapter
 * builds the adapter and loads index 0. Swipe refresh, load-more, becoming the visible page and an
 * EventBus message "1" all lead to getUtils, whose callback passes each page to setData. The
 * shared fields page and isRefrsh decide which index is requested and whether a page replaces or
 * extends the rows. A tap opens the image full screen in a popup, a confirmed long press deletes
 * the item on the server and drops its row, and every network callback returns early once
 * getView() is null.
 */
package com.example.administrator.free_will_android.fragment.more;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MoreImageAdapter;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.EnterpriseMediaListBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.MoreBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    Unbinder unbinder;
    private View view;
    private MoreImageAdapter moreImageAdapter = null;
    /**
     * Empty starting list handed to the adapter when it is created; rows then arrive through
     * setData.
     */
    private List<MoreBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    /**
     * Next page index to request. setData adds one after each successful page, and a load of index
     * 0 (onRefresh, a new view, message "1") resets it to 0.
     */
    private int page = 0;
    /**
     * Rows requested per call; setData treats any shorter page as the last one.
     */
    private int PageSize = 10;
    /**
     * Set true by onRefresh and false by onLoadMoreRequested, and read only when a list response
     * arrives, so setData replaces rows when it is true and appends when it is false.
     */
    private boolean isRefrsh = false;
    /**
     * Raw JSON argument; initAdapter parses it into enterAuthenBean, and getUtils sends nothing
     * while it is empty.
     */
    private String BodyContent;
    private boolean isVisible;
    private EnterAuthenBean enterAuthenBean = null;
    private static final String TAG = "ImageFragment";
    /**
     * Holds the latest image popup so the tap listener inside it can dismiss it; each tap on a row
     * builds a new one.
     */
    private BasePopupWindow basePopupWindow = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.image_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    /**
     * Must run after ButterKnife binding, since it uses the bound swipe layout and list. Parses
     * the argument and the saved login JSON, passes false to setVis when the enterprise's
     * user-info id equals the logged-in user's id and true otherwise, wires the listeners and
     * starts the first load.
     */
    private void initAdapter() {
        // getArguments is read only while the fragment is attached; otherwise BodyContent keeps
        // its earlier value.
        if (isAdded()) {
            BodyContent = getArguments().getString("BodyContent");
        }
        if (!TextUtils.isEmpty(BodyContent)) {
            enterAuthenBean = new Gson().fromJson(BodyContent, EnterAuthenBean.class);
        }
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        moreImageAdapter = new MoreImageAdapter(R.layout.more_item, mlist);
        if (enterAuthenBean.getBodyContent().getUserInfoId().equals(logingBean.getBodyContent().getId())) {
            moreImageAdapter.setVis(false);

        } else {

            moreImageAdapter.setVis(true);
        }
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its load-more
        // footer.
        moreImageAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(moreImageAdapter);
        moreImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the row's media URL; an empty one only shows a toast in InitPop.
                InitPop(moreImageAdapter.getData().get(position).getMediaUrl());
            }
        });
        moreImageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int pos) {
                Clean(pos);
                // Returning true consumes the long press, so the same touch is not also handled as
                // a click that would open the popup.
                return true;
            }
        });
        // Clears rows left from an earlier view, then loads index 0 without touching isRefrsh.
        // With isRefrsh still false, setData appends to the emptied list.
        moreImageAdapter.getData().clear();
        page = 0;
        getUtils(0);
    }

    /**
     * Opens a full-screen popup centred over the list with a zoomable PhotoView. Glide shows the
     * placeholder until the URL loads, and tapping the picture closes the popup.
     */
    private void InitPop(String MediaUrl) {
        if (TextUtils.isEmpty(MediaUrl)) {
            Toast.makeText(getActivity(), "暂未上传封面", Toast.LENGTH_SHORT).show();
        } else {
            basePopupWindow = new BasePopupWindow(getActivity());
            basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.photo_view, null);
            basePopupWindow.setContentView(contentView);
            basePopupWindow.showAtLocation(publicRecyleview, Gravity.CENTER, 0, 0);
            PhotoView photoView = contentView.findViewById(R.id.photoView);
            LinearLayout show = contentView.findViewById(R.id.show);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    basePopupWindow.dismiss();
                }
            });
            GlideApp.with(getActivity())
                    .load(MediaUrl)
                    .placeholder(R.mipmap.zp_bg)
                    .into(photoView);
        }
    }

    /**
     * Asks for confirmation in a cancelable dialog built from the delete_comment layout; confirm
     * starts getDelect for pos and closes, cancel only closes. pos is the adapter position taken
     * at the long press.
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
        // Set after show(), because AlertDialog installs its own layout when first shown and would
        // replace a view set earlier.
        dialog.getWindow().setContentView(view);

    }

    /**
     * Sends the row's Id. The row at pos is removed locally only when the reply has codeStatus
     * 20000 and a true body; any other reply changes nothing.
     */
    private void getDelect(final int pos) {

        Map<String, Object> map = new HashMap<>();
        map.put("Id", moreImageAdapter.getData().get(pos).getId());

        LoanService.getDeleteEnterpriseInfoMedia(map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply can arrive after onDestroyView has unbound the views, so nothing is
                // touched then.
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(getActivity(), "请检查网络连接");
                moreImageAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: " + response);
                DelectBean delectBean = new Gson().fromJson(response, DelectBean.class);
                if (delectBean.getCodeStatus() == 20000) {
                    if (delectBean.isBodyContent()) {
                        ToastUtil.showToast(getActivity(), "删除成功");
                        // notifyDataSetChanged redraws the whole list, so rows after pos shift up
                        // by one.
                        moreImageAdapter.getData().remove(pos);
                        moreImageAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * Delivered on the main thread. Message "1" empties the list and reloads index 0 as
     * initAdapter does, keeping whatever isRefrsh was last set to; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        switch (messageEvent.getMessage()) {
            case "1":
                moreImageAdapter.getData().clear();
                page = 0;
                getUtils(0);

                break;

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means events posted while the fragment is stopped are not received.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests one page of image media for the enterprise id, sending pageSize and the given
     * pageIndex as strings. The callback stops the refresh spinner, toggles the empty-state image
     * ivShow and hands the rows to setData.
     */
    private void getUtils(final int pageIndex) {
        // Both guards stop a request before the argument is parsed, for example when the
        // visibility hint arrives before onCreateView.
        if (enterAuthenBean == null) {
            return;
        }
        if (TextUtils.isEmpty(BodyContent)) {
            return;
        }
        Map<String, String> map = new HashMap<>();

        map.put("enterpriseId", enterAuthenBean.getBodyContent().getId());
        map.put("mediaType", 1 + "");
        map.put("pageSize", "" + PageSize);
        map.put("pageIndex", "" + pageIndex);
        LoanService.getEnterpriseInfoMediaList(map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                // loadMoreFail lets the footer offer a retry; ivShow is shown even if earlier rows
                // are still listed.
                moreImageAdapter.loadMoreFail();
                swipeLayout.setRefreshing(false);
                ivShow.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onResponse: " + response);
                swipeLayout.setRefreshing(false);
                EnterpriseMediaListBean enterpriseMediaListBean = new Gson().fromJson(response, EnterpriseMediaListBean.class);
                if (enterpriseMediaListBean.getCodeStatus() == 20000) {
                    // Only the first page treats a null body as "nothing to show"; on a later page it
                    // counts as an empty page.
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
                    // isRefrsh is the field's value when the reply arrives, not when the request
                    // was sent.
                    setData(isRefrsh, data);
                } else {

                    // Any other code shows the empty-state image without calling setData, so page
                    // does not advance and the footer is left as it was.
                    ivShow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Example with PageSize 10: a load-more reply of 10 rows appends them, page goes from 1 to 2
     * and loadMoreComplete keeps load-more open. A reply of 4 rows appends them and
     * loadMoreEnd(false) closes it with the end view. A refresh with 0 rows sets an empty list and
     * loadMoreEnd(true) hides the footer.
     */
    private void setData(boolean isRefrsh, List<EnterpriseMediaListBean.BodyContentBean.ListBean> data) {

        // page advances even for an empty page, so the next load-more asks for the index after it.
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefrsh) {
            moreImageAdapter.setNewData(data);
        } else if (size > 0) {
            moreImageAdapter.addData(data);
        }
        if (size < PageSize) {
            moreImageAdapter.loadMoreEnd(isRefrsh);
        } else {

            moreImageAdapter.loadMoreComplete();
        }

    }


    /**
     * Called by a pager, possibly before onCreateView; becoming visible reloads through onRefresh,
     * which sends nothing until the enterprise bean exists.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Resets to index 0 and marks the reply as a refresh, so setData replaces all rows.
     */
    @Override
    public void onRefresh() {
        page = 0;
        isRefrsh = true;
        getUtils(page);
    }

    /**
     * Asks for the index setData last advanced to, and marks the reply for appending.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefrsh = false;
        getUtils(page);
    }
}
