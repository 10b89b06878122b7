/*
 * Edits the job-expectation part of a resume: it fills the form from a resume JSON passed in the
 * launching Intent, lets the user change each field through pickers or child activities, and posts
 * the result with LoanService. onCreate binds the views, loads the stored values and builds the
 * salary picker in initData, then starts two asynchronous requests whose results (workBean and
 * BodyContent) gate the work-hours, work-mode and position rows. Position and skill choices come
 * back through onActivityResult under request codes 303 and 304. Fields such as PositionId,
 * SkillLabel, Worktime, WorktimeId, WorkId, startrang and endrang hold the current choices, which
 * the submit checks read and saveUtils sends; the activity finishes once the server accepts the
 * save.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.bean.SkillsLabel;
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpectedpositionActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.rl_jn)
    RelativeLayout rlJn;
    @BindView(R.id.tv_jn)
    TextView tvJn;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_worktime)
    RelativeLayout rlWorktime;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.rl_workhours)
    RelativeLayout rlWorkhours;
    @BindView(R.id.tv_workhours)
    TextView tvWorkhours;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.enter_commit)
    Button enterCommit;

    /**
     * Holds the response of PositionParams; it stays null until that request returns code 20000,
     * and while it is null the work-hours and work-mode rows do nothing.
     */
    private WorkBean workBean = null;
    /**
     * Two-column salary picker, built once by initPre during onCreate; its first column is list
     * and its second is list1.
     */
    private OptionsPickerView pvOptions;
    /**
     * Every salary entry from R.array.salary, in order; the picker's first column.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Second picker column, with one inner list for each entry of list at the same index; index 0
     * holds only a null placeholder.
     */
    private List<List<String>> list1 = new ArrayList<>();
    /**
     * The salary entries without the first one; getNextData takes its second-column choices from
     * this list.
     */
    private List<String> mlist1 = new ArrayList<>();
    /**
     * Salary bounds parsed from the picker strings and sent as SalaryMin and SalaryMax; both are
     * set to 0 when the "面议" entry is picked.
     */
    private int startrang = 0;
    private int endrang = 0;
    /**
     * Current expected position; PositionId must be non-empty before the skill row opens and
     * before submitting.
     */
    private String PositionName;
    private String PositionId;
    /**
     * JSON array text of the chosen skills, either serialized from the resume or returned by the
     * skill activity; JsonFromat parses it back into SkillsLabel objects for the save.
     */
    private String SkillLabel;
    /**
     * Monthly hours text ending in "h", such as "8h"; replaceh turns it into the integer sent as
     * WorkTime.
     */
    private String Worktime;
    /**
     * Ids of the chosen work-hours and work-mode parameters, sent as WorkingHours and JobMode.
     */
    private String WorktimeId;
    private String WorkId;
    /**
     * Entries of R.array.month_time, offered by the monthly-hours wheel.
     */
    private ArrayList<String> workList = new ArrayList<>();
    /**
     * Raw JSON from PositionData, kept only on code 20000 and passed unchanged to
     * SelectPositionActivity; while it is empty the position row shows a toast instead.
     */
    private String BodyContent;
    private LogingBean logingBean = null;
    /**
     * Reused by JsonFromat on every call, so each call returns this same list, cleared and
     * refilled.
     */
    private List<SkillsLabel> dataBeans = new ArrayList<>();
    private ResumeInfoBean resumeInfoBean = null;
    private String Response;
    private static final String TAG = "ExpectedpositionActivit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expectedposition);
        // Binding must come before initData, because initData writes to the bound TextViews.
        ButterKnife.bind(this);
        // initData runs before the requests start; both network calls return asynchronously, so
        // until they complete, the rows that depend on them behave as if loading had failed.
        initData();
        PositionParams();
        PositionData();
    }

    private void initData() {
        // The caller must pass the resume JSON under "Response" with a body, since every field
        // below reads resumeInfoBean.getBodyContent().
        Response = getIntent().getStringExtra("Response");
        resumeInfoBean = new Gson().fromJson(Response, ResumeInfoBean.class);
        // The logged-in user from Preferences supplies UserInfoId in saveUtils.
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        PositionName = resumeInfoBean.getBodyContent().getJobPositionText();
        PositionId = resumeInfoBean.getBodyContent().getJobPosition();

        if (!TextUtils.isEmpty(PositionName)) {
            setTextString(tvJob, PositionName);
        }
        // Skills are kept as a JSON array string in SkillLabel, the form JsonFromat parses at save
        // time; the label shows the count, e.g. three skills give "3个标签".
        if (resumeInfoBean.getBodyContent().getSkills() != null && resumeInfoBean.getBodyContent().getSkills().size() > 0) {
            SkillLabel = new Gson().toJson(resumeInfoBean.getBodyContent().getSkills());
            setTextString(tvJn, resumeInfoBean.getBodyContent().getSkills().size() + "个标签");
        }
        // The bounds start from the stored resume values, so submitting without reopening the
        // salary picker resends them.
        startrang = resumeInfoBean.getBodyContent().getSalaryMin();
        endrang = resumeInfoBean.getBodyContent().getSalaryMax();

        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getSalaryRange())) {
            setTextString(tvMoney, resumeInfoBean.getBodyContent().getSalaryRange());
        }

        // Worktime is built even when the stored hours are 0, giving "0h"; only the label is
        // skipped, so the submit check on Worktime passes and 0 is sent.
        Worktime = resumeInfoBean.getBodyContent().getWorkTime() + "h";
        if (resumeInfoBean.getBodyContent().getWorkTime() != 0) {
            setTextString(tvWorktime, Worktime);
        }
        WorktimeId = resumeInfoBean.getBodyContent().getWorkingHours();
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getWorkingHoursText())) {
            setTextString(tvWorkhours, resumeInfoBean.getBodyContent().getWorkingHoursText());
        }
        WorkId = resumeInfoBean.getBodyContent().getJobMode();
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobModeText())) {
            setTextString(tvWork, resumeInfoBean.getBodyContent().getJobModeText());
        }


        // initPre builds the salary picker from string resources; workList is then filled from
        // R.array.month_time for the hours wheel.
        initPre();
        String[] array = getResources().getStringArray(R.array.month_time);
        for (int i = 0; i < array.length; i++) {
            workList.add(array[i]);
        }
    }

    private void PositionData() {
        final Map<String, String> params = new HashMap<>();
        // Requests the position categories with an empty parameter map; an error is only logged.
        LoanService.getPositionData(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                SelectpositionBean selectpositionBean = new Gson().fromJson(response, SelectpositionBean.class);
                // Only status 20000 keeps the raw response; any other status leaves BodyContent as
                // it was.
                if (selectpositionBean.getCodeStatus() == 20000) {
                    BodyContent = response;
                }
            }
        });
    }

    private void PositionParams() {
        final Map<String, String> params = new HashMap<>();
        LoanService.getPositionOtherParams(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                workBean = new Gson().fromJson(response, WorkBean.class);
                // Any status other than 20000 discards the parsed bean, so later clicks on the
                // work-hours and work-mode rows return silently.
                if (workBean.getCodeStatus() != 20000) {
                    workBean = null;
                }
            }
        });
    }

    //回传信息页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 303 is the request code used for SelectPositionActivity; resultCode is not checked, so a
        // result counts only when both the name and the id extras are non-empty.
        if (requestCode == 303) {
            if (data == null) {
                return;
            }
            if (TextUtils.isEmpty(data.getStringExtra("PositionName"))) {
                return;
            }
            if (TextUtils.isEmpty(data.getStringExtra("PositionId"))) {
                return;
            }
            PositionName = data.getStringExtra("PositionName");
            PositionId = data.getStringExtra("PositionId");
            setTextString(tvJob, PositionName);
        } else if (requestCode == 304) {
            if (data == null) {
                return;
            }
            if (TextUtils.isEmpty(data.getStringExtra("SkillLabel"))) {
                return;
            }
            if (TextUtils.isEmpty(data.getStringExtra("number"))) {
                return;
            }

            SkillLabel = data.getStringExtra("SkillLabel");
            setTextString(tvJn, data.getStringExtra("number"));
        }
    }

    /**
     * Every filled field gets the same fixed grey text color along with its text.
     */
    private void setTextString(TextView view, String string) {
        view.setText(string);
        view.setTextColor(Color.parseColor("#ff9a9a9a"));
    }

    @OnClick({R.id.back, R.id.rl_job, R.id.rl_jn, R.id.rl_money, R.id.rl_work, R.id.rl_workhours, R.id.rl_worktime, R.id.enter_commit})
    public void onViewClicked(View view) {
        // One Intent is created per click, and only the two branches that start child activities
        // use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.rl_job:
                //前往职位选择器
                if (TextUtils.isEmpty(BodyContent)) {
                    Toast.makeText(this, "获取职位类型失败，请检查网络连接...", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(this, SelectPositionActivity.class);
                intent.putExtra("BodyContent", BodyContent);
                startActivityForResult(intent, 303);
                break;
            case R.id.rl_jn:
                //前往技能标签
                if (TextUtils.isEmpty(PositionId)) {
                    Toast.makeText(this, "请先选择期望职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(ExpectedpositionActivity.this, SkillsLabelActivity.class);
                // The skill screen receives the current selection JSON, or the literal "false"
                // when nothing is selected yet.
                if (!TextUtils.isEmpty(SkillLabel)) {
                    intent.putExtra("isSelect", SkillLabel);
                } else {
                    intent.putExtra("isSelect", "false");
                }
                intent.putExtra("PositionId", PositionId);
                startActivityForResult(intent, 304);
                break;
            case R.id.rl_money:
                //期望薪资
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_worktime:
                //月工资可接受时长
                Util.alertBottomWheelOption1(this, workList, "月工作可接受时长", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        Worktime = workList.get(postion);
                        setTextString(tvWorktime, Worktime);
                    }
                });
                break;
            case R.id.rl_workhours:
                //期望工作时段
                if (workBean == null) {
                    return;
                }
                if (workBean.getBodyContent() == null) {
                    return;
                }

                if (workBean.getBodyContent().getWorkingHoursData() == null) {
                    return;
                }
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getWorkingHoursData(), "期望工作时段", new Util.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel position indexes the same WorkingHoursData list, so the
                        // matching id is stored for saving and its name is shown.
                        WorktimeId = workBean.getBodyContent().getWorkingHoursData().get(postion).getId();
                        setTextString(tvWorkhours, workBean.getBodyContent().getWorkingHoursData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.rl_work:
                //工作方式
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
                    public void onClick(View view, int postion) {
                        // Same pattern as the work-hours row, using ModeData for the id and the
                        // shown name.
                        WorkId = workBean.getBodyContent().getModeData().get(postion).getId();
                        setTextString(tvWork, workBean.getBodyContent().getModeData().get(postion).getParamName());
                    }
                });
                break;
            case R.id.enter_commit:
                //提交数据
                    if (TextUtils.isEmpty(PositionId)) {
                        ToastUtil.showToast(this, "请选择期望职位");
                        return;
                    }
                    if (TextUtils.isEmpty(SkillLabel)) {
                        ToastUtil.showToast(this, "请选择相关技能");
                        return;
                    }
                    if (TextUtils.isEmpty(tvMoney.getText().toString())) {
                        ToastUtil.showToast(this, "请选择期望薪资");
                        return;
                    }
                    if (TextUtils.isEmpty(Worktime)) {
                        ToastUtil.showToast(this, "请选择月工资可接受时长");
                        return;
                    }
                    if (TextUtils.isEmpty(WorktimeId)) {
                        ToastUtil.showToast(this, "请选择期望工作时段");
                        return;
                    }
                    if (TextUtils.isEmpty(WorkId)) {
                        ToastUtil.showToast(this, "请选择工作方式");
                        return;
                    }
                    saveUtils();
                break;
        }
    }

    private void saveUtils() {
        final Map<String, Object> params = new HashMap<>();
        // UserInfoId comes from the logged-in user, not from the resume passed in.
        params.put("UserInfoId", logingBean.getBodyContent().getId());
        params.put("JobPosition", PositionId);
        params.put("SalaryMin", startrang);
        params.put("SalaryMax", endrang);
        // WorkTime is sent as an integer: "8h" becomes 8; replaceh throws NumberFormatException if
        // anything other than digits remains.
        params.put("WorkTime", replaceh(Worktime));
        params.put("WorkingHours", WorktimeId);
        params.put("JobMode", WorkId);
        // Skills are sent as a list of SkillsLabel objects parsed from the SkillLabel JSON text.
        params.put("Skills", JsonFromat(SkillLabel));
        LoanService.getSaveResumeInfoMain(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(ExpectedpositionActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                ResumeUserBean resumeUserBean = new Gson().fromJson(response, ResumeUserBean.class);
                // The activity closes only when the status is 20000 and the body flag is true;
                // status 20000 with a false flag leaves the screen open with no message, and any
                // other status shows the server message.
                if (resumeUserBean.getCodeStatus() == 20000) {
                    if (resumeUserBean.isBodyContent()) {
                        ExpectedpositionActivity.this.finish();
                    }
                } else {
                    Toast.makeText(ExpectedpositionActivity.this, resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private List<SkillsLabel> JsonFromat(String data) {
        // Clearing first means each call returns only the labels parsed from data, not those left
        // from an earlier call.
        dataBeans.clear();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                SkillsLabel skillsLabel = new Gson().fromJson(json.toString(), SkillsLabel.class);
                dataBeans.add(skillsLabel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    /**
     * Removes every lowercase "k" and parses the rest, e.g. "5k" gives 5; any other leftover
     * character throws NumberFormatException.
     */
    private int replaceK(String string) {
        string = string.replaceAll("k", "");
        return Integer.parseInt(string);
    }

    /**
     * Removes every "h" and parses the rest, e.g. "8h" gives 8.
     */
    private int replaceh(String string) {
        string = string.replaceAll("h", "");
        return Integer.parseInt(string);
    }

    //期望薪资
    private void initPre() {
        String[] dataS = getResources().getStringArray(R.array.salary);
        for (int i = 0; i < dataS.length; i++) {
            list.add(dataS[i]);
        }
        //二级联动数据
        for (int i = 1; i < dataS.length; i++) {
            // mlist1 skips the first salary entry, so mlist1[j] equals dataS[j + 1].
            mlist1.add(dataS[i]);
        }

        // Index 0 of list1 gets a list holding only null, so list1 stays index-aligned with list;
        // the loop then adds one list for each remaining entry, giving both lists the same length.
        List<String> placeholder = new ArrayList<>();
        placeholder.add(null);
        list1.add(placeholder);

        // For k >= 1, list1[k] = getNextData(k - 1), which holds the dataS entries from k + 1 to
        // 2k (the last k only dataS[k]). For example, k = 2 offers dataS[3] and dataS[4].
        for (int i = 0; i < mlist1.size(); i++) {
            list1.add(getNextData(i));
        }

        // On selection, the "面议" entry sets both bounds to 0; any other pair is parsed with
        // replaceK, e.g. first "5k" with second "10k" stores 5 and 10 and shows "5-10k". The
        // builder preselects index 1 in each column.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (list.get(options1).equals("面议")) {
                    setTextString(tvMoney, list.get(options1));
                    startrang = 0;
                    endrang = 0;
                } else {
                    startrang = replaceK(list.get(options1));
                    endrang = replaceK(list1.get(options1).get(options2));
                    setTextString(tvMoney, replaceK(list.get(options1)) + "-" + replaceK(list1.get(options1).get(options2)) + "k");
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("薪资范围（月薪，单位：千元)").setSubCalSize(15).setTitleSize(13).setContentTextSize(18).setTitleColor(Color.BLACK).setSubmitColor(Color.parseColor("#ff4eb262")).setCancelColor(Color.parseColor("#ff4eb262")).isCenterLabel(false).setCyclic(false, false, false).setSelectOptions(1, 1, 1).setOutSideCancelable(true).isRestoreItem(true).build();
        // setPicker links each first-column index to the inner list of list1 at the same index.
        pvOptions.setPicker(list, list1);
    }

    /**
     * Builds the second salary column for first-column entry i + 1 from mlist1 indices i + 1 up to
     * but not including 2 * (i + 1), capped at mlist1.size(). With mlist1 of size 5: i = 0 gives
     * [1], i = 1 gives [2, 3], i = 2 gives [3, 4], and the last entry, i = 4, gives [4] (itself).
     */
    private ArrayList<String> getNextData(int i) {
        ArrayList<String> mlist3 = new ArrayList<>();
        int nextbegin = i + 1;
        int endnumber = nextbegin + nextbegin;
        // Capping keeps the loop inside mlist1 for the later entries, where 2 * (i + 1) runs past
        // the end.
        if (endnumber >= mlist1.size()) {
            endnumber = mlist1.size();
        }
        for (int j = nextbegin; j < endnumber; j++) {
            mlist3.add(mlist1.get(j));
        }
        // The list is empty only when i + 1 reaches mlist1.size(), which happens for the last
        // entry alone; that entry then offers its own value, so no second column is empty.
        if (mlist3.isEmpty()) {
            mlist3.add(mlist1.get(i));
        }
        return mlist3;
    }
}
