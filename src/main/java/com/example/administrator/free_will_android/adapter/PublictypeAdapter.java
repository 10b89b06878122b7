/*
 * Shows each RelationsBean's type name as a tag with the focus background and white text. Every
 * row looks the same, and no click handling is attached.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.RelationsBean;

import java.util.List;

/**
 * The sub-types chosen for the service being published, shown as highlighted tags. Display only.
 */
public class PublictypeAdapter extends RecyclerView.Adapter<PublictypeAdapter.ViewHolder> {

    private Context context;
    private List<RelationsBean> dataBeans;

    /**
     * The list is held by reference and must be non-null, because getItemCount reads its size. The
     * caller must notify the adapter after editing it.
     */
    public PublictypeAdapter(Context context, List<RelationsBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public PublictypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new PublictypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PublictypeAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        // Every row gets the same selected style, so no per-row state needs resetting on reuse.
        holder.tv_name.setBackgroundResource(R.drawable.type_focus);
        holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_type);
        }
    }
}
