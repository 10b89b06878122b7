/*
 * Shows skills in label_item rows, each name followed by two spaces and an X. Each row tap goes to
 * an OnItemClickListener along with the current list and the row's position. UpdateList replaces
 * the list, starts mSelectedPositions afresh and rebinds everything.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SkillsBean;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
    private Context context;
    public List<SkillsBean.BodyContentBean> dataBeans;
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();  //集合中保存选中状态
    private boolean mIsSelectable = false;       //是否可选
    private int selectorPosition;

    public LabelAdapter(Context context, List<SkillsBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.label_item, parent, false);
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
    public void UpdateList(List<SkillsBean.BodyContentBean> beanList) {
        if (beanList == null) {
            dataBeans = new ArrayList<>();
        } else {
            dataBeans = beanList;
        }
        // A new empty array means no flag stored for a position of the old list carries over to
        // the new one.
        mSelectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For a skill named Java, the row reads Java  X.
        holder.tv_name.setText(dataBeans.get(position).getSkillName() + "  X");
        // The listener is set on the whole row view, so a tap anywhere in the row reports the
        // position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Without a registered listener, a tap does nothing.
               if (listener != null){
                   listener.OnItemClick(dataBeans,position);
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    private OnItemClickListener listener;

    /**
     * Replaces any earlier listener; null turns taps off.
     */
    public void setOnItemClick(OnItemClickListener itemClick) {
        listener = itemClick;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<SkillsBean.BodyContentBean> dataList, int position);
    }

}
