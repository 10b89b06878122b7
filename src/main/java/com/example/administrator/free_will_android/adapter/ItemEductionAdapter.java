/*
 * Lists the education entries of a resume in a BaseAdapter. Each row shows the school, the date
 * range, and "education | specialty". getView reuses rows through a holder kept in the view's tag.
 * setShow hides the trailing icon on rows bound after it is called, and UpdateList replaces the
 * list and redraws.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ItemEductionAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> objects;
    /**
     * The switch is one-way: setShow sets it and nothing clears it.
     */
    private boolean isShow=false;

    public ItemEductionAdapter(Context context, List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> data) {
        this.context=context;
        this.objects=data;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ResumeInfoBean.BodyContentBean.EducationalExperiencesBean getItem(int i) {
        return objects.get(i);
    }

    public void setShow(){
        // Nothing is notified here, so rows already on screen keep their icon until they are next
        // bound.
        isShow=true;
    }

    public void UpdateList(List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> mData) {
        // A null list becomes empty, giving a count of 0.
        if(mData==null){
            this.objects=new ArrayList<>();
        }else {
            this.objects=mData;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            view=layoutInflater.inflate(R.layout.item_eduction,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }
        initializeViews(getItem(i),(ViewHolder) view.getTag());
        return view;
    }

    protected class ViewHolder{
        private View views;
        private TextView tvSchool;
        private TextView tvTime;
        private TextView tvEducation;
        private ImageView iv;
        public ViewHolder(View view) {
            views=view.findViewById(R.id.view);
            tvSchool= (TextView) view.findViewById(R.id.tv_school);
            tvTime= (TextView) view.findViewById(R.id.tv_time);
            tvEducation= (TextView) view.findViewById(R.id.tv_education);
            iv= (ImageView) view.findViewById(R.id.iv);
            // Zero specs are the UNSPECIFIED mode, so the row reports its natural size. The "view"
            // child then gets that height as its minimum; for example, a row measuring 96px gives
            // the child a 96px minimum. This runs once per inflated row, not on rebinds.
            view.measure(0,0);
            views.setMinimumHeight(view.getMeasuredHeight());
        }
    }

    private void initializeViews(ResumeInfoBean.BodyContentBean.EducationalExperiencesBean object, ViewHolder holder) {
        holder.tvSchool.setText(object.getSchoolName());
        holder.tvTime.setText(object.getDateRange());
        // With education "Bachelor" and specialty "Physics", the line reads "Bachelor | Physics";
        // a null part is printed as "null".
        holder.tvEducation.setText(object.getEducationText()+" | "+object.getSpecialty());
        if (isShow){
            holder.iv.setVisibility(View.GONE);
        }else {
            holder.iv.setVisibility(View.VISIBLE);
        }
    }

}
