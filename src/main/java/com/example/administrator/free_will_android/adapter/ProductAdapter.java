/*
 * Shows industries as a vertical list of rows, each with its industry name and a nested
 * RecyclerView that lays out that industry's children as wrapped tags. Each bind builds a fresh
 * FlowAdapter over the child list, and tapping a tag hands the child's name and id back to the
 * calling screen and closes it. The context passed in is shared by both adapters and is cast to
 * Activity on tap, so it must be the hosting Activity.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.EnterpriseBean;
import com.example.administrator.free_will_android.utils.flowlayout.FlowLayoutManager;
import com.example.administrator.free_will_android.utils.flowlayout.SpaceItemDecoration;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<EnterpriseBean.BodyContentBean.IndustrysBean> classifies;
    private static final String TAG = "ProductAdapter";

    /**
     * getItemCount, onBindViewHolder and getTitle all index this same list, so any position valid
     * for a row is also valid for getTitle.
     */
    public ProductAdapter(Context context, List<EnterpriseBean.BodyContentBean.IndustrysBean> classifies) {
        this.context = context;
        this.classifies = classifies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(View.inflate(context, R.layout.product_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 填入分类标题和子分类
        ProductHolder productHolder = (ProductHolder) holder;
        EnterpriseBean.BodyContentBean.IndustrysBean classify = classifies.get(position);
        productHolder.title.setText(classify.getIndustryName());
        // A new FlowAdapter is set on every bind, so a recycled row drops the previous industry's
        // children and shows only this industry's.
        productHolder.des.setAdapter(new FlowAdapter(classify.getChild()));
    }

    public String getTitle(int position) {
        return classifies.get(position).getIndustryName();
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    /**
     * Converts dp to whole pixels for the current screen density; e.g. 10 dp at density 2.0 gives
     * 20 px, and any fraction is dropped by the int cast.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView des;

        public ProductHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
            // Decoration and layout manager are set here, once per created holder, because calling
            // addItemDecoration on each bind would add another copy to the nested RecyclerView
            // every time the row is reused.
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            des.addItemDecoration(new SpaceItemDecoration(dp2px(10)));//设置空隙
            des.setLayoutManager(flowLayoutManager);//设置流式布局用的LayoutManager
        }
    }

    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<EnterpriseBean.BodyContentBean.IndustrysBean.ChildBean> list;
        private EnterpriseBean.BodyContentBean.IndustrysBean.ChildBean selectDes;

        public FlowAdapter(List<EnterpriseBean.BodyContentBean.IndustrysBean.ChildBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.flow_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // des is final so the click listener captures this bind's child; rebinding the holder
            // replaces the listener with one for the new child.
            TextView text = ((MyHolder) holder).text;
            final EnterpriseBean.BodyContentBean.IndustrysBean.ChildBean des = list.get(position);
            text.setText(des.getIndustryName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 返回选中的行业并关闭页面
                    Intent intent = new Intent();
                    // The caller must check result code 101 and read the keys IndustryName and
                    // IndustryId; renaming either key breaks that handoff.
                    intent.putExtra("IndustryName", des.getIndustryName());
                    intent.putExtra("IndustryId", des.getId());
                    ((Activity) context).setResult(101, intent);
                    ((Activity) context).finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.flow_text);
            }
        }

    }

}
