/*
 * Shows a row of media images. Each bind loads the item's media content URL into module_image with
 * GlideApp. A tap hands that URL, the context and the row view to PreImage.InitPop. UpdateList
 * swaps the backing list and redraws.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceMideaBean;
import com.example.administrator.free_will_android.utils.PreImage;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class MediaImagedapter extends RecyclerView.Adapter<MediaImagedapter.ViewHolder> {
    private Context context;
    public List<ServiceMideaBean> dataBeans;

    public MediaImagedapter(Context context, List<ServiceMideaBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Uses the context given to the constructor. Loading into the same ImageView again
        // replaces the request left from the holder's previous item, as Glide does for view
        // targets.
        GlideApp.with(context).load(dataBeans.get(position).getMediaContent()).into(holder.module_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again at tap time, using the position captured at bind time
                // and the list held at the moment of the tap.
                PreImage.InitPop(context, dataBeans.get(position).getMediaContent(), holder.itemView);
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView module_image;
        public ViewHolder(View itemView) {
            super(itemView);
            module_image = (ImageView) itemView.findViewById(R.id.module_image);
        }
    }

    //更新数据
    public void UpdateList(List<ServiceMideaBean> beanList){
        // Null becomes an empty list, so getItemCount returns 0 rather than throwing.
        if (beanList == null){
            dataBeans = new ArrayList<>();
        }else {
            dataBeans = beanList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

}
