/*
 * Shows work-experience options as a single-selection list of text chips and highlights the row at
 * selectorPosition. A tap only reports the list and position to the listener. The highlight moves
 * when the caller calls changeState, which rebinds all rows. The getSelect methods then read the
 * text, id, min and max of the selected item.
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

public class TypeJyAdapter extends RecyclerView.Adapter<TypeJyAdapter.ViewHolder> {

    private Context context;
    public List<TypesBean.BodyContentBean.WorkExpDataBean> dataBeans;
    private int mRecyclerViewWidth = 0;
    /**
     * Defaults to 0, so the first item is highlighted before any changeState call; it is not
     * checked against the list size.
     */
    private int selectorPosition;

    public TypeJyAdapter(Context context, List<TypesBean.BodyContentBean.WorkExpDataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public TypeJyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);

        return new TypeJyAdapter.ViewHolder(view);
    }

    public void UpdateList(List<TypesBean.BodyContentBean.WorkExpDataBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TypeJyAdapter.ViewHolder holder, final int position) {


        holder.tv_name.setText(dataBeans.get(position).getText());
        // Both branches set background and text color, because a recycled holder keeps the style
        // of its previous row.
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.type_focus);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.type_bg);
            holder.tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
        // With no listener set, taps do nothing; moving the selection is left to the caller.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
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
     * The selected-item getters read dataBeans at selectorPosition and throw
     * IndexOutOfBoundsException when the list is empty or shorter than that index, for example
     * after UpdateList with fewer items.
     */
    public String getSelectId() {
        return dataBeans.get(selectorPosition).getId();
    }

    public String getSelectMin() {
        return dataBeans.get(selectorPosition).getMin();
    }

    public String getSelectMax() {
        return dataBeans.get(selectorPosition).getMax();
    }

    /**
     * Rebinds every row, so the old and the new selected rows both restyle without the previous
     * index being tracked.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    public String getSelect() {
        return dataBeans.get(selectorPosition).getText();
    }

    public int getSelectorPosition() {
        return selectorPosition;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_type);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(List<TypesBean.BodyContentBean.WorkExpDataBean> dataBeans, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

}
