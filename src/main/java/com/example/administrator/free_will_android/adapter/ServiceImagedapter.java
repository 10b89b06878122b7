/*
 * Shows a list of media items as images in a RecyclerView. Each row inflates the media_image
 * layout, loads the item's media content into its ImageView with GlideApp, and calls
 * PreImage.InitPop with that same content and the row view when the row is tapped. Rows read from
 * dataBeans, which UpdateList replaces as a whole before redrawing every row.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceInfoBean;
import com.example.administrator.free_will_android.utils.PreImage;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class ServiceImagedapter extends RecyclerView.Adapter<ServiceImagedapter.ViewHolder> {
    private Context context;
    /**
     * Public, and read directly by position in onBindViewHolder and getItemCount, so it must not
     * be null when the RecyclerView asks for rows.
     */
    public List<ServiceInfoBean.BodyContentBean.MediasBean> dataBeans;

    public ServiceImagedapter(Context context, List<ServiceInfoBean.BodyContentBean.MediasBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ServiceImagedapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_image, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceImagedapter.ViewHolder holder, final int position) {
        GlideApp.with(context).load(dataBeans.get(position).getMediaContent()).into(holder.module_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound.
                PreImage.InitPop(context, dataBeans.get(position).getMediaContent(), holder.itemView);
            }
        });


    }


    public void UpdateList(List<ServiceInfoBean.BodyContentBean.MediasBean> beanList) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (beanList == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = beanList;
        }
        // Redraws all rows, since the whole list may have changed.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView module_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            module_image = itemView.findViewById(R.id.module_image);

        }
    }
}
