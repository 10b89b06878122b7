/*
 * Binds one job-listing row each time BaseQuickAdapter calls convert with a holder for the layout
 * id passed in. The row gets the job and enterprise names, a salary block, the recruiter's name
 * and title, a circular avatar and three optional tags. A minimum salary of zero shows the 面议
 * label in place of the range and hides the hourly figure. Each tag view is hidden when its text
 * is empty.
 */
package com.example.administrator.free_will_android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.JobListBean;
import com.example.administrator.free_will_android.utils.GlideUtils;

import java.util.List;

public class JobListAdapter extends BaseQuickAdapter<JobListBean.BodyContentBean.ListBean, BaseViewHolder> {

    public JobListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean.BodyContentBean.ListBean item) {
        // The job name must be non-null, since trim is called on it.
        helper.setText(R.id.tv_job, item.getJobName().trim());
        helper.setText(R.id.tv_enterprise, item.getEnterpriseName());
        if (item.getSalaryMin() == 0) {
            helper.setText(R.id.tv_mouthmoney, "面议");
            helper.getView(R.id.tv_money).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_mouthmoney, item.getSalaryRange());
            // The hourly figure comes from the minimum salary: a minimum of 8 gives 8 * 1000 / 80
            // = 100, shown as 100 followed by the suffix.
            helper.setText(R.id.tv_money, (item.getSalaryMin() * 1000) / 80 + "元/小时起");
        }
        // String concatenation turns a null nickname or title into the text null.
        helper.setText(R.id.tv_name, item.getNickName() + "·" + item.getCertifierPosition());
        GlideUtils.GildeCircle(mContext, item.getProfilePicture(), R.mipmap.head_def, (ImageView) helper.getView(R.id.iv_head));

        // Each tag sets visibility in both branches so a recycled holder does not keep a tag
        // hidden or shown from its last item.
        if (TextUtils.isEmpty(item.getJobModeText())) {
            helper.getView(R.id.tv_address).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address, item.getJobModeText());
        }
        if (TextUtils.isEmpty(item.getExperienceText())) {
            helper.getView(R.id.tv_school).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_school).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_school, item.getExperienceText());
        }
        if (TextUtils.isEmpty(item.getEducationText())) {
            helper.getView(R.id.tv_requirements).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_requirements).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_requirements, item.getEducationText());
        }

    }
}
