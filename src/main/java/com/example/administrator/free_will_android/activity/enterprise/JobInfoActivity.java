/*
 * Loads a job post by id from the server and fills the page from the reply. setData then fetches
 * the same company's jobs for the lower list, so the detail load drives the second request.
 * isMyJob compares the stored login id with the poster id from the intent; it decides whether the
 * edit button shows and whether chat is refused. The raw detail reply is kept for the editor, and
 * onRestart repeats the whole load so the page and the list pick up changes made elsewhere.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.adapter.JobinfoListAdapter;
import com.example.administrator.free_will_android.adapter.Jobinfodapter;
import com.example.administrator.free_will_android.bean.JobinfoBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PositionListBean;
import com.example.administrator.free_will_android.fragment.EnterpriseinfoFragment;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.flowlayout.FlowLayoutManager;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.SessionHelper;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 职位详情. Extras: "jobInfoId", "UserInfoId" (the poster) and "JobName" (title). Shows the job,
 * its skills and the poster, hosts EnterpriseinfoFragment for the company and lists the company's
 * other published jobs. Others can chat with the poster; the poster gets an edit button that opens
 * EditJobsActivity.
 */
public class JobInfoActivity extends BaseActivity {
    private static final String TAG = "JobInfoActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_requirements)
    TextView tvRequirements;
    @BindView(R.id.recy_skills)
    RecyclerView recySkills;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.consulting)
    TextView consulting;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_jobs)
    TextView tvJobs;
    @BindView(R.id.recy_jobs)
    RecyclerView recyJobs;

    /**
     * Job id from the intent. It is the key of the detail request and also drops this same job
     * from the other-jobs list.
     */
    private String jobInfoId;
    /**
     * Poster's user id from the intent. It is passed to the company fragment, compared with the
     * login id, and used as the chat peer.
     */
    private String UserInfoId;
    /**
     * Parsed once in initData from the stored login JSON. isMyJob checks each level for null, so a
     * missing login just means the user is not the poster.
     */
    private LogingBean logingBean = null;
    /**
     * Raw JSON of the last successful job detail; EditJobsActivity reads it as "Bodycontent".
     */
    private String Bodycontent;
    /**
     * Holds the same skills list object given to it in initData; skills from each reply arrive
     * through UpdateList in setData.
     */
    private Jobinfodapter jobinfodapter = null;
    private List<JobinfoBean.BodyContentBean.JobInfoBean.SkillsBean> skills = new ArrayList<>();
    /**
     * Starts with an empty list; getOtherJobs replaces its data after each detail load.
     */
    private JobinfoListAdapter jobsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobinfo);
        // Binding must follow setContentView, because the binder searches the window's decor view
        // for every field.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        jobInfoId = getIntent().getStringExtra("jobInfoId");
        UserInfoId = getIntent().getStringExtra("UserInfoId");
        // The intent title shows at once; setData overwrites it with the server's job name once
        // the detail arrives.
        String JobName = getIntent().getStringExtra("JobName");
        if (!TextUtils.isEmpty(JobName)) {
            tvTitle.setText(JobName);
        }
        // Only the poster sees the edit button.
        tvEdit.setVisibility(isMyJob() ? View.VISIBLE : View.GONE);
        recySkills.setLayoutManager(new FlowLayoutManager());
        // The adapter gets the skills list, which stays empty until the first detail reply.
        jobinfodapter = new Jobinfodapter(this, skills);
        recySkills.setAdapter(jobinfodapter);
        recyJobs.setLayoutManager(new LinearLayoutManager(this));
        recyJobs.setNestedScrollingEnabled(false);
        jobsAdapter = new JobinfoListAdapter(R.layout.item_personnellist, new ArrayList<PositionListBean.BodyContentBean.ListBean>());
        recyJobs.setAdapter(jobsAdapter);
        // Tapping another job opens a fresh JobInfoActivity on top with that job's id, poster id
        // and name, so pages stack as the user follows jobs.
        jobsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PositionListBean.BodyContentBean.ListBean item = jobsAdapter.getData().get(position);
                Intent intent = new Intent(JobInfoActivity.this, JobInfoActivity.class);
                intent.putExtra("jobInfoId", item.getId());
                intent.putExtra("UserInfoId", item.getUserInfoId());//用户ID
                intent.putExtra("JobName", item.getJobName());//职位名称
                startActivity(intent);
            }
        });
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // it already holds, and adding another would put a second company view into fl_enterprise.
        if (savedInstanceState == null) {
            EnterpriseinfoFragment fragment = new EnterpriseinfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UserInfoId", UserInfoId);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_enterprise, fragment).commit();
        }
        // Starts the chain: the detail reply calls setData, which in turn requests the company's
        // other jobs.
        getJobDetail();
    }

    @Override
    protected void onRestart() {
        // Runs whenever the stopped activity comes back to the front, not only after the editor:
        // returning from login or chat also triggers both requests again.
        super.onRestart();
        // Back from EditJobsActivity: show the edited post.
        getJobDetail();
    }

    /**
     * True only when a login with a non-empty id exists and that id equals the poster id. For
     * example, login id "42" with UserInfoId "42" gives true, and a null UserInfoId always gives
     * false.
     */
    private boolean isMyJob() {
        return logingBean != null && logingBean.getBodyContent() != null
                && !TextUtils.isEmpty(logingBean.getBodyContent().getId())
                && logingBean.getBodyContent().getId().equals(UserInfoId);
    }

    private void getJobDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("jobInfoId", jobInfoId);
        LoanService.getJobDetail(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // A network failure only shows a toast. The page keeps what it showed before, and
                // Bodycontent keeps its last value, which may be null.
                ToastUtil.showToast(JobInfoActivity.this, "请检查网络连接...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                JobinfoBean jobinfoBean = new Gson().fromJson(response, JobinfoBean.class);
                // Success needs code 20000 and a job object. Anything else, including 20000 with
                // no job, takes the else branch and closes the page.
                if (jobinfoBean.getCodeStatus() == 20000 && jobinfoBean.getBodyContent() != null
                        && jobinfoBean.getBodyContent().getJobInfo() != null) {
                    // Stored only here, so the edit button works only after at least one
                    // successful load.
                    Bodycontent = response;
                    setData(jobinfoBean.getBodyContent());
                } else {
                    // The job is gone (deleted or never there): say so and close the page.
                    ToastUtil.showToast(JobInfoActivity.this, jobinfoBean.getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * Fills every job field from the reply, then requests the other jobs using the job's company
     * id. It relies on the caller having checked that jobInfo is not null.
     */
    private void setData(JobinfoBean.BodyContentBean bodyContent) {
        JobinfoBean.BodyContentBean.JobInfoBean jobInfo = bodyContent.getJobInfo();
        tvTitle.setText(jobInfo.getJobName());
        tvJob.setText(jobInfo.getJobName());
        // A minimum salary of 0 means negotiable.
        if (jobInfo.getSalaryMin() == 0) {
            tvMoney.setText("面议");
        } else {
            // Otherwise the server-formatted range text is shown as it is.
            tvMoney.setText(jobInfo.getSalaryRange());
        }
        // Each of the three tags hides itself when the server sends no text, so the row shrinks
        // instead of showing blank tags.
        setTag(tvAddress, jobInfo.getJobModeText());
        setTag(tvSchool, jobInfo.getExperienceText());
        setTag(tvRequirements, jobInfo.getEducationText());
        tvInfo.setText(jobInfo.getJobDes());
        // Replaces the skill list with the one from this reply.
        jobinfodapter.UpdateList(jobInfo.getSkills());

        // Suffix for the poster's name. It stays empty without company info or a certifier
        // position; otherwise it is "·" plus the position, so nickname N with position HR shows
        // "N·HR".
        String position = "";
        if (bodyContent.getEnterpriseInfo() != null) {
            tvEnterprise.setText(bodyContent.getEnterpriseInfo().getEnterpriseName());
            if (!TextUtils.isEmpty(bodyContent.getEnterpriseInfo().getCertifierPosition())) {
                position = "·" + bodyContent.getEnterpriseInfo().getCertifierPosition();
            }
        }
        if (bodyContent.getUserInfo() != null) {
            tvName.setText(bodyContent.getUserInfo().getNickName() + position);
            GlideUtils.GildeCircle(this, bodyContent.getUserInfo().getProfilePicture(), R.mipmap.head_def, ivLogo);
        }
        // Runs after every detail load, including the one from onRestart, so the list is rebuilt
        // each time.
        getOtherJobs(jobInfo.getEnterpriseInfoId());
    }

    /**
     * The company's first page of jobs; the published ones other than this job are listed.
     */
    private void getOtherJobs(String enterpriseId) {
        Map<String, String> params = new HashMap<>();
        params.put("enterpriseId", enterpriseId);
        // Only the first page of up to ten entries is requested, and filtering can shrink it. For
        // example, ten returned, including this job and two under review, leave seven.
        params.put("pageSize", "10");
        params.put("pageIndex", "0");
        LoanService.getEnterpriseJobInfos(params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves the list and its header as they were.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                PositionListBean listBean = new Gson().fromJson(response, PositionListBean.class);
                // Built fresh each time, so an error code or a missing list yields an empty list
                // and the section is hidden.
                List<PositionListBean.BodyContentBean.ListBean> others = new ArrayList<>();
                if (listBean.getCodeStatus() == 20000 && listBean.getBodyContent() != null
                        && listBean.getBodyContent().getList() != null) {
                    for (PositionListBean.BodyContentBean.ListBean item : listBean.getBodyContent().getList()) {
                        // JobStatus 1 = published (0 awaits review).
                        if (item.getJobStatus() == 1 && !TextUtils.equals(item.getId(), jobInfoId)) {
                            others.add(item);
                        }
                    }
                }
                jobsAdapter.setNewData(others);
                // Header and list hide together, so a company with no other published jobs shows
                // no empty section.
                tvJobs.setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
                recyJobs.setVisibility(others.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Shows a tag with the text, or hides it when the text is empty.
     */
    private void setTag(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the tag.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            // Visibility is set back every time, because a refresh may bring text after an earlier
            // reply hid the view.
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @OnClick({R.id.back, R.id.consulting, R.id.tv_edit})
    public void onViewClicked(View view) {
        // One intent serves both the login branch and the edit branch; the back branch never uses
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.consulting:
                // The chat needs the messaging client to be logged in.
                StatusCode status = NIMClient.getStatus();
                // Any status other than LOGINED sends the user to the login screen instead of the
                // chat.
                if (status == StatusCode.LOGINED) {
                    // Checked only after the login check, so a poster who is not logged in is sent
                    // to login rather than told they cannot chat with themselves.
                    if (isMyJob()) {
                        ToastUtil.showToast(JobInfoActivity.this, "不能和自己聊天");
                        return;
                    }
                    // Opens a one-to-one chat with the poster's user id as the peer.
                    SessionHelper.startP2PSession(this, UserInfoId);
                } else {
                    ToastUtil.showToast(JobInfoActivity.this, "暂未登录,不能进行沟通");
                    intent.setClass(this, LogingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                // Empty until a detail reply has succeeded, and the editor needs that JSON.
                if (TextUtils.isEmpty(Bodycontent)) {
                    ToastUtil.showToast(JobInfoActivity.this, "请检查网络连接...");
                    return;
                }
                intent.setClass(this, EditJobsActivity.class);
                // The editor receives the raw detail JSON rather than an id, so it starts from
                // exactly what this page last loaded.
                intent.putExtra("Bodycontent", Bodycontent);
                startActivity(intent);
                break;
        }
    }
}
