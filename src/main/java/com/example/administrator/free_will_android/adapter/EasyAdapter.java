package com.example.administrator.free_will_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with multi-selection by row click. Subclasses bind rows in
 * whenBindViewHolder. Selected positions are kept in selection order in a live list that callers
 * may edit. Without a select mode, rows are not selectable.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {

    public enum SelectMode {
        MULTI_SELECT
    }

    /**
     * What caused a selection callback. Only a single row click (ORDINARY) fires one here.
     */
    public enum Operation {
        ORDINARY
    }

    public interface OnItemMultiSelectListener {
        void onSelected(Operation operationType, int position, boolean isSelected);
    }

    private SelectMode selectMode;
    /**
     * -1 means no limit.
     */
    private int maxSelectedCount = -1;
    private final List<Integer> multiSelectedPosition = new ArrayList<>();
    private OnItemMultiSelectListener onItemMultiSelectListener;

    public abstract void whenBindViewHolder(VH holder, int position);

    /**
     * Binds the row first, then installs the selection click, which replaces any row click the
     * subclass set.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        whenBindViewHolder(holder, position);
        if (selectMode != null) {
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getParent() instanceof RecyclerView)) {
            return;
        }
        int position = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
        if (position == RecyclerView.NO_POSITION || selectMode != SelectMode.MULTI_SELECT) {
            return;
        }
        boolean selected;
        if (isSelected(position)) {
            multiSelectedPosition.remove(Integer.valueOf(position));
            selected = false;
        } else {
            // At the limit a click on an unselected row does nothing.
            if (maxSelectedCount >= 0 && multiSelectedPosition.size() >= maxSelectedCount) {
                return;
            }
            multiSelectedPosition.add(position);
            selected = true;
        }
        notifyDataSetChanged();
        if (onItemMultiSelectListener != null) {
            onItemMultiSelectListener.onSelected(Operation.ORDINARY, position, selected);
        }
    }

    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    public void setOnItemMultiSelectListener(OnItemMultiSelectListener onItemMultiSelectListener) {
        this.onItemMultiSelectListener = onItemMultiSelectListener;
    }

    /**
     * The live list, in selection order.
     */
    public List<Integer> getMultiSelectedPosition() {
        return multiSelectedPosition;
    }

    public boolean isSelected(int position) {
        return multiSelectedPosition.contains(position);
    }
}
