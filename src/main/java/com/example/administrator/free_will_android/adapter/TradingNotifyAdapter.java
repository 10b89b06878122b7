/*
 * Lists push notices in a RecyclerView and gives unread notices of push type "9" accept and refuse
 * buttons. A tap on either button goes through Clean, which opens a confirmation dialog, and only
 * its confirm button calls getUtils. getUtils sends the order id, the chosen status and the stored
 * user id to LoanService. On a success code it marks the notice read and refreshes the list, so
 * the next bind hides the buttons. Binding, the click handlers and the response callback all index
 * into the shared dataBeans list by the position captured at bind time.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.jpush.JpushMsgBean;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TradingNotifyAdapter extends RecyclerView.Adapter<TradingNotifyAdapter.ViewHolder> {

    private Context context;
    private static final String TAG = "TradingNotifyAdapter";
    /**
     * Backing list, swapped by reference in UpdateList; getItemCount reports its size.
     */
    private List<JpushMsgBean> dataBeans;

    public interface OnItemClickListener {
        public void OnItemClick(List<JpushMsgBean> dataBeans, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TradingNotifyAdapter(Context context, List<JpushMsgBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * Replaces the whole list and rebinds every row; a null argument becomes an empty list, so the
     * count drops to 0 instead of failing on null.
     */
    public void UpdateList(List<JpushMsgBean> dataBeans) {
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        notifyDataSetChanged();

    }

    @Override
    public TradingNotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tranotify, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //内容
        holder.tvContent.setText(dataBeans.get(position).getMessageContent());
        //日期
        holder.tvTime.setText(dataBeans.get(position).getCreateDateTime());

        // Every branch sets both buttons' visibility, because a recycled holder keeps the state of
        // the row it showed before. The checks call equals on the getter results, so a null push
        // type, or a null read type on a type "9" notice, throws here.
        if (dataBeans.get(position).getPushType().equals("9")) {
            // An unread order notice offers accept and refuse; a reply marks it read ("1").
            if (dataBeans.get(position).getReadType().equals("0")) {
                holder.tv_cirfim.setVisibility(View.VISIBLE);
                holder.tv_delect.setVisibility(View.VISIBLE);
            } else {
                holder.tv_cirfim.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.GONE);
            }
        } else {
            holder.tv_cirfim.setVisibility(View.GONE);
            holder.tv_delect.setVisibility(View.GONE);
        }
        // The listeners capture the position at bind time, so a click acts on that index. The body
        // null checks stop a row with no order data from opening the dialog.
        holder.tv_cirfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                if (dataBeans.get(position).getBody() != null) {
                    // Status "2" goes with the accept warning text; Clean shows the text, and a
                    // request is sent only if the user confirms.
                    Clean(holder, dataBeans.get(position).getBody().getOrderId(), "2", position, "确认接单，即表示你确定承揽该任务，如未按约定完成，将损害你的信誉，请谨慎操作");
                }


            }
        });
        holder.tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //谢绝接单
                if (dataBeans.get(position).getBody() != null) {
                    // Same flow as accept, with status "3" and the refusal warning text.
                    Clean(holder, dataBeans.get(position).getBody().getOrderId(), "3", position, "谢绝接单，表示你放弃为该雇主提供本项服务，不可撤销，请谨慎操作");
                }
            }
        });


    }

    /**
     * Opens a confirmation dialog showing the message. Only the confirm button sends the request.
     * OrderStatus "2" accepts and "3" refuses; any other value just closes the dialog.
     */
    public void Clean(TradingNotifyAdapter.ViewHolder holder, String orderId, String OrderStatus, int position, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back press or an outside tap closes the dialog without sending anything.
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // Custom layout holding the prompt text and the cancel and confirm buttons.
        final View view = View.inflate(context, R.layout.delete_comment, null);
        /*初始化控件*/
        ((TextView) view.findViewById(R.id.prompt_content)).setText(message);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnComfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case rechecks the row body and reads the order id from the row at position
                // when confirm is pressed, then hands it to getUtils.
                switch (OrderStatus) {
                    case "2":
                        if (dataBeans.get(position).getBody() != null) {
                            //确定
                            getUtils(holder, dataBeans.get(position).getBody().getOrderId(), "2", position);
                        }
                        break;
                    case "3":
                        if (dataBeans.get(position).getBody() != null) {
                            //拒单
                            getUtils(holder, dataBeans.get(position).getBody().getOrderId(), "3", position);
                        }
                        break;

                }

                // Runs after the switch, so the dialog closes whether or not a request was sent;
                // the request itself completes later.
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // show comes first because AlertDialog installs its own content when first shown; setting
        // the custom view afterwards keeps it from being replaced.
        dialog.show();
        dialog.getWindow().setContentView(view);
    }


    /**
     * Sends the accept ("2") or refuse ("3") decision for one order. It parses the logged-in user
     * from JSON stored in Preferences. If the user id or the order id is null or empty, it returns
     * with no request and no message.
     */
    private void getUtils(final ViewHolder holder, String OrderId, final String OrderStatus, final int position) {
        Gson gson = new Gson();
        LogingBean logingBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(logingBean.getBodyContent().getId())) {

            return;
        }
        if (TextUtils.isEmpty(OrderId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", OrderId);
        map.put("OrderStatus", OrderStatus);//2确定3拒绝
        map.put("CurrentUserInfoId", logingBean.getBodyContent().getId());


        // The callbacks run after the response arrives and use the holder and position captured
        // when the button was bound.
        LoanService.getUpdateOrderAgreeOrRefuse(map,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request leaves the row unchanged, so the buttons stay available
                        // for another try.
                        Log.d(TAG, "onError: ");
                        Toast.makeText(context, "请检查连接...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: ");
                        Gson gson = new Gson();
                        TradingBean tradingBean = gson.fromJson(response, TradingBean.class);
                        // 20000 counts as success; any other code shows the server's message and
                        // leaves the row as it was.
                        if (tradingBean.getCodeStatus() == 20000) {

                            if (OrderStatus.equals("2")) {
                                //移除接单和拒单
                                holder.tv_cirfim.setVisibility(View.GONE);
                                holder.tv_delect.setVisibility(View.GONE);
                                // Setting read type "1" keeps the buttons hidden:
                                // notifyDataSetChanged rebinds every row, and onBindViewHolder
                                // shows them only for read type "0". Hiding this holder's views
                                // alone would not survive recycling.
                                dataBeans.get(position).setReadType("1");
                                //刷新视图
                                notifyDataSetChanged();
                                Toast.makeText(context, "接受成功", Toast.LENGTH_SHORT).show();

                            } else {
                                //移除接单和拒单
                                holder.tv_cirfim.setVisibility(View.GONE);
                                // Same as the accept branch; only the toast text differs.
                                holder.tv_delect.setVisibility(View.GONE);
                                dataBeans.get(position).setReadType("1");
                                //刷新视图
                                notifyDataSetChanged();
                                Toast.makeText(context, "拒绝成功", Toast.LENGTH_SHORT).show();

                            }


                        } else {
                            Toast.makeText(context, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    /**
     * Looks up the time and content texts and the two action buttons once, when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvContent, tv_cirfim, tv_delect;

        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            tv_cirfim = view.findViewById(R.id.tv_cirfim);
            tv_delect = view.findViewById(R.id.tv_delect);
        }
    }
}
