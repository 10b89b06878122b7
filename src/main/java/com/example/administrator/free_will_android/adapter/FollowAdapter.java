/*
 * Fills each followed-user row of a BaseQuickAdapter list. Each row gets a circle-cropped avatar
 * loaded through Glide and the nickname. A video marker appears only when a live URL exists, and a
 * label view appears only when the item has a label.
 */
package com.example.administrator.free_will_android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.FollowListBean;
import com.netease.nim.uikit.GlideApp;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowListBean.BodyContentBean.ListBean, BaseViewHolder> {

    public FollowAdapter(int layoutResId, List<FollowListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowListBean.BodyContentBean.ListBean item) {
        // head_def shows while the picture loads, or if it never arrives.
        GlideApp.with(mContext).load(item.getProfilePicture()).placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getNickName());
        // Both branches set visibility because a reused row may still carry the previous item's
        // state.
        if (TextUtils.isEmpty(item.getLiveUrl())){
            helper.getView(R.id.tv_video).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_video).setVisibility(View.VISIBLE);
        }
        // An empty or null label hides the view and leaves its old text untouched.
        if (TextUtils.isEmpty(item.getLabel())){
            helper.getView(R.id.tv_laber).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_laber).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_laber,item.getLabel());
        }
    }
}
