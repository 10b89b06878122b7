/*
 * Shows a list of position names and reports taps to a listener with the list and the tapped
 * index. The selected index lives in the adapter but changes only when the caller calls
 * changeState, which colors that row green and the rest grey; the getters then return that row's
 * name and id.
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

public class SelectpositionAdapter extends RecyclerView.Adapter<SelectpositionAdapter.ViewHolder> {

    private OnItemClickListener listener;

    public List<SelectpositionBean.BodyContentBean> dataBeans;
    private Context context;
    /**
     * isFirst stays false until the first changeState, so before any selection each row keeps the
     * text color from its layout.
     */
    private boolean isFirst = false;
    private int mRecyclerViewWidth = 0;
    /**
     * Defaults to 0, so getSelect and getSelectId return the first row even before any selection,
     * and on an empty list they throw IndexOutOfBoundsException.
     */
    private int selectorPosition;

    public SelectpositionAdapter(Context context, List<SelectpositionBean.BodyContentBean> responseBean) {
        this.context = context;
        this.dataBeans = responseBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.position_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A null list is replaced by an empty one, so getItemCount after this call has a list to size.
     */
    public void UpdateList(List<SelectpositionBean.BodyContentBean> responseBean) {
        if (responseBean == null) {
            //异常处理
            this.dataBeans = new ArrayList<SelectpositionBean.BodyContentBean>();
        } else {
            this.dataBeans = responseBean;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataBeans.get(position).getPositionName());
        // Once selection is on, both colors are set on every bind so a recycled row does not keep
        // another position's highlight; e.g. after changeState(2), row 2 is #4EB262 and every
        // other row #666666.
        if (isFirst) {
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(Color.parseColor("#4EB262"));
            } else {
                holder.tv_name.setTextColor(Color.parseColor("#666666"));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not change the selection; a listener that wants the highlight
                // must call changeState itself, and with no listener set a tap does nothing.
                if (listener != null) {
                    listener.OnItemClick(dataBeans,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    public void changeState(int position) {
        isFirst = true;
        selectorPosition = position;
        notifyDataSetChanged();
    }

    public  String getSelect(){
        return dataBeans.get(selectorPosition).getPositionName();
    }


    public int getSelectorPosition() {
        return selectorPosition;
    }


    public String getSelectId(){
        return dataBeans.get(selectorPosition).getId();
    }


    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(List<SelectpositionBean.BodyContentBean> dataBeans,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }


}
