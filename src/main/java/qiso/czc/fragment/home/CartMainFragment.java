/*
 * Runs a cart screen: a ViewPager holds two CartFragment pages, and a bottom bar swaps between a
 * checkout layout and an edit layout. Clicks, selection changes and EventBus RefreshEvents all end
 * in updateBottomBar. It reads the current page's items and recomputes the selected count, the
 * price total, both select-all checkboxes and the checkout button. onCreateView binds views and
 * reads the arguments, onViewCreated builds the pager and registers the messaging observers, and
 * onDestroyView undoes those registrations. Checkout collects the selected spec details into a
 * JSON list and passes the reply handling to OrderSubmitCallback along with the page's items and
 * index.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.CartAdapter;
import qiso.czc.adapter.CartPagerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import api.ApiConfig;
import qiso.czc.event.RefreshEvent;
import qiso.czc.im.ui.activity.MessageCenterActivity;
import qiso.czc.model.cn.BaseModel;
import qiso.czc.model.cn.Cart;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LayoutUtils;
import qiso.czc.utils.common.DebugLog;

/**
 * 描述:购物车页面
 */
public class CartMainFragment extends BaseFragment {

    /**
     * Passed to both onPageStart and onPageEnd, so the analytics start and end calls pair up under
     * the same name.
     */
    public static final String PAGE_NAME = CartMainFragment.class.getName();

    @Bind(R.id.titleEditBtn)
    Button titleEditBtn;
    @Bind(R.id.titleFoldBtn)
    Button titleFoldBtn;
    /**
     * 中间的viewPager
     */
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * 后退按钮
     */
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    /**
     * 标题
     */
    @Bind(qiu.niorgai.R.id.title)
    TextView title;

    @Bind(R.id.allSelectCheckBox)
    ImageView totalCheckImage;
    @Bind(R.id.total_price_tv)
    TextView totalPriceTv;
    //运费提示
    @Bind(R.id.freightTv)
    TextView freightTv;
    /**
     * 去结算
     */
    @Bind(R.id.total_btn)
    Button totalBtn;
    /**
     * 底部结算布局
     *
     */
    @Bind(R.id.totalLayout)
    LinearLayout totalLayout;
    @Bind(R.id.allEditCheckBox)
    ImageView editCheckImage;

    @Bind(R.id.move_btn)
    Button moveBtn;
    /**
     * 删除按钮
     */
    @Bind(com.netease.nim.uikit.R.id.delete_btn)
    Button deleteBtn;
    /**
     * 底部编辑布局
     */
    @Bind(R.id.editLayout)
    LinearLayout editLayout;
    /**
     * 底部rootLayout
     */
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    @Bind(R.id.titleBtnLayout)
    ViewGroup titleBtnLayout;

    @Bind(R.id.cartLinear)
    LinearLayout cartLinear;

    @Bind(R.id.new_message_icon)
    ImageView newMessageIcon;

    CartPagerAdapter pagerAdapter;

    CartFragment firstCartFragment;
    CartFragment secondCartFragment;
    int[] textColors = {Color.parseColor("#F65698"), Color.parseColor("#333333")};
    /**
     * Index 0 fills the checkout button when checkout is possible and index 1 when it is disabled.
     */
    int[] buttonColors = {Color.parseColor("#F65698"), Color.parseColor("#d8d8d8")};

    /**
     * The title button's current text doubles as the edit-mode flag. updateBottomBar and the
     * titleEditBtn click both compare it with doneLabel to pick which bottom layout to show.
     */
    final String editLabel = "编辑";
    final String doneLabel = "完成";

    /**
     * These are parallel arrays: position i holds the tab ID and the image ID of the same tab.
     */
    int[] tabIds = new int[]{R.id.tab1, R.id.tab2, R.id.tab3,};
    int[] tabImageIds = new int[]{R.id.tabImage1, R.id.tabImage2, R.id.tabImage3};


    /**
     * Set to true when the current page had no items at the last updateBottomBar, and false
     * otherwise.
     */
    boolean isEmpty = false;
    /**
     * Read from the "isBlackShow" argument. It stays false when the fragment has no arguments.
     */
    boolean showBackButton;
    //直播间参数
    public String liveInfoId;
    /**
     * liveInfoId, liveUrl and liveUserId are filled only when the arguments carry a non-empty
     * "live_info_id"; otherwise all three stay null.
     */
    public String liveUrl;
    public String liveUserId;

