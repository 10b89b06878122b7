/*
 * Shows a list of work-experience entries through a BaseAdapter. getView inflates
 * item_workexperience only when no recycled row is offered, and tags each new row with a
 * ViewHolder that caches its child views. initializeViews then copies the enterprise name,
 * position name, date range and work content into those views. UpdateList swaps the backing list
 * and asks the list view to redraw, and setShow turns on a flag that initializeViews reads to hide
 * the image on every row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ItemWorkexperienceAdapter extends BaseAdapter {
    private Context context;
    private List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> objects;
    private LayoutInflater layoutInflater;
    /**
     * Read on every bind. While false, iv stays visible on all rows; once setShow sets it, nothing
     * here sets it back.
     */
    private boolean isShow = false;

    public ItemWorkexperienceAdapter(Context context, List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> sources) {
        this.context = context;
        this.objects = sources;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ResumeInfoBean.BodyContentBean.WorkExperiencesBean getItem(int position) {
        return objects.get(position);
    }

    public void setShow() {
        isShow = true;
    }

    /**
     * Keeps the caller's list itself, not a copy, and turns null into an empty list so getCount
     * returns 0 rather than throwing.
     */
    public void UpdateList(List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> beanList) {
        if (beanList == null) {
            objects = new ArrayList<>();
        } else {
            objects = beanList;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView;
        if (convertView == null) {
            currentView = layoutInflater.inflate(R.layout.item_workexperience, null);
            currentView.setTag(new ViewHolder(currentView));
        } else {
            currentView = convertView;
        }
        ResumeInfoBean.BodyContentBean.WorkExperiencesBean item = getItem(position);
        // Every row this method returns was tagged when it was inflated, so a recycled convertView
        // always carries its own holder.
        ViewHolder holder = (ViewHolder) currentView.getTag();
        initializeViews(item, holder);
        return currentView;
    }

    private void initializeViews(ResumeInfoBean.BodyContentBean.WorkExperiencesBean item, ViewHolder holder) {
        holder.tvEnterprise.setText(item.getEnterpriseName());
        holder.tvJobname.setText(item.getPositionName());
        holder.tvTime.setText(item.getDateRange());
        holder.tvJobinfo.setText(item.getWorkContent());
        // Both branches set visibility because a recycled row still carries the state from its
        // previous bind.
        if (isShow) {
            holder.iv.setVisibility(View.GONE);
        } else {
            holder.iv.setVisibility(View.VISIBLE);
        }
    }

    //使用ViewHolder模式
    protected class ViewHolder {
        private View views;
        private TextView tvEnterprise;
        private TextView tvTime;
        private TextView tvJobname;
        private TextView tvJobinfo;
        private ImageView iv;

        public ViewHolder(View view) {
            tvEnterprise = (TextView) view.findViewById(R.id.tv_enterprise);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvJobname = (TextView) view.findViewById(R.id.tv_jobname);
            tvJobinfo = (TextView) view.findViewById(R.id.tv_jobinfo);
            iv = (ImageView) view.findViewById(R.id.iv);
            views = view.findViewById(R.id.view);
            // Measuring with two zero specs (UNSPECIFIED, size 0) gives the row's natural size.
            // Since the holder is built before any text is bound, that height comes from the
            // layout's own content, and views gets it as its minimum height.
            view.measure(0,0);
            views.setMinimumHeight(view.getMeasuredHeight());
        }
    }
}
