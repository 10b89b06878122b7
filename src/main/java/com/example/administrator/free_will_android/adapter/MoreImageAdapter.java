/*
 * Lists enterprise media images with their creation time and a tv_fm button per row. The button
 * either marks the current cover (more_fm background, grey text) or offers the row as a new cover
 * (more_fmfocus, green text). Tapping tv_fm sends the item's id to
 * LoanService.getCoverEnterpriseInfoMedia. A 20000 status with a true body calls changeState,
 * which flags the item as cover, moves selectorPosition to its index and rebinds every row. setVis
 * hides or shows tv_fm on all rows.
 */
package com.example.administrator.free_will_android.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoverBean;
import com.example.administrator.free_will_android.bean.EnterpriseMediaListBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoreImageAdapter extends BaseQuickAdapter<EnterpriseMediaListBean.BodyContentBean.ListBean, BaseViewHolder> {
    /**
     * Compared with helper.getPosition() in convert; changeState sets it from the item's index in
     * getData().
     */
    private int selectorPosition;
    /**
     * Stays true until the first row with IsCover == 1 is bound, whose position then becomes
     * selectorPosition. After that, styling depends on selectorPosition.
     */
    private boolean isFirst = true;
    /**
     * False by default, so tv_fm shows on every row until setVis(true).
     */
    private boolean isVis = false;

    public MoreImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        // During the first pass, rows follow only their IsCover flag. The first cover row flips
        // isFirst and records its position, so every later bind takes the else branch.
        if (isFirst) {
            if (item.getIsCover() == 1) {
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                helper.setTextColor(R.id.tv_fm, Color.parseColor("#ff666666"));
                isFirst = false;
                selectorPosition = helper.getPosition();
            } else {
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                helper.setTextColor(R.id.tv_fm, Color.parseColor("#4EB262"));
            }
        } else {
            if (item.getIsCover() == 1) {
                // Here a row gets cover styling only when IsCover == 1 and its position equals
                // selectorPosition, the first cover row's position until changeState runs.
                if (selectorPosition == helper.getPosition()) {
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#ff666666"));
                } else {
                    // For example, say row 0 is the cover and row 3 is then chosen. Both keep
                    // IsCover == 1, but 0 differs from selectorPosition 3, so row 0 now takes the
                    // green focus style.
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#4EB262"));
                }
            } else {

                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                helper.setTextColor(R.id.tv_fm, Color.parseColor("#4EB262"));
            }
        }
        // Applied after the styling and on every row, so a hidden button keeps its style for when
        // it shows again.
        if (isVis) {
            helper.getView(R.id.tv_fm).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_fm).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_time, item.getCreateDateTimeText());
        GlideApp.with(mContext).load(item.getMediaUrl()).
                into((ImageView) helper.getView(R.id.iv_image));

        // A fresh listener per bind captures this bind's item, so a tap sends the id of the item
        // the row now shows.
        helper.getView(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUtils(helper, item);
            }
        });
    }

    /**
     * Only stores the flag. Rows already on screen change when they are next bound, for instance
     * after notifyDataSetChanged.
     */
    public void setVis(boolean isvis) {
        isVis = isvis;
    }


    /**
     * Sets the flag on the given item object without clearing other items' flags, which is why
     * convert also compares positions.
     */
    public void changeState(int pos, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        selectorPosition = pos;
        item.setIsCover(1);
        notifyDataSetChanged();
    }

    private void getUtils(final BaseViewHolder helper, final EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        LoanService.getCoverEnterpriseInfoMedia(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; no cover state changes.
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(mContext, "请检查网络连接.....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                CoverBean data = new Gson().fromJson(response, CoverBean.class);
                if (data.getCodeStatus() == 20000) {
                    // A 20000 status with a false body changes nothing and shows no toast.
                    if (data.isBodyContent() == true) {
                        // The item's own row, even if the holder shows another row by now.
                        changeState(getData().indexOf(item), item);
                        ToastUtil.showToast(mContext, "设置封面成功");
                    }
                } else {
                    ToastUtil.showToast(mContext, data.getMessage());
                }
            }
        });
    }


}
