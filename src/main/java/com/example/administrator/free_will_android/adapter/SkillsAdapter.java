/*
 * Shows skill names as tags and lets the user tick at most three of them. Ticks are kept in a
 * SparseBooleanArray keyed by position; changeState toggles one and enforces the limit, and
 * getSelectData maps the ticked positions back to beans in list order. UpdateList swaps the data
 * and clears the ticks, since old positions would point at the wrong beans. Tag styling while
 * binding follows the selection state inherited from EasyAdapter, not this array.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.SkillsBean;

import java.util.ArrayList;
import java.util.List;

public class SkillsAdapter extends EasyAdapter<SkillsAdapter.ViewHolder> {

    public List<SkillsBean.BodyContentBean> dataBeans;
    private Context context;
    /**
     * Position to ticked flag; an unticked position may be stored as false instead of being
     * removed.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    private int selectorPosition;
    private boolean isSelect = false;

    public SkillsAdapter(Context context, List<SkillsBean.BodyContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public List<SkillsBean.BodyContentBean> getSelectData() {
        List<SkillsBean.BodyContentBean> list = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (isItemChecked(i)) list.add(dataBeans.get(i));
        }
        return list;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * SparseBooleanArray.get gives false for a missing key, so positions never touched read as
     * unticked.
     */
    public boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null list becomes an empty one, so getItemCount and getSelectData still work.
     */
    public void UpdateList(List<SkillsBean.BodyContentBean> data) {
        if (data == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = data;
        }
        mSelectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    @Override
    public void whenBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getSkillName());
        // When isSelect is set, positions in the inherited multi-selection list get the focus
        // style.
        if (isSelect) {
            for (int i = 0; i < getMultiSelectedPosition().size(); i++) {
                if (position == getMultiSelectedPosition().get(i)) {
                    holder.tv_name.setBackgroundResource(R.drawable.skills_focus);
                    holder.tv_name.setTextColor(Color.parseColor("#989898"));
                }
            }
        }

        // This sets the background for every row, so its result is the style left after binding;
        // only the background differs between the two branches.
        if (isSelected(position)) {
            holder.tv_name.setBackgroundResource(R.drawable.skills_focus);
            holder.tv_name.setTextColor(Color.parseColor("#989898"));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.skills_type);
            holder.tv_name.setTextColor(Color.parseColor("#989898"));
        }
        // The row click only warns when the inherited selection count has reached
        // getMaxSelectedCount; it changes no state here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMultiSelectedPosition().size() == getMaxSelectedCount()) {
                    Toast.makeText(context, "最多选择三个标签", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount () {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
    // Counts the positions currently marked as checked
    public int getCheckedCount() {
        // Only true entries are counted, because changeState stores false when unticking instead
        // of deleting the key.
        SparseBooleanArray checkedPositions = new SparseBooleanArray();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            if (mSelectedPositions.valueAt(i)) {
                checkedPositions.put(mSelectedPositions.keyAt(i), mSelectedPositions.valueAt(i));
            }
        }
        return checkedPositions.size();
    }
    public void changeState(int position){
        if (isItemChecked(position))
        {
            setItemChecked(position, false);
        }
        else
        {
            // More than two means three are already ticked, so a fourth is refused; with {0, 4, 7}
            // ticked, ticking 2 only shows the toast.
            if (getCheckedCount() > 2) {
                Toast.makeText(context,"最多选择3个标签",Toast.LENGTH_SHORT).show();
                return;
            } else {
                setItemChecked(position, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live array, so changes by the caller reach the adapter; after UpdateList a
     * reference obtained earlier points at the discarded array.
     */
    public SparseBooleanArray getmSelectedPositions() {
        return mSelectedPositions;
    }

}
