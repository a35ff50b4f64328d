/*
 * Lets a user write a report reason, attach pictures and send the report. albumList backs a
 * four-column grid: new pictures go in at the front, and a single add placeholder sits at the end.
 * The list is cut back to four entries. Submitting needs a non-empty reason and at least one
 * picture. It then shows the loading dialog and uploads the pictures one at a time through
 * ReportUploadCallback, which calls submitReport after the last one.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.User_Set_PopViewActivity;
import qiso.czc.adapter.cn.live.LiveReportAlbumAdapter;
import qiso.czc.event.live.LiveEvent;
import qiso.czc.model.cn.live.LiveReportAlbumBean;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.cn.upload.Uploader;

public class ReportDetailActivity extends ActivityBase implements View.OnClickListener, TextWatcher {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.tvReportDetailTitle)
    TextView tvReportDetailTitle;
    @Bind(R.id.etReportDetailReason)
    EditText etReportDetailReason;
    @Bind(R.id.tvLimitInput)
    TextView tvLimitInput;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tvReportDetailContent)
    TextView tvReportDetailContent;
    @Bind(R.id.btReportDetailSub)
    Button btReportDetailSub;
    /**
     * The cap is counted on trimmed text; onTextChanged cuts longer input down to this many
     * characters.
     */
    private final int MAX_LENGTH = 200;
    private String reportId;
    private String reportName;
    private String commentId;
    private String punisherUserId;
    /**
     * Trimmed length of the reason. The nested onTextChanged call that setText triggers overwrites
     * it.
     */
    private int reasonLength = 0;

    private LiveReportAlbumAdapter albumAdapter;
    /**
     * Pictures, item type 1, always come before the placeholder, item type 0; the add and remove
     * paths call notifyDataSetChanged after changing the list.
     */
    ArrayList<LiveReportAlbumBean> albumList = new ArrayList<>();
    /**
     * The one placeholder instance; removeItem looks for this same object and appends it again.
     */
    private LiveReportAlbumBean addItem;
    private String liveInfoId;
    private String bbsInfoId;
    LoadingDialogHelper uploader = new LoadingDialogHelper();

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Panning keeps the focused reason field visible above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        reportId = getIntent().getStringExtra("reportId");
        reportName = getIntent().getStringExtra("reportName");
        punisherUserId = getIntent().getStringExtra("beViewUserId");
        liveInfoId = getIntent().getStringExtra("liveInfoId");
        bbsInfoId = getIntent().getStringExtra("bbsInfoId");
        commentId = getIntent().getStringExtra("commentId");
        setContentView(R.layout.activity_live_report_detail);
        // bind must follow setContentView so the required views exist; register needs the public
        // onEvent method below and stays in effect until onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    // Number of picked pictures still to be uploaded
    int pendingUploadCount = 0;

    /**
     * This local uploader hides the loading-dialog field of the same name. The Uploader's own
     * loading display is switched off because the submit click already shows that dialog.
     */
    private void uploadImage(String url) {

        Uploader uploader = Uploader.getInstance();
        uploader.setShowLoading(false);
        uploader.upload(context, url, null, new ReportUploadCallback(this));


    }



    public void submitReport() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", etReportDetailReason.getText().toString().trim());
        StringBuffer images = new StringBuffer();
        // Pictures start at index 0, so the first URL gets no separator; three pictures give
        // u0;u1;u2.
        for (int i = 0; i < albumList.size(); i++) {
            if (albumList.get(i).getItemType() == 1) {
                if (i == 0) {
                    images.append(albumList.get(i).getServerUrl());
                } else {
                    images.append(";" + albumList.get(i).getServerUrl());
                }
            }

        }
        params.put("imgUrls", images.toString());
        params.put("originType", "0");
        params.put("commentId", commentId);
        params.put("reportType", reportId);
        params.put("liveInfoId", liveInfoId);
        params.put("bbsInfoId", bbsInfoId);
        params.put("punisherUserId", punisherUserId);
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("report/save", params, new AudienceReportCallback(this), null);

    }

    public void addPlaceholderItem() {
        addItem = new LiveReportAlbumBean();
        addItem.setId("0");
        addItem.setType("Add");
        addItem.setItemType(0);
        albumList.add(addItem);
        if (albumList.size() >= 5) {
            albumList.remove(4);
        }
    }

    /**
     * pendingUploadCount - 1 is the last picture not yet uploaded, so uploads run from the back of
     * the picture block toward index 0.
     */
    public void uploadNextImage() {
        uploadImage(albumList.get(pendingUploadCount - 1).getOriginUrl());
    }

    /**
     * The submit check ensures the count is at least one: two or more entries always include a
     * picture, since at most one entry is the placeholder.
     */
    public void startUpload() {
        pendingUploadCount = 0;
        for (int i = 0; i < albumList.size(); i++) {
            if (albumList.get(i).getItemType() == 1) {
                pendingUploadCount++;
            }
        }
        uploadNextImage();
    }
    public void initView() {

        etReportDetailReason.addTextChangedListener(this);
        etReportDetailReason.setFocusable(true);
        etReportDetailReason.setFocusableInTouchMode(true);
        etReportDetailReason.requestFocus();
        backBtn.setOnClickListener(v -> finish());
        btReportDetailSub.setOnClickListener(this);
        title.setText("直播举报");
        tvReportDetailTitle.setText(reportName);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        albumAdapter = new LiveReportAlbumAdapter(this, albumList, this);
        recyclerview.setAdapter(albumAdapter);
        addPlaceholderItem();
        albumAdapter.notifyDataSetChanged();


    }

    /**
     * With three pictures and the placeholder, adding a fourth makes five entries and remove(4)
     * drops the placeholder. A fifth picture instead drops the oldest one.
     */
    public void addPicItem(String path) {
        LiveReportAlbumBean albumBean = new LiveReportAlbumBean();
        albumBean.setId(path);
        albumBean.setType("Pic");
        albumBean.setOriginUrl(path);
        albumBean.setOriginUrl(path);
        albumBean.setItemType(1);
        albumList.add(0, albumBean);
        if (albumList.size() >= 5) {
            albumList.remove(4);
        }
    }


    /**
     * Grid item views are routed here too, and they must carry their LiveReportAlbumBean as the
     * view tag for the casts below.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvliveReportSelectPicDelect://删除图片
                removeItem((LiveReportAlbumBean) v.getTag());
                break;
            case R.id.ratioReLiveReportSelectPic://查看大图
                ReportImageActivity.start(ReportDetailActivity.this, ((LiveReportAlbumBean) v.getTag()).getOriginUrl(), "1");
                break;
            case R.id.ratioReLiveReportPic://添加图片
                User_Set_PopViewActivity.start(context, "2");
                break;
            case R.id.btReportDetailSub: //提交
                if (TextUtils.isEmpty(etReportDetailReason.getText().toString().trim())) {
                    ToastHelper.showLongToast("请输入举报理由");
                    return;
                }
                // Fewer than two entries means only the placeholder is left, so no picture is
                // attached.
                if (albumList.size() < 2) {
                    ToastHelper.showLongToast("请上传举报图片");
                    return;
                }
                uploader.show(this);
                startUpload();

        }
    }

    /**
     * Removing a picture from a full list brings the placeholder back at the end, so four pictures
     * minus one gives three pictures plus the add entry.
     */
    public void removeItem(LiveReportAlbumBean albumBean) {
        albumList.remove(albumBean);
        if (!albumList.contains(addItem)) {
            albumList.add(albumList.size(), addItem);
        }
        albumAdapter.notifyDataSetChanged();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Example: 230 characters with no outer spaces are cut to the first 200. setText re-enters
     * this method and sets reasonLength to 200, so the label written afterwards reads 200/200.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String tmp = s.toString().trim();
        reasonLength = tmp.length();

        if (reasonLength > MAX_LENGTH) {
            tmp = s.subSequence(0, MAX_LENGTH).toString();
            etReportDetailReason.setText(tmp);
            // setText leaves the cursor at the start, so it is moved to the end of the cut text.
            etReportDetailReason.setSelection(tmp.length());
            tvLimitInput.setText(reasonLength + "/" + MAX_LENGTH);
        } else {
            tvLimitInput.setText(reasonLength + "/" + MAX_LENGTH);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    public static void start(Context context, String reportId, String reportName, String punisherUserId, String liveInfoId, String bbsInfoId, String commentId) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("reportName", reportName);
        intent.putExtra("beViewUserId", punisherUserId);
        intent.putExtra("liveInfoId", liveInfoId);
        intent.putExtra("bbsInfoId", bbsInfoId);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }


    /**
     * EventBus 2 calls this on the posting thread, and that includes the event ReportImageActivity
     * posts on save; only picture events add a grid entry.
     */
    public void onEvent(LiveEvent event) {

        if (event == null) {
            return;
        }
        if (event.type == LiveEvent.TYPE_PICTURE) {
            addPicItem(event.data);
            albumAdapter.notifyDataSetChanged();
        }
    }
}
