/*
 * Shows a list of position names and highlights one selected index in green, with all others in
 * grey. A click does not move the highlight. It passes the list and position to the registered
 * OnItemClickListener, and the highlight moves only when changeState() is called. getSelect() and
 * getSelectId() then read the name and id at that index.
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

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewHolder> {
    /**
     * Public, and replaced as a whole by UpdateList rather than edited in place.
     */
    public List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> dataBeans;
    private Context context;
    /**
     * Starts at 0, so the first item is highlighted before any changeState() call; UpdateList does
     * not reset it.
     */
    private int selectorPosition;
    private int mRecyclerViewWidth = 0;

    public PositionAdapter(Context context, List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> dataBeans) {
        this.context=context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pos_item, parent, false);
        return new ViewHolder(view);
    }
    /**
     * A null list becomes an empty one, so getItemCount() never calls size() on null.
     */
    public void UpdateList(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX > dataBeans) {
        if(dataBeans==null) {
            this.dataBeans=new ArrayList<>();
        }else {
            this.dataBeans=dataBeans;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(dataBeans.get(position).getPositionName());
        // Every bind sets the color either way, so a reused row never keeps the previous
        // highlight.
        if(selectorPosition == position){
            holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
        }else{
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
        }
        // The position is captured at bind time; notifyDataSetChanged() from UpdateList or
        // changeState rebinds rows and refreshes it.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    listener.OnItemClick(dataBeans,position);
                }

            }
        });
    }



    @Override
    public int getItemCount() {
        return dataBeans.size();
    }
    /**
     * Only the index is stored; the value is not checked against the list size.
     */
    public void changeState(int position){
    selectorPosition = position;
    notifyDataSetChanged();
}
    /**
     * getSelect() and getSelectId() index the current list with selectorPosition, so they throw
     * IndexOutOfBoundsException when the list is empty or shorter than that index.
     */
    public String getSelect() {
       return dataBeans.get(selectorPosition).getPositionName();
    }
    public int getSelectorPosition(){
        return this.selectorPosition;
    }
    public String getSelectId() {
        return dataBeans.get(selectorPosition).getId();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
    TextView tv_name;
        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_type);
        }
    }
    public void setOnItemClick(OnItemClickListener listener){
        this.listener=listener;

    }
    /**
     * Null until setOnItemClick is called; clicks are ignored while it is null.
     */
    private OnItemClickListener listener;
    public interface OnItemClickListener{
        void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> dataBeans,int postion);
    }

}
