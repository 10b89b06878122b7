/*
 * Lists recommended services in a BaseAdapter. Each row shows a category icon, a circle-cropped
 * avatar, the title, the content, a user line, and a formatted price. getView inflates a row once,
 * keeps its holder in the view's tag, and rebinds on every call. UpdateList replaces the list and
 * redraws.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.ServiceRecomendBean;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class ItemServiceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ServiceRecomendBean.BodyContentBean> objects;

    public ItemServiceAdapter(Context context, List<ServiceRecomendBean.BodyContentBean> data) {
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
        this.objects=data;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public ServiceRecomendBean.BodyContentBean getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void UpdateList(List<ServiceRecomendBean.BodyContentBean> mData) {
        // A null list becomes empty, so getCount returns 0 rather than failing.
        if(mData==null){
            this.objects=new ArrayList<>();
        }else {
            this.objects=mData;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            // Inflating with a null parent leaves the XML root's layout params unresolved against
            // the list.
            view=layoutInflater.inflate(R.layout.item_service,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }
        // Every call rebinds, because a recycled row may still show another service.
        initializeViews(getItem(i),(ViewHolder) view.getTag());
        return view;
    }

    protected class  ViewHolder{
        private TextView tvTitle;
        private TextView tvZw;
        private ImageView ivHead;
        private TextView tvInfo;
        private TextView tvMoney;
        private ImageView ivType;

        public ViewHolder(View view) {
            tvTitle= (TextView) view.findViewById(R.id.tv_title);
            tvZw= (TextView) view.findViewById(R.id.tv_zw);
            ivHead= (ImageView) view.findViewById(R.id.iv_head);
            tvInfo= (TextView) view.findViewById(R.id.tv_info);
            tvMoney= (TextView) view.findViewById(R.id.tv_money);
            ivType= (ImageView) view.findViewById(R.id.iv_type);
        }
    }

    private void initializeViews(ServiceRecomendBean.BodyContentBean object, ViewHolder holder) {
        // Both images load asynchronously through Glide; the avatar shows head_def until its
        // picture arrives.
        GlideApp.with(context).load(object.getParentIconUrl()).into(holder.ivType);
        GlideApp.with(context).load(object.getProfilePicture()).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.head_def).into(holder.ivHead);
        holder.tvTitle.setText(object.getServiceTitle());
        holder.tvZw.setText(object.getServiceContent());
        // Gender "0" adds no gender, "1" adds 男, and any other value adds 女; a non-empty city
        // follows after another " · ". For nickname "A", gender "1" and city "B", the line reads
        // "A · 男 · B", or "A · 男" with an empty city. getGender() must not be null, since equals
        // is called on it.
        if (object.getGender().equals("0")){
            if (TextUtils.isEmpty(object.getCity())){
                holder.tvInfo.setText(object.getNickName());
            }else {
                holder.tvInfo.setText(object.getNickName()+" · "+object.getCity());
            }
        }else if (object.getGender().equals("1")){
            if (TextUtils.isEmpty(object.getCity())){
                holder.tvInfo.setText(object.getNickName()+" · 男");
            }else {
                holder.tvInfo.setText(object.getNickName()+" · 男"+" · "+object.getCity());
            }
        }else {
            if (TextUtils.isEmpty(object.getCity())){
                holder.tvInfo.setText(object.getNickName()+" · 女");
            }else {
                holder.tvInfo.setText(object.getNickName()+" · 女"+" · "+object.getCity());
            }

        }
        holder.tvMoney.setText(TimeUtils.getNumberFormat(object.getPrice()));
    }
}
