/*
 * Shows a screen-wide, bottom-anchored dialog about one user in a live room, and turns taps on its
 * buttons into confirmed server requests or into LiveUserListener callbacks. A caller sets a
 * listener and then calls setUserData, which stores mode, userType, userId and roomInfo and then
 * starts queryUserInfo. bindUserInfo fills the views from a LiveUserInfoBean, re-binds click
 * listeners and remaps userType. refreshButtons then shows or hides rows for the current mode,
 * userType and whether the viewed user is the logged-in user. Every request reads room fields from
 * roomInfo and the target's fields from userInfo, so both must be set before a button is tapped.
 */
package qiso.czc.liveDialog.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import qiso.czc.utils.common.Live.StringUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.model.cn.Category;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.model.cn.live.LiveUserInfoBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.ScreenUtils;

public class LiveUserDialog implements View.OnClickListener {
    /**
     * Layout mode chosen by the caller; refreshButtons and bindUserInfo branch on 0, 2 or any
     * other value.
     */
    private int mode;
    String userId;
    private SizedDialog dialog;
    RelativeLayout contentLayout;
    private ImageView headImage;
    private TextView nameText;
    private ImageView sexImage;
    private TextView remarksText;
    private TextView fansText;
    private TextView attentionText;
    private TextView likeCountText;
    private TextView messageText;
    private TextView addAttentionText;
    private RelativeLayout headerBgLayout;
    private TextView shoppingText;
    private TextView reportText;
    private TextView manageAnchorText;
    private TextView onlineManagerText;
    public LinearLayout infoLayout;

    private TextView setAdminText;
    private TextView pullBlackText;
    private TextView forbiddenText;
    private TextView kickOutText;
    private TextView funHomeText;

    private LinearLayout bottomManageLayout;
    private RelativeLayout topManageLayout;
    private View setAdminView;
    private View addAttentionView;
    private View shoppingView;
    private LinearLayout kickOutLayout;
    private LinearLayout shoppingLayout;

    /**
     * Starts as an empty bean in setUserData and is replaced by bindUserInfo; the request methods
     * read recipient id, name and phone from it.
     */
    LiveUserInfoBean userInfo;
    LiveRoomInfo roomInfo;

    LiveUserListener listener;
    /**
     * Copied from userInfo.getIsBlack() in bindUserInfo; the pull-black confirmation adds to the
     * blacklist only when it is 0 and removes otherwise.
     */
    private int isBlack;
    /**
     * Shown as-is in the like counter, since bindUserInfo takes the like count from here rather
     * than from the bean.
     */
    public String likeText;

    /**
     * Follow-options sheet kept in a field so the mBtnOk and mBtnCancel branches of onClick can
     * cancel the instance the add-attention branch created.
     */
    SizedDialog careDialog;

    /**
     * Set by setUserData and overwritten by bindUserInfo's remapping; it picks both the set-admin
     * action (0 adds, anything else removes) and the refreshButtons layout.
     */
    private int userType;

