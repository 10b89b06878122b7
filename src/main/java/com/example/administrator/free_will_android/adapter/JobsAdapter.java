/*
 * Shows position names as a single-choice RecyclerView list. Rows start grey. changeState(pos)
 * turns highlighting on and paints row pos green, while UpdateList swaps the list and resets the
 * choice. A tap does not change the choice itself: it hands the list and position to the
 * registered OnItemClickListener, which can then call changeState. getSelect, getSelectId and
 * getSelectorPosition read the chosen index.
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
import com.example.administrator.free_will_android.bean.SelectpositionBean;

import java.util.ArrayList;
import java.util.List;

public class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.ViewHolder> {
    private Context context;
    /**
     * Index into dataBeans; changeState stores any value it is given without checking it against
     * the list size.
     */
    private int selectorPosition;
    public List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans;
    /**
     * Until changeState is called, and again after UpdateList, every row has the layout's grey and
     * selectorPosition is 0.
     */
    private boolean isFirst = false;

    public JobsAdapter(Context context, List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jobs_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    //更新数据
    public void UpdateList(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> beanList) {
        // The new list has no selection yet, so an old index does not point into it.
        isFirst = false;
        selectorPosition = 0;
        if (beanList == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = beanList;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getPositionName());
        // Both colours are set explicitly so that recycled holders lose their previous colour.
        if (isFirst) {
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
            } else {
                holder.tv_name.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
        }
        // The click reports the position from this bind together with whatever list dataBeans
        // holds when the tap happens.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps do nothing.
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
     * For example, changeState(2) makes row 2 green and every other row grey. notifyDataSetChanged
     * rebinds all rows, so the old choice loses its colour.
     */
    public void changeState(int pos) {
        isFirst = true;
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Reads index selectorPosition, which is 0 before any changeState call and after UpdateList.
     * It needs a list long enough to hold that index.
     */
    public String getSelect() {
        return dataBeans.get(selectorPosition).getPositionName();
    }

    public int getSelectorPosition() {
        return selectorPosition;
    }

    /**
     * Reads the same index as getSelect, so it needs a list long enough to hold that index.
     */
    public String getSelectId() {
        return dataBeans.get(selectorPosition).getId();
    }

    private OnItemClickListener listener;

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setOnItemClick(OnItemClickListener itemClick) {
        listener = itemClick;
    }

    public interface OnItemClickListener {
        /**
         * Receives the whole current list plus the index, so the handler can look up the item or
         * pass the index to changeState.
         */
        void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> dataList, int position);
    }

}
