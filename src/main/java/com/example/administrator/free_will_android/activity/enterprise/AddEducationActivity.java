/*
 * Collects one education entry and sends it to the resume service as an add, an edit or a delete.
 * onCreate fills the month lists for the two date pickers, reads the resume and login JSON to
 * choose between add and edit mode, and starts loading the education levels; the pickers and the
 * education row depend on those steps. Taps are handled in onViewClicked, which validates the form
 * before SaveUtils picks the add or edit endpoint from isEdit. All three requests share one
 * callback, which closes the screen on success.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.administrator.free_will_android.bean.WorkBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.Util;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Form for adding or editing one education entry of a resume: school, specialty, education level
 * (from the position parameters) and start/end month. It takes the same extras as AddJobActivity:
 * "Response" (resume JSON), "isDelect" ("false" = new entry) and "positon" (index of the entry).
 */
public class AddEducationActivity extends BaseActivity {

    private static final String TAG = "AddEducationActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_specialty)
    EditText etSpecialty;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.rl_startime)
    RelativeLayout rlStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Id of the chosen education level, not its display text. The picker stores getId(), and edit
     * mode stores bean.getEducation().
     */
    private String Education;
    /**
     * Start and end dates as year-month strings. The pickers build them with unpadded months, such
     * as 3 rather than 03; in edit mode they hold the entry's date text instead.
     */
    private String startTime;
    private String endTime;
    private ResumeInfoBean resumeInfoBean = null;
    private LogingBean logingBean = null;
    private WorkBean workBean = null;
    /**
     * Chooses the edit endpoint in SaveUtils and decides whether the loaded Id is sent. It is set
     * only when the requested position exists in the resume.
     */
    private boolean isEdit = false;
    /**
     * Id of the entry being edited. It stays null in add mode and is the value DelectUtils sends.
     */
    private String Id;

    /**
     * Shared list of "1" to "12"; every full year in both pickers points at this same instance.
     */
    private List<String> monthList = new ArrayList<>(); //存入月份
    private List<String> startoptionYears = new ArrayList<>();//可选年
    /**
     * Parallel to startoptionYears: entry i holds the months offered for year i.
     */
    private List<List<String>> startoptionMonths = new ArrayList<>();
    private List<String> endoptionYears = new ArrayList<>();
    private List<List<String>> endoptionMonths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addeducation);
        // Binding comes before initData, which writes to the bound text views.
        ButterKnife.bind(this);
        // initDataTime runs first because the date pickers read its lists.
        initDataTime();
        initData();
        PositionParams();
    }

    /**
     * Start: the current year (months up to now), then earlier years down to 1980. End: up to four
     * years ahead (expected graduation), then down to 1980, all with twelve months.
     */
    private void initDataTime() {
        for (int j = 1; j <= 12; j++) {
            monthList.add(String.valueOf(j));
        }
        Calendar ca = Calendar.getInstance();//获取当前日期
        // Example: in month 3 of year Y, the start picker lists Y with months 1 to 3, then Y-1
        // down to 1980 with all twelve months. The end picker lists Y+4 down to 1980, so it has
        // four more years than the start picker.
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        for (int i = year; i >= 1980; i--) {
            startoptionYears.add(String.valueOf(i));
            if (i == year) {
                List<String> list = new ArrayList<>();
                for (int m = 1; m <= month; m++) {
                    list.add(String.valueOf(m));
                }
                startoptionMonths.add(list);
            } else {
                startoptionMonths.add(monthList);
            }
        }
        for (int i = year + 4; i >= 1980; i--) {
            endoptionYears.add(String.valueOf(i));
            endoptionMonths.add(monthList);
        }
    }

    private void initData() {
        Gson gson = new Gson();
        // The login JSON is needed only by DelectUtils, for the current user's id.
        logingBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        resumeInfoBean = gson.fromJson(getIntent().getStringExtra("Response"), ResumeInfoBean.class);
        // Anything other than the exact string "false", including a missing extra, takes the edit
        // branch.
        if ("false".equals(getIntent().getStringExtra("isDelect"))) {
            isEdit = false;
            btnCancel.setVisibility(View.GONE);
        } else {
            // Defaults to 0, so without this extra the first entry is loaded.
            int position = getIntent().getIntExtra("positon", 0);
            List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> list = resumeInfoBean.getBodyContent().getEducationalExperiences();
            if (list != null && list.size() > position) {
                // As with work experience, the last remaining entry cannot be deleted here.
                if (list.size() > 1) {
                    btnCancel.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                }
                isEdit = true;
                // The text views show the server's display strings, while Education keeps the id
                // that the save request needs.
                ResumeInfoBean.BodyContentBean.EducationalExperiencesBean bean = list.get(position);
                Id = bean.getId();
                Education = bean.getEducation();
                startTime = bean.getStartDateText();
                endTime = bean.getEndDateText();
                etSchool.setText(bean.getSchoolName());
                etSpecialty.setText(bean.getSpecialty());
                tvEducation.setText(bean.getEducationText());
                tvStartime.setText(startTime);
                tvEndtime.setText(endTime);
            } else {
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the education levels. Until it answers with 20000, the education row does nothing.
     */
    private void PositionParams() {
        Map<String, String> params = new HashMap<>();
        LoanService.getPositionOtherParams(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves workBean null. PositionParams runs only from onCreate,
                // so the education row stays inactive for the rest of this screen's life.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                workBean = new Gson().fromJson(response, WorkBean.class);
                if (workBean.getCodeStatus() != 20000) {
                    workBean = null;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_education, R.id.rl_startime, R.id.rl_endtime, R.id.enter_commit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back leaves without saving anything typed.
            case R.id.back:
                finish();
                break;
            case R.id.rl_education:
                if (workBean == null) return;
                if (workBean.getBodyContent() == null) return;
                if (workBean.getBodyContent().getEducationData() == null) return;
                Util.alertBottomWheelOption3(this, workBean.getBodyContent().getEducationData(),
                        "学历", new Util.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // postion indexes the same education list that was passed to the
                                // wheel, so the stored id and the shown name come from one item.
                                Education = workBean.getBodyContent().getEducationData().get(postion).getId();
                                tvEducation.setText(workBean.getBodyContent().getEducationData().get(postion).getParamName());
                            }
                        });
                break;
            case R.id.rl_startime:
                OptionsPickerView pvStartOptions = new OptionsPickerBuilder(AddEducationActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // option2 indexes the current year's shortened list, but monthList.get
                        // returns the same value because every sublist starts at "1": in month 3,
                        // index 2 is "3" in both lists.
                        startTime = startoptionYears.get(options1) + "-" + monthList.get(option2);
                        tvStartime.setText(startTime);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("入学时间")//标题
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setContentTextSize(18)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.parseColor("#ff4eb262"))
                        .setCancelColor(Color.parseColor("#ff4eb262"))
                        .build();
                // Years and months are passed as linked lists, so turning the year wheel swaps in
                // that year's months.
                pvStartOptions.setPicker(startoptionYears, startoptionMonths);
                pvStartOptions.show();
                break;
            case R.id.rl_endtime:
                OptionsPickerView pvEndOptions = new OptionsPickerBuilder(AddEducationActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Every end year offers all twelve months, so option2 maps straight into
                        // monthList.
                        endTime = endoptionYears.get(options1) + "-" + monthList.get(option2);
                        tvEndtime.setText(endTime);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("毕业时间")
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setContentTextSize(18)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.parseColor("#ff4eb262"))
                        .setCancelColor(Color.parseColor("#ff4eb262"))
                        .build();
                pvEndOptions.setPicker(endoptionYears, endoptionMonths);
                pvEndOptions.show();
                break;
            case R.id.enter_commit:
                // Checks run in form order and stop at the first failure, showing one toast. Text
                // is trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(etSchool.getText().toString().trim())) {
                    Toast.makeText(AddEducationActivity.this, "请填写学校名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etSpecialty.getText().toString().trim())) {
                    Toast.makeText(AddEducationActivity.this, "请填写所学专业", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Education)) {
                    Toast.makeText(AddEducationActivity.this, "请选择学历", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(AddEducationActivity.this, "请选择入学时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    Toast.makeText(AddEducationActivity.this, "请选择毕业时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a true result from TimeUtils.compareStartEndTime1 lets the entry be saved;
                // any other result shows the start-before-end toast.
                if (!TimeUtils.compareStartEndTime1(startTime, endTime)) {
                    Toast.makeText(AddEducationActivity.this, "开始时间要小于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                SaveUtils();
                break;
            case R.id.btn_cancel:
                // No confirmation is asked; the delete request starts at once.
                DelectUtils();
                break;
        }
    }

    /**
     * Adds (empty Id) or edits (the loaded Id) the entry.
     */
    private void SaveUtils() {
        Map<String, Object> params = new HashMap<>();
        params.put("Id", isEdit ? Id : "");
        // Links the entry to the resume passed in as "Response". SchoolName and Specialty are sent
        // trimmed, the same form in which they were validated.
        params.put("ResumeInfoId", resumeInfoBean.getBodyContent().getId());
        params.put("SchoolName", etSchool.getText().toString().trim());
        params.put("Specialty", etSpecialty.getText().toString().trim());
        params.put("Education", Education);
        // Dates are sent in the same string form that the pickers or the loaded entry provided,
        // with no conversion here.
        params.put("StartDate", startTime);
        params.put("EndDate", endTime);
        if (isEdit) {
            LoanService.getEditResumeInfoEducationalExperience(params, callback);
        } else {
            LoanService.getAddResumeInfoEducationalExperience(params, callback);
        }
    }

    /**
     * Reached only from the cancel button, which initData shows only in edit mode with at least
     * two entries, so Id is set. The request names the signed-in user and that entry.
     */
    private void DelectUtils() {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentUserInfoId", logingBean.getBodyContent().getId());
        params.put("ResumeInfoEducationalExperienceId", Id);
        LoanService.getDeleteResumeInfoEducationalExperience(params, callback);
    }

    /**
     * Shared reply handling: 20000 with true closes the screen; 20000 with false stays silent;
     * any other code shows the message.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d(TAG, "onError: ");
            // A network failure keeps the form open with its input, so the user can try again.
            Toast.makeText(AddEducationActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            Log.d(TAG, "onResponse: " + response);
            // The replies from all three operations are parsed into ResumeUserBean here.
            ResumeUserBean resumeUserBean = new Gson().fromJson(response, ResumeUserBean.class);
            if (resumeUserBean.getCodeStatus() == 20000) {
                if (resumeUserBean.isBodyContent()) {
                    // Closing returns to the screen that opened this form; no result is passed
                    // back from here.
                    finish();
                }
            } else {
                Toast.makeText(AddEducationActivity.this, resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
