/*
 * Shows job positions as a single-selection list inflated from position_item and marks the
 * selected row only by text color, green against gray. A tap anywhere on a row reports the list
 * and position to the listener. The caller moves the selection with changeState, which rebinds all
 * rows. getSelect and getSelectId read the name and id at selectorPosition.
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
import com.example.administrator.free_will_android.bean.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class TypepositionAdapter extends RecyclerView.Adapter<TypepositionAdapter.ViewHolder> {

    private Context context;
    public List<TypesBean.BodyContentBean.PositionDataBean> dataBeans;
    private int mRecyclerViewWidth = 0;
    /**
     * Defaults to 0, so the first position shows as selected before any choice is made.
     */
    private int selectorPosition;
    private boolean isFirst = false;


    public TypepositionAdapter(Context context, List<TypesBean.BodyContentBean.PositionDataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public TypepositionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.position_item, parent, false);

        return new TypepositionAdapter.ViewHolder(view);
    }

    public void UpdateList(List<TypesBean.BodyContentBean.PositionDataBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(TypepositionAdapter.ViewHolder holder, final int position) {


        holder.tv_name.setText(dataBeans.get(position).getPositionName());

        // Only the text color changes here, and it is set in both branches so a recycled row loses
        // an old highlight.
        if (selectorPosition == position) {
            holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
        }
        // The listener sits on itemView, so the whole row is the tap target; nothing happens while
        // no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(dataBeans, position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Stores position without a range check, then rebinds every row to redraw the highlight.
     */
    public void changeState(int position) {
        isFirst = true;
        selectorPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty or selectorPosition lies beyond it,
     * for example after UpdateList with a shorter list.
     */
    public String getSelect() {
        return dataBeans.get(selectorPosition).getPositionName();

    }

    public int getSelectorPosition() {
        return selectorPosition;
    }

    public String getSelectId() {
        return dataBeans.get(selectorPosition).getId();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_type);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(List<TypesBean.BodyContentBean.PositionDataBean> dataBeans, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

}