    /**
     * The gravity is set on each show so that SizedDialog.show applies BOTTOM to the window; a
     * call while the dialog is already showing does nothing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the main layout's buttons and the follow-options sheet's mBtnOk and
        // mBtnCancel, because that sheet also registers this object.
        int why = v.getId();
        if (why == R.id.tvDialogLiveUserReport) {
            if (listener != null) {
                dismissDialog();
                listener.onReport(userId);
            }
        } else if (why == R.id.tvDialogLiveUserManageAnchor) {
            if (listener != null) {
                dismissDialog();
                listener.onManageAnchor();
            }
        } else if (why == R.id.tvDialogLiveUserSetAdmin) {
            // The confirmation reads userType when the prompt is built and again when it is
            // confirmed, so both follow the value bindUserInfo last stored.
            ToastDialog dialog = new ToastDialog(context);
            dialog.show();
            dialog.show(userType == 0 ? "确定添加Ta为管理员吗？" : "确定将Ta移除管理员吗?", v1 -> {
                dialog.dismiss();
                if (userType == 0) {
                    addManager();
                } else {
                    removeManager();
                }
            });
        } else if (why == R.id.tvDialogLiveUserForbidden) {
            ToastDialog dialog = new ToastDialog(context);
            dialog.show();
            // Status 0 posts 1 and status 1 posts 0; for any other status a prompt still appears,
            // but confirming it sends nothing.
            dialog.show(userInfo.getUserStatus() == 0 ? "确定禁止Ta发言吗" : userInfo.getUserStatus() == 1 ? "确定让Ta发言吗？" : "确定禁止Ta发言吗？", v1 -> {
                dialog.dismiss();
                if (userInfo.getUserStatus() == 0) {
                    updateAudienceStatus(1);
                } else if (userInfo.getUserStatus() == 1) {
                    updateAudienceStatus(0);
                }
            });
        } else if (why == R.id.tvDialogLiveUserKickOut) {
            ToastDialog dialog = new ToastDialog(context);
            dialog.show();
            // Kicking out always posts status 2, whatever the user's current status.
            dialog.show("确定踢Ta出去吗？", v1 -> {
                dialog.dismiss();
                updateAudienceStatus(2);
            });
        } else if (why == R.id.tvDialogLiveUserPullBlack) {
            ToastDialog dialog = new ToastDialog(context);
            dialog.show();
            dialog.show(isBlack == 0 ? "确定拉黑Ta吗？" : "确定移除黑名单吗？", v1 -> {
                dialog.dismiss();
                if (isBlack == 0) {
                    addBlack(userId);
                } else {
                    removeBlack(userId);
                }
            });
        } else if (why == R.id.tvDialogLiveUserAddAttention) {
            // The branch is chosen by the button label, not by the star status: only the "+关注"
            // label (star status 0) follows at once, while the other labels open a sheet whose OK
            // button unfollows.
            if (addAttentionText.getText().equals("+关注")) {
                starUser(userId);
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                View layout = inflater.inflate(R.layout.dialog_fun_care_option, null);
                // A new sheet is inflated on each tap and replaces the previous careDialog
                // reference.
                careDialog = new SizedDialog(context, layout);
                careDialog.width = ScreenUtils.getScreenWidth(context);
                careDialog.setGravity(Gravity.BOTTOM);
                careDialog.getWindow().setWindowAnimations(R.style.common_animation_style);
                Button mBtnOk = (Button) layout.findViewById(R.id.mBtnOk);
                Button mBtnCancel = (Button) layout.findViewById(R.id.mBtnCancel);
                mBtnOk.setOnClickListener(this);
                mBtnCancel.setOnClickListener(this);
                careDialog.show();
            }
        } else if (v.getId() == R.id.mBtnOk) {
            // These two ids belong to the follow-options sheet, so they rely on careDialog having
            // been created by the add-attention branch.
            careDialog.cancel();
            unstarUser(userId);
        } else if (v.getId() == R.id.mBtnCancel) {
            careDialog.cancel();
        } else if (why == R.id.tvDialogLiveUserMessage) {
            if (listener != null) {
                dismissDialog();
                listener.onMessage();
            }
        } else if (why == R.id.tvDialogLiveUserShopping) {
            if (listener != null) {
                dismissDialog();
                listener.onShopping();

            }
        } else if (why == R.id.tvDialogLiveUserFunHome) {
            if (listener != null) {
                // If the viewed user's channelId differs from the logged-in channel, only a toast
                // is shown and the dialog stays open; the dialog is dismissed and onEnterHome
                // called only when the channels match.
                if(!UserUtil.getChannelId().equals(userInfo.channelId)){
                    SharedPreferences sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
                    String json = sharedPreferences.getString("categoriesList", "");
                    // With no cached category list nothing happens at all: no toast and no
                    // listener call.
                    if(json != ""){
                        Gson gson = new Gson();
                        // CategoryListToken supplies the generic List<Category> type that Gson
                        // needs to build typed Category elements.
                        Type type = new CategoryListToken(this).getType();
                        List<Category> list = gson.fromJson(json, type);
                        boolean isTure = false;
                        // The scan stops at the first category whose id equals userInfo.channelId;
                        // finding one picks the "switch channel" toast, and not finding one picks
                        // the "not opened" toast.
                        for (int i = 0; i < list.size(); i++) {
                            if(!userInfo.channelId.equals(list.get(i).getCategoryId())){
                            }else{
                                isTure = true;
                                break;
                            }
                        }
                        if(isTure){
                            ToastHelper.showLongToast("请在首页切换"+userInfo.channelName+"频道后，再次进入直播间购买。");
                        }else{
                            ToastHelper.showLongToast("您未开通"+userInfo.channelName+"频道，不能购买此商品，请联系在线客服开通后，再次购买。");
                        }
                    }
                }else{
                    dismissDialog();
                    listener.onEnterHome(userInfo.getUserId());
                }
            }
        }
    }

    /**
     * Uses cancel and tolerates a null dialog, so listener paths can call it before they run their
     * callback.
     */
    public void dismissDialog() {
        if (null != dialog) {
            dialog.cancel();
        }
    }

