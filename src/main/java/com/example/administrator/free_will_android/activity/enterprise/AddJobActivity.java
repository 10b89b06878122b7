/*
 * Lets a user add, edit or delete one work-experience entry of a resume. onCreate builds the
 * option lists for two year/month pickers. initData then reads the saved login and the resume JSON
 * from the intent, and in edit mode it fills the form from the chosen entry. A TextWatcher keeps
 * the enterprise, job and info fields in step with the three inputs, while the pickers write
 * startTime and endTime. On submit the fields are checked in order and sent through LoanService to
 * the add or the edit call; the cancel button sends a delete, and a successful response closes the
 * screen.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.ScrollEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements TextWatcher itself, so one afterTextChanged handler serves all three input fields.
 */
public class AddJobActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "AddJobActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.rl_startime)
    RelativeLayout rlStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.rl_endtime)
    RelativeLayout rlEndtime;
    @BindView(R.id.et_info)
    ScrollEditText etInfo;
    @BindView(R.id.enter_commit)
    Button enterCommit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Form values sent on submit: enterprise, jobName and info come from afterTextChanged, and
     * startTime and endTime come from the pickers; in edit mode all five start from the chosen
     * entry.
     */
    private String enterprise;
    private String jobName;
    private String startTime;
    private String info;
    private String endTime;
    /**
     * Raw resume JSON from the "Response" extra, parsed into resumeInfoBean; its body id is sent
     * as ResumeInfoId on add and edit.
     */
    private String BodyContent;
    private ResumeInfoBean resumeInfoBean = null;
    /**
     * Chooses the edit call over the add call on submit; it is set true only when an entry exists
     * at the given position.
     */
    private boolean isEdit = false;
    private LogingBean logingBean = null;
    /**
     * Id of the entry being edited, sent to the edit and delete calls; it stays null in add mode.
     */
    private String Id;

    /**
     * Built only by initTimePicker and initTimePicker1.
     */
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;

    /**
     * Holds "1".."12" once initDataTime runs. The end picker also reads its month labels here by
     * wheel index, which works because every year's month list starts at 1.
     */
    private List<String> monthList = new ArrayList<>(); //存入月份
    /**
     * Index 0 is "至今", index 1 is the current year, then each earlier year down to 1980; it runs
     * parallel to optionMonths.
     */
    private List<String> optionYears = new ArrayList<>();//可选年
    private List<List<String>> optionMonths = new ArrayList<>();//能选具体的月份的集合

    /**
     * Same twelve labels as monthList; the start picker turns its month wheel index into text
     * here, so index 2 gives "3".
     */
    private List<String> startmonthList = new ArrayList<>(); //存入月份
    /**
     * Current year first, then each earlier year down to 1980, with no "至今" entry; parallel to
     * startoptionMonths.
     */
    private List<String> startoptionYears = new ArrayList<>();//可选年
    private List<List<String>> startoptionMonths = new ArrayList<>();//能选具体的月份的集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job);
        ButterKnife.bind(this);

        // initStartDataTime gives past years the monthList instance that initDataTime fills. It is
        // shared, not copied, so those years offer all twelve months whichever runs first.
        initDataTime();
        initStartDataTime();
        // Runs after ButterKnife.bind because it fills the bound views and hides the cancel
        // button.
        initData();
    }

    /**
     * Builds the start picker's wheels. The loop counts down from the current year but breaks on
     * 1979 before adding it, so 1980 is the earliest year offered. Only the current year is cut to
     * the months so far: in month 5 it gets "1".."5", and every earlier year gets the full list.
     */
    private void initStartDataTime() {
        for (int j = 1; j <= 12; j++) {
            startmonthList.add(String.valueOf(j));
        }
        Calendar ca = Calendar.getInstance();//获取当前日期
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        for (int i = year; i >= 1979; i--) {
            List<String> list = new ArrayList<String>();
            if (i == year) {
                startoptionYears.add(String.valueOf(i));
                for (int m = 1; m <= month; m++) {
                    list.add(String.valueOf(m));
                }
                startoptionMonths.add(list);
            } else {
                if (i == 1979) {
                    break;
                } else {
                    startoptionYears.add(String.valueOf(i));
                    startoptionMonths.add(monthList);
                }

            }
        }
    }

    /**
     * Builds the end picker's wheels. The loop starts one past the current year only so that its
     * first pass adds the "至今" entry, whose single empty month gives the second wheel something to
     * show. After that come the current year, cut at the current month, and the earlier years down
     * to 1980 with all twelve months.
     */
    private void initDataTime() {
        for (int j = 1; j <= 12; j++) {
            monthList.add(String.valueOf(j));
        }
        Calendar ca = Calendar.getInstance();//获取当前日期
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        int year2 = year + 1;
        for (int i = year2; i >= 1979; i--) {
            List<String> list = new ArrayList<String>();
            if (i == year2) {
                //第一项为“至今”，不带月份
                optionYears.add("至今");
                list.add("");
                optionMonths.add(list);

            } else if (i == year) {
                optionYears.add(String.valueOf(i));
                for (int m = 1; m <= month; m++) {
                    list.add(String.valueOf(m));
                }
                optionMonths.add(list);
            } else {
                if (i == 1979) {
                    break;
                } else {
                    optionYears.add(String.valueOf(i));
                    optionMonths.add(monthList);
                }
            }
        }

    }

    /**
     * Reads the saved login JSON and the resume JSON, then picks the mode from the "isDelect"
     * extra. "false" means a new entry, with the delete button hidden. Any other value edits the
     * entry at the "positon" index, default 0. If the resume has no work experiences, the form
     * stays empty and isEdit stays false, so a submit adds a new entry.
     */
    private void initData() {
        Gson gson = new Gson();
        logingBean = gson.fromJson(Preferences.getLogiongBean(), LogingBean.class);
        BodyContent = getIntent().getStringExtra("Response");
        resumeInfoBean = gson.fromJson(BodyContent, ResumeInfoBean.class);
        if (getIntent().getStringExtra("isDelect").equals("false")) {
            isEdit = false;
            btnCancel.setVisibility(View.GONE);
        } else {
            int position = getIntent().getIntExtra("positon", 0);
            if (resumeInfoBean.getBodyContent().getWorkExperiences() != null && resumeInfoBean.getBodyContent().getWorkExperiences().size() > 0) {

                // Delete is offered only while more than one entry exists, so the last entry
                // cannot be removed from here.
                if (resumeInfoBean.getBodyContent().getWorkExperiences().size() > 1) {
                    btnCancel.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                }

                isEdit = true;
                Id = resumeInfoBean.getBodyContent().getWorkExperiences().get(position).getId();
                enterprise = resumeInfoBean.getBodyContent().getWorkExperiences().get(position).getEnterpriseName();
                jobName = resumeInfoBean.getBodyContent().getWorkExperiences().get(position).getPositionName();
                info = resumeInfoBean.getBodyContent().getWorkExperiences().get(position).getWorkContent();
                startTime = resumeInfoBean.getBodyContent().getWorkExperiences().get(position).getStartDateText();
                endTime = resumeInfoBean.getBodyContent().getWorkExperiences().get(position).getEndDateText();
                // The fields above were set straight from the entry. These setText calls run
                // before the watchers are attached below, so they do not go through
                // afterTextChanged.
                etName.setText(enterprise);
                etJob.setText(jobName);
                etInfo.setText(info);
                tvStartime.setText(startTime);
                //结束时间等于开始时间表示“至今”
                if (startTime.equals(endTime)) {
                    // endTime becomes "至今" too, so a submit sends the start date as the end even
                    // after the start is changed.
                    endTime = "至今";
                    tvEndtime.setText("至今");
                } else {
                    tvEndtime.setText(endTime);
                }

            }

        }
        // Attached after the form is filled; from here on, any edit to one input re-reads all
        // three.
        etName.addTextChangedListener(this);
        etJob.addTextChangedListener(this);
        etInfo.addTextChangedListener(this);
    }

    /**
     * Handles the five bound clicks; the picker cases build a new OptionsPickerView on every
     * click.
     */
    @OnClick({R.id.back, R.id.rl_startime, R.id.rl_endtime, R.id.enter_commit, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_startime:
                // 条件选择器初始化
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(AddJobActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        startTime = new StringBuffer(startoptionYears.get(options1)).append("-").append(startmonthList.get(option2)).toString();
                        tvStartime.setText(startTime);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("开始时间")//标题
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleSize(15)//标题文字大小
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.parseColor("#ff4eb262"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#ff4eb262"))//取消按钮文字颜色
                        .build();
                // Two lists give two linked wheels: for year index i, the month wheel shows
                // startoptionMonths.get(i).
                pvCustomOptions.setPicker(startoptionYears, startoptionMonths);
                pvCustomOptions.show();
                break;
            case R.id.rl_endtime:
                // 条件选择器初始化
                OptionsPickerView pvCustomOptions1 = new OptionsPickerBuilder(AddJobActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 == 0) {
                            endTime = optionYears.get(options1);
                            tvEndtime.setText(endTime);
                        } else {
                            // Example: options1 1 (the current year) with option2 0 gives that
                            // year followed by "-1".
                            endTime = new StringBuffer(optionYears.get(options1)).append("-").append(monthList.get(option2)).toString();
                            tvEndtime.setText(endTime);
                        }
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("结束时间")//标题
                        .setSubCalSize(15)//确定和取消文字大小
                        .setTitleSize(15)//标题文字大小
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.parseColor("#ff4eb262"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#ff4eb262"))//取消按钮文字颜色
                        .build();
                pvCustomOptions1.setPicker(optionYears, optionMonths);
                pvCustomOptions1.show();
                break;
            case R.id.enter_commit:
                // Checks run in this order and stop at the first failure with a toast. The date
                // order is tested only once both dates are set, and the work content is checked
                // last.
                if (TextUtils.isEmpty(enterprise)) {
                    Toast.makeText(AddJobActivity.this, "请填写公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(jobName)) {
                    Toast.makeText(AddJobActivity.this, "请填写职位名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(AddJobActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    Toast.makeText(AddJobActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The order test is left to TimeUtils.compareStartEndTime1; a false result blocks
                // the submit.
                if (!TimeUtils.compareStartEndTime1(startTime, endTime)) {
                    Toast.makeText(AddJobActivity.this, "开始时间要小于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(info)) {
                    Toast.makeText(AddJobActivity.this, "请填写工作内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isEdit picks the request: edit carries the entry Id, while add sends an empty
                // Id.
                if (isEdit) {
                    EditUtils();
                } else {
                    getUtils();
                }

                break;
            case R.id.btn_cancel:
                DelectUtils();
                break;
        }
    }

    /**
     * Sends the delete for the entry Id on behalf of the logged-in user. The screen closes only
     * when the code is 20000 and the body is true. A 20000 with a false body leaves the screen
     * open with no message, and any other code shows the server's message.
     */
    private void DelectUtils() {
        Map<String, Object> params = new HashMap<>();
        params.put("CurrentUserInfoId", logingBean.getBodyContent().getId());
        params.put("ResumeInfoWorkExperienceId", Id);
        LoanService.getDeleteResumeInfoWorkExperience(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the form keeps its values, so the user can
                // try again.
                Log.d(TAG, "onError: ");
                Toast.makeText(AddJobActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                Gson gson = new Gson();
                ResumeUserBean resumeUserBean = gson.fromJson(response, ResumeUserBean.class);
                if (resumeUserBean.getCodeStatus() == 20000) {
                    if (resumeUserBean.isBodyContent()) {
                        finish();
                    }
                } else {
                    Toast.makeText(AddJobActivity.this, resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Posts a new entry for the loaded resume. "Id" goes out as an empty string because the entry
     * has no id yet.
     */
    private void getUtils() {
        Map<String, Object> params = new HashMap<>();
        params.put("Id", "");
        params.put("ResumeInfoId", resumeInfoBean.getBodyContent().getId());
        params.put("EnterpriseName", enterprise);
        params.put("PositionName", jobName);
        params.put("StartDate", startTime);
        //“至今”以开始时间作为结束时间提交
        if (endTime.equals("至今")) {
            params.put("EndDate", startTime);
        } else {
            params.put("EndDate", endTime);
        }

        params.put("WorkContent", info);
        LoanService.getAddResumeInfoWorkExperience(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(AddJobActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                Gson gson = new Gson();
                ResumeUserBean resumeUserBean = gson.fromJson(response, ResumeUserBean.class);
                // Same result handling as the delete: only code 20000 with a true body closes the
                // screen.
                if (resumeUserBean.getCodeStatus() == 20000) {
                    if (resumeUserBean.isBodyContent()) {
                        finish();
                    }
                } else {
                    Toast.makeText(AddJobActivity.this, resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    /**
     * Posts the changed entry with its Id. Apart from Id and the service call, its parameters
     * match getUtils, so a new field has to be added in both places.
     */
    private void EditUtils() {
        Map<String, Object> params = new HashMap<>();
        params.put("Id", Id);
        params.put("ResumeInfoId", resumeInfoBean.getBodyContent().getId());
        params.put("EnterpriseName", enterprise);
        params.put("PositionName", jobName);
        params.put("StartDate", startTime);
        //“至今”以开始时间作为结束时间提交
        if (endTime.equals("至今")) {
            params.put("EndDate", startTime);
        } else {
            params.put("EndDate", endTime);
        }

        params.put("WorkContent", info);
        LoanService.getEditResumeInfoWorkExperience(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                Toast.makeText(AddJobActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                Gson gson = new Gson();
                ResumeUserBean resumeUserBean = gson.fromJson(response, ResumeUserBean.class);
                if (resumeUserBean.getCodeStatus() == 20000) {
                    if (resumeUserBean.isBodyContent()) {
                        finish();
                    }
                } else {
                    Toast.makeText(AddJobActivity.this, resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        });

    }

    /**
     * Builds a dialog-style date picker with only the year and month wheels on (the first two
     * setType flags). A choice is formatted by TimeUtils.DateToString and written to startTime and
     * its label.
     */
    private void initTimePicker() {
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = TimeUtils.DateToString(date);
                tvStartime.setText(startTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(Color.parseColor("#4EB262")).setSubmitColor(Color.parseColor("#4EB262")).isDialog(true).build();

        // The dialog is null-checked before it is restyled. Its container is stretched to full
        // width with no side margins and pinned to the bottom, and the window slides in from the
        // bottom.
        Dialog mDialog = pvStartTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Same as initTimePicker but for the end date; setRangDate limits the choice to between now
     * and endDate.
     */
    private void initTimePicker1() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 1);
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = TimeUtils.DateToString(date);
                tvEndtime.setText(endTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(Color.parseColor("#4EB262")).setSubmitColor(Color.parseColor("#4EB262"))
                .setRangDate(selectedDate, endDate)
                .isDialog(true)
                .build();

        Dialog mDialog = pvEndTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Ignores which field changed and re-reads all three, so each value matches its input after
     * any edit. The two empty callbacks above are required by TextWatcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        enterprise = etName.getText().toString();
        jobName = etJob.getText().toString();
        info = etInfo.getText().toString();
    }

}
