/*
 * Shows the current user's live activity cards in a three-column grid and lets the user create or
 * delete cards. onCreate inflates the layout and binds the views, then initUI sets up the title
 * bar, grid and adapter and fires loadCardList. Pull-to-refresh is switched off, so onRestart
 * fetching the list again is the only other way it reloads. Server replies go to
 * ActivityCardListCallback and CardDeleteCallback, which both receive this activity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.ActivityCardAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.UserUtil;

/**
 * 直播间活动卡片列表
 */

public class LiveInfoCardActivity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView mTvTitle;
    @Bind(R.id.btn_tx_right)
    Button mBtnRight;
    @Bind(R.id.mRecyclerView)
    PullToRefreshRecyclerView mRecyclerView;

    Context context = this;
    ActivityCardAdapter cardAdapter;
    private List<LiveRoomInfo.ActivityCardBean> cardList = new ArrayList<LiveRoomInfo.ActivityCardBean>();
    LoadingDialogHelper loadingDialog;

    /**
     * Requests the cards for the logged-in user id. The callback is given the ActivityCardBean
     * class as the type of the reply's items.
     */
    final void loadCardList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        String url = "liveinfomanager/queryCarsByUserId";
        LoggedRequests.getRequestLogged(url, params, new ActivityCardListCallback(this, LiveRoomInfo.ActivityCardBean.class), null);

    }

    /**
     * Shows the loading dialog created in initUI before posting cardId to liveAuth/cardDel, so
     * initUI must have run first. CardDeleteCallback gets this activity so it can act on the
     * result.
     */
    final void deleteCard(String card) {
        loadingDialog.show(context);
        Map<String, String> params = new HashMap<>();
        params.put("cardId", card);
        String url = "liveAuth/cardDel";
        LoggedRequests.postRequestLogged(url, params, new CardDeleteCallback(this), null);
    }

    public void initUI() {
        loadingDialog = new LoadingDialogHelper();
        mTvTitle.setText("直播信息卡");
        backBtn.setOnClickListener(new CloseClickListener(this));
        mBtnRight.setText("创建");
        mBtnRight.setOnClickListener(new ThemeCreateClick(this));
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // Mode.NONE turns off the pull gesture, so reloads come only from initUI and onRestart.
        mRecyclerView.getPtrClassicFrameLayout().setMode(PtrFrameLayout.Mode.NONE);

        cardAdapter = new ActivityCardAdapter(context, cardList, new ActivityCardActionListener(this));
        int spanCount = 3; // 3 columns
        // Converts 10 dp to pixels for the current screen density, e.g. 30 px at density 3.
        int spacing = DensityConverter.dip2px(context, 10.0F);
        GridSpacingItemDecoration spaceDecoration = new GridSpacingItemDecoration(spacing, spanCount);
        mRecyclerView.getRecyclerView().addItemDecoration(spaceDecoration);
        mRecyclerView.setAdapter(cardAdapter, mLayoutManager);

        loadCardList();
    }

    /**
     * Splits a fixed spacing across the columns so the outer edges and every inner gap each get
     * the full spacing. With spacing 30 and spanCount 3, column 0 gets left 30 and right 10,
     * column 1 gets left 20 and right 20, and column 2 gets left 10 and right 30. Each gap between
     * neighbours therefore adds up to 30.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;

        public GridSpacingItemDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            // The multiply happens before the integer division, so the result keeps its precision,
            // e.g. 30 - 1 * 30 / 3 = 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row (positions 0 to spanCount-1) gets a top offset. Every item gets a
            // bottom offset, so rows are separated by a single spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_info_card_list);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cards each time the activity comes back from the stopped state, since the
        // list has no pull-to-refresh.
        loadCardList();
    }

}
