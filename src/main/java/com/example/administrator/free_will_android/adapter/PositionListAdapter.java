/*
 * Binds each job listing row: a title line that joins the job name and salary range, plus three
 * optional detail labels filled from the item's job mode, experience and education texts, each
 * hidden when its text is empty.
 */
package com.example.administrator.free_will_android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.PositionListBean;

import java.util.List;

public class PositionListAdapter extends BaseQuickAdapter<PositionListBean.BodyContentBean.ListBean, BaseViewHolder> {
    public PositionListAdapter(int layoutResId, List<PositionListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionListBean.BodyContentBean.ListBean item) {
        // Two spaces separate name and salary; e.g. "Cook" and "3k-5k" give "Cook  3k-5k".
        helper.setText(R.id.tv_job, item.getJobName() + "  " + item.getSalaryRange());
        // TextUtils.isEmpty is true for both null and "", so either case collapses the label with
        // GONE; the VISIBLE branch is needed because a recycled row may still be hidden from an
        // earlier item.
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