    /**
     * The cast assumes the layout root is a ViewGroup; any other root would throw
     * ClassCastException.
     */
    ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_car, container, false);
        ButterKnife.bind(this, view);
        // Must be matched by the unregister in onDestroyView, because onEvent touches bound views.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if(arguments!=null){
            showBackButton = arguments.getBoolean("isBlackShow");
            if (!TextUtils.isEmpty(arguments.getString("live_info_id"))){
                liveInfoId = arguments.getString("live_info_id");
                liveUrl = arguments.getString("live_puall_url");
                liveUserId = arguments.getString("live_get_user_id");
            }
        }
        rootView = (ViewGroup) view;
        LayoutUtils.adjustLayout(getActivity(),cartLinear);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are detached before unbind because their callbacks post work to
        // newMessageIcon.
        registerObservers(false);
        ButterKnife.unbind(this);
        // Unregistering stops RefreshEvents from reaching onEvent once the bound view fields have
        // been nulled; updateBottomBar would otherwise dereference null views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null event is ignored. Types -100, -200 and -300 select pages 0, 1 and 2 and then post
     * RefreshEvent(2). This fragment receives that event too, and it only leads to another
     * updateBottomBar. Every other type just refreshes the bottom bar.
     */
    public void onEvent(RefreshEvent event) {
        if (null == event) {
            return;
        }
        int type = event.type;
        if (type == -100) {//跳到第一页
            viewPager.setCurrentItem(0);
            EventBus.getDefault().post(new RefreshEvent(2));
        } else if (type == -200) {//跳到第二页
            viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new RefreshEvent(2));
        } else if (type == -300) {//跳到第三页
            viewPager.setCurrentItem(2);
            EventBus.getDefault().post(new RefreshEvent(2));
        }
        updateBottomBar();


    }

    /**
     * Returns false if any product with at least one selected spec is refused by
     * CartAdapter.getCheckoutState. Products with nothing selected, and non-product items, are
     * skipped. So an empty list, or one with no selection, yields true. Example: A has one
     * selected spec and is allowed, B has none selected and is refused; the result is true because
     * B is ignored.
     */
    private boolean canCheckout(List<CartItem> items) {
        boolean rs = true;
        for (CartItem c :items) {
            if (c instanceof Cart.PurchaseProducts) {
                Cart.PurchaseProducts pp = (Cart.PurchaseProducts) c;
                boolean selected = false;
                // There is no early exit: every spec is scanned, and one selected spec is enough
                // to mark the product.
                for (Cart.SpecDetail sd : pp.specDetail) {
                    if (sd.isSelect) {
                        selected = true;
                    }
                }
                if (selected) {
                    if (!CartAdapter.getCheckoutState(pp).allowed) {
                        rs = false;
                    }
                }
            }
        }
        return rs;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        // Re-checks the unread-message state each time the page becomes visible again.
        refreshMessageIcon();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        // One specific stored channel ID gets the "购货单" title; any other or missing value gets
        // "进货单".
        if (channelId.equals("11488175657000")) {
            title.setText("购货单");
        } else {
            title.setText("进货单");
        }
        // INVISIBLE rather than GONE keeps the button's space, so the title layout does not shift.
        backBtn.setVisibility(showBackButton ? View.VISIBLE : View.INVISIBLE);
        titleEditBtn.setVisibility(View.VISIBLE);
        titleEditBtn.setText(editLabel);


        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new CartPagerAdapter(getChildFragmentManager());
        firstCartFragment = CartFragment.newInstance(1);
        secondCartFragment = CartFragment.newInstance(5);
        pagerAdapter.setFragments(firstCartFragment, secondCartFragment);
        // Two pages exist; tab_layout1 and tab_layout2 select them by index 0 and 1.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new CartPageChangeListener(this));
        viewPager.setAdapter(pagerAdapter);
        // This must come after setAdapter, because updateBottomBar reads pagerAdapter and the
        // pager's current item. It fills the bottom bar once for the initial page.
        onEvent(new RefreshEvent(RefreshEvent.TYPE_DEFAULT));
        // Matched by registerObservers(false) in onDestroyView.
        registerObservers(true);
    }

    private void openMessageCenter() {
        // The "userLoading" preference serves as the login flag. Users who are not logged in are
        // sent to the login screen instead.
        boolean islogined = ImageLoaderApplication.getPreferences().getBoolean("userLoading", false);
        if (islogined) {
            MessageCenterActivity.start(getActivity());
        } else {
            startActivity(new Intent(getActivity(), NewMember_Login_Activity.class));
        }
    }

    private void registerObservers(boolean isRegister) {
        // One boolean adds or removes both observers, so a call with false undoes a call with
        // true.
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, isRegister);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, isRegister);
    }

    /**
     * Both observers ignore their payload and only schedule an icon refresh.
     */
    private Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            refreshMessageIcon();
        }
    };

    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            refreshMessageIcon();
        }


    };

    private void refreshMessageIcon() {
        // The update runs 200 ms later on the icon's message queue. Each trigger posts its own
        // UnreadMessageUpdater for this fragment.
        newMessageIcon.postDelayed(new UnreadMessageUpdater(this), 200);
    }

    /**
     * If the current page is empty, every bottom bar and the title buttons are hidden and the edit
     * label is reset. Otherwise the totals are summed over its products. Example: product 1 has 2
     * of 3 specs selected at 30.00 and product 2 has 1 of 1 at 12.50. That gives totalCount 3, the
     * price "42.50", unchecked select-all boxes, and the button text "结算\n(3)" if canCheckout
     * allows it.
     */
    public void updateBottomBar() {
        int currentItem = viewPager.getCurrentItem();
        // The cast assumes the adapter returns a CartFragment at every position.
        CartFragment currentFragment = (CartFragment) pagerAdapter.getItem(currentItem);
        List<CartItem> items = currentFragment.getItems();
        if (items == null || items.isEmpty()) {
            totalLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            titleBtnLayout.setVisibility(View.GONE);
            if (!isEmpty) {
                isEmpty = true;
            }
            // Resetting the label means the next non-empty update shows the checkout layout, not
            // the edit layout.
            titleEditBtn.setText("编辑");
            return;
        }
        titleBtnLayout.setVisibility(View.VISIBLE);
        if (isEmpty) {
            isEmpty = false;
        }
        if (titleEditBtn.getText().toString().equals(doneLabel)) {
            editLayout.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.VISIBLE);
        }
        isEmpty = false;
        // The button's selected state comes from the page's own isAllSelected, separately from the
        // checkbox state computed below.
        totalBtn.setSelected(currentFragment.isAllSelected());

        double totalPrice = 0;
        boolean ensureSelectedAll = true;
        int totalCount = 0;
        for (CartItem item : items) {
            if (item instanceof Cart.PurchaseProducts) {
                CartAdapter.PriceSummary ps = CartAdapter.getPriceSummary((Cart.PurchaseProducts) item);
                totalCount += ps.selectedCount;
                totalPrice += ps.totalPrice;
                // If the page holds no products at all, ensureSelectedAll stays true.
                if (ps.selectedCount != ps.totalCount) {
                    ensureSelectedAll = false;
                }
            }
        }
        totalCheckImage.setSelected(ensureSelectedAll);
        editCheckImage.setSelected(ensureSelectedAll);

        // The default locale decides the decimal separator, so some locales show "42,50".
        totalPriceTv.setText(String.format(Locale.getDefault(), "%.2f", totalPrice));
        boolean canCheckout = canCheckout(items);

        // The button is enabled and highlighted only when at least one spec is selected and
        // canCheckout passes. Otherwise it is greyed out, disabled, and shows no count.
        if (totalCount > 0 && canCheckout) {
            totalBtn.setText("结算\n(" + totalCount + ")");
            int buttonColor2 = buttonColors[0];
            totalBtn.setBackgroundColor(buttonColor2);
            totalBtn.setEnabled(true);
        } else {
            totalBtn.setText("结算");
            totalBtn.setBackgroundColor(buttonColors[1]);
            totalBtn.setEnabled(false);
        }
    }

    public void refreshCartFragments(){
        // Scrolls both pages to the top; pages that are not visible are affected too.
        firstCartFragment.scrollToTopDelayed();
        secondCartFragment.scrollToTopDelayed();
    }

    @OnClick({R.id.back_btn, R.id.tab_layout1, R.id.tab_layout2, R.id.tab_layout3, R.id.allEditCheckBox, R.id.allSelectCheckBox, R.id.home_message_btn_layout,
            R.id.move_btn, com.netease.nim.uikit.R.id.delete_btn, R.id.titleFoldBtn,R.id.titleEditBtn, R.id.total_btn
    })
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.back_btn: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.tab_layout1: {
                viewPager.setCurrentItem(0);
                firstCartFragment.scrollToTopDelayed();
                break;

            }
            case R.id.tab_layout2: {

                viewPager.setCurrentItem(1);
                secondCartFragment.scrollToTopDelayed();

                break;


            }
            case R.id.tab_layout3: {
                viewPager.setCurrentItem(2);
                break;
            }

            case R.id.allEditCheckBox:
            case R.id.allSelectCheckBox: {
                // The clicked checkbox toggles first. updateBottomBar then sets both checkboxes
                // from the real selection, which can override the toggle.
                boolean on = !v.isSelected();
                v.setSelected(on);
                currentFragment().selectAll(on);
                updateBottomBar();
                break;
            }

            // Delete and move act on the visible page only.
            case com.netease.nim.uikit.R.id.delete_btn:
                currentFragment().deleteSelected();
                break;

            case R.id.move_btn:
                currentFragment().onCollectClicked();
                break;

            case R.id.home_message_btn_layout:
                openMessageCenter();
                break;

            case R.id.titleEditBtn:
                // The button's selected state flips together with its label. The label is trimmed
                // before it is compared.
                boolean isSelected = !v.isSelected();
                v.setSelected(isSelected);
                String text = titleEditBtn.getText().toString().trim();
                CartFragment currentFragment = currentFragment();
                List<CartItem> dataList = currentFragment.getItems();

                // Switching from done to edit restores the checkout layout, and switching from
                // edit to done shows the edit layout. An empty page hides both.
                if (text.equals(doneLabel)) {
                    titleEditBtn.setText(editLabel);
                    if (dataList == null || dataList.isEmpty()) {
                        editLayout.setVisibility(View.GONE);
                        totalLayout.setVisibility(View.GONE);
                    } else {
                        editLayout.setVisibility(View.GONE);
                        totalLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleEditBtn.setText(doneLabel);
                    if (dataList == null || dataList.isEmpty()) {
                        editLayout.setVisibility(View.GONE);
                        totalLayout.setVisibility(View.GONE);
                    } else {
                        editLayout.setVisibility(View.VISIBLE);
                        totalLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.titleFoldBtn:
                CartFragment fragment = currentFragment();
                // Toggles edit mode on the current page, then copies the new mode into the fold
                // button's text and selected state.
                fragment.setEditMode(!fragment.isEditMode());
                if (fragment.isEditMode()) {
                    titleFoldBtn.setText("展开");
                    titleFoldBtn.setSelected(true);
                    //展开
                } else {
                    //折叠
                    titleFoldBtn.setText("折叠");
                    titleFoldBtn.setSelected(false);
                }
                break;
            case R.id.total_btn:
                //判断用户类别，是否供应商，不让用户登账户结算进货單

                String userType = ImageLoaderApplication.getPreferences().getString("userType", "");
                // A stored userType of "0" blocks checkout with a toast. Any other value,
                // including a missing one, proceeds.
                if ("0".equals(userType)) {//判断买家卖家
                    ToastHelper.showLongToast("供应商不允许结算");
                } else {
                    String url;
                    int currentItem = viewPager.getCurrentItem();
                    CartFragment currentFragment1 = (CartFragment) pagerAdapter.getItem(currentItem);
                    List<CartItem> items1 = currentFragment1.getItems();

                    url = ApiConfig.baseUrl + "purchase/v4/isGoodsUnderOrNotStock";

                    // Only selected SpecDetail entries in the page's item list enter the payload.
                    // Each one becomes {"productNumber": …, "purchaseProductid": …}, so two
                    // selected specs give an array of two objects.
                    List<Cart.SpecDetail> specDetailList = new ArrayList<>();
                    for (CartItem item : items1) {
                        if (item instanceof Cart.SpecDetail) {
                            Cart.SpecDetail specDetail = (Cart.SpecDetail) item;
                            if (specDetail.isSelect) {
                                specDetailList.add(specDetail);
                            }
                        }
                    }
                    JSONArray jsonArray = new JSONArray();
                    for (Cart.SpecDetail specDetail : specDetailList) {
                        // If one entry throws JSONException, only that entry is skipped; the rest
                        // are still added.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("productNumber", specDetail.productNumber);
                            jsonObject.put("purchaseProductid", specDetail.purchaseProductId);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    int siztes = jsonArray.length();
                    // The array's string form is the value sent under the purchaseProductlist
                    // name.
                    String purchaseProductlist = jsonArray.toString();
                    DebugLog.logError("sassaasssasas", jsonArray);
                    DebugLog.logError("dfxdfsfddfdffddgr", purchaseProductlist);

                    c.b.a.e.g builder = c.b.a.a_2.c(url);
                    builder.a("Connection", "close");
                    ((c.b.a.e.j) builder).b("purchaseProductlist", purchaseProductlist);
                    ((c.b.a.e.j) builder).a(new OrderSubmitCallback(this, activity, String.class, items1, currentItem));
                }
                break;
        }
    }

    /**
     * A data holder with public fields for an order commit. Each nested PurchaseProductCommit
     * carries one purchaseProductid.
     */
    public static class CommitOrderModel extends BaseModel {
        public static class PurchaseProductCommit extends BaseModel {
            public String purchaseProductid;
        }

        public String purchaseid;
        public String remark;
        public List<PurchaseProductCommit> purchaseProudct;
        public String useTicket;
        public String userTicketId;

    }

    /**
     * Same lookup as in updateBottomBar. It relies on the adapter returning a CartFragment for the
     * pager's current index.
     */
    private CartFragment currentFragment() {
        return (CartFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }
}
