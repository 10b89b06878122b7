/*
 * Shows salary options as a single-selection list of text chips; the item at selectorPosition gets
 * the focus background and white text. A tap reports the list and position to the listener, and
 * the caller moves the highlight with changeState. getSelect, getSelectMin and getSelectMax return
 * the selected item's text and its min and max strings.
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

public class TypeXzAdapter extends RecyclerView.Adapter<TypeXzAdapter.ViewHolder> {

    private Context context;
    public List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans;
    private int mRecyclerViewWidth = 0;
    /**
     * Stays 0 until changeState is called, which makes the first option the default selection.
     */
    private int selectorPosition;

    public TypeXzAdapter(Context context, List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public TypeXzAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);

        return new TypeXzAdapter.ViewHolder(view);
    }

    /**
     * Swaps the list and rebinds; null becomes an empty list, so getItemCount returns 0 instead of
     * failing.
     */
    public void UpdateList(List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(TypeXzAdapter.ViewHolder holder, final int position) {


        holder.tv_name.setText(dataBeans.get(position).getText());
        // Both branches restyle the chip, since a reused holder would otherwise keep the previous
        // row's highlight.
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.type_focus);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.type_bg);
            holder.tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps no-ops; the adapter never changes the selection on
                // its own.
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
     * Rebinding every row updates both the previously selected chip and the new one.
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

    /**
     * Min and max are returned as the item's strings without parsing. With an empty list or an
     * out-of-range selectorPosition these getters throw IndexOutOfBoundsException.
     */
    public String getSelectMin() {
        return dataBeans.get(selectorPosition).getMin();
    }

    public String getSelectMax() {
        return dataBeans.get(selectorPosition).getMax();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_type);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(List<TypesBean.BodyContentBean.SalaryDataBean> dataBeans, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

}
