/*
 * Shows the signed-in user's resume page: name, avatar, self-introduction, expected job, work and
 * education lists, an open/closed toggle, and a city. When the view is created it reads the saved
 * login record, starts parsing the city tree on a worker thread through the handler, binds the two
 * list adapters and requests the resume. A successful reply fills the views, refreshes both lists,
 * keeps the raw JSON in Response and may show a share popup. Buttons and list items open editing
 * screens with Response attached, and a "reshEnterprise" EventBus message reloads the resume.
 * Picking a city posts the chosen province, city and district to the server.
 */
package com.example.administrator.free_will_android.fragment.enterprise;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.enterprise.AddEducationActivity;
import com.example.administrator.free_will_android.activity.enterprise.AddJobActivity;
import com.example.administrator.free_will_android.activity.enterprise.EditUserHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.ExpectedpositionActivity;
import com.example.administrator.free_will_android.activity.serviceui.ShareWebActivity;
import com.example.administrator.free_will_android.adapter.ItemEductionAdapter;
import com.example.administrator.free_will_android.adapter.ItemWorkexperienceAdapter;
import com.example.administrator.free_will_android.bean.JsonBean;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.MessageEvent;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.bean.ResumeUserBean;
import com.example.administrator.free_will_android.utils.GetJsonDataUtil;
import com.example.administrator.free_will_android.utils.GlideUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.view.NoScrollListview;
import com.example.administrator.free_will_android.utils.view.PopWinPhono;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so the bound
 * fields can be used only between those calls; this is why the network callbacks check getView()
 * before touching them.
 */
public class UserinfoFragment extends Fragment {


