/*
 * Shows a list of JpushMsgBean records in a RecyclerView, one row per record with its message text
 * and creation time. The list comes from the constructor and is replaced through UpdateList, which
 * redraws every row. Each ViewHolder looks up its text views once, when the row view is inflated.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stored push notifications (system and red-packet messages): text and creation time. The
 * row layout is the trading one, with its accept and refuse buttons hidden.
 */
public class SystemNotifyAdapter extends RecyclerView.Adapter<SystemNotifyAdapter.ViewHolder> {

    private Context context;
    private List<JpushMsgBean> dataBeans;

    public SystemNotifyAdapter(Context context, List<JpushMsgBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * A null list is replaced with an empty one, so getItemCount has a list to count after this
     * call.
     */
    public void UpdateList(List<JpushMsgBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tranotify, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The record is fetched by position at each bind, so rows follow whichever list is current.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //内容
        holder.tvContent.setText(dataBeans.get(position).getMessageContent());
        //日期
        holder.tvTime.setText(dataBeans.get(position).getCreateDateTime());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvContent;

        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            // Hidden once per holder; since holders are reused across positions, no bind step
            // needs to hide them again.
            view.findViewById(R.id.tv_cirfim).setVisibility(View.GONE);
            view.findViewById(R.id.tv_delect).setVisibility(View.GONE);
        }
    }
}
