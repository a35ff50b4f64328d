/*
 * Shows live rooms to an audience member as a vertical pager of AudienceDetailFragement pages,
 * with one page per entry in liveList. initData fills liveList in one of two ways: with a single
 * placeholder when the activity is opened for one room, or with the list, start position and
 * paging values passed from a room list. It then attaches FragmentAdapter to the pager. The
 * adapter builds a new fragment for each page and records the visible one in detailFragment, which
 * onBackPressed checks to decide whether to ask before leaving. Storage permission results go from
 * onRequestPermissionsResult through EasyPermissions back into the two permission callbacks here.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.customview.widget.VerticalViewPager;
import qiso.czc.fragment.cn.Live.AudienceDetailFragement;
import qiso.czc.model.cn.live.LiveVideoDetailBean;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.StatusBarUtil;
import qiso.czc.utils.common.UserUtil;

public class AudienceActivity extends ActivityBase implements EasyPermissions.PermissionCallbacks {

    /**
     * Fragment currently shown by the pager, set in FragmentAdapter.setPrimaryItem; it stays null
     * until the pager has shown a page.
     */
    private AudienceDetailFragement detailFragment;

    private FragmentAdapter pagerAdapter;
    private VerticalViewPager viewPager;

    /**
     * Page index to open at; it stays 0 unless the activity is opened from a list with a
     * "position" extra.
     */
    private int position = 0;
    private int pageCount;
    private int pageSize;

    /**
     * Backing data for FragmentAdapter.getCount; initData either appends one placeholder or
     * replaces it with the list from the intent.
     */
    List<LiveVideoDetailBean> liveList = new ArrayList<>();

    private int fromStatus;
    private String roomId;
    private String presenterId;
    private String coverUrl;

    /**
     * Last created instance, set in onCreate and returned by getInstance.
     */
    private static AudienceActivity instance;

    private RelativeLayout closeLayout;

    private FrameLayout guideLayout;
    private ImageView gestureImage;

    boolean autoPlay = true;

    /**
     * AudienceHandler is given this activity, and refresh requests reach it as messages rather
     * than as direct calls.
     */
    private Handler handler = new AudienceHandler(this);

    /**
     * Returns null until an AudienceActivity has run onCreate.
     */
    public static final AudienceActivity getInstance(){
        return instance;
    }



    private void initView(){
        viewPager = (VerticalViewPager) findViewById(R.id.mViewPager);

        guideLayout = (FrameLayout)findViewById(R.id.mLayoutGuide);
        gestureImage = (ImageView) findViewById(R.id.mIvGesture);
    }

    public void refreshPage(){
        sendRefreshMessage();
    }

    /**
     * Queues message 777777 instead of refreshing inline, so AudienceHandler decides what the
     * refresh does.
     */
    public void sendRefreshMessage(){
        handler.sendEmptyMessage(777777);
    }

    private int loadedCount = 0;


    /**
     * Must run after initView, because it attaches the adapter to the viewPager found there. A
     * fromStatus other than 1 means a single room named by the roomID, presenterId and coverUrl
     * extras; 1 means a list handed over by a room list.
     */
    public void initData() {
        Log.i("sunshine", "111");
        fromStatus = getIntent().getIntExtra("fromStatus", 0);

        //从外部
        if (fromStatus != 1){
            roomId = getIntent().getStringExtra("roomID");
            presenterId = getIntent().getStringExtra("presenterId");
            coverUrl = getIntent().getStringExtra("coverUrl");

            // This single placeholder makes getCount return 1. That page gets its data through
            // setDate, not from this bean.
            LiveVideoDetailBean detailBean = new LiveVideoDetailBean();
            detailBean.setNickname("");
            this.liveList.add(detailBean);
        }
        //从直播列表
        else {
            // In list mode the serialized list replaces the field only when it is present; without
            // it liveList stays empty and the pager shows no pages. pageCount and pageSize default
            // to 1 and 20.
            final ArrayList<LiveVideoDetailBean> liveList = (ArrayList<LiveVideoDetailBean>) getIntent().getSerializableExtra("liveList");
            position = getIntent().getIntExtra("position", 0);
            pageCount = getIntent().getIntExtra("pageCount",1);
            pageSize = getIntent().getIntExtra("pageSize",20);
            if (liveList != null) {
                this.liveList = liveList;

            }
        }


        closeLayout = (RelativeLayout) findViewById(R.id.rlLiveAudienceClose);

        closeLayout.setOnClickListener(view -> finish());


        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Jumps to the start page without animation, so opening at position 5 lands directly on
        // page 5.
        viewPager.setCurrentItem(position, false);
        // Keeps one page on each side alive, so the pages above and below are already built when
        // the user swipes.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(new AudiencePageChangeListener(this));

        // Because getItemPosition returns POSITION_NONE, this rebuilds every live page from
        // getItem.
        pagerAdapter.notifyDataSetChanged();
    }


    boolean guideShown = false;


    @Override
    public void onBackPressed() {
        // A room whose info reports status 0 closes at once; any other status, or room info that
        // is still null, asks through ToastDialog first.
        if (detailFragment.getRoomInfo() != null && detailFragment.getRoomInfo().getStatus() == 0) {
            finish();
        } else {
            final ToastDialog toastDialog = new ToastDialog(this);
            toastDialog.show();
            toastDialog.show("确定退出直播吗？", v -> {
                toastDialog.dismiss();
                finish();
            });
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Holds the screen in portrait and keeps it on while watching.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setStatusBarColor(this, 0);

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.color_000000));
        }
        // Set before the layout is inflated, so getInstance already returns this activity during
        // initView and initData.
        instance = this;
        setContentView(R.layout.activity_live_audience);

        ButterKnife.bind(this);


        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is only logged; setIntent is not called, so getIntent keeps returning the
        // intent this activity was created with.
        super.onNewIntent(intent);
        Log.i("sunshine", "2223");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is inspected, and only the storage permission gets a
        // response: a settings dialog when it was permanently denied, otherwise a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                AppSettingsDialog.Builder dialog = new AppSettingsDialog.Builder(this);
                dialog.setTitle("请设置存储权限");
                dialog.setRationale("必须开取存储权限才可以使用存储功能,是否跳转权限列表进行设置");
                dialog.build().show();
            }

        } else {

            if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        /** 处理权限回调 */
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Refuses to open when both ids are empty, or when presenterId is the current user's own id,
     * which also shows a toast. FLAG_ACTIVITY_NEW_TASK lets the context be one that is not an
     * activity, such as the application.
     */
    public static void startWithCheck(Context context, int fromStatus, String roomId,String presenterId,String coverUrl){
        if(TextUtils.isEmpty(presenterId) && TextUtils.isEmpty(roomId))
            return;

        if(!TextUtils.isEmpty(presenterId) && UserUtil.getUserId().equals(presenterId)) {
            ToastHelper.showLongToast("不能进入自己的直播间");
            return;
        }

        Intent intent = new Intent(context, AudienceActivity.class);

        intent.putExtra("fromStatus",fromStatus);
        intent.putExtra("roomID",roomId);
        intent.putExtra("presenterId",presenterId);
        intent.putExtra("coverUrl",coverUrl);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs the same checks as startWithCheck, but rejects the user's own room without a toast and
     * launches without a task flag.
     */
    public static void start(Context context, int fromStatus, String roomId,String presenterId,String coverUrl){
        if(TextUtils.isEmpty(presenterId) && TextUtils.isEmpty(roomId))
            return;
        if(!TextUtils.isEmpty(presenterId) && UserUtil.getUserId().equals(presenterId))
            return;
        Intent intent = new Intent(context, AudienceActivity.class);
        intent.putExtra("fromStatus",fromStatus);
        intent.putExtra("roomID",roomId);
        intent.putExtra("presenterId",presenterId);
        intent.putExtra("coverUrl",coverUrl);
        context.startActivity(intent);
    }

    /**
     * FragmentStatePagerAdapter keeps only the saved state of pages that leave the offscreen
     * range, so their fragments are rebuilt from getItem when the user scrolls back.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {

        public FragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return liveList.size();
        }

        /**
         * Only single-room mode passes the room extras through setDate; in list mode the fragment
         * receives only the pager.
         */
        @Override
        public Fragment getItem(int position) {
            // detailFragment is kept on the visible page through setPrimaryItem, not here.
            AudienceDetailFragement fragment = new AudienceDetailFragement();
            if (fromStatus != 1){
                fragment.setDate(position,roomId,presenterId,coverUrl);
            }
            fragment.setVerticalPager(viewPager);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            detailFragment = (AudienceDetailFragement) object;
        }

        /**
         * POSITION_NONE marks every existing fragment as stale, so notifyDataSetChanged recreates
         * all of them instead of reusing any.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;

        }
    }


}
