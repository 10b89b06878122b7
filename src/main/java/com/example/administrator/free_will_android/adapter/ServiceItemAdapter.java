/*
 * Adapts a list of service beans to a ListView-style BaseAdapter. getView inflates the item layout
 * only when no recycled view is given, keeps a ViewHolder in the view's tag, and fills every field
 * from the bean at that position. The item id is simply the position. UpdateList replaces the
 * backing list, treats null as empty and asks the list view to redraw.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceListBean;
import com.example.administrator.free_will_android.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Service cards on a user's home page: title, label, price and unit, owner, type and order count.
 * Rows set no click listeners; the list view's item click handles them.
 */
public class ServiceItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, so edits the caller makes show after a notify. It must be non-null for
     * getCount.
     */
    private List<ServiceListBean.BodyContentBean.ListBean> objects;

    public ServiceItemAdapter(Context context, List<ServiceListBean.BodyContentBean.ListBean> data) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.objects = data;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ServiceListBean.BodyContentBean.ListBean getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids are not stable across list changes.
        return i;
    }

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of throwing.
     */
    public void UpdateList(List<ServiceListBean.BodyContentBean.ListBean> mData) {
        if (mData == null) {
            this.objects = new ArrayList<>();
        } else {
            this.objects = mData;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A view is inflated only once. Later calls reuse it and its tagged holder, which is why
        // initializeViews must set every field each time.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_service, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        initializeViews(getItem(i), (ViewHolder) view.getTag());
        return view;
    }

    protected class ViewHolder {
        private TextView tvTitle;
        private TextView tvZw;
        private TextView tvMoney;
        private TextView tvInfo;
        private TextView tvType;
        private TextView tvCount;
        private TextView tvUnit;
        private View rlVideo;

        /**
         * The child views are looked up once per inflated row, not on every bind.
         */
        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvZw = (TextView) view.findViewById(R.id.tv_zw);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            rlVideo = view.findViewById(R.id.rl_video);
        }
    }

    private void initializeViews(ServiceListBean.BodyContentBean.ListBean object, ViewHolder holder) {
        holder.tvTitle.setText(object.getServiceTitle());
        holder.tvZw.setText(object.getLabel());
        // The price is formatted by TimeUtils.getNumberFormat rather than shown as-is.
        holder.tvMoney.setText(TimeUtils.getNumberFormat(object.getPrice()));
        holder.tvInfo.setText(object.getNickName());
        holder.tvType.setText(object.getParentServiceTypeName());
        // Appends a fixed suffix to the order count, for example 3 becomes "3人合作过".
        holder.tvCount.setText(object.getOrderCount() + "人合作过");
        holder.tvUnit.setText(object.getUnit());
        // Rows are recycled, so the video mark is set both ways.
        holder.rlVideo.setVisibility(TextUtils.isEmpty(object.getLiveUrl()) ? View.GONE : View.VISIBLE);
    }
}
