/*
 * Lists the skill names of one job in subtype_item rows, each shown in the tv_type text view.
 * Binding goes through whenBindViewHolder, the hook EasyAdapter declares, and UpdateList swaps the
 * backing list and redraws.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.JobinfoBean;

import java.util.ArrayList;
import java.util.List;

public class Jobinfodapter extends EasyAdapter<Jobinfodapter.ViewHolder> {
    private Context context;
    /**
     * Public, and replaced as a whole by UpdateList; the item count and binding always read the
     * list held at that moment.
     */
    public List<JobinfoBean.BodyContentBean.JobInfoBean.SkillsBean> dataBeans;

    public Jobinfodapter(Context context, List<JobinfoBean.BodyContentBean.JobInfoBean.SkillsBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row's layout parameters resolve
        // against the RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtype_item, parent, false);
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
    public void UpdateList(List<JobinfoBean.BodyContentBean.JobInfoBean.SkillsBean> beanList){
        // Null becomes an empty list, so getItemCount returns 0 instead of throwing.
        if (beanList == null){
            dataBeans = new ArrayList<>();
        }else {
            dataBeans = beanList;
        }
        notifyDataSetChanged();
    }

    @Override
    public void whenBindViewHolder(final ViewHolder holder, final int position) {
        // The bind position indexes the current list directly.
        holder.tv_name.setText(dataBeans.get(position).getSkillName());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

}
