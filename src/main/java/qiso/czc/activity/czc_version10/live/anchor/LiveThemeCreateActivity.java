/*
 * Creates or edits a live-room information card with a title, subtitle, content and chosen
 * background. initUI reads an optional card from the "infoCard" extra, wires listeners and
 * counters, prefills the fields when editing, then requests the background list. Watchers copy
 * typed titles into every background bean so the grid previews them, and tapping a grid item
 * leaves exactly one bean checked. validateInput turns the checked bean into backgroundId, which
 * submitCard posts to the add or update endpoint.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveCardBgAdapter;
import api.LoggedRequests;
import qiso.czc.customview.cn.live.FullGridView;
import qiso.czc.model.cn.live.LiveCardBgBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.KeyboardUtil;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.UserUtil;

public class LiveThemeCreateActivity extends ActivityBase {


    @Bind(R.id.mGridView)
    FullGridView mGridView;

    @Bind(R.id.back_btn)
    ImageButton backBtn;

    @Bind(R.id.title)
    TextView mTvtitle;


    @Bind(R.id.edit_title)
    EditText mEditTitle;

    @Bind(R.id.edit_second_title)
    EditText mEditSecondTitle;

    @Bind(R.id.edit_content)
    EditText mEditContent;

    @Bind(R.id.tv_theme)
    TextView mTvTheme;

    @Bind(R.id.tv_title_limit)
    TextView mTvTitleLimit;

    @Bind(R.id.tv_sub_title_limit)
    TextView mTvSubTitleLimit;

    @Bind(R.id.tv_content_limit)
    TextView mTvContentLimit;

    @Bind(R.id.mBtnSave)
    Button mBtnSave;

    /**
     * Set only by validateInput, from the checked background bean; null until that has run.
     */
    private String backgroundId;

    /**
     * Shared with the adapter, the card click listener and the title watchers, which all read or
     * change the same bean objects.
     */
    List<LiveCardBgBean> cardBgList = new ArrayList<>();

    LiveCardBgAdapter cardAdapter;

    LoadingDialogHelper loadingHelper;

    /**
     * Card passed in for editing; null when the screen was opened with launch to create a new
     * card.
     */
    LiveRoomInfo.ActivityCardBean cardInfo;

    public void initUI() {

        // The key must match the one written by launchWithCard.
        cardInfo = (LiveRoomInfo.ActivityCardBean) getIntent().getSerializableExtra("infoCard");

        loadingHelper = new LoadingDialogHelper();

        backBtn.setOnClickListener(new ThemeBackClickListener(this));
        mTvtitle.setText("创建信息卡");

        cardAdapter = new LiveCardBgAdapter(context, cardBgList, new ThemeCardClickListener());
        mGridView.setAdapter(cardAdapter);
        cardAdapter.notifyDataSetChanged();

        //字数支持分别独立显示6个字左右
        mEditTitle.addTextChangedListener(new LimitTextWatcher(mTvTitleLimit));
        mEditSecondTitle.addTextChangedListener(new LimitTextWatcher(mTvSubTitleLimit));
        mEditContent.addTextChangedListener(new LimitTextWatcher(mTvContentLimit));

        // Added after the counter watchers and before the prefill below, so prefilled text updates
        // the counters; cardBgList is still empty here, so the title watchers change nothing yet.
        mEditTitle.addTextChangedListener(new ThemeTitleWatcher(this));
        mEditSecondTitle.addTextChangedListener(new ThemeSubTitleWatcher(this));
        mEditContent.addTextChangedListener(new ThemeContentWatcher(this));

        mBtnSave.setOnClickListener(new ThemeClickListener(this));

        if (cardInfo != null) { //表示这个卡是需要进行更新的
            mEditTitle.setText(cardInfo.getTitle());
            mEditSecondTitle.setText(cardInfo.getSubTitle());
            mEditContent.setText(cardInfo.getContent());
        }

        // Requested last; ThemeListCallback receives the response.
        loadCardBgList();
    }

    private void loadCardBgList() {
        LoggedRequests.getRequestSimple("liveAuth/cardBgList", new ThemeListCallback(this, LiveCardBgBean.class), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_theme_create);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LiveThemeCreateActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithCard(Context context, LiveRoomInfo.ActivityCardBean cardBean) {
        Intent intent = new Intent(context, LiveThemeCreateActivity.class);
        intent.putExtra("infoCard", cardBean);
        context.startActivity(intent);
    }

    private class ThemeCardClickListener implements LiveCardBgAdapter.OnCardBgClickListener {

        @Override
        public void onCardBgClick(View view, int position, LiveCardBgBean cardBean) {

            // Tapping the background that is already selected does nothing, so a selection cannot
            // be cleared by tapping it again.
            if (cardBean.isChecked()) {
                return;
            }
            // Compared by identity, so only the tapped bean ends up checked, and mTvTheme shows
            // its theme text.
            for (LiveCardBgBean item : cardBgList) {
                if (item == cardBean) {
                    item.setChecked(true);
                    mTvTheme.setText(item.getThemeBgStr());
                } else {
                    item.setChecked(false);
                }
            }
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the current length out of 6, e.g. typing "abcd" sets "(4/6)"; this watcher only
     * displays the count and does not stop longer input.
     */
    private class LimitTextWatcher implements TextWatcher {

        TextView limitView;

        public LimitTextWatcher(TextView limitView) {
            this.limitView = limitView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            limitView.setText("(" + s.length() + "/6)");
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the soft keyboard is hidden.
        super.onBackPressed();
        KeyboardUtil.hideKeyboardInActivity(this);
    }

    /**
     * Relies on validateInput having returned true first, because only that fills backgroundId;
     * the loading dialog is shown before posting, and ThemeSaveCallback handles the reply.
     */
    final void submitCard() {

        loadingHelper.show(context);

        String title = mEditTitle.getText().toString();
        String subTitle = mEditSecondTitle.getText().toString();
        String content = mEditContent.getText().toString();

        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("subTitle", subTitle);
        params.put("content", content);
        params.put("backgroudStaticId", backgroundId);
        params.put("uid", UserUtil.getUserId());

        String subUrl;

        // An edited card with a non-empty id is updated under that id, while a new card, or one
        // without an id, is added. E.g. cardInfo with id "7" posts to liveAuth/cardUpdate with
        // id=7.
        if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getId())) {
            params.put("id", cardInfo.getId());
            subUrl = "liveAuth/cardUpdate";
        } else {
            subUrl = "liveAuth/cardAdd";
        }

        LoggedRequests.postRequestLogged(subUrl, params, new ThemeSaveCallback(this), null);
    }

    final boolean validateInput() {

        String title = mEditTitle.getText().toString();
        String subTitle = mEditSecondTitle.getText().toString();
        String content = mEditContent.getText().toString();

        // Fields are checked in order and the first failure shows its toast and stops, so an empty
        // title with empty content reports only the title.
        if (TextUtils.isEmpty(title)) {
            ToastHelper.showToast("请输入标题");
            return false;
        }
        if (TextUtils.isEmpty(subTitle)) {
            ToastHelper.showToast("请输入副标");
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请输入内容");
            return false;
        }

        if (cardBgList != null && !cardBgList.isEmpty()) {
            // Cleared before the scan so an earlier selection is not reused when nothing is
            // checked now; an empty or null list fails with the same message.
            backgroundId = null;
            for (LiveCardBgBean bean : cardBgList) {
                if (bean.isChecked()) {
                    backgroundId = bean.getId();
                    break;
                }
            }
            if (TextUtils.isEmpty(backgroundId)) {
                ToastHelper.showToast("请选择主题背景");
                return false;
            }
        } else {
            ToastHelper.showToast("请选择主题背景");
            return false;
        }

        return true;

    }

}
