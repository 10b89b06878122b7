/*
 * Lets an enterprise user edit or delete an existing job posting. The job arrives as JSON in the
 * "Bodycontent" intent extra. Its values are copied into fields and shown in the rows, then
 * changed by wheel pickers, the salary picker, or results from the description and skill-label
 * screens. The lists for work mode, hours, experience and education come from an asynchronous
 * request, and those rows do nothing until it succeeds. Publishing sends the fields' current
 * values as one map to the edit service, and deleting sends the job id and the logged-in user's
 * id. Either one closes the screen only on a success status with a true body.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.Editjob;
import com.example.administrator.free_will_android.bean.JobinfoBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.SkillsLabel;
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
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

public class EditJobsActivity extends BaseActivity {
    private static final String TAG = "EditJobsActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.btn_public)
    Button btnPublic;
    @BindView(R.id.btn_edit)
    Button btnEdit;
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
    @BindView(R.id.ly_cirfim)
    LinearLayout lyCirfim;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    /**
     * Shared list that JsonFromat clears and refills on every call, so the list it returned
     * earlier changes on the next call.
     */
    private List<SkillsLabel> dataBeans = new ArrayList<>();
    /**
     * Option lists for the wheel pickers. It stays null until PositionParams gets a response with
     * status 20000, and every picker row checks for null first.
     */
    private WorkBean workBean = null;
    /**
     * First salary column: every entry of R.array.salary, in order.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Second salary column, with one inner list for each entry of list at the same index. Index 0
     * holds a single null placeholder.
     */
    private List<List<String>> list1 = new ArrayList<>();
    /**
     * The salary entries without the first one. getNextData picks upper bounds from it by index.
     */
    private List<String> mlist1 = new ArrayList<>();
    private LogingBean logingBean;
    private String jobInfoId;
    private String EnterpriseInfoId;
    private String JobName;
    /**
     * The id-valued fields (PositionId, JobMode, WorkingHours, Experience, Education) are what
     * getEditUtils sends, and the pickers overwrite them with the chosen item's id. The matching
     * Name/Text fields are read only for the initial display.
     */
    private String PositionId;
    private String JobMode;
    private String JobModeName;
    /**
     * Salary bounds are the picker entries with "k" removed. Both are 0 when the "面议" entry is
     * chosen.
     */
    private int SalaryMin;
    private int SalaryMax;
    private String SalaryRange;
    private String Experience;
    private String ExperienceText;
    private String Education;
    private String EducationText;
    private String JobDes;
    private String WorkingHours;
    private String WorkingHoursName;
    /**
     * JSON array text of the skills. It is first serialized from the loaded job and later replaced
     * by the SkillsLabelActivity result. JsonFromat parses it back into objects when publishing.
     */
    private String SkillLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_jobs);
        // Views must be bound before initData, because initData writes into them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Starts the option-list request first. Its answer arrives later, so workBean may still be
        // null while the rest of the setup runs.
        PositionParams();
        // Logged-in user, needed later for the delete request's CurrentUserInfoId.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        String Bodycontent = getIntent().getStringExtra("Bodycontent");
        // The whole job, including its enterprise, comes from the caller as JSON. Every field and
        // row below is read from this one object.
        JobinfoBean jobinfoBean = new Gson().fromJson(Bodycontent, JobinfoBean.class);
        jobInfoId = jobinfoBean.getBodyContent().getJobInfo().getId();
        // Skills are kept as JSON text, the same form SkillsLabelActivity receives and returns.
        SkillLabel = new Gson().toJson(jobinfoBean.getBodyContent().getJobInfo().getSkills());
        PositionId = jobinfoBean.getBodyContent().getJobInfo().getJobPosition();
        EnterpriseInfoId = jobinfoBean.getBodyContent().getJobInfo().getEnterpriseInfoId();
        JobName = jobinfoBean.getBodyContent().getJobInfo().getJobName();
        JobMode = jobinfoBean.getBodyContent().getJobInfo().getJobMode();
        JobModeName = jobinfoBean.getBodyContent().getJobInfo().getJobModeText();
        SalaryMin = jobinfoBean.getBodyContent().getJobInfo().getSalaryMin();
        SalaryMax = jobinfoBean.getBodyContent().getJobInfo().getSalaryMax();
        SalaryRange = jobinfoBean.getBodyContent().getJobInfo().getSalaryRange();
        Experience = jobinfoBean.getBodyContent().getJobInfo().getExperience();
        ExperienceText = jobinfoBean.getBodyContent().getJobInfo().getExperienceText();
        Education = jobinfoBean.getBodyContent().getJobInfo().getEducation();
        EducationText = jobinfoBean.getBodyContent().getJobInfo().getEducationText();
        WorkingHours = jobinfoBean.getBodyContent().getJobInfo().getWorkingHours();
        WorkingHoursName = jobinfoBean.getBodyContent().getJobInfo().getWorkingHoursText();
        JobDes = jobinfoBean.getBodyContent().getJobInfo().getJobDes();
        setTextString(tvName, jobinfoBean.getBodyContent().getEnterpriseInfo().getEnterpriseName());
        setTextString(tvPosition, JobName);
        setTextString(tvType, jobinfoBean.getBodyContent().getJobInfo().getJobPositionText());
        // The skills row shows a count only when there is at least one label; otherwise it is left
        // unchanged.
        if (jobinfoBean.getBodyContent().getJobInfo().getSkills().size() > 0) {
            setTextString(tvJn, jobinfoBean.getBodyContent().getJobInfo().getSkills().size() + "个标签");
        }
        setTextString(tvWork, JobModeName);
        setTextString(tvWorktime, WorkingHoursName);
        setTextString(tvRange, SalaryRange);
        setTextString(tvRequirements, ExperienceText);
        setTextString(tvSchool, EducationText);
        // Only a marker is shown for the description, not its text.
        if (!TextUtils.isEmpty(jobinfoBean.getBodyContent().getJobInfo().getJobDes())) {
            setTextString(tvDescribe, "已填写");
        }
        // The salary picker is built last, so pvOptions is null until this call returns.
        initPre();
    }

    private void initPre() {
        //数据
        String[] options1Items = getResources().getStringArray(R.array.salary);
        for (int i = 0; i < options1Items.length; i++) {
            list.add(options1Items[i]);
        }
        // Starting at 1 means mlist1.get(i) equals list.get(i + 1).
        for (int i = 1; i < options1Items.length; i++) {
            mlist1.add(options1Items[i]);
        }

        //添加第一个
        List<String> placeholder = new ArrayList<>();//选项2的数据
        // The placeholder keeps list1 the same length as list, so the second column for
        // first-column index k is list1.get(k).
        placeholder.add(null);
        list1.add(placeholder);

        //添加之后的所有选项2的数据
        for (int i = 0; i < mlist1.size(); i++) {
            // list1 index i + 1 gets the upper bounds for the lower bound list.get(i + 1), which
            // is mlist1.get(i).
            list1.add(getNextData(i));
        }
        //条件监听器
        pvOptions = new OptionsPickerBuilder(EditJobsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (list.get(options1).equals("面议")) {
                    setTextString(tvRange, list.get(options1));
                    SalaryMin = 0;
                    SalaryMax = 0;
                } else {
                    // Both bounds are parsed from their labels by replaceK, and the shown text is
                    // rebuilt from the parsed numbers. For example, entries "5k" and "10k" give
                    // SalaryMin 5, SalaryMax 10 and the text "5-10k".
                    SalaryMin = replaceK(list.get(options1));
                    SalaryMax = replaceK(list1.get(options1).get(option2));
                    setTextString(tvRange, replaceK(list.get(options1)) + "-" + replaceK(list1.get(options1).get(option2)) + "k");
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("薪资范围（月薪，单位：千元)")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(13)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#ff4eb262"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ff4eb262"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//是否循环滚动
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Links the two columns: when the first wheel is at k, the second wheel shows
        // list1.get(k).
        pvOptions.setPicker(list, list1);
    }

    private OptionsPickerView pvOptions;

    /**
     * Removes every lowercase "k" and parses the rest as a decimal int. Any other non-digit text
     * makes Integer.parseInt throw NumberFormatException.
     */
    private int replaceK(String string) {
        String name = string.replaceAll("k", "");
        return Integer.parseInt(name);
    }

    // Upper-bound salary choices offered for the given lower bound
    private ArrayList<String> getNextData(int i) {
        ArrayList<String> typeList = new ArrayList<>();
        // size is the mlist1 index just above the lower bound, which is mlist1.get(i). The end
        // index is 2 * size, capped at mlist1.size(), so at most size entries follow. With 5
        // entries, i = 0 gives index 1, i = 1 gives 2..3, i = 2 gives 3..4, i = 3 gives 4, and i =
        // 4 gives none.
        int size = i + 1;
        i = size + size;
        if (i >= mlist1.size()) {
            i = mlist1.size();
        }
        for (int j = size; j < i; j++) {
            typeList.add(mlist1.get(j));
        }
        // The highest lower bound has no higher entry, so it is offered itself as upper bound.
        if (typeList.isEmpty()) {
            typeList.add(mlist1.get(size - 1));
        }
        return typeList;
    }

    /**
     * Every value shown in a row goes through here, which also switches the text to a fixed grey
     * (ARGB ff9a9a9a).
     */
    private void setTextString(TextView tv, String text) {
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#ff9a9a9a"));
    }

    private List<SkillsLabel> JsonFromat(String jsonStr) {
        // Clearing first keeps repeated publishes from piling up labels.
        dataBeans.clear();
        try {
            // Each array element is re-serialized and handed to Gson as one SkillsLabel. A
            // JSONException stops parsing and returns whatever was parsed so far.
            JSONArray jsonArr = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                SkillsLabel labelBean = new Gson().fromJson(jsonObj.toString(), SkillsLabel.class);
                dataBeans.add(labelBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    private void PositionParams() {
        Map<String, String> params = new HashMap<>();
        // The parameter map is empty, so the request takes no input from this screen.
        LoanService.getPositionOtherParams(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                workBean = new Gson().fromJson(response, WorkBean.class);
                // Any status other than 20000 clears workBean, so the picker rows stay inert, just
                // as on error or before the answer arrives.
                if (!(workBean.getCodeStatus() == 20000)) {
                    workBean = null;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 302 and 304, the ones started in onViewClicked, are handled; any
        // other code does nothing here.
        switch (requestCode) {
            case 302:// 职位描述
                // A result with no data, or with an empty description, returns early and keeps the
                // previous description.
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("describe"))) {
                    return;
                }
                JobDes = data.getStringExtra("describe");
                setTextString(tvDescribe, "已填写");
                break;
            case 304://技能标签
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getStringExtra("SkillLabel"))) {
                    return;
                }
                // Both extras are needed; if either is empty, SkillLabel and the row keep their
                // old values.
                if (TextUtils.isEmpty(data.getStringExtra("number"))) {
                    return;
                }
                SkillLabel = data.getStringExtra("SkillLabel");
                // The row shows the returned "number" text exactly as given.
                setTextString(tvJn, data.getStringExtra("number"));
                break;
        }
    }

    @OnClick({R.id.back, R.id.rl_jn, R.id.rl_work, R.id.rl_worktime, R.id.rl_range, R.id.rl_requirements, R.id.rl_school, R.id.rl_describe, R.id.ly_cirfim, R.id.btn_edit, R.id.btn_public})
    public void onViewClicked(View view) {
        // Only the description and skill-label cases use this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_edit://删除
                getDelectJobUtils();
                break;
            case R.id.btn_public://发布修改
                getEditUtils();
                break;
            case R.id.rl_describe://职位描述
                intent.setClass(EditJobsActivity.this, EditdescribeActivity.class);
                intent.putExtra("describe", JobDes);
                startActivityForResult(intent, 302);
                break;
            case R.id.rl_jn://技能标签
                intent.setClass(EditJobsActivity.this, SkillsLabelActivity.class);
                // An empty SkillLabel is sent as the literal string "false" instead of JSON.
                if (!TextUtils.isEmpty(SkillLabel)) {
                    intent.putExtra("isSelect", SkillLabel);
                } else {
                    intent.putExtra("isSelect", "false");
                }
                // PositionId is passed along with the current labels to the skill-label screen.
                intent.putExtra("PositionId", PositionId);
                startActivityForResult(intent, 304);
                break;
            case R.id.rl_work:
                //工作方式
                if (workBean == null) return;
                if (workBean.getBodyContent() == null) return;
                if (workBean.getBodyContent().getModeData() == null) return;
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getModeData(),
                        "工作方式", new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // The chosen item's id goes into the field sent on publish, and
                                // its name is shown in the row.
                                JobMode = workBean.getBodyContent().getModeData().get(postion).getId();
                                setTextString(tvWork, workBean.getBodyContent().getModeData().get(postion).getParamName());
                            }
                        });
                break;
            case R.id.rl_worktime:
                //工作时段
                if (workBean == null) return;
                if (workBean.getBodyContent() == null) return;
                if (workBean.getBodyContent().getWorkingHoursData() == null) return;
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getWorkingHoursData(),
                        "工作时段", new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                WorkingHours = workBean.getBodyContent().getWorkingHoursData().get(postion).getId();
                                setTextString(tvWorktime, workBean.getBodyContent().getWorkingHoursData().get(postion).getParamName());
                            }
                        });
                break;
            case R.id.rl_range://薪资范围
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_requirements:
                //经验要求
                if (workBean == null) return;
                if (workBean.getBodyContent() == null) return;
                if (workBean.getBodyContent().getExperienceData() == null) return;
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getExperienceData(),
                        "经验要求", new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                Experience = workBean.getBodyContent().getExperienceData().get(postion).getId();
                                setTextString(tvRequirements, workBean.getBodyContent().getExperienceData().get(postion).getParamName());
                            }
                        });
                break;
            case R.id.rl_school:
                //最低学历
                if (workBean == null) return;
                if (workBean.getBodyContent() == null) return;
                if (workBean.getBodyContent().getEducationData() == null) return;
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getEducationData(),
                        "最低学历", new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                Education = workBean.getBodyContent().getEducationData().get(postion).getId();
                                setTextString(tvSchool, workBean.getBodyContent().getEducationData().get(postion).getParamName());
                            }
                        });
                break;
        }
    }

    private void getEditUtils() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String time = simpleDateFormat.format(date);
        // The timestamp is built from the date, a "T", then the time with milliseconds. It uses
        // the device's default time zone and carries no zone offset.
        String[] pramString = time.split(" ");
        String currentTime = pramString[0] + "T" + pramString[1];
        // Every field is sent whether edited or not, so unchanged values go out as they were
        // loaded.
        Map<String, Object> paramsEnter = new HashMap<>();
        paramsEnter.put("Id", jobInfoId);
        paramsEnter.put("EnterpriseInfoId", EnterpriseInfoId);
        paramsEnter.put("JobName", JobName);
        paramsEnter.put("JobPosition", PositionId);
        paramsEnter.put("JobMode", JobMode);
        paramsEnter.put("WorkingHours", WorkingHours);
        paramsEnter.put("SalaryMin", SalaryMin);
        paramsEnter.put("SalaryMax", SalaryMax);
        paramsEnter.put("Experience", Experience);
        paramsEnter.put("Education", Education);
        paramsEnter.put("JobDes", JobDes);
        // JobStatus is always sent as 1.
        paramsEnter.put("JobStatus", 1);
        paramsEnter.put("CreateDateTime", currentTime);
        // Skills are sent as parsed SkillsLabel objects, not as the JSON text.
        paramsEnter.put("Skills", JsonFromat(SkillLabel));
        LoanService.getEditEnterpriseJobInfo(paramsEnter, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                Editjob bean = new Gson().fromJson(response, Editjob.class);
                // The screen closes only on status 20000 with a true body. Otherwise it stays open
                // and the result is only logged.
                if (bean.getCodeStatus() == 20000) {
                    if (bean.isBodyContent()) {
                        finish();
                    }
                }
            }
        });
    }

    private void getDelectJobUtils() {
        Map<String, Object> paramsJob = new HashMap<>();
        paramsJob.put("JobInfoId", jobInfoId);
        // Uses the user parsed from preferences in initData.
        paramsJob.put("CurrentUserInfoId", logingBean.getBodyContent().getId());
        LoanService.geDeleteEnterpriseJobInfo(paramsJob, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                Editjob bean = new Gson().fromJson(response, Editjob.class);
                // Same success rule as publishing: status 20000 and a true body close the screen.
                if (bean.getCodeStatus() == 20000) {
                    if (bean.isBodyContent()) {
                        finish();
                    }
                }
            }
        });
    }
}
