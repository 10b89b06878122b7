/*
 * A three-level picker: a JSON string passed in the intent is parsed with Gson into a
 * SelectpositionBean. Its top level fills the main list, and a tap there opens a side drawer
 * showing that entry's second level and the first second-level entry's children. Tapping a
 * second-level entry reloads the third list. Tapping a third-level entry returns its name and id
 * to the caller and closes the screen. The drawer can only be opened and closed by these taps, not
 * by swiping.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.JobsAdapter;
import com.example.administrator.free_will_android.adapter.PositionAdapter;
import com.example.administrator.free_will_android.adapter.SelectpositionAdapter;
import com.example.administrator.free_will_android.bean.SelectpositionBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectPositionActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    RelativeLayout ivHead;
    @BindView(R.id.ry_jn)
    RecyclerView ryJn;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recy_pos)
    RecyclerView recyPos;
    @BindView(R.id.recy_zw)
    RecyclerView recyZw;
    /**
     * Raw JSON from the intent extra "BodyContent"; the caller must supply it, because initData
     * reads getBodyContent() from the parsed result straight away.
     */
    private String BodyContent;
    /**
     * The second- and third-level lists start empty and the drawer adapters are built around them;
     * later taps replace their contents through UpdateList.
     */
    private List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> pos=new ArrayList<>();
    private List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean>zw=new ArrayList<>();
    private SelectpositionAdapter selectpositionAdapter=null;
    private PositionAdapter positionAdapter=null;
    private JobsAdapter jobsAdapter=null;
    /**
     * Position of the last picked third-level entry, set just before the result is returned.
     */
    private int Job_index=0;
    /**
     * Order matters: the layout must be set before ButterKnife.bind finds the annotated views, and
     * initData runs last because it uses those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_position);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        //锁定侧滑布局，不能通过手势滑出，只能在代码中打开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        BodyContent=getIntent().getStringExtra("BodyContent");
        SelectpositionBean  selectpositionBean=new Gson().fromJson(BodyContent, SelectpositionBean.class);

        // A LinearLayoutManager can be attached to only one RecyclerView, so each of the three
        // lists gets its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager3= new LinearLayoutManager(this);
        ryJn.setLayoutManager(layoutManager);

        recyPos.setLayoutManager(layoutManager2);

        //设置布局管理器
        recyZw.setLayoutManager(layoutManager3);

        //设置adapter
        selectpositionAdapter=new SelectpositionAdapter(this,selectpositionBean.getBodyContent());
        positionAdapter=new PositionAdapter(this,pos);
        jobsAdapter=new JobsAdapter(this, zw );
        ryJn.setAdapter(selectpositionAdapter);
        recyPos.setAdapter(positionAdapter );
        recyZw.setAdapter(jobsAdapter  );

        // Tapping top-level entry i opens the drawer with its children; for example, if entry 2
        // has children [A(x, y), B], the middle list shows A and B and the right list shows x and
        // y.
        selectpositionAdapter.setOnItemClick(new SelectpositionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SelectpositionBean.BodyContentBean> list, int position) {
                selectpositionAdapter.changeState(position);
                drawerLayout.openDrawer(right);

                // A missing second level, or a first entry without children, empties the list
                // (UpdateList takes null as empty) instead of keeping the previous category's.
                List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> sub = list.get(position).getSubLevelList();
                if (positionAdapter!=null) {
                    positionAdapter.UpdateList(sub);
                }
                if (jobsAdapter != null) {
                    jobsAdapter.UpdateList(sub == null || sub.isEmpty() ? null : sub.get(0).getSubLevelList());
                }
            }
        });
        // A second-level tap only reloads the third list with that entry's children; the drawer
        // stays open for the final choice.
        positionAdapter.setOnItemClick(new PositionAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX> list, int position) {
                positionAdapter.changeState(position);
                if (jobsAdapter != null) {
                    jobsAdapter.UpdateList(list.get(position).getSubLevelList());
                }
            }
        });
        // Picking a third-level entry ends the screen, so the list passed in is the one most
        // recently loaded into the adapter.
        jobsAdapter.setOnItemClick(new JobsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<SelectpositionBean.BodyContentBean.SubLevelListBeanX.SubLevelListBean> list, int position) {
                Job_index=position;
                jobsAdapter.changeState(position);
                drawerLayout.closeDrawer(right);
                Intent intent=new Intent();
                intent.putExtra("PositionName",list.get(position).getPositionName());
                intent.putExtra("PositionId",list.get(position).getId());
                // The caller must check for result code 303 and read the "PositionName" and
                // "PositionId" extras.
                setResult(303,intent);
                finish();
            }
        });

    }

    /**
     * Leaves without setResult, so the caller gets the default RESULT_CANCELED with no data.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
