/*
 * Binds one row per order for the person taking the work, and runs the order's next step from the
 * row's two buttons. convert sets the other party's picture, a name line with gender and city, the
 * status icon and the button labels from OrderStatus and IsWorking. Clicks lead either to the
 * Clean confirmation dialog, which calls getUtils (accept or refuse) or getCirfim (complete), or
 * to StartWork and EndWork. Each request goes through LoanService; on success the callback changes
 * the bean and calls notifyDataSetChanged, so the row is rebound from the new state. StartWork
 * saves its reply in Preferences under the order Id, and EndWork sends nothing until that saved
 * reply exists.
 */
package com.example.administrator.free_will_android.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.SingInfoBean;
import com.example.administrator.free_will_android.bean.StartWorkBean;
import com.example.administrator.free_will_android.bean.TradingBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.GlideApp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Click handlers close over the bound item and helper, so they change the bean held in the data
 * list and later rebinds show that change.
 */
public class SingInfoAdapter extends BaseQuickAdapter<SingInfoBean.BodyContentBean, BaseViewHolder> {
    /**
     * Option labels for the duration wheel, in hours; they are rebuilt on each start click and the
     * chosen label is parsed back into minutes.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    public SingInfoAdapter(int layoutResId, List<SingInfoBean.BodyContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SingInfoBean.BodyContentBean item) {
        // An empty nickname leaves the name blank; the status icon, buttons and click listeners
        // below are bound for every row.
        helper.setText(R.id.tv_time, item.getCreateDateTimeText());
        //加载头像
        GlideApp.with(mContext)
                .load(item.getParty_A_ProfilePicture())
                .placeholder(R.mipmap.head_def)
                .apply(RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_head));
        //加载名字
        if (item.getParty_A_Gender().equals("0")){
            if (TextUtils.isEmpty(item.getParty_A_NickName())){
                helper.setText(R.id.tv_name, "");
            }else {
                if (TextUtils.isEmpty(item.getParty_A_City())){
                    helper.setText(R.id.tv_name, item.getParty_A_NickName());
                }else {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName()+" · "+item.getParty_A_City());
                }
            }
        }else if (item.getParty_A_Gender().equals("1")){
            if (TextUtils.isEmpty(item.getParty_A_NickName())){
                helper.setText(R.id.tv_name, "");
            }else {
                if (TextUtils.isEmpty(item.getParty_A_City())){
                    helper.setText(R.id.tv_name, item.getParty_A_NickName()+" · 男");
                }else {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName()+" · 男 · "+item.getParty_A_City());
                }
            }
        }else {
            if (TextUtils.isEmpty(item.getParty_A_NickName())){
                helper.setText(R.id.tv_name, "");
            }else {
                if (TextUtils.isEmpty(item.getParty_A_City())){
                    helper.setText(R.id.tv_name, item.getParty_A_NickName()+" · 女");
                }else {
                    helper.setText(R.id.tv_name, item.getParty_A_NickName()+" · 女 · "+item.getParty_A_City());
                }
            }
        }

        // This choice holds only for status 2; the switch below hides tv_ljtime for status 1 and
        // shows it for 4, 5 and 6 even when the total is "0".
        if (item.getTotalWorkTime().equals("0")){
            helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_ljtime).setVisibility(View.VISIBLE);
        }

        // The text is set whatever the visibility, so a row shown later by the switch already has
        // its total.
        helper.setText(R.id.tv_ljtime,"累积工作： "+item.getTotalWorkTime());//累计时间
        switch (item.getOrderStatus()) {
            case 1: //待确认
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_ncirfim);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_pay, "确认接单");
                helper.setText(R.id.tv_delect, "谢绝接单");
                helper.getView(R.id.tv_ljtime).setVisibility(View.GONE);//累计工作时间
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);
                break;
            case 2://工作中
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_execution);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delect).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_timedate).setVisibility(View.VISIBLE);
                // IsWorking decides what tv_pay does on click: with 1 it ends the open session,
                // and otherwise it opens the duration wheel to start one.
                if (item.getIsWorking() == 1) {
                    helper.setText(R.id.tv_timedate, "正在工作...");
                    helper.setTextColor(R.id.tv_timedate, Color.parseColor("#ffe71015"));
                    helper.setText(R.id.tv_pay, "结束工作");
                }else {
                    helper.setTextColor(R.id.tv_timedate, Color.parseColor("#999999"));
                    helper.setText(R.id.tv_timedate, "本次工作：0h");
                    helper.setText(R.id.tv_pay, "开始工作");
                }
                helper.setText(R.id.tv_delect, "完成服务");
                break;
            case 4://待评价
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_singcirfim);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.VISIBLE);//累计工作时间
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);

                break;
            case 5://完成
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_complete);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.VISIBLE);//累计工作时间
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);
                break;
            case 6://退款
                helper.setImageResource(R.id.iv_type, R.mipmap.iv_singtk);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                helper.getView(R.id.tv_ljtime).setVisibility(View.VISIBLE);//累计工作时间
                helper.getView(R.id.tv_timedate).setVisibility(View.GONE);

                break;
        }

        // The handler reads OrderStatus and IsWorking when clicked, not when bound, so it follows
        // changes the request callbacks made to the bean.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()) {
                    case 1: //待确认
                        // The last argument is the status code Clean passes on: "2" and "3" go to
                        // getUtils, and anything else is treated as completion.
                        Clean("确认接单，即表示你确定承揽该任务，如未按约定完成，将损害你的信誉，请谨慎操作", helper,item,"2");

                        break;
                    case 2://工作中
                        if (item.getIsWorking() == 1) {
                            //结束工作
                            EndWork(helper,item);
                        }else {
                            //开始工作
                            mList.clear();
                            // Eight choices from half an hour to four hours, in half-hour steps.
                            mList.add("0.5");
                            mList.add("1");
                            mList.add("1.5");
                            mList.add("2");
                            mList.add("2.5");
                            mList.add("3");
                            mList.add("3.5");
                            mList.add("4");
                            Util.alertBottomWheelOption1(mContext, mList, "请选择工作时长（/h）", new Util.OnWheelViewClick() {
                                @Override
                                public void onClick(View view, int postion) {
                                    // Hours become whole minutes: "1.5" gives 1.5 × 60 = 90 and
                                    // "0.5" gives 30, so the int cast drops nothing for these
                                    // options.
                                    StartWork(helper,item,(int)(Double.parseDouble(mList.get(postion))*60));

                                }
                            });

                        }


                        break;
                    case 4://待评价
                        break;
                    case 5://完成
                        break;
                    case 6://退款
                        break;
                }
            }
        });
        helper.getView(R.id.tv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (item.getOrderStatus()) {
                    case 1: //待确认
                        Clean("谢绝接单，表示你放弃为该雇主提供本项服务，不可撤销，请谨慎操作", helper,item,"3");
                        break;
                    case 2://工作中
                        // The empty code falls to Clean's default branch, which completes the
                        // order only when no work session is open.
                        Clean("完成服务，表示你确认已100%完成服务，不可撤销，请谨慎操作", helper,item,"");
                        break;
                    case 4://待评价
                        break;
                    case 5://完成
                        break;
                    case 6://退款
                        break;
                }
            }
        });
    }
    /**
     * Sends a start-work request for WorkTime minutes; the user Id comes from the login reply
     * saved in Preferences.
     */
    private void StartWork(BaseViewHolder helper, SingInfoBean.BodyContentBean item,int WorkTime) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Date date = new Date();
        // The local time is formatted with a space between date and time, then split on that space
        // and joined with "T", giving a timestamp like date"T"HH:mm:ss.SSS with no zone.
        String[] split = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date).split(" ");

        String time=split[0]+"T"+split[1];
        // When either Id is empty it returns with no request and no message.
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("Id", bean.getBodyContent().getId());//当前用户Id 	 	
        map.put("OrderId", item.getId());//订单Id
        map.put("WorkTime", WorkTime);//批量上传的工作时长（单位分钟）
        map.put("StartWorkTime",  time );//燕侠工作的开始时间
        // Start and end time are both set to the same moment, taken when the request is built.
        map.put("EndWorkTime", time);//燕侠工作的结束时间

        LoanService.getStartOrderWork(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                StartWorkBean startWorkBean = new Gson().fromJson(response, StartWorkBean.class);
                // 20000 is the only success code, both here and in the other three request
                // callbacks.
                if (startWorkBean.getCodeStatus() == 20000) {
                    // With IsWorking set to 1, the next tv_pay click goes to EndWork; the rebind
                    // that notifyDataSetChanged schedules replaces this grey text with the red
                    // working text.
                    item.setIsWorking(1);
                    helper.setTextColor(R.id.tv_timedate, Color.parseColor("#999999"));
                    helper.setText(R.id.tv_timedate, "本次工作："+startWorkBean.getBodyContent().getWorkTime()+"m");
                    notifyDataSetChanged();
                    // The whole reply is kept under the order's Id, so EndWork can later send the
                    // session Id it holds even while other orders have sessions open.
                    JsonObject works = works();
                    works.addProperty(item.getId(), response);
                    Preferences.saveWork(works.toString());
                } else {
                    // Any other code shows the server's message and leaves the bean and the saved
                    // sessions unchanged.
                    Toast.makeText(mContext, startWorkBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * The start replies StartWork saved, keyed by order Id (empty when none is saved).
     */
    private static JsonObject works() {
        String work = Preferences.getWork();
        // An empty preference skips parsing, and the null check turns a parse that yields nothing
        // into a new object; that new object is not saved until a caller saves it.
        JsonObject works = TextUtils.isEmpty(work) ? null : new Gson().fromJson(work, JsonObject.class);
        return works == null ? new JsonObject() : works;
    }

    /**
     * Closes the session StartWork saved for this order. With no saved reply, nothing is sent and
     * nothing is shown.
     */
    private void EndWork(BaseViewHolder helper, SingInfoBean.BodyContentBean item) {
        JsonObject works = works();
        if (!works.has(item.getId())){
            return;
        }
        // The saved value is the full StartWork reply stored as a string; it is parsed again to
        // get its BodyContent Id, which is the session Id and not the user Id.
        StartWorkBean startWorkBean = new Gson().fromJson(works.get(item.getId()).getAsString(), StartWorkBean.class);
        // The login reply is read here only for the empty-Id check below; its Id is not sent.
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        Date date = new Date();
        String[] split = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date).split(" ");
        String time=split[0]+"T"+split[1];
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("Id", startWorkBean.getBodyContent().getId());//当前用户OrderWorkingId
        map.put("OrderId", item.getId());//订单Id
        // No duration is sent when ending, and start and end are again the same current time.
        map.put("WorkTime", 0);//批量上传的工作时长（单位分钟）及时工作开始上传数据 时间为0
        map.put("StartWorkTime",  time );//燕侠工作的开始时间
        map.put("EndWorkTime", time);//燕侠工作的结束时间

        LoanService.getEndOrderWorkTime(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                StartWorkBean startWorkBean = new Gson().fromJson(response, StartWorkBean.class);
                if (startWorkBean.getCodeStatus() == 20000) {
                    // IsWorking 0 lets the next rebind show the start button, and lets Clean's
                    // completion branch send its request.
                    item.setIsWorking(0);
                    notifyDataSetChanged();
                    // Dropping this order's saved session makes a repeated end attempt return early.
                    JsonObject works = works();
                    works.remove(item.getId());
                    Preferences.saveWork(works.toString());
                } else {
                    Toast.makeText(mContext, startWorkBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Shows a cancelable confirmation dialog with the given message; only the confirm button acts,
     * using the OrderStatus code as described at the call sites.
     */
    public void Clean(String message, BaseViewHolder helper,SingInfoBean.BodyContentBean item,String OrderStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        View findconent = View.inflate(mContext, R.layout.delete_comment, null);
        TextView ts = (TextView) findconent.findViewById(R.id.prompt_content);
        ts.setText(message);
        TextView cancel = (TextView) findconent.findViewById(R.id.btn_cancel);
        TextView tv_ok = (TextView) findconent.findViewById(R.id.btn_comfirm);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws on null; the callers shown pass only "2", "3" or "".
                switch (OrderStatus) {
                    case "2"://接单
                        getUtils(helper,item,"2");

                        break;

                    case "3"://拒绝接单
                        getUtils(helper,item,"3");

                        break;
                    default:
                        // Completing is only sent while no work session is open.
                        if (item.getIsWorking()==0){
                            getCirfim(helper,item);
                        }else {
                            //请先结束工作，才能完成服务
                            Toast.makeText(mContext, "请先结束工作，才能完成服务", Toast.LENGTH_SHORT).show();
                        }

                        break;

                }
                // The dialog closes after every branch, including the one that only shows the
                // finish-work-first toast.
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
        // The custom layout is set after show() because the dialog puts in its own content when
        // first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(findconent);
    }
    /**
     * Asks the server to mark the order complete, sending the order Id and the logged-in user's
     * Id, and returns silently if either is empty.
     */
    private void getCirfim(BaseViewHolder helper,SingInfoBean.BodyContentBean item) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("CurrentUserInfoId", bean.getBodyContent().getId());

        LoanService.getUpdateOrderCompleteB(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                if (tradingBean.getCodeStatus() == 20000) {
                    // These direct view changes last only until the scheduled rebind; status 4
                    // then gives the same icon and hidden buttons through convert.
                    helper.setImageResource(R.id.iv_type, R.mipmap.iv_singcirfim);
                    helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                    helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                    item.setOrderStatus(4);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Sends accept ("2") or refuse ("3") as a string status code, together with the order and user
     * Ids.
     */
    private void getUtils(BaseViewHolder helper,SingInfoBean.BodyContentBean item,String OrderStatus) {
        LogingBean bean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(bean.getBodyContent().getId())) {
            return;
        }
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", item.getId());
        map.put("OrderStatus", OrderStatus);//接/拒：1.已接单=2  2.已拒绝 =3
        map.put("CurrentUserInfoId", bean.getBodyContent().getId());

        LoanService.getUpdateOrderAgreeOrRefuse(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(mContext, "请检查连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                TradingBean tradingBean = new Gson().fromJson(response, TradingBean.class);
                if (tradingBean.getCodeStatus() == 20000) {
                    if (OrderStatus.equals("2")) {
                        // These view edits are replaced when the rebind applies status 2, which
                        // shows both buttons with start-work and complete-service labels.
                        helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_delect).setVisibility(View.GONE);
                        helper.setText(R.id.tv_pay, "完成服务");
                        item.setOrderStatus(2);
                        notifyDataSetChanged();
                    } else {
                        // On refusal this order's row is dropped, wherever it is in the list now.
                        getData().remove(item);
                        notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(mContext, tradingBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
