/*
 * Binds one person per row in a candidate list from a PersonnelListBean entry. It fills the
 * avatar, a gender badge, the name with job intention, pay, address, education, working years,
 * self-introduction and up to three skill tags. convert() holds all the logic. Each optional field
 * both sets its text and switches its view between VISIBLE and GONE, because rows are reused and
 * must not keep the previous person's state.
 */
package com.example.administrator.free_will_android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.PersonnelListBean;
import com.example.administrator.free_will_android.utils.GlideUtils;

import java.util.List;

public class PersonnellistAdapter extends BaseQuickAdapter<PersonnelListBean.BodyContentBean.ListBean, BaseViewHolder> {
    public PersonnellistAdapter(int layoutResId, List<PersonnelListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonnelListBean.BodyContentBean.ListBean bean) {
        //头像
        GlideUtils.GildeCircle(mContext, bean.getProfile(), R.mipmap.head_def, ((ImageView) holder.getView(R.id.iv_head)));
        //性别
        if (bean.getGender().equals("0")) {//保密
            holder.getView(R.id.tv_age).setVisibility(View.GONE);
        } else if (bean.getGender().equals("1")) {//男
            holder.getView(R.id.tv_age).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_age, "♂");
            holder.getView(R.id.tv_age).setBackgroundResource(R.drawable.male_bg);
        } else {//女
            holder.getView(R.id.tv_age).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_age, "♀");
            holder.getView(R.id.tv_age).setBackgroundResource(R.drawable.female_bg);
        }

        //姓名和求职意向
        if (!TextUtils.isEmpty(bean.getJobPositionText())) {
            holder.setText(R.id.tv_name, bean.getName() + "·" + bean.getJobPositionText());
        } else {
            holder.setText(R.id.tv_name, bean.getName());
        }


        //时薪
        if (bean.getSalaryMin() == 0) {
            holder.setText(R.id.tv_mouthmoney, "面议");
            holder.getView(R.id.tv_money).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_mouthmoney, bean.getSalaryRange());
            holder.setText(R.id.tv_money, bean.getSalaryMin() * 1000 / 80 + "元/小时起");

        }

        //地址
       if (TextUtils.isEmpty(bean.getFullAddress())) {
            holder.getView(R.id.tv_address).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_address, bean.getFullAddress());
        }
        //学历

        if (TextUtils.isEmpty(bean.getEducation())) {
            holder.getView(R.id.tv_xl).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_xl).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_xl, bean.getEducationText());
        }

        //工作年限
        if (bean.getWorkingYears() == 0) {
            holder.getView(R.id.tv_gz).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_gz, "应届生");
        } else if (bean.getWorkingYears() > 0) {
            holder.getView(R.id.tv_gz).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_gz, bean.getWorkingYears() + "年");
        } else {
            holder.getView(R.id.tv_gz).setVisibility(View.GONE);
        }

        // The self-introduction is always set and never hidden, even when empty.
        holder.setText(R.id.tv_content, bean.getSelfIntroduction());

        // One to three skills fill that many tags; with more than three, the first three are shown.
        if (bean.getSkills().size() > 0) {
            if (bean.getSkills().size() == 1) {
                holder.getView(R.id.tv_job).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_job, bean.getSkills().get(0).getSkillName());
                holder.getView(R.id.tv_job1).setVisibility(View.GONE);
                holder.getView(R.id.tv_job2).setVisibility(View.GONE);
            } else if (bean.getSkills().size() == 2) {
                holder.getView(R.id.tv_job).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_job1).setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_job, bean.getSkills().get(0).getSkillName());
                holder.setText(R.id.tv_job1, bean.getSkills().get(1).getSkillName());
                holder.getView(R.id.tv_job2).setVisibility(View.GONE);
            } else if (bean.getSkills().size() >= 3) {
                holder.getView(R.id.tv_job).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_job1).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_job2).setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_job, bean.getSkills().get(0).getSkillName());
                holder.setText(R.id.tv_job1, bean.getSkills().get(1).getSkillName());
                holder.setText(R.id.tv_job2, bean.getSkills().get(2).getSkillName());
            }
        } else {
            // An empty skill list hides all three tags, so a reused row shows none of the previous
            // person's skills.
            holder.getView(R.id.tv_job).setVisibility(View.GONE);
            holder.getView(R.id.tv_job1).setVisibility(View.GONE);
            holder.getView(R.id.tv_job2).setVisibility(View.GONE);
        }

    }
}
