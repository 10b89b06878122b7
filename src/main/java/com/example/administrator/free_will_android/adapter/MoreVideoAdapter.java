/*
 * Binds each media item of a list to a row holding a video player, a cover button and a date. The
 * cover button's style comes from the shared fields isFirst and selectorPosition, and isVis hides
 * the button on every row. Tapping the button asks the server to make the item the cover; on
 * success, changeState moves selectorPosition and rebinds all rows. A long press on the thumbnail
 * opens a confirm dialog whose confirm button sends a delete request, and a successful reply
 * removes the item from the adapter's data.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.CoverBean;
import com.example.administrator.free_will_android.bean.DelectBean;
import com.example.administrator.free_will_android.bean.EnterpriseMediaListBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MoreVideoAdapter extends BaseQuickAdapter<EnterpriseMediaListBean.BodyContentBean.ListBean, BaseViewHolder> {

    /**
     * Stays true until the first bound item with isCover == 1 records selectorPosition. Nothing
     * sets it back, so only that first cover item claims the position through convert.
     */
    private boolean isFirst = true;
    /**
     * When true, convert hides the cover button on each row. setVis does not refresh the list, so
     * the change shows only on rows bound afterwards.
     */
    private boolean isVis = false;
    /**
     * Adapter position of the cover item: the first bound item with isCover == 1, then the item
     * last made cover through changeState; it starts at 0.
     */
    private int selectorPosition;

    public MoreVideoAdapter(int layoutResId, List<EnterpriseMediaListBean.BodyContentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        // Before any cover item has been bound, a cover item takes the grey style and records its
        // position, and every other item gets the green style. Example: items at 0 and 1 with
        // isCover 0 and 1 bind green, then grey, and selectorPosition becomes 1.
        if (isFirst){
            if (item.getIsCover()==1){
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                helper.setTextColor(R.id.tv_fm, Color.parseColor("#ff666666"));
                selectorPosition = helper.getPosition();
                isFirst = false;
            }else {
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                helper.setTextColor(R.id.tv_fm,Color.parseColor("#4EB262"));
            }
        }else {
            // Once the cover position is known, a row is grey only if it has isCover == 1 and sits
            // at selectorPosition. An item still flagged as cover at another position, as after
            // changeState, is green.
            if (item.getIsCover()==1){
                if (selectorPosition == helper.getPosition()){
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fm);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#ff666666"));
                }else {
                    helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                    helper.setTextColor(R.id.tv_fm, Color.parseColor("#4EB262"));
                }
            }else {
                helper.getView(R.id.tv_fm).setBackgroundResource(R.drawable.more_fmfocus);
                helper.setTextColor(R.id.tv_fm, Color.parseColor("#4EB262"));
            }
        }

        helper.getView(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        helper.setText(R.id.tv_time,item.getCreateDateTimeText());
        // Visibility is set in both branches because rows are recycled and may still carry the
        // other state.
        if (isVis){
            helper.getView(R.id.tv_fm).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_fm).setVisibility(View.VISIBLE);
        }
        final JzvdStd jzvdStd = helper.getView(R.id.video);
        // Each bind points the player at this item's URL, so a recycled row does not keep the
        // previous row's video.
        jzvdStd.setUp(item.getMediaUrl(),"", 0);

        // The thumbnail is built on a worker thread. The bitmap is then posted to the UI thread,
        // because views may only be touched there, and set only if the player still shows this
        // video. mContext must be an Activity or the cast throws.
        jzvdStd.thumbImageView.setTag(R.id.video, item.getMediaUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(
                        item.getMediaUrl(), 1);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(item.getMediaUrl(), (String) jzvdStd.thumbImageView.getTag(R.id.video))) {
                            jzvdStd.thumbImageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();

        // Listeners are set on every bind so they capture this row's item, not one from an earlier
        // use of the recycled view.
        helper.getView(R.id.tv_fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUtils(helper,item);
            }
        });
        // Returning true marks the long press as handled, so Android does not also deliver a click
        // on the thumbnail.
        jzvdStd.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                Clean(helper,item);
                return true;
            }
        });
    }

    /**
     * 是否隐藏封面按钮
     */
    public void setVis(boolean isVis) {
        this.isVis = isVis;
    }

    /**
     * 媒体资料 设置封面
     */
    private void getUtils(final BaseViewHolder helper, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Map<String, Object> map = new HashMap<>();
        // Only the item's id is sent, under the key id. A reply with codeStatus 20000 counts as
        // success, and any other code shows the server's message.
        map.put("id", item.getId());
        LoanService.getCoverEnterpriseInfoMedia(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request the cover state is left unchanged and only a toast is shown.
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(mContext,"请检查网络连接.....");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                CoverBean bean = new Gson().fromJson(response, CoverBean.class);
                // If the item has left the list before the reply arrives, indexOf yields -1, and
                // afterwards no row shows the grey style.
                if (bean.getCodeStatus() == 20000) {
                    // The position is the tapped item's place in the list when the reply arrives.
                    changeState(getData().indexOf(item),item);
                    ToastUtil.showToast(mContext,"设置封面成功");
                } else {
                    ToastUtil.showToast(mContext,bean.getMessage());
                }
            }
        });

    }

    /**
     * 修改封面属性状态
     */
    public void changeState(int position, EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        // The previous cover item is not cleared and keeps isCover == 1; convert tells the two
        // apart by selectorPosition alone. notifyDataSetChanged rebinds every row, so both the old
        // and the new cover buttons restyle.
        selectorPosition = position;
        item.setIsCover(1);
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void Clean(final BaseViewHolder helper, final EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        // The dialog is created before the listeners so that both buttons can dismiss it.
        final android.app.AlertDialog dialog = builder.create();
        View view = View.inflate(mContext, R.layout.delete_comment, null);
        TextView prompt_content = (TextView) view.findViewById(R.id.prompt_content);
        prompt_content.setText("确认删除吗?");
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView comfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        // Confirm sends the delete request and closes the dialog at once; the row goes only when
        // the server's reply arrives.
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDelect(helper,item);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // AlertDialog builds its own layout while show runs, so the custom view is installed after
        // show; set any earlier, it would be replaced.
        dialog.getWindow().setContentView(view);
    }

    private void getDelect(final BaseViewHolder helper, final EnterpriseMediaListBean.BodyContentBean.ListBean item) {
        Map<String, Object> map = new HashMap<>();
        // The id goes under the key Id here, while the cover request uses id.
        map.put("Id", item.getId());
        LoanService.getDeleteEnterpriseInfoMedia(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(mContext,"请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                DelectBean bean = new Gson().fromJson(response, DelectBean.class);
                // Removal needs both codeStatus 20000 and a true bodyContent. Any other reply
                // leaves the list as it is and shows no message.
                if (bean.getCodeStatus() == 20000 && bean.isBodyContent()) {
                    ToastUtil.showToast(mContext,"删除成功");
                    // The item itself is removed, wherever its row is at reply time.
                    getData().remove(item);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
