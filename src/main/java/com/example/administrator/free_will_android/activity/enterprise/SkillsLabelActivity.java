/*
 * Lets the user pick skill labels for a position, with a cap of three set on the skills adapter.
 * The position's skills are fetched into a four-column grid, and each grid selection is mirrored
 * into a flow-laid list of chosen labels. The user can type a custom label, and the chosen names
 * are returned as JSON on save. mlist holds every skill shown in the grid, label holds the chosen
 * ones in the order they were added, and the adapter's multi-selected positions must stay in step
 * with label. Earlier labels passed in the "isSelect" extra are parsed into dataBeans in initView
 * before the fetch, and the response handler restores them as selections.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.EasyAdapter;
import com.example.administrator.free_will_android.adapter.LabelAdapter;
import com.example.administrator.free_will_android.adapter.SkillsAdapter;
import com.example.administrator.free_will_android.bean.SkillsBean;
import com.example.administrator.free_will_android.bean.SkillsLabel;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.flowlayout.FlowLayoutManager;
import com.example.administrator.free_will_android.utils.flowlayout.SpaceItemDecoration;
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

public class SkillsLabelActivity extends BaseActivity {

    private static final String TAG = "SkillsLabelActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.recy_label)
    RecyclerView recyLabel;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.recy_skills)
    RecyclerView recySkills;
    @BindView(R.id.tv_moreskills)
    TextView tvMoreskills;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    /**
     * Every skill in the grid: fetched skills followed by any custom labels appended later; the
     * adapter's multi-selected positions are indexes into this list.
     */
    private List<SkillsBean.BodyContentBean> mlist = new ArrayList<>();
    /**
     * Chosen skills in the order they were added; this is both the list shown in recyLabel and the
     * list saved on rl_save.
     */
    private List<SkillsBean.BodyContentBean> label = new ArrayList<>();
    private SkillsAdapter skillsAdapter = null;
    private LabelAdapter labelAdapter = null;
    private String PositionId;
    private boolean isSelect = false;
    /**
     * Earlier labels parsed from the "isSelect" extra; they are read only when the skills response
     * arrives.
     */
    private List<SkillsLabel> dataBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills_label);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Converts dp to pixels with the current display density, e.g. 10dp at density 3.0 gives 30px;
     * the cast truncates any fraction.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private void initView() {
        PositionId  = getIntent().getStringExtra("PositionId");
        // The "isSelect" extra is both flag and payload: the literal "false" means no earlier
        // labels, and any other string is parsed as a JSON array of labels. The caller must always
        // supply it, because a missing extra yields null here.
        if(getIntent().getStringExtra("isSelect").equals("false")){
            isSelect = false;
        }else{
            isSelect = true;
            // Parsing runs before getSkillsData so dataBeans is filled before the response handler
            // can read it.
            JsonFromat(getIntent().getStringExtra("isSelect"));
        }

        // The response handler touches skillsAdapter and labelAdapter only when they are non-null,
        // so the request can be sent before the adapters below exist.
        getSkillsData();
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        recySkills.setLayoutManager(layoutManager);
        skillsAdapter = new SkillsAdapter(SkillsLabelActivity.this,mlist);
        recySkills.setAdapter(skillsAdapter);
        skillsAdapter.setIsSelect(isSelect);
        skillsAdapter.setMaxSelectedCount(3);
        skillsAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Puts 10dp of spacing between the chosen-label chips.
        recyLabel.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        recyLabel.setLayoutManager(flowLayoutManager);
        labelAdapter = new LabelAdapter(SkillsLabelActivity.this,label);
        recyLabel.setAdapter(labelAdapter);

        // Keeps label in step with the grid. A selected skill is appended, and a deselected one is
        // removed by equality with the same mlist object. tvLabel then shows the count.
        skillsAdapter.setOnItemMultiSelectListener(new EasyAdapter.OnItemMultiSelectListener() {
            @Override
            public void onSelected(EasyAdapter.Operation operationType, int position, boolean isSelected) {
                if(isSelected){
                    label.add(mlist.get(position));
                }else{
                    label.remove(mlist.get(position));
                }
                if(labelAdapter!=null){
                    labelAdapter.UpdateList(label);
                    tvLabel.setText(""+label.size());
                }
            }
        });

        // Removes the clicked label by its index in label. It then calls remove with the same
        // position on the adapter's multi-selected positions and redraws the grid. Both lists are
        // expected to hold their entries in the same order.
        labelAdapter.setOnItemClick(new LabelAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SkillsBean.BodyContentBean> skillLabel, int position) {
                if(labelAdapter!=null){
                    label.remove(position);
                    labelAdapter.UpdateList(label);
                }
                if(skillsAdapter!=null){
                    skillsAdapter.getMultiSelectedPosition().remove(position);
                    skillsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends positionId to LoanService.getPositionSkillData; on error the callback only logs, so
     * the grid keeps whatever it held.
     */
    private void getSkillsData() {
        Map<String,String> map =  new HashMap<>();
        map.put("positionId",PositionId);
        LoanService.getPositionSkillData(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                // Cleared first so mlist reflects only this response.
                mlist.clear();
                SkillsBean skillsBean = new Gson().fromJson(response,SkillsBean.class);
                // mlist is filled only when the status code is 20000 and the body is non-null; any
                // other response leaves it empty after the clear.
                if(skillsBean.getCodeStatus()==20000){
                    if(skillsBean.getBodyContent()!=null){
                        mlist.addAll(skillsBean.getBodyContent());
                        if(skillsAdapter!=null){
                            // Earlier labels are matched to fetched skills by name, and j is the
                            // index in mlist. A name matching several skills selects each of them.
                            // A name matching none (a custom label) is appended to mlist and
                            // selected, as AddLabel does. The order of label follows the earlier
                            // labels.
                            if(dataBeans.size()>0){
                                // Restoring starts from no selections, so earlier labels replace
                                // anything chosen before the response arrived.
                                skillsAdapter.getMultiSelectedPosition().clear();
                                label.clear();
                                for (int i = 0;i<dataBeans.size();i++){
                                    // Records label's size before scanning, so the check below can
                                    // tell whether this name matched any fetched skill. Example:
                                    // earlier ["A","X"], fetched ["A","B"]. A matches j=0, giving
                                    // positions [0] and label [A]. X matches nothing, so it is
                                    // appended at index 2, giving positions [0,2] and label [A,X].
                                    int matched = label.size();
                                    for (int j = 0; j <mlist.size(); j++) {
                                        if(dataBeans.get(i).getSkillName().equals(mlist.get(j).getSkillName())){
                                            skillsAdapter.getMultiSelectedPosition().add(j);
                                            label.add(mlist.get(j));
                                        }
                                    }
                                    if(label.size()==matched){
                                        SkillsBean.BodyContentBean bean = new SkillsBean.BodyContentBean();
                                        bean.setSkillName(dataBeans.get(i).getSkillName());
                                        mlist.add(bean);
                                        skillsAdapter.getMultiSelectedPosition().add(mlist.size()-1);
                                        label.add(bean);
                                    }
                                }
                            }
                            // The adapter gets the full list, including any custom beans appended
                            // during restore.
                            skillsAdapter.UpdateList(mlist);
                            if(labelAdapter!=null){
                                labelAdapter.UpdateList(label);
                                tvLabel.setText(""+label.size());
                            }
                        }
                    }
                }
            }
        });
    }
    //把JSON数组字符串解析为已选技能标签
    private List<SkillsLabel> JsonFromat(String json) {
        // Each array element is turned into a SkillsLabel by Gson and appended to dataBeans. On a
        // JSONException the loop stops at the failing element, keeps those already added, and only
        // prints the stack trace. The returned list is dataBeans itself.
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject objectJson = jsonArray.getJSONObject(i);
                SkillsLabel skillsLabel = new Gson().fromJson(objectJson.toString(),SkillsLabel.class);
                dataBeans.add(skillsLabel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    /**
     * Builds the saved payload: one SkillsLabel per chosen skill with an empty JobInfoId and
     * SortNo equal to its index. Order therefore follows selection order, e.g. [A,X] gives sortNo
     * 0 and 1.
     */
    private List<SkillsLabel> saveLabel(List<SkillsBean.BodyContentBean> skillLabel){
        List<SkillsLabel> skillsLabel = new ArrayList<>();
        for(int i =0;i<skillLabel.size();i++){
            SkillsLabel label = new SkillsLabel();
            label.setJobInfoId("");
            label.setSkillName(skillLabel.get(i).getSkillName());
            label.setSortNo(i);
            skillsLabel.add(label);
        }
        return skillsLabel;
    }

    @OnClick({R.id.back, R.id.rl_save, R.id.tv_moreskills})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_save:
                Intent intent = new Intent();
                // SkillLabel carries the JSON array of SkillsLabel objects; number carries the
                // label count followed by a fixed text suffix. Result code 304 is returned to the
                // caller.
                intent.putExtra("SkillLabel",new Gson().toJson(saveLabel(label)));
                intent.putExtra("number",saveLabel(label).size()+"个标签");
                setResult(304,intent);
                finish();
                break;
            case R.id.tv_moreskills:
                if(skillsAdapter == null){
                    return;
                }
                // A custom label is refused once the selected count equals the adapter's maximum,
                // three as set in initView.
                if(skillsAdapter.getMultiSelectedPosition().size()==skillsAdapter.getMaxSelectedCount()){
                    Toast.makeText(this, "最多选择三个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                AddLabel();
                break;
        }
    }

    /**
     * On confirm, empty text shows a toast and leaves the dialog open. Otherwise a new bean is
     * appended to mlist, its index is added to the selected positions and the bean to label. This
     * path skips the adapter's selection listener, so label and tvLabel are updated directly here.
     */
    public void AddLabel() {
        final Dialog dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.label_comment, null);
        final EditText prompt_content = (EditText) view.findViewById(R.id.prompt_content);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_comfirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(prompt_content.getText().toString())){
                    Toast.makeText(SkillsLabelActivity.this, "请输入相关技能", Toast.LENGTH_SHORT).show();
                    return;
                }
                SkillsBean.BodyContentBean bean = new SkillsBean.BodyContentBean();
                bean.setSkillName(prompt_content.getText().toString());
                mlist.add(bean);
                skillsAdapter.getMultiSelectedPosition().add(mlist.size()-1);
                label.add(mlist.get(mlist.size()-1));
                if(labelAdapter!=null){
                    labelAdapter.UpdateList(label);
                    tvLabel.setText(""+label.size());
                }
                skillsAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {//当dialog dismiss时，软键盘隐藏
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftInput(prompt_content);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();//显示对话框
        // The inflated layout is set on the dialog's window after show().
        dialog.getWindow().setContentView(view);

    }
    //隐藏软键盘
    public void hideSoftInput(EditText editText) {
        // Hides the keyboard using the window token of the activity's decor view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
