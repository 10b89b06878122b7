/*
 * Shows one tag per service type in a RecyclerView. The row at selectorPosition is drawn with the
 * focus background and white text, and the rest with the plain background and dark text. A tap
 * only reports the list and position to the listener. The caller must call changeState to move the
 * highlight, which rebinds every row. UpdateList swaps in a new list and treats null as empty.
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
import com.example.administrator.free_will_android.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice row of service types on a user's home page, labelled by getTypeName. The first
 * type is selected at start.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Context context;
    private List<MenuBean.BodyContentBean> dataBeans;
    /**
     * An int defaults to 0, which is why the first row starts highlighted. Only changeState
     * changes it.
     */
    private int selectorPosition;

    public HomeMenuAdapter(Context context, List<MenuBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public HomeMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new HomeMenuAdapter.ViewHolder(view);
    }

    /**
     * Replaces the list by reference. selectorPosition is not reset, so it may point past the new
     * list's end and then no row is highlighted.
     */
    public void UpdateList(List<MenuBean.BodyContentBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeMenuAdapter.ViewHolder holder, final int position) {
        // Both branches set the background and text colour, because a recycled row may carry the
        // other state.
        holder.tv_name.setText(dataBeans.get(position).getTypeName());
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.type_focus);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.type_bg);
            holder.tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
        // A click only notifies the listener; the caller moves the highlight with changeState.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured at bind time, not read again at click time.
                    listener.OnItemClick(dataBeans, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor does not guard against null, so it must receive a non-null list.
        return dataBeans.size();
    }

    /**
     * Redraws every row, so the old highlight clears and the new one appears in a single pass.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_type);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(List<MenuBean.BodyContentBean> beans, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }
}