    private static final String TAG = "UserinfoFragment";
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv)
    ImageView tv;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv2)
    ImageView tv2;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.recy_job)
    NoScrollListview recyJob;
    @BindView(R.id.add_job)
    RelativeLayout addJob;
    @BindView(R.id.recy_education)
    NoScrollListview recyEducation;
    @BindView(R.id.add_education)
    RelativeLayout addEducation;
    @BindView(R.id.v_l)
    View vL;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    @BindView(R.id.add_work)
    RelativeLayout addWork;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.ly_work)
    LinearLayout lyWork;
    @BindView(R.id.scrool_view)
    ScrollView scroolView;
    @BindView(R.id.ly3)
    LinearLayout ly3;
    @BindView(R.id.view_s)
    View viewS;
    @BindView(R.id.view_s1)
    View viewS1;

    private View view;
    /**
     * Holds the last user-visible hint, updated in setUserVisibleHint.
     */
    private boolean isVisible;
    /**
     * Parsed from preferences in initData; its body id keys both the resume request and the
     * location save, so initData must run before either.
     */
    private LogingBean logingBean;
    private ItemWorkexperienceAdapter itemWorkexperienceAdapter = null;
    /**
     * These empty lists are handed to the adapters at creation; reloaded data is passed through
     * each adapter's UpdateList, not written into these fields.
     */
    private List<ResumeInfoBean.BodyContentBean.WorkExperiencesBean> workExperiences = new ArrayList<>();
    private List<ResumeInfoBean.BodyContentBean.EducationalExperiencesBean> educationalExperiences = new ArrayList<>();
    /**
     * Stays null until a reply with status 20000 and a body arrives; most click handlers show a
     * toast while it is null, and setIsopen changes its isOpen value in place.
     */
    private ResumeInfoBean resumeInfoBean = null;
    private ItemEductionAdapter itemEductionAdapter = null;
    /**
     * Raw resume JSON from the last response with status 20000 and a resume. It stays empty until
     * then, so item clicks and most buttons do nothing before a successful load.
     */
    private String Response;

    /**
     * Parallel picker data: for province p, options2Items.get(p) lists its cities and
     * options3Items.get(p).get(c) lists the areas of city c, so all three must keep matching
     * indexes.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Last picker selection, written just before getLocate reads it.
     */
    private String Province, City, District;
    /**
     * Written only on the handler thread by MSG_LOAD_SUCCESS; the city row ignores taps until it
     * is true.
     */
    private boolean isLoaded = false;
    /**
     * MSG_LOAD_DATA starts the parse thread and MSG_LOAD_SUCCESS marks the picker data ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Created at most once per fragment instance; if the view is rebuilt and initData posts
     * MSG_LOAD_DATA again, the non-null check stops a second parse that would append duplicate
     * rows.
     */
    private Thread thread;
    private String Address;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.user_fragment, container, false);
        // Binding must happen before initData, which writes to tvName, ivLogo and the two lists.
        unbinder = ButterKnife.bind(this, view);
        initData();
        scroolView.scrollTo(0, 0);
        return view;
    }

    /**
     * Runs on the worker thread: reads city.json from assets, parses it, and builds one city row
     * and one area row per province. It appends to options2Items and options3Items without
     * clearing them, so it relies on the single-thread guard. Example: a province with cities C1
     * (areas a, b) and C2 (no areas) adds [C1, C2] and [[a, b], [""]].
     */
    private void initJsonData() {

        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "city.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // The parsed list replaces the options1Items reference, so province indexes match the rows
        // built below.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() != null && jsonBean.get(i).getCityList().get(c).getArea().size() != 0) {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                } else {
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }

        // Posting to the handler makes isLoaded change on the handler's thread, where the click
        // handler reads it. This is sent after parseData returns in every case, including an empty
        // list from a failed parse.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * messages from the worker thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }

                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;

                    break;

                default:
                    break;

            }
        }
    };

    /**
     * Builds a new picker on each call. Selection joins the three names with no separator into
     * tvCity: province P, city C and area A give "PCA", and the empty filler area gives just "PC".
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getPickerViewText() +
                                options2Items.get(options1).get(options2) +
                                options3Items.get(options1).get(options2).get(options3);

                        // The names are kept in fields because getLocate reads them, not the
                        // joined text.
                        Province=options1Items.get(options1).getPickerViewText();
                        City=options2Items.get(options1).get(options2);
                        District=options3Items.get(options1).get(options2).get(options3);

                        tvCity.setText(tx);
                        // Must follow the three assignments above, since getLocate sends their
                        // values.
                        getLocate();
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#4EB262"))
                .setSubmitColor(Color.parseColor("#4EB262"))
                .setContentTextSize(20)
                .build();


        // The three lists must keep matching indexes, or the picker's second and third wheels
        // point at the wrong rows.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Builds the location record and posts it. The timestamp follows the pattern yyyy-MM-dd
     * HH:mm:ss.SSS from the device clock and zone; splitting at the space and rejoining with "T"
     * turns it into yyyy-MM-ddTHH:mm:ss.SSS, with no zone offset.
     */
    private void getLocate() {
        Date d = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String dateNowStr = format.format(d);

        String[] DateNow = dateNowStr.split(" ");

        String Date = DateNow[0] + "T" + DateNow[1];

        Map<String, Object> map = new HashMap<>();
        map.put("UserInfoId", logingBean.getBodyContent().getId());
        // Coordinates are sent as 0; only the names chosen in the picker carry the location.
        map.put("Longitude", 0);
        map.put("Latitude", 0);
        map.put("Province", Province);
        // When the chosen city entry is 市辖区, the province name is sent as the city instead.
        if (City.equals("市辖区")) {
            map.put("City", Province);
        } else {
            map.put("City", City);
        }
        map.put("District", District);
        map.put("CreateDateTime", Date);


        // The reply is only logged: on failure the user gets no message, and tvCity already shows
        // the new choice.
        LoanService.getSaveUserInfoLocate(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
            }
        });

    }

    /**
     * Reads the whole text as a JSON array and maps each element to a JsonBean with Gson. Any
     * exception, such as bad JSON or a non-object element making optJSONObject return null, stops
     * the loop, posts MSG_LOAD_FAILED, and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Order matters here: the login bean is parsed first because the name, avatar and resume
     * request all read its body.
     */
    private void initData() {
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        tvName.setText(logingBean.getBodyContent().getNickName());
        // The message is handled after this method returns, so the city parse starts
        // asynchronously.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Shows the login avatar at once; setData later replaces it with the resume's profile
        // image.
        GlideUtils.GildeCircle(getActivity(), logingBean.getBodyContent().getProfilePicture(), R.mipmap.head_def, ivLogo);

        itemWorkexperienceAdapter = new ItemWorkexperienceAdapter(getActivity(), workExperiences);
        recyJob.setAdapter(itemWorkexperienceAdapter);
        recyJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both guards hold until the first successful resume reply, so taps on the list do
                // nothing before then.
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                if (resumeInfoBean == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getActivity(), AddJobActivity.class);
                // isDelect is passed as the string "true" along with the tapped row; extras are
                // matched by key, so renaming "isDelect" or "positon" here needs the same change
                // where they are read.
                intent.putExtra("Response", Response);
                intent.putExtra("isDelect", "true");
                intent.putExtra("positon", position);
                startActivity(intent);

            }
        });

        itemEductionAdapter = new ItemEductionAdapter(getActivity(), educationalExperiences);
        recyEducation.setAdapter(itemEductionAdapter);
        recyEducation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                if (resumeInfoBean == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getActivity(), AddEducationActivity.class);
                // Same contract as the work list: raw resume JSON, isDelect "true", and the tapped
                // position.
                intent.putExtra("Response", Response);
                intent.putExtra("isDelect", "true");
                intent.putExtra("positon", position);
                startActivity(intent);


            }
        });

        // Called after both adapters exist, so the reply can always push data into them.
        getUtils();
        scroolView.smoothScrollTo(0, 0);
        // The intro popup appears while no show type is saved; either tap inside it saves "SHOW",
        // so it appears only until it is dismissed once.
        if (TextUtils.isEmpty(Preferences.getShowType())) {
            showPop();
        }
    }

    /**
     * Requests the resume for the login user id. Runs from initData and on every "reshEnterprise"
     * event, and each successful reply rewrites the views, both lists and Response.
     */
    private void getUtils() {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", logingBean.getBodyContent().getId());

        LoanService.getResumeInfoByUserInfoId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String responseText, int id) {
                // The reply can arrive after the view is destroyed and the bindings are released;
                // stopping here avoids writing to views that no longer exist.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                ResumeInfoBean bean = new Gson().fromJson(responseText, ResumeInfoBean.class);
                if (bean.getCodeStatus() == 20000) {
                    // A reply without a resume keeps the one loaded before (or none).
                    if (bean.getBodyContent() == null) {
                        return;
                    }
                    resumeInfoBean = bean;
                    setData(resumeInfoBean);
                    // Response is stored only for status 20000 with a resume, so the raw JSON
                    // passed to other screens always comes from a successful reply.
                    Response = responseText;

                    // Only the value 1 shows the open icon; any other value shows the closed one.
                    if (resumeInfoBean.getBodyContent().getIsOpen() == 1) {
                        ivOpen.setImageResource(R.mipmap.iv_open);
                    } else {
                        ivOpen.setImageResource(R.mipmap.iv_down);
                    }

                    // A null skills list leaves both views as they were; a non-empty list shows
                    // lyWork and an empty one shows the add_work row.
                    if (resumeInfoBean.getBodyContent().getSkills() != null) {
                        if (resumeInfoBean.getBodyContent().getSkills().size() > 0) {
                            lyWork.setVisibility(View.VISIBLE);
                            addWork.setVisibility(View.GONE);
                        } else {
                            addWork.setVisibility(View.VISIBLE);
                            lyWork.setVisibility(View.GONE);
                        }
                    }

                    // The separator views follow whether each list has entries; null lists leave
                    // them unchanged.
                    if (resumeInfoBean.getBodyContent().getWorkExperiences() != null) {
                        if (resumeInfoBean.getBodyContent().getWorkExperiences().size() > 0) {
                            viewS.setVisibility(View.VISIBLE);
                        } else {
                            viewS.setVisibility(View.GONE);
                        }
                    }
                    if (resumeInfoBean.getBodyContent().getEducationalExperiences() != null) {
                        if (resumeInfoBean.getBodyContent().getEducationalExperiences().size() > 0) {
                            viewS1.setVisibility(View.VISIBLE);
                        } else {
                            viewS1.setVisibility(View.GONE);
                        }
                    }


                    if (itemWorkexperienceAdapter != null) {
                        itemWorkexperienceAdapter.UpdateList(resumeInfoBean.getBodyContent().getWorkExperiences());
                    }
                    if (itemEductionAdapter != null) {
                        itemEductionAdapter.UpdateList(resumeInfoBean.getBodyContent().getEducationalExperiences());
                    }

                    // The share popup appears on every successful load where the resume is open
                    // and complete and IsShare is 0, so each reload can show it again until the
                    // server reports IsShare as nonzero.
                    if (resumeInfoBean.getBodyContent().getIsOpen() == 1 && resumeInfoBean.getBodyContent().getIsComplete() == 1 && resumeInfoBean.getBodyContent().getIsShare() == 0) {
                        showSharePop();
                    }
                }
            }
        });
    }


    /**
     * Full-screen popup anchored to the first child of the activity's content view, offset by the
     * navigation bar height. The button and the background both save "SHOW" and dismiss, which
     * stops initData from showing it again.
     */
    private void showPop() {


        final BasePopupWindow basePopupWindow = new BasePopupWindow(getActivity());

        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_info, null);

        basePopupWindow.setContentView(contentView);

        basePopupWindow.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));

        ImageView button = (ImageView) contentView.findViewById(R.id.tv_cirfim);
        RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.rl);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.saveShowType("SHOW");
                basePopupWindow.dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preferences.saveShowType("SHOW");
                basePopupWindow.dismiss();
            }
        });
    }

    /**
     * Confirming opens ShareWebActivity; tapping the background only dismisses and saves nothing,
     * so the same conditions show the popup again on the next load or toggle.
     */
    private void showSharePop() {


        final BasePopupWindow basePopupWindow = new BasePopupWindow(getActivity());

        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwin_red, null);

        basePopupWindow.setContentView(contentView);

        basePopupWindow.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, PopWinPhono.getNavigationBarHeight(getActivity()));

        TextView button = (TextView) contentView.findViewById(R.id.tv_cirfim);
        RelativeLayout rl = (RelativeLayout) contentView.findViewById(R.id.rl);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShareWebActivity.class);
                startActivity(intent);
                basePopupWindow.dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopupWindow.dismiss();
            }
        });
    }

    /**
     * Text fields change only when the new value is non-empty, so blank resume fields keep what is
     * already shown; the avatar is always reloaded, with the default head image as fallback.
     */
    private void setData(ResumeInfoBean resumeInfoBean) {


        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getName())) {
            tvName.setText(resumeInfoBean.getBodyContent().getName());
        }
        GlideUtils.GildeCircle(getActivity(), resumeInfoBean.getBodyContent().getProfile(), R.mipmap.head_def, ivLogo);

        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getSelfIntroduction())) {
            tvInfo.setText(resumeInfoBean.getBodyContent().getSelfIntroduction());
        }
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobPositionText())) {
            // Example: job text "X" and salary range R give "X  R元/月"; the salary is appended only
            // when the job text is non-empty.
            tvAddress.setText(resumeInfoBean.getBodyContent().getJobPositionText() + "  " + resumeInfoBean.getBodyContent().getSalaryRange() + "元/月");
        }
        if (!TextUtils.isEmpty(resumeInfoBean.getBodyContent().getJobModeText())) {
            // Joined the same way: mode text M and work time T give "M | T小时/月".
            tvWork.setText(resumeInfoBean.getBodyContent().getJobModeText() + " | " + resumeInfoBean.getBodyContent().getWorkTime() + "小时/月");
        }

        // Zero years shows the 应届生 label, a positive n shows "n年经验", and a negative value leaves
        // the text unchanged.
        if (resumeInfoBean.getBodyContent().getWorkingYears() == 0) {
            tvExperience.setText("应届生");
        } else if (resumeInfoBean.getBodyContent().getWorkingYears() > 0) {
            tvExperience.setText(resumeInfoBean.getBodyContent().getWorkingYears() + "年经验");
        }
    }

    /**
     * Unbinds the views and removes every pending handler message, so nothing queued is handled
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //调用解绑
        unbinder.unbind();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    protected void onVisible() {
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so events are received only while the fragment is started;
        // non-sticky events posted while it is stopped are missed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the main thread, so getUtils and the view updates in its reply start
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getMessage()) {

            // The message string must match the sender's exactly; any other message is ignored.
            case "reshEnterprise":
                getUtils();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.add_education, R.id.add_job, R.id.add_work, R.id.iv_open, R.id.rl_city, R.id.ly_work, R.id.rl_edit})
    public void onViewClicked(View view) {
        // One Intent is created up front, and each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_education:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A loaded resume can still have an empty Id; the adding screens are refused until
                // the profile is saved.
                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Response and resumeInfoBean are set in the same reply handler, so once the
                // checks above pass this one normally passes too.
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), AddEducationActivity.class);
                intent.putExtra("Response", Response);
                // isDelect "false" sends this screen into adding a new entry, where the list taps
                // send "true" with a position.
                intent.putExtra("isDelect", "false");
                startActivity(intent);
                break;
            case R.id.add_job:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), AddJobActivity.class);
                intent.putExtra("Response", Response);
                intent.putExtra("isDelect", "false");
                startActivity(intent);
                break;
            case R.id.add_work:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                // add_work and ly_work both open ExpectedpositionActivity with only the raw resume
                // JSON.
                intent.setClass(getActivity(), ExpectedpositionActivity.class);
                intent.putExtra("Response", Response);

                startActivity(intent);
                break;
            case R.id.iv_open:

                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends the opposite of the current state; the icon and the local bean change only
                // after the server confirms in setIsopen.
                if (resumeInfoBean.getBodyContent().getIsOpen() == 1) {
                    setIsopen(0);

                } else {
                    setIsopen(1);
                }


                break;

            case R.id.ly_work:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(resumeInfoBean.getBodyContent().getId())) {
                    Toast.makeText(getActivity(), "请先编辑个人资料", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), ExpectedpositionActivity.class);
                intent.putExtra("Response", Response);
                startActivity(intent);
                break;

            // The picker needs no resume; it opens only once the city data has been parsed.
            case R.id.rl_city:
                // Taps are ignored until the handler has marked the city data loaded, because the
                // picker needs the three lists built.
                if (isLoaded) {
                    showPickerView();
                }
                break;


            case R.id.rl_edit:
                if (resumeInfoBean == null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(Response)) {
                    return;
                }
                intent.setClass(getActivity(), EditUserHomeActivity.class);
                intent.putExtra("Response", Response);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the resume Id and the new IsOpen value. On status 20000 with a true body it updates
     * the local bean and the icon, and turning it on may show the share popup. Status 20000 with a
     * false body changes nothing; any other status shows the server's message.
     */
    private void setIsopen(final int isOpen) {
        Map<String, Object> map = new HashMap<>();
        // resumeInfoBean is non-null here because the only caller returns early when it is null.
        map.put("Id", resumeInfoBean.getBodyContent().getId());
        map.put("IsOpen", isOpen);
        LoanService.getResumeInfoIsOpen(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) return;
                Log.d(TAG, "onError: ");
                Toast.makeText(getActivity(), "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Same lifecycle guard as the resume request: a reply after the view is destroyed
                // is dropped.
                if (getView() == null) return;
                Log.d(TAG, "onResponse: ");
                ResumeUserBean resumeUserBean = new Gson().fromJson(response, ResumeUserBean.class);
                if (resumeUserBean.getCodeStatus() == 20000) {
                    if (resumeUserBean.isBodyContent()) {
                        if (isOpen == 0) {
                            resumeInfoBean.getBodyContent().setIsOpen(0);
                            ivOpen.setImageResource(R.mipmap.iv_down);
                        } else {
                            resumeInfoBean.getBodyContent().setIsOpen(1);
                            ivOpen.setImageResource(R.mipmap.iv_open);
                            // Uses the same completion and share test as the resume load, so
                            // enabling the resume can show the popup at once without waiting for a
                            // reload.
                            if (resumeInfoBean.getBodyContent().getIsComplete() == 1 && resumeInfoBean.getBodyContent().getIsShare() == 0) {
                                showSharePop();
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), resumeUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