    /**
     * Rebuilds visibility from three inputs: mode, userType, and whether userId is the logged-in
     * user. funHomeText is made visible first and the branches may hide it again. A userType that
     * a branch does not handle leaves the earlier visibility in place, so the result also depends
     * on what was shown before.
     */
    public void refreshButtons() {
        funHomeText.setVisibility(View.VISIBLE);
        if (mode == 0) {
            // For one's own profile the top area is INVISIBLE rather than GONE, so it keeps its
            // space while both manage areas stay hidden.
            if (userId.equals(UserUtil.getUserId())) {
                bottomManageLayout.setVisibility(View.GONE);
                topManageLayout.setVisibility(View.INVISIBLE);
                infoLayout.setVisibility(View.GONE);
            } else {
                // For example, a server user type 3 is remapped to userType 1 by bindUserInfo, so
                // in mode 0 that user gets the shopping row and the info row.
                if (userType == 0 || userType == 2) {
                    bottomManageLayout.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    topManageLayout.setVisibility(View.VISIBLE);
                    setAdminText.setVisibility(View.GONE);
                    setAdminView.setVisibility(View.GONE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.GONE);
                    kickOutLayout.setVisibility(View.GONE);
                    manageAnchorText.setVisibility(View.GONE);
                    shoppingLayout.setVisibility(View.GONE);
                    shoppingView.setVisibility(View.GONE);
                    remarksText.setVisibility(View.GONE);

                } else if (userType == 1) {
                    bottomManageLayout.setVisibility(View.VISIBLE);
                    topManageLayout.setVisibility(View.VISIBLE);

                    setAdminView.setVisibility(View.GONE);
                    setAdminText.setVisibility(View.GONE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.GONE);
                    kickOutLayout.setVisibility(View.GONE);

                    manageAnchorText.setVisibility(View.GONE);
                    shoppingLayout.setVisibility(View.VISIBLE);
                    shoppingView.setVisibility(View.VISIBLE);
                    addAttentionText.setVisibility(View.VISIBLE);
                    remarksText.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (mode == 2) {
            // In mode 2 the add-attention divider and the info row are hidden before any user
            // check.
            addAttentionView.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            if (userId.equals(UserUtil.getUserId())) {
                bottomManageLayout.setVisibility(View.GONE);
                topManageLayout.setVisibility(View.INVISIBLE);
                funHomeText.setVisibility(View.GONE);
            } else {
                if (userType == 1) {
                    bottomManageLayout.setVisibility(View.VISIBLE);
                    topManageLayout.setVisibility(View.VISIBLE);

                    setAdminView.setVisibility(View.GONE);
                    setAdminText.setVisibility(View.GONE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.GONE);
                    kickOutLayout.setVisibility(View.GONE);

                    manageAnchorText.setVisibility(View.VISIBLE);
                    shoppingLayout.setVisibility(View.VISIBLE);
                    shoppingView.setVisibility(View.VISIBLE);
                    addAttentionText.setVisibility(View.VISIBLE);
                    remarksText.setVisibility(View.GONE);
                    funHomeText.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.VISIBLE);
                } else if (userType == 0) {
                    bottomManageLayout.setVisibility(View.VISIBLE);
                    topManageLayout.setVisibility(View.VISIBLE);
                    setAdminView.setVisibility(View.VISIBLE);
                    setAdminText.setVisibility(View.VISIBLE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.VISIBLE);
                    kickOutLayout.setVisibility(View.VISIBLE);
                    shoppingLayout.setVisibility(View.GONE);
                    shoppingView.setVisibility(View.GONE);
                    manageAnchorText.setVisibility(View.GONE);
                    addAttentionText.setVisibility(View.VISIBLE);
                    remarksText.setVisibility(View.GONE);
                    addAttentionText.setVisibility(View.GONE);
                    setAdminText.setVisibility(View.INVISIBLE);
                    funHomeText.setVisibility(View.GONE);
                } else if (userType == 2) {
                    bottomManageLayout.setVisibility(View.VISIBLE);
                    topManageLayout.setVisibility(View.VISIBLE);
                    setAdminView.setVisibility(View.VISIBLE);
                    setAdminText.setVisibility(View.VISIBLE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.VISIBLE);
                    kickOutLayout.setVisibility(View.VISIBLE);
                    shoppingLayout.setVisibility(View.GONE);
                    shoppingView.setVisibility(View.GONE);
                    manageAnchorText.setVisibility(View.GONE);
                    addAttentionText.setVisibility(View.VISIBLE);
                    remarksText.setVisibility(View.GONE);
                    addAttentionText.setVisibility(View.GONE);
                    setAdminText.setVisibility(View.INVISIBLE);
                    funHomeText.setVisibility(View.GONE);
                }
            }
        } else {
            // Any mode other than 0 or 2 lands here; funHomeText is hidden and then shown again
            // only on one's own profile.
            funHomeText.setVisibility(View.GONE);
            addAttentionView.setVisibility(View.GONE);
            if (userId.equals(UserUtil.getUserId())) {
                bottomManageLayout.setVisibility(View.VISIBLE);
                topManageLayout.setVisibility(View.INVISIBLE);
                remarksText.setVisibility(View.GONE);
                setAdminText.setVisibility(View.GONE);
                addAttentionText.setVisibility(View.GONE);
                shoppingText.setVisibility(View.VISIBLE);
                funHomeText.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
            } else {
                // Only userType 0 and 2 are handled for other users in this mode; userType 1
                // leaves the visibility unchanged.
                if (userType == 0) {
                    bottomManageLayout.setVisibility(View.VISIBLE);
                    topManageLayout.setVisibility(View.VISIBLE);
                    setAdminView.setVisibility(View.VISIBLE);
                    setAdminText.setVisibility(View.VISIBLE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.VISIBLE);
                    kickOutLayout.setVisibility(View.VISIBLE);
                    shoppingLayout.setVisibility(View.GONE);
                    shoppingView.setVisibility(View.GONE);
                    manageAnchorText.setVisibility(View.GONE);
                    addAttentionText.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    kickOutText.setVisibility(View.GONE);
                    remarksText.setVisibility(View.GONE);
                } else if (userType == 2) {
                    bottomManageLayout.setVisibility(View.VISIBLE);
                    topManageLayout.setVisibility(View.VISIBLE);
                    setAdminView.setVisibility(View.VISIBLE);
                    setAdminText.setVisibility(View.VISIBLE);
                    pullBlackText.setVisibility(View.GONE);
                    forbiddenText.setVisibility(View.VISIBLE);
                    kickOutLayout.setVisibility(View.VISIBLE);
                    shoppingLayout.setVisibility(View.GONE);
                    shoppingView.setVisibility(View.GONE);
                    manageAnchorText.setVisibility(View.GONE);
                    addAttentionText.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    kickOutText.setVisibility(View.GONE);
                    remarksText.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Used to inflate layouts, build ToastDialogs, measure the screen and read SharedPreferences.
     */
    private Context context;

    /**
     * The views are built at once, but no data is bound until setUserData runs.
     */
    public LiveUserDialog(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * Inflates dialog_live_user into a SizedDialog with the translucent style and full screen
     * width, looks up each view by id, and registers this object as the click handler for the
     * action buttons.
     */
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_live_user, null);
        dialog = new SizedDialog(context, R.style.translucent_mdailog, layout);
        dialog.width = ScreenUtils.getScreenWidth(context);
        dialog.getWindow().setWindowAnimations(R.style.common_dialog_animation_style);
        contentLayout = (RelativeLayout) layout.findViewById(R.id.dialing_rl);

        // The info row is looked up by the id "LinearLayout"; refreshButtons toggles it and the
        // field is public.
        infoLayout = (LinearLayout) layout.findViewById(R.id.LinearLayout);

        reportText = (TextView) layout.findViewById(R.id.tvDialogLiveUserReport);
        reportText.setOnClickListener(this);

        manageAnchorText = (TextView) layout.findViewById(R.id.tvDialogLiveUserManageAnchor);
        nameText = (TextView) layout.findViewById(R.id.tvDialogLiveUserName);
        sexImage = (ImageView) layout.findViewById(R.id.ivDialogLiveUserSex);
        remarksText = (TextView) layout.findViewById(R.id.tvDialogLiveUserRemarks);
        fansText = (TextView) layout.findViewById(R.id.tvDialogLiveUserFans);
        attentionText = (TextView) layout.findViewById(R.id.tvDialogLiveUserAttention);
        likeCountText = (TextView) layout.findViewById(R.id.tvDialogLiveUserLike);
        addAttentionText = (TextView) layout.findViewById(R.id.tvDialogLiveUserAddAttention);
        messageText = (TextView) layout.findViewById(R.id.tvDialogLiveUserMessage);
        shoppingText = (TextView) layout.findViewById(R.id.tvDialogLiveUserShopping);
        funHomeText = (TextView) layout.findViewById(R.id.tvDialogLiveUserFunHome);

        headerBgLayout = (RelativeLayout) layout.findViewById(R.id.mIvHeaderBj);
        headImage = (ImageView) layout.findViewById(R.id.tvDialogLiveUserHead);

        setAdminText = (TextView) layout.findViewById(R.id.tvDialogLiveUserSetAdmin);
        forbiddenText = (TextView) layout.findViewById(R.id.tvDialogLiveUserForbidden);
        kickOutText = (TextView) layout.findViewById(R.id.tvDialogLiveUserKickOut);
        pullBlackText = (TextView) layout.findViewById(R.id.tvDialogLiveUserPullBlack);


        //布局
        kickOutLayout = (LinearLayout) layout.findViewById(R.id.lyDialogLiveUserKickOut);
        shoppingLayout = (LinearLayout) layout.findViewById(R.id.lyDialogLiveUserShopping);
        bottomManageLayout = (LinearLayout) layout.findViewById(R.id.lyBottomManger);
        topManageLayout = (RelativeLayout) layout.findViewById(R.id.rlTopManger);

        onlineManagerText = (TextView) layout.findViewById(R.id.tvOnlineUserManager);
        //view
        setAdminView = layout.findViewById(R.id.viewDialogLiveUserSetAdmin);
        addAttentionView = layout.findViewById(R.id.viewDialogLiveUserAddAttention);
        shoppingView = layout.findViewById(R.id.viewDialogLiveUserShopping);
        manageAnchorText.setOnClickListener(this);
        addAttentionText.setOnClickListener(this);
        messageText.setOnClickListener(this);
        shoppingText.setOnClickListener(this);
        funHomeText.setOnClickListener(this);
        setAdminText.setOnClickListener(this);
        forbiddenText.setOnClickListener(this);
        kickOutText.setOnClickListener(this);
        pullBlackText.setOnClickListener(this);
    }

    /**
     * The recipient fields come from userInfo, while liveInfoManagerId takes the userId field
     * passed to setUserData; the response goes to a ListReloadCallback bound to this dialog.
     */
    public void removeManager() {
        Map<String, String> params = new HashMap();
        params.put("presenterId", roomInfo.getUserId());//直播用户id
        params.put("recipientId", userInfo.getUserId());
        params.put("recipientName", userInfo.getNickName());
        params.put("groupId", roomInfo.getGroupId());
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("liveInfoManagerId", userId);
        LoggedRequests.postRequestLogged("liveinfomanager/removeLiveManagerByUserId", params, new ListReloadCallback(this), null);
    }

    public void setListener(LiveUserListener listener) {
        this.listener = listener;
    }

    /**
     * roomInfo is assigned before queryUserInfo because that call reads roomInfo.getRoomId(). The
     * previous user's bean is replaced with a new empty LiveUserInfoBean.
     */
    public void setUserData(int mode, int userType, String userId, LiveRoomInfo roomInfo, String likeText) {
        this.mode = mode;
        this.userId = userId;
        this.userType = userType;
        this.roomInfo = roomInfo;
        this.userInfo = new LiveUserInfoBean();
        this.likeText = likeText;
        queryUserInfo(userId);
    }

    /**
     * The given user id is sent as liveBlackId; the response goes to a ReloadDataCallback bound to
     * this dialog.
     */
    public void removeBlack(String audienceUserId) {
        Map<String, String> params = new HashMap();
        params.put("liveBlackId", audienceUserId);
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("presenterId", roomInfo.getUserId());//直播用户id
        params.put("recipientId", userInfo.getUserId());
        params.put("recipientName", userInfo.getNickName());
        params.put("groupId", roomInfo.getGroupId());
        LoggedRequests.postRequestLogged("liveinfomanager/removeLiveBlackByUserId", params, new ReloadDataCallback(this), null);
    }

    /**
     * The logged-in user follows userId with type "1"; FollowCallback receives the target id along
     * with this dialog.
     */
    public void starUser(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("byUserId", userId);
        params.put("type", "1");
        params.put("userId", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("bbsstar/starUser", params, new FollowCallback(this, userId), null);
    }

    /**
     * Stores the bean and fills the header. The name falls back to the phone number when the
     * nickname is empty, and a star status outside 0 to 2 leaves the follow label unchanged.
     */
    void bindUserInfo(LiveUserInfoBean userInfo) {
        this.userInfo = userInfo;
        ImageOptions options = new ImageOptions();
        options.setLoadingRes(R.mipmap.czcnorimg);
        options.setErrorRes(R.mipmap.sy_redbag_tk);
        GlideImageUtlis.getInstance().loadCircleImage(headImage, userInfo.getUserIcon(), options);
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            nameText.setText(userInfo.getPhone());
        } else {
            nameText.setText(userInfo.getNickName());
        }
        if (userInfo.getStarStatus() == 0) {
            addAttentionText.setText("+关注");
            addAttentionText.setOnClickListener(this);
        } else if (userInfo.getStarStatus() == 1) {
            addAttentionText.setOnClickListener(this);
            addAttentionText.setText("已关注");
        } else if (userInfo.getStarStatus() == 2) {
            addAttentionText.setOnClickListener(this);
            addAttentionText.setText("相互关注");
        }

        // Server user types are remapped: 0 or 1 become 0, 2 stays 2, and 3 becomes 1. Any other
        // value keeps the userType passed to setUserData.
        if (userInfo.getUserType() == 1 || userInfo.getUserType() == 0) {
            userType = 0;
        } else if (userInfo.getUserType() == 2) {
            userType = 2;
        } else if (userInfo.getUserType() == 3) {
            userType = 1;
        }
        if (userInfo.getUserType() == 2) {
            setAdminText.setText("删除管理员");
            onlineManagerText.setVisibility(View.VISIBLE);
        } else {
            setAdminText.setText("设置管理员");
            onlineManagerText.setVisibility(View.GONE);

        }

        // In mode 2, set-admin is always greyed (#c2c2c2) with its listener removed, and mute,
        // kick and blacklist are disabled the same way when the server type is 2. In other modes
        // all listeners and the dark color are restored, which undoes an earlier mode-2 binding on
        // the same instance.
        if (mode == 2) {
            if (userInfo.getUserType() == 2) {
                forbiddenText.setOnClickListener(null);
                kickOutText.setOnClickListener(null);
                pullBlackText.setOnClickListener(null);

                kickOutText.setTextColor(Color.parseColor("#c2c2c2"));
                pullBlackText.setTextColor(Color.parseColor("#c2c2c2"));
                forbiddenText.setTextColor(Color.parseColor("#c2c2c2"));
            } else {
                kickOutText.setTextColor(Color.parseColor("#333333"));
                pullBlackText.setTextColor(Color.parseColor("#333333"));
                forbiddenText.setTextColor(Color.parseColor("#333333"));

                forbiddenText.setOnClickListener(this);
                kickOutText.setOnClickListener(this);
                pullBlackText.setOnClickListener(this);
            }
            setAdminText.setOnClickListener(null);
            setAdminText.setTextColor(Color.parseColor("#c2c2c2"));
            kickOutText.setVisibility(View.GONE);
        } else {
            setAdminText.setTextColor(Color.parseColor("#333333"));
            kickOutText.setTextColor(Color.parseColor("#333333"));
            pullBlackText.setTextColor(Color.parseColor("#333333"));
            forbiddenText.setTextColor(Color.parseColor("#333333"));
            manageAnchorText.setOnClickListener(this);
            messageText.setOnClickListener(this);
            shoppingText.setOnClickListener(this);
            funHomeText.setOnClickListener(this);
            setAdminText.setOnClickListener(this);
            forbiddenText.setOnClickListener(this);
            kickOutText.setOnClickListener(this);
            pullBlackText.setOnClickListener(this);
        }

        // Only an isBlack of 1 shows the "cancel blacklist" label, although onClick removes for
        // any value other than 0.
        isBlack = userInfo.getIsBlack();
        if (userInfo.getIsBlack() == 1) {
            pullBlackText.setText("取消拉黑");
        } else {
            pullBlackText.setText("拉黑");
        }
        if (userInfo.getUserStatus() == 1) {
            forbiddenText.setText("解除禁言");
        } else {
            forbiddenText.setText("禁言");
        }
        remarksText.setText(userInfo.getDescription());
        // Fan and follow counts are formatted by StringUtil.getNumberStr, while the like count
        // uses the text passed to setUserData.
        fansText.setText(StringUtil.getNumberStr(userInfo.getFansNum()));
        attentionText.setText(StringUtil.getNumberStr(userInfo.getStarNum()));
        likeCountText.setText(likeText);
    }

    /**
     * The target is sent as audienceUserId; the response goes to a ReloadInfoCallback bound to
     * this dialog.
     */
    public void addBlack(String audienceUserId) {
        Map<String, String> params = new HashMap();
        params.put("audienceUserId", audienceUserId);
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("presenterId", roomInfo.getUserId());//直播用户id
        params.put("recipientId", userInfo.getUserId());
        params.put("recipientName", userInfo.getNickName());
        params.put("groupId", roomInfo.getGroupId());
        LoggedRequests.postRequestLogged("liveinfomanager/addLiveBlack", params, new ReloadInfoCallback(this), null);
    }

    /**
     * A GET request carrying the viewed user, the room and the logged-in user; UserInfoCallback is
     * told to parse the response as a LiveUserInfoBean.
     */
    public void queryUserInfo(String beViewUserId) {
        Map<String, String> params = new HashMap();
        params.put("beViewUserId", beViewUserId);
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("userId", UserUtil.getUserId());
        LoggedRequests.getRequestLogged("liveInfo/queryLiveUserStoreHead", params, new UserInfoCallback(this, LiveUserInfoBean.class), null);
    }

    /**
     * The room owner id is sent twice, as presenterUserId and as presenterId, together with the
     * target's login phone.
     */
    public void addManager() {

        Map<String, String> params = new HashMap();
        params.put("loginPhone", userInfo.getPhone());
        params.put("presenterUserId", roomInfo.getUserId());//直播用户id
        params.put("presenterId", roomInfo.getUserId());
        params.put("recipientId", userInfo.getUserId());
        params.put("recipientName", userInfo.getNickName());
        params.put("groupId", roomInfo.getGroupId());
        params.put("liveInfoId", roomInfo.getRoomId());
        LoggedRequests.postRequestLogged("liveinfomanager/addLiveManager", params, new TabReloadCallback(this), null);
    }

    /**
     * onClick passes 1 or 0 to mute or unmute and 2 to kick out; the status is sent as a string
     * under "type" and is also handed to ActionCallback.
     */
    public void updateAudienceStatus(int status) {
        Map<String, String> params = new HashMap();
        params.put("audienceId", userId);
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("presenterId", roomInfo.getUserId());
        params.put("recipientId", userInfo.getUserId());
        params.put("recipientName", userInfo.getNickName());
        params.put("groupId", roomInfo.getGroupId());
        params.put("type", "" + status);
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("liveAudience/addAudiencesStatus", params, new ActionCallback(this, status), null);
    }

    /**
     * Callbacks to the host: onClick calls the report, manage-anchor, message, shopping and
     * enter-home methods after dismissing; the status, manager and follow methods are not called
     * in this class.
     */
    public interface LiveUserListener {
        void onUserStatusChanged();

        void onManagersChanged();

        void onReport(String userId);

        void onManageAnchor();

        void onMessage();

        void onShopping();

        void onEnterHome(String userId);

        void onPresenterFollowed();

        void onPresenterUnfollowed();
    }

    /**
     * Mirrors starUser with the unStarUser endpoint and reaches here only from the follow-options
     * sheet's OK button; UnfollowCallback receives the target id.
     */
    public void unstarUser(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("byUserId", userId);
        params.put("type", "1");
        params.put("userId", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("bbsstar/unStarUser", params, new UnfollowCallback(this, userId), null);
    }
}
