/*
 * Shows education options as a single-selection list of text chips labelled with each item's param
 * name. Taps are forwarded to the listener with the list and position, and only changeState moves
 * the highlight. getSelect and getSelectId read the name and id of the selected item.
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

public class TypeXlAdapter extends RecyclerView.Adapter<TypeXlAdapter.ViewHolder> {

    private Context context;
    public List<TypesBean.BodyContentBean.EducationDataBean> dataBeans;
    private int mRecyclerViewWidth = 0;
    /**
     * Starts at 0, so the first row is selected by default; changeState accepts any int without a
     * range check.
     */
    private int selectorPosition;

    public TypeXlAdapter(Context context, List<TypesBean.BodyContentBean.EducationDataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public TypeXlAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);

        return new TypeXlAdapter.ViewHolder(view);
    }

    /**
     * Null becomes an empty list. selectorPosition is kept, so it can point past the new list's
     * end until changeState is called.
     */
    public void UpdateList(List<TypesBean.BodyContentBean.EducationDataBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(TypeXlAdapter.ViewHolder holder, final int position) {


        holder.tv_name.setText(dataBeans.get(position).getParamName());
        // Style is set in both branches because holders are reused across rows.
        if (selectorPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.type_focus);
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.type_bg);
            holder.tv_name.setTextColor(Color.parseColor("#3c3c3c"));
        }
        // The click target is the text view, not the whole row; with no listener set the tap is
        // ignored.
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
     * notifyDataSetChanged restyles all rows, clearing the old highlight as well as drawing the
     * new one.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Like getSelectId, throws IndexOutOfBoundsException when selectorPosition is outside the
     * list, for example on an empty list.
     */
    public String getSelect() {
        return dataBeans.get(selectorPosition).getParamName();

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
        public void OnItemClick(List<TypesBean.BodyContentBean.EducationDataBean> dataBeans, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

}
