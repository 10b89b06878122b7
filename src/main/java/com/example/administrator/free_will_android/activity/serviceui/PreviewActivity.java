/*
 * Previews a service listing built from Intent extras (type, title, description, price, unit,
 * related items and a JSON media list) beside the logged-in user's name and avatar, and publishes
 * it on request. onCreate binds the views, then initView parses the media JSON into Medias and the
 * relations JSON into dataBeans. It shows the video section only when a type-3 media entry exists
 * and the image grid only when a type-2 entry exists. Tapping tv_public runs AddService, which
 * posts every field as one map through LoanService; on status 20000 it opens OrderdetailsActivity
 * with the new id and the price. Back returns result 101 and finishes, and players are released on
 * pause.
 */
package com.example.administrator.free_will_android.activity.serviceui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MediaImagedapter;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.PublicServiceBean;
import com.example.administrator.free_will_android.bean.RelationsBean;
import com.example.administrator.free_will_android.bean.ServiceMideaBean;
import com.example.administrator.free_will_android.utils.ActivityCollector;
import com.example.administrator.free_will_android.utils.ImageVideoUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.umeng.analytics.MobclickAgent;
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

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.video)
    JzvdStd video;
    @BindView(R.id.video_duration)
    TextView videoDuration;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.tv_info)
    ExpandableTextView tvInfo;
    @BindView(R.id.tv_ivtitle)
    TextView tvIvtitle;
    @BindView(R.id.ry_image)
    RecyclerView ryImage;
    @BindView(R.id.ly_media)
    RelativeLayout lyMedia;
    @BindView(R.id.tv_serviceinfo)
    TextView tvServiceinfo;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * These fields hold the extras read in initView and are reused unchanged as the request body
     * in AddService.
     */
    private String typename;
    private String typeId;
    private String money, title, info;
    private String UnitDes;
    private String unit;
    /**
     * Parsed from stored preferences in initView. Its body content supplies the name, avatar and,
     * when publishing, the user id.
     */
    private LogingBean logingBean = null;
    /**
     * Raw media JSON, kept so AddService can parse it again when publishing.
     */
    private String media;

    private static final String TAG = "PreviewActivity";


    private MediaImagedapter mediaImagedapter = null;

    /**
     * JsonFromat appends to this list without clearing it first, and AddService sends the list as
     * Relations.
     */
    public List<RelationsBean> dataBeans = new ArrayList<>();

    /**
     * Filled only by MeduaJsonFromat, which clears it first. videoList, ImageList and AddService
     * all read from it.
     */
    public List<ServiceMideaBean> Medias = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_preview);
        // Binding must come before initView, because initView writes to the bound views right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        MobclickAgent.onEvent(this, "xianjiang5");
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        typename = getIntent().getStringExtra("typename");
        typeId = getIntent().getStringExtra("typeId");

        money = getIntent().getStringExtra("money");
        title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");

        unit = getIntent().getStringExtra("unit");
        UnitDes = getIntent().getStringExtra("UnitDes");


        media = getIntent().getStringExtra("data");
        // Medias must be filled before the videoList and ImageList checks below, since both filter
        // it.
        MeduaJsonFromat(media);
        JsonFromat(getIntent().getStringExtra("dataBeans"));
        tvInfo.setText(info);
        tvTitle.setText(title);
        tvMoney.setText(money);
        tvUnit.setText(unit);
        tvName.setText(logingBean.getBodyContent().getNickName());
        Glide.with(this).load(logingBean.getBodyContent().getProfilePicture()).
                apply(RequestOptions.circleCropTransform()).into(ivHead);
        tvTime.setText(TimeUtils.getTime());
        tvServiceinfo.setText(UnitDes);


        // Tapping either the thumbnail or the start button hides the duration label laid over the
        // player.
        video.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoDuration.setVisibility(View.GONE);
            }
        });
        video.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoDuration.setVisibility(View.GONE);
                // Replacing the start button's listener would skip the player's own handling, so
                // the click is passed back to the player.
                video.onClick(view);
            }
        });

        // videoList rebuilds a filtered list on every call. It returns null only when Medias is
        // empty, so both tests are needed.
        if (videoList() != null && videoList().size() > 0) {
            rlVideo.setVisibility(View.VISIBLE);
            video.setVisibility(View.VISIBLE);
            videoDuration.setVisibility(View.VISIBLE);
            // Only the first type-3 entry is played, even when several are present.
            video.setUp(videoList().get(0)
                    .getMediaContent(), videoList().get(0).getMediaTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
            video.titleTextView.setTextSize(15);
            videoDuration.setText(TimeUtils.stringForTime(videoList().get(0).getMediaLength()));
            //显示封面图
            final String path = videoList().get(0).getMediaContent();
            // The thumbnail is built from the video path on a worker thread. The bitmap is then
            // posted back with runOnUiThread, because views may only be changed on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageVideoUtils.createVideoThumbnail(path,
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            video.thumbImageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();

        } else {
            rlVideo.setVisibility(View.GONE);
            video.setVisibility(View.GONE);
            videoDuration.setVisibility(View.GONE);
        }


        if (ImageList() != null && ImageList().size() > 0) {
            lyMedia.setVisibility(View.VISIBLE);
            // The image section takes its caption from the first image only and hides the caption
            // when that title is empty.
            if (TextUtils.isEmpty(ImageList().get(0).getMediaTitle())) {
                tvIvtitle.setVisibility(View.GONE);
            } else {
                tvIvtitle.setVisibility(View.VISIBLE);
                tvIvtitle.setText(ImageList().get(0).getMediaTitle());
            }
            mediaImagedapter = new MediaImagedapter(this, ImageList());
            ryImage.setNestedScrollingEnabled(false);
            ryImage.setHasFixedSize(true);
            ryImage.setFocusable(false);
            // A three-column grid with vertical scrolling turned off, together with nested
            // scrolling disabled above, so the grid does not scroll on its own.
            ryImage.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            ryImage.setAdapter(mediaImagedapter);
        } else {
            lyMedia.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Jzvd.backPress()) {
            return;
        }
    }


    /**
     * Returns null when Medias is empty, otherwise a new list with the entries of media type 3.
     * That list may be empty, so types [2, 3, 2] give one entry and [2, 2] give none.
     */
    private List<ServiceMideaBean> videoList() {
        List<ServiceMideaBean> list = new ArrayList<>();
        if (Medias.size() > 0) {
            for (int i = 0; i < Medias.size(); i++) {
                if (Medias.get(i).getMediaType() == 3) {
                    list.add(Medias.get(i));
                }
            }
        } else {
            return null;
        }

        return list;
    }

    /**
     * Same shape as videoList but keeps media type 2. For example, types [2, 3, 2] yield the two
     * type-2 entries in their original order.
     */
    private List<ServiceMideaBean> ImageList() {
        List<ServiceMideaBean> list = new ArrayList<>();
        if (Medias.size() > 0) {
            for (int i = 0; i < Medias.size(); i++) {
                if (Medias.get(i).getMediaType() == 2) {
                    list.add(Medias.get(i));
                }
            }
        } else {
            return null;
        }

        return list;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player on pause, so playback does not continue while the screen is
        // hidden.
        Jzvd.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    /**
     * Converts each array element to a RelationsBean with Gson and appends it to dataBeans. On a
     * JSONException the loop stops, and the elements added before the error remain. Returns the
     * shared list, not a new one.
     */
    private List<RelationsBean> JsonFromat(String Json) {
        try {
            JSONArray jsonArray = new JSONArray(Json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                RelationsBean dataBean = new Gson().fromJson(jsonObject.toString(), RelationsBean.class);

                dataBeans.add(dataBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }


    /**
     * Always clears Medias first. Null or empty input returns null, which lets callers tell "no
     * media" apart from a parsed list. Otherwise it returns Medias, which may be partly filled if
     * an element fails to parse.
     */
    private List<ServiceMideaBean> MeduaJsonFromat(String Json) {
        Medias.clear();
        if (TextUtils.isEmpty(Json)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(Json);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ServiceMideaBean dataBean = new Gson().fromJson(jsonObject.toString(), ServiceMideaBean.class);
                Medias.add(dataBean);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Medias;
    }

    private void AddService() {
        Date date = new Date();
        // The space between date and time is replaced with "T", giving a local timestamp with
        // milliseconds and no zone. It is sent as both CreateDateTime and CreateDateTimeText.
        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String data = simpleDateFormate.format(date);
        String[] words = data.split(" ");
        data = words[0] + "T" + words[1];
        String id = logingBean.getBodyContent().getId();
        Map<String, Object> bodycontent = new HashMap<>();
        bodycontent.put("Id", "");
        bodycontent.put("UserInfoId", id);
        bodycontent.put("ParentServiceType", typeId);
        bodycontent.put("ParentServiceTypeName", typename);
        bodycontent.put("Relations", dataBeans);
        bodycontent.put("ServiceTitle", title);
        bodycontent.put("ServiceContent", info);
        bodycontent.put("Price", money);
        bodycontent.put("Unit", unit);
        bodycontent.put("UnitDes", UnitDes);
        bodycontent.put("Status", 0);
        bodycontent.put("CreateDateTime", data);
        bodycontent.put("CreateDateTimeText", data);
        // Parses the media extra again, which refills Medias, and adds Medias only when that extra
        // is non-empty.
        if (MeduaJsonFromat(media) != null) {
            bodycontent.put("Medias", Medias);
        }


        LoanService.getAddService(bodycontent, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(PreviewActivity.this, "请检查网络连接...");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                PublicServiceBean publicServiceBean = new Gson().fromJson(response, PublicServiceBean.class);
                // 20000 counts as success. A success with no body content returns without
                // navigating or showing any message.
                if (publicServiceBean.getCodeStatus() == 20000) {
                    if (publicServiceBean.getBodyContent() == null) {
                        return;
                    }
                    Intent intent = new Intent(PreviewActivity.this, OrderdetailsActivity.class);
                    intent.putExtra("ServiceId", publicServiceBean.getBodyContent().getId());
                    // The price string goes forward as entered, beside the service id the server
                    // assigned.
                    intent.putExtra("money", money);
                    startActivity(intent);
                } else {
                    // On any other status the server's own message is shown as a toast.
                    ToastUtil.showToast(PreviewActivity.this, publicServiceBean.getMessage());

                }
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.tv_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Result code 101 with an empty Intent tells the caller the user backed out
                // instead of publishing.
                setResult(101, new Intent());
                finish();
                break;
            case R.id.tv_public:
                AddService();
                break;
        }
    }
}
