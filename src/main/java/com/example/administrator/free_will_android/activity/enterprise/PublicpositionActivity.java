/*
 * Lets an enterprise user fill in a job posting and submit it to the server. onCreate reads the
 * enterprise record passed in the launching intent, starts two asynchronous requests (position
 * types, and lookup lists for work mode, hours, experience and education), and builds a linked
 * two-column salary picker. Name, description, type and skill rows open child screens whose
 * results come back through onActivityResult under request codes 301 to 304. The lookup rows open
 * bottom wheel dialogs fed from the second response. The publish button checks the required fields
 * in a fixed order and then posts everything through getAddJob, which closes the screen once the
 * server accepts it.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.PublicpositionBean;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.bean.SkillsLabel;
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业用户发布信息页面
 */

public class PublicpositionActivity extends BaseActivity {
    private static final String TAG = "PublicpositionActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_jn)
    TextView tvJn;
    @BindView(R.id.rl_jn)
    RelativeLayout rlJn;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.rl_worktime)
    RelativeLayout rlWorktime;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.rl_range)
    RelativeLayout rlRange;
    @BindView(R.id.tv_requirements)
    TextView tvRequirements;
    @BindView(R.id.rl_requirements)
    RelativeLayout rlRequirements;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rl_describe)
    RelativeLayout rlDescribe;
    @BindView(R.id.sr)
    ScrollView sr;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.btn_public)
    Button btnPublic;

     @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    //职位类型接口返回的数据
    private String BodyContent;
    /**
     * Created once in initPre and only shown by the salary row; the null check in the click
     * handler covers clicks before it exists.
     */
    private OptionsPickerView pvOptions;
    /**
     * First picker column: every entry of R.array.salary, in order, so index k here is the lower
     * bound the user picked.
     */
    private List<String> list = new ArrayList<>();//薪资范围
    /**
     * Second picker column, parallel to list: list1.get(k) holds the upper bounds offered for
     * list.get(k), and index 0 holds a single null.
     */
    private List<List<String>> list1 = new ArrayList<>();//薪资范围
    /**
     * The same salary entries without the first one, so mlist1.get(i) equals list.get(i + 1);
     * getNextData indexes into this list.
     */
    private List<String> mlist1 = new ArrayList<>();//薪资范围

    private String Position;//职位名称
    private String PositionId;//职位类型Id
    private String SkillLabel;//技能标签
    private String WorkId;//工作方式
    private String WorktimeId;//工作时段
    private String describe;//职位描述
    private String PositionName;//职位类型
    /**
     * Numbers that prefix "k" in the picked entries, sent as SalaryMin and SalaryMax; both stay 0
     * when the negotiable entry is picked or nothing was picked.
     */
    private int  startrang =0;//起始薪资
    private int  endrang=0;//最高薪资
    private String requirementsId;//要求
    private String schoolId;
    /**
     * Stays null until PositionParams gets a 20000 response, and is reset to null on any other
     * code, so the four wheel rows do nothing until then.
     */
    private WorkBean workBean =null;//其它参数数据的bean集合
    private EnterAuthenBean enterAuthenBean =null;//发布信息的bean集合
    /**
     * Reused by JsonFromat for each submit; the list it returns is this same object, which is what
     * goes into the request map.
     */
    private List<SkillsLabel> dataBeans =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initData, because initData writes the enterprise
        // name into tvName.
        setContentView(R.layout.activity_publicposition);
        ButterKnife.bind(this);

        initData();
        // Both requests are asynchronous, so BodyContent and workBean are filled some time after
        // onCreate returns, and rows that depend on them check for null or empty first.
        PositionData();
        PositionParams();//加载工作方式等其它参数
        initPre();
    }

    private void initData() {
        // This local hides the BodyContent field, so the field is not set here; it only receives
        // the position type response in PositionData.
        String BodyContent = getIntent().getStringExtra("BodyContent");
        enterAuthenBean = new Gson().fromJson(BodyContent, EnterAuthenBean.class);
        // The screen expects the intent extra to hold a full enterprise record whose BodyContent
        // is present; the same record later supplies EnterpriseInfoId in getAddJob.
        tvName.setText(enterAuthenBean.getBodyContent().getEnterpriseName());//设置企业名称
    }

    private int replaceK(String s){
      // Deletes every "k" and parses the rest as an int, so "12k" gives 12; any other non-digit
      // text throws NumberFormatException, which is why the listener checks for "面议" before
      // calling this.
      return   Integer.parseInt(s.replaceAll("k", ""));
    }

    private void initPre() {
        // The picker's content comes entirely from this string array resource; its order decides
        // both columns.
        String[] stringArray = getResources().getStringArray(R.array.salary);
        for (int i = 0; i < stringArray.length; i++) {
            list.add(stringArray[i]);
        }
        for(int i =1;i<stringArray.length;i++){
            mlist1.add(stringArray[i]);
        }
        List<String> stringList = new ArrayList<>();
        // Fills index 0 so that list1 stays aligned with list, and the first lower-bound entry
        // gets a one-item second column.
        stringList.add(null);
        list1.add(stringList);
        // For k ≥ 1, list1[k] is getNextData(k-1), so each lower bound list[k] is offered upper
        // bounds taken from the entries after it (the last one only itself).
        for (int i = 0; i < mlist1.size(); i++){
            // Example with six entries: k = 2 calls getNextData(1), start 2, end 4, giving
            // mlist1[2..3], which is list[3] and list[4]; k = 5 calls getNextData(4), start 5
            // equals the size 5, so the loop adds nothing and the fallback returns list[5].
            list1.add(getNextData(i));
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Picking the literal "面议" entry stores 0 for both bounds and shows the entry
                // text, whatever the second column holds.
                if (list.get(options1).equals("面议")){
                    setTextString(tvRange, list.get(options1));
                    startrang = 0;
                    endrang =0;
                }else {
                    // Otherwise both columns are parsed; choosing "5k" and then "8k" stores 5 and
                    // 8 and shows "5-8k".
                    startrang = replaceK(list.get(options1));
                    endrang =replaceK(list1.get(options1).get(options2));
                    setTextString(tvRange, replaceK(list.get(options1)) + "-" + replaceK(list1.get(options1).get(options2)) + "k");
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("薪资(按80小时/月计算)")
                .setSubCalSize(15)
                .setTitleSize(13)
                .setContentTextSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#ff4eb262"))
                .setCancelColor(Color.parseColor("#ff4eb262"))
                .isCenterLabel(false)
                .setCyclic(false,false,false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        // Linking list to list1 makes the second column change with the first selection; options2
        // in the listener is an index into list1.get(options1).
        pvOptions.setPicker(list,list1);

    }

    /**
     * 获取二级分类
     *
     */
    private ArrayList<String> getNextData(int position) {
        ArrayList<String> stringList = new ArrayList<>();
        // Gives position + 1 upper bounds, from mlist1 index position + 1 up to 2 * (position +
        // 1), exclusive; for position 0 that is only index 1.
        int start = position + 1;
        int end = start + start;
        // Caps the window at the end of mlist1, so higher lower bounds get shorter lists instead
        // of going past the end.
        if (end >= mlist1.size()) {
            end = mlist1.size();
        }

        for (int i = start; i < end; i++) {
            stringList.add(mlist1.get(i));
        }
        // The highest lower bound has no higher entry, so it is offered itself as upper bound.
        if (stringList.isEmpty()) {
            stringList.add(mlist1.get(position));
        }
        return stringList;
    }

    private void setTextString(TextView tv,String value){
        tv.setText(value);
        // Each row is set to the same grey when a value is chosen, so every filled row looks the
        // same.
        tv.setTextColor(Color.parseColor("#ff9a9a9a"));

    }

    private void PositionData() {
        Map<String, String> map= new HashMap<String, String>();
        LoanService.getPositionData(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                SelectpositionBean selectpositionBean = new Gson().fromJson(response, SelectpositionBean.class);
                // The raw JSON is kept only on code 20000 and passed as-is to
                // SelectPositionActivity; on error or any other code BodyContent stays empty and
                // the type row shows a network toast.
                if (selectpositionBean.getCodeStatus()==20000){
                    BodyContent=response;
                }
            }
        });
    }

    private void PositionParams() {
        Map<String, String> map= new HashMap<String, String>();
        LoanService.getPositionOtherParams(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: "+response);
                workBean = new Gson().fromJson(response,WorkBean.class);
                // Any code other than 20000 drops the parsed bean, so a failed response is treated
                // like a missing one.
                if (workBean.getCodeStatus()!=20000){
                    workBean=null;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each case relies only on the returned intent and its extras,
        // and a missing intent or an empty extra leaves the earlier choice and label unchanged.
        switch (requestCode) {
            case 301://接收职位名称
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("Position"))) {
                    return;
                }
                Position = data.getStringExtra("Position");
                setTextString(tvPosition, Position);
                break;
            case 302://接收职位描述

                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("describe"))) {
                    return;
                }
                describe = data.getStringExtra("describe");
                // The full text is kept in describe and sent on submit, and is also handed back to
                // the editor when the row is opened again; the row itself only shows a fixed
                // status text.
                setTextString(tvDescribe, "已填写");
                break;
            case 303://接收职位类型

                if (data == null) {
                    return;
                }

                if (TextUtils.isEmpty(data.getStringExtra("PositionName"))) {
                    return;
                }

                // Type name and id are both required, because PositionId is later needed to open
                // the skill screen and is sent as JobPosition.
                if (TextUtils.isEmpty(data.getStringExtra("PositionId"))) {
                    return;
                }

                PositionName = data.getStringExtra("PositionName");
                PositionId = data.getStringExtra("PositionId");
               setTextString(tvType,PositionName);

                break;
            case 304://接收技能标签

                if (data == null) {
                    return;
                }

                if (TextUtils.isEmpty(data.getStringExtra("SkillLabel"))) {
                    return;
                }

                if (TextUtils.isEmpty(data.getStringExtra("number"))) {
                    return;
                }

                // SkillLabel holds JSON array text that JsonFromat parses on submit, while the row
                // shows the separate "number" extra rather than the labels.
                SkillLabel = data.getStringExtra("SkillLabel");
                setTextString(tvJn, data.getStringExtra("number"));

                break;
        }
    }


    @OnClick({R.id.back, R.id.rl_name, R.id.rl_position, R.id.rl_type, R.id.rl_describe,
            R.id.rl_jn, R.id.rl_work, R.id.rl_worktime, R.id.rl_range,
            R.id.rl_requirements, R.id.rl_school, R.id.btn_public,R.id.ly_cirfim})
    public void onViewClicked(View v) {
        // One Intent is created per click and each case sets its target class; cases that only
        // finish or show a dialog leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_position://编辑职位名称

                intent.setClass(PublicpositionActivity.this, EditPositionNameActivity.class);
                startActivityForResult(intent, 301);
                break;
            case R.id.rl_describe://编辑职位描述

                intent.setClass(PublicpositionActivity.this, EditdescribeActivity.class);
                intent.putExtra("describe", describe);
               startActivityForResult(intent, 302);
                break;
            case R.id.rl_type://选择职位类型
                // An empty BodyContent means the type request has not finished or did not return
                // 20000.
                if (TextUtils.isEmpty(BodyContent)){
                    Toast.makeText(PublicpositionActivity.this,"获取职位类型失败，请检查网络连接...",Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(PublicpositionActivity.this, SelectPositionActivity.class);
                intent.putExtra("BodyContent",BodyContent);
                startActivityForResult(intent, 303);

                break;
            case R.id.rl_jn://选择技能标签
                // Skills are fetched per position type, so this row is blocked until
                // onActivityResult has stored a PositionId.
                if (TextUtils.isEmpty(PositionId)){
                    Toast.makeText(PublicpositionActivity.this,"请先选择职位类型",Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(PublicpositionActivity.this, SkillsLabelActivity.class);
                // The skill screen receives the previous JSON selection under isSelect, or the
                // string "false" when nothing was chosen yet.
                if (!TextUtils.isEmpty(SkillLabel)){
                    intent.putExtra("isSelect",SkillLabel);
                }else {
                    intent.putExtra("isSelect","false");
                }
                intent.putExtra("PositionId",PositionId);
                startActivityForResult(intent, 304);
                break;
            case R.id.rl_work:
                // The bean, its body and the specific list must all be present, or the click is
                // ignored with no message; the other three wheel rows use the same guard chain.
                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }
                if (workBean.getBodyContent().getModeData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getModeData(), "工作方式", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        // position indexes the same mode list that was passed to the dialog, so
                        // the stored id and the shown name come from one entry.
                        WorkId=workBean.getBodyContent().getModeData().get(position).getId();
                        setTextString(tvWork, workBean.getBodyContent().getModeData().get(position).getParamName());
                    }
                });
                break;
            case R.id.rl_worktime://工作时段

                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }
                if (workBean.getBodyContent().getWorkingHoursData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getWorkingHoursData(), "工作时段", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        WorktimeId=workBean.getBodyContent().getWorkingHoursData().get(position).getId();
                        setTextString(tvWorktime,  workBean.getBodyContent().getWorkingHoursData().get(position).getParamName());
                    }
                });
                break;
            case R.id.rl_range://选择薪资范围
               if (pvOptions!=null){
                   pvOptions.show();
               }
                break;
            case R.id.rl_requirements:
                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }
                if (workBean.getBodyContent().getExperienceData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getExperienceData(), "经验要求", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        requirementsId=workBean.getBodyContent().getExperienceData().get(position).getId();
                        setTextString(tvRequirements, workBean.getBodyContent().getExperienceData().get(position).getParamName());
                    }
                });

                break;
            case R.id.rl_school:
                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }
                if (workBean.getBodyContent().getEducationData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getEducationData(), "最低学历", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        schoolId=workBean.getBodyContent().getEducationData().get(position).getId();
                        setTextString(tvSchool, workBean.getBodyContent().getEducationData().get(position).getParamName());
                    }
                });
                break;
            case R.id.btn_public:
                // Fields are checked in this order and only the first missing one is reported;
                // WorktimeId is not among them and is sent as it stands.
                if (TextUtils.isEmpty(Position)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请填写职位名称");
                    return;
                }

                if (TextUtils.isEmpty(PositionId)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请选择职位类型");
                    return;
                }

                if (TextUtils.isEmpty(SkillLabel)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请选择技能要求");
                    return;
                }

                if (TextUtils.isEmpty(WorkId)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请选择工作方式");
                    return;
                }


                // Salary is checked through the row text rather than startrang, because 0 and 0 is
                // a valid stored result of the negotiable choice.
                if (TextUtils.isEmpty(tvRange.getText().toString())) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请选择薪资范围");
                    return;
                }
                if (TextUtils.isEmpty(requirementsId)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请选择经验要求");
                    return;
                }
                if (TextUtils.isEmpty(schoolId)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请选择最低学历");
                    return;
                }
                if (TextUtils.isEmpty(describe)) {
                    ToastUtil.showToast(PublicpositionActivity.this, "请填写职位描述");
                    return;
                }
                // Only reached when every check above passes; all values come from fields set by
                // onActivityResult, the picker or the wheel dialogs.
                getAddJob();

                break;
            //职位信息发布规则
            case R.id.ly_cirfim:
                // Opens the publishing rules page in the in-app web view, which receives its title
                // and address as extras.
                intent.setClass(PublicpositionActivity.this, WebViewActivity.class);
                intent.putExtra("title", "闲将职位信息发布规则");
                intent.putExtra("url",  "https://docs.example/%E9%97%B2%E5%B0%86%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE/%E9%97%B2%E5%B0%86%E8%81%8C%E4%BD%8D%E4%BF%A1%E6%81%AF%E5%8F%91%E5%B8%83%E8%A7%84%E5%88%99.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Turns the skill selection JSON array into SkillsLabel objects by parsing each element again
     * with Gson.
     */
    private List<SkillsLabel> JsonFromat(String data){
        // 每次重新解析，避免重复提交时技能标签累加
        dataBeans.clear();
        try {
            JSONArray array=new JSONArray(data);
            SkillsLabel dataBean;
            for(int i=0;i<array.length();i++){
                JSONObject object=array.getJSONObject(i);
                dataBean=new Gson().fromJson(object.toString(),SkillsLabel.class);
                dataBeans.add(dataBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }
    //发布职位接口
    private void getAddJob() {
        Date currentTime = new Date();//获取当前时间
        // The pattern contains exactly one space, so the split yields two parts: the date, then
        // time with milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String dateString = formatter.format(currentTime);
        String[] split = dateString.split(" ");
        // Joining the parts with "T" gives a local timestamp of the form yyyy-MM-ddTHH:mm:ss.SSS
        // with no time zone.
        String time=split[0]+"T"+split[1];

        Map<String, Object> map = new HashMap<String, Object>();
        // An empty Id and JobStatus 0 are sent on every call from this screen, so each submit
        // creates a new posting request.
        map.put("Id", "");
        map.put("EnterpriseInfoId", enterAuthenBean.getBodyContent().getId());
        map.put("JobName", Position);
        map.put("JobPosition", PositionId);
        map.put("JobMode",WorkId);
        map.put("WorkingHours",WorktimeId);
        // The salary values go as ints, while every id value goes as the string returned by the
        // server or a child screen.
        map.put("SalaryMin" ,startrang);
        map.put("SalaryMax" ,endrang);
        map.put("Experience",requirementsId);
        map.put("Education",schoolId);
        map.put("JobDes",describe);
        map.put("JobStatus" , 0);
        map.put("CreateDateTime",time);
        // JsonFromat is called here, on every submit, so the Skills value always reflects the
        // current SkillLabel.
        map.put("Skills" , JsonFromat(SkillLabel));
        LoanService.getAddEnterpriseJobInfo(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                PublicpositionBean publicpositionBean = new Gson().fromJson(response, PublicpositionBean.class);
                // Only code 20000 shows the review notice and closes the screen; any other code,
                // and onError, leave the screen open without telling the user.
                if (publicpositionBean.getCodeStatus() == 20000) {
                    Toast.makeText(PublicpositionActivity.this,"已提交审核，24小时内将审核发布",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
