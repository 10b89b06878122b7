/*
 * Prefills province, city, district and street from the passed enterprise JSON. It then loads the
 * three-level region lists on a background thread started through mHandler. The picker can open
 * only after that thread posts MSG_LOAD_SUCCESS and isLoaded turns true. Picking a region
 * overwrites Province, City and District. The commit handler checks these together with the street
 * and the enterprise Id before EditUtils sends them. In the response, CodeStatus 20000 closes the
 * screen and any other status shows the server's message.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.administrator.free_will_android.bean.EditHomeinfoBean;
import com.example.administrator.free_will_android.bean.EnterAuthenBean;
import com.example.administrator.free_will_android.bean.JsonBean;
import com.example.administrator.free_will_android.utils.GetJsonDataUtil;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Edits the enterprise address: province, city and district from the city picker (assets
 * city.json) plus the street typed by the user. The "BodyContent" extra is the enterprise JSON and
 * may be null; without it nothing can be saved.
 */
public class EditAddressActivity extends BaseActivity {
    private static final String TAG = "EditAddressActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.enter_commit)
    Button enterCommit;

    /**
     * Read again only by the commit handler and EditUtils, which take the enterprise Id from its
     * body.
     */
    private EnterAuthenBean enterAuthenBean = null;
    /**
     * Province, City and District are shared by the prefill, the picker callback and EditUtils.
     * Only Province is required; City and District may stay null after the prefill.
     */
    private String Province;
    private String City;
    private String District;

    /**
     * Parallel lists indexed by picker position: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the districts of city c in that province.
     * They are filled on the background thread and read only after isLoaded is true.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * MSG_LOAD_DATA starts parsing, and MSG_LOAD_SUCCESS marks the lists as ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Written only by mHandler on the main thread; it keeps the picker from opening on lists that
     * are still being built.
     */
    private boolean isLoaded = false;
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String BodyContent = getIntent().getStringExtra("BodyContent");
        // isEmpty guards both a missing extra (null) and an empty one, so Gson is only given
        // non-empty text.
        if (!TextUtils.isEmpty(BodyContent)) {
            enterAuthenBean = new Gson().fromJson(BodyContent, EnterAuthenBean.class);
        }
        // Both the bean and its body may be null, for example for JSON without a BodyContent key;
        // the fields then stay empty.
        if (enterAuthenBean != null && enterAuthenBean.getBodyContent() != null) {
            EnterAuthenBean.BodyContentBean body = enterAuthenBean.getBodyContent();
            // The region is prefilled only when a province exists. Null city or district parts
            // show as nothing, so Province "A", City "B" and no district display as "AB".
            if (!TextUtils.isEmpty(body.getProvince())) {
                Province = body.getProvince();
                City = body.getCity();
                District = body.getDistrict();
                tvCity.setText(Province + (City == null ? "" : City) + (District == null ? "" : District));
            }
            if (!TextUtils.isEmpty(body.getAddress())) {
                etAddress.setText(body.getAddress());
            }
        }
        // city.json is parsed off the main thread; the picker opens once it is loaded.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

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
                    // From here on, tapping rl_city opens the picker instead of the loading toast.
                    isLoaded = true;
                    break;
                default:
                    break;
            }
        }
    };

    private void initJsonData() {
        // Runs on the parser thread, so reading the asset keeps file I/O and parsing off the main
        // thread.
        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // For each province the loop builds one city list and one list of district lists, appended
        // in province order so that index i lines up across all three option lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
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
        // Assigned after the loop, so options1Items is replaced only once options2Items and
        // options3Items are complete.
        options1Items = jsonBean;
        // Posting to mHandler moves the ready signal onto the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses one array element at a time. If the text is not a JSON array, or an element is not an
     * object, the catch ends the loop and returns what was parsed so far. For example, a failure
     * at element 3 returns elements 0 to 2, and a failure at the start returns an empty list.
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

    private void showPickerView() {// 弹出选择器
        // The picker reports three positions, and the callback maps them back through the same
        // parallel lists. Positions (1, 0, 2) read options1Items[1], options2Items[1][0] and
        // options3Items[1][0][2].
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Province = options1Items.get(options1).getPickerViewText();
                City = options2Items.get(options1).get(options2);
                District = options3Items.get(options1).get(options2).get(options3);
                // For a city without districts the third level holds "", so District becomes ""
                // and the label ends with the city name.
                tvCity.setText(Province + City + District);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#4EB262"))
                .setSubmitColor(Color.parseColor("#4EB262"))
                .setContentTextSize(20)
                .build();
        // Requires the lists to be filled, which is why the rl_city click checks isLoaded first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @OnClick({R.id.back, R.id.rl_city, R.id.enter_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_city:
                // A tap before the background thread has finished shows a toast instead of opening
                // a picker on empty lists.
                if (!isLoaded) {
                    Toast.makeText(EditAddressActivity.this, "正在加载城市数据，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                showPickerView();
                break;
            case R.id.enter_commit:
                // The checks run in order and stop at the first failure: the enterprise Id, then a
                // chosen province, then a non-blank street.
                if (enterAuthenBean == null || enterAuthenBean.getBodyContent() == null
                        || TextUtils.isEmpty(enterAuthenBean.getBodyContent().getId())) {
                    Toast.makeText(EditAddressActivity.this, "获取企业信息失败，请检查网络连接...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only Province is tested, because the prefill can leave City and District null;
                // EditUtils sends "" for those.
                if (TextUtils.isEmpty(Province)) {
                    Toast.makeText(EditAddressActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    Toast.makeText(EditAddressActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditUtils();
                break;
            default:
                break;
        }
    }

    /**
     * 编辑企业地址
     */
    private void EditUtils() {
        Map<String, Object> map = new HashMap<>();
        // Identifies the enterprise record; the commit handler has already made sure it is not
        // empty.
        map.put("Id", enterAuthenBean.getBodyContent().getId());
        map.put("Province", Province);
        // When the city level reads "市辖区", the province name is sent as the city instead.
        if ("市辖区".equals(City)) {
            map.put("City", Province);
        } else {
            // Null becomes "", so the map never carries a null value.
            map.put("City", City == null ? "" : City);
        }
        map.put("District", District == null ? "" : District);
        map.put("Address", etAddress.getText().toString().trim());
        // Asynchronous: the screen stays open until the response or the error arrives.
        LoanService.getEditEnterpriseInfoAddress(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // On a network failure the screen stays open with the entered values, so the user
                // can try again.
                Toast.makeText(EditAddressActivity.this, "请检查网络连接...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                EditHomeinfoBean editHomeinfoBean = new Gson().fromJson(response, EditHomeinfoBean.class);
                // Only CodeStatus 20000 closes the screen; any other status keeps it open and
                // shows the server's message.
                if (editHomeinfoBean.getCodeStatus() == 20000) {
                    finish();
                } else {
                    Toast.makeText(EditAddressActivity.this, editHomeinfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes messages still queued for mHandler, such as a late MSG_LOAD_SUCCESS, so they are
        // not handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
