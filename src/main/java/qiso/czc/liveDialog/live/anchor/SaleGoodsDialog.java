/*
 * Shows a dialog at the bottom of the screen, two-thirds of the screen tall, with a tab strip over
 * a ViewPager of goods pages for a live room. The constructor builds only the empty shell.
 * loadTabs, or selectTab, must run before updateGoods or setHeader, because it creates the goods
 * panel and the first tab's text view that those methods use. Each load clears the titles and
 * pages, inflates a new goods view wrapped in an AudienceGoodsView, installs the shared pager
 * adapter, links the tab strip to the pager, and gives each tab a custom view and a selection
 * listener. The showing flag follows show and dismiss.
 */
package qiso.czc.liveDialog.live.anchor;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.Live.AudienceGoodsView;
import qiso.czc.utils.common.ScreenUtils;

public class SaleGoodsDialog {

    private SizedDialog dialog;
    private Context context;

    private LiveRoomInfo roomInfo;
    /**
     * Package-visible so the tab listeners can move it.
     */
    ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Set by createTabView for position 0; setHeader writes its first argument into it.
     */
    private TextView firstTabView;

    private TextView otherTabView;

    private View goodsView;
    private AudienceGoodsView goodsPanel;
    private List<String> tabTitles = new ArrayList<>();
    private AudienceGoodsView.ShoppingDetailBack detailCallback;
    private List<Fragment> fragments = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Holds this same object and is passed to AudienceGoodsView, so the panel has a reference to
     * the dialog.
     */
    private SaleGoodsDialog self;
    /**
     * Supplied by the caller and not part of this dialog's layout; setHeader writes its second
     * argument into it.
     */
    private TextView priceView;

    /**
     * Both title sets hold the same single label, so loading type 1 and loading any other type
     * differ only in which listener class is attached.
     */
    String[] defaultTitles = new String[]{"在售商品"};
    String[] liveTitles = new String[]{"在售商品"};
    /**
     * Read by GoodsPagerAdapter and rebuilt on every loadTabs call.
     */
    List<View> pageViews = new ArrayList<>();
    /**
     * Written by the tab listeners and holds the last selected index.
     */
    int selectedTab;

    /**
     * Set in show and cleared in dismiss. isShown reports this flag, not the window's state.
     */
    private boolean showing = false;

    public SaleGoodsDialog(Context context, LiveRoomInfo roomInfo,
                           AudienceGoodsView.ShoppingDetailBack detailCallback, TextView priceView) {

        this.context = context;

        this.roomInfo = roomInfo;

        this.detailCallback = detailCallback;
        self = this;

        this.priceView = priceView;

        initDialog();
    }

    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_anchor_sale_good, null);
        inflater = LayoutInflater.from(context);
        dialog = new SizedDialog(context, R.style.translucent_mdailog, view);
        dialog.width = ScreenUtils.getScreenWidth(context);
        // Two-thirds of the screen height; for example, a 1920 px screen gives 1280 px.
        dialog.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
        dialog.getWindow().setWindowAnimations(R.style.common_animation_style);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    public boolean isShown() {
        return showing;
    }

    public void show() {
        if (!dialog.isShowing()) {
            showing = true;
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    /**
     * Passes type straight to loadTabs.
     */
    public void selectTab(int type) {
        loadTabs(type);
    }

    /**
     * Requires an earlier loadTabs call, which creates goodsPanel.
     */
    public void updateGoods(LiveInfoMsgModel model) {
        goodsPanel.update(model);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
            showing = false;
        }
    }

    public void setHeader(String curGoodsTotal, String noSaleTotal) {
        firstTabView.setText(curGoodsTotal);
        priceView.setText(noSaleTotal);
    }

    public void resetTab() {
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Field initializers run before the constructor body, so this adapter already exists when
     * initDialog runs. The same instance is reused on every loadTabs call.
     */
    PagerAdapter pagerAdapter = new GoodsPagerAdapter(this);

    /**
     * Type 1 uses liveTitles and LiveTabListener, and any other value uses defaultTitles and
     * GoodsTabListener. Apart from that, both branches take the same steps.
     */
    public void loadTabs(int type) {
        tabTitles.clear();
        pageViews.clear();
        if (type == 1) {
            for (int i = 0; i < liveTitles.length; i++) {
                String title = liveTitles[i];
                tabTitles.add(title);
            }
            goodsView = LayoutInflater.from(context).inflate(R.layout.live_audience_good, null);
            // Each load replaces the previous goods view and panel with new ones built from the
            // room info and the detail callback.
            goodsPanel = new AudienceGoodsView(context, goodsView, roomInfo, self);
            goodsPanel.upData(roomInfo);
            goodsPanel.setShoppingDetailBack(detailCallback);
            pageViews.add(goodsView);
            // The adapter is set again after pageViews changes so the pager queries the new page
            // count.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // setupWithViewPager creates the tabs from the pager, so custom views can be attached
            // only after this call. A null tab from getTabAt is skipped.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < liveTitles.length; i++) {
                String title = liveTitles[i];
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(createTabView(i, title));
                }
            }
            tabLayout.setTabIndicatorFullWidth(false);
            tabLayout.addOnTabSelectedListener(new LiveTabListener(this));
        } else {
            for (int i = 0; i < defaultTitles.length; i++) {
                String title = defaultTitles[i];
                tabTitles.add(title);
            }
            goodsView = LayoutInflater.from(context).inflate(R.layout.live_audience_good, null);
            goodsPanel = new AudienceGoodsView(context, goodsView, roomInfo, self);
            goodsPanel.upData(roomInfo);
            goodsPanel.setShoppingDetailBack(detailCallback);
            pageViews.add(goodsView);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < defaultTitles.length; i++) {
                String title = defaultTitles[i];
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(createTabView(i, title));
                }
            }
            tabLayout.setTabIndicatorFullWidth(false);
            tabLayout.addOnTabSelectedListener(new GoodsTabListener(this));
        }
    }

    /**
     * Position 0 starts bold at 16 sp as the selected tab and is kept in firstTabView. Other
     * positions keep the layout's default text style and are kept in otherTabView. The inflated
     * root is returned, not the TextView.
     */
    private View createTabView(int position, String title) {
        View view = inflater.inflate(R.layout.view_tablayout_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textView);
        textView.setText(title);
        if (position == 0) {
            firstTabView = textView;
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            otherTabView = textView;
        }
        return view;
    }
}
