/*
 * Hosts two WholesaleFragment pages in a ViewPager, switched by swiping or by the page1Btn and
 * page2Btn buttons, and offers a category popup anchored under crossView. onCreate binds the
 * views, registers with the default EventBus, marks the first title as selected, starts the
 * category request and only then builds the pager; onDestroy unregisters before the super call. A
 * RefreshEvent with needRefresh set reloads both fragments. Runtime permission results go to
 * EasyPermissions, and a grant toggles the reminder on the fragment of the page currently shown.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import qiso.czc.adapter.CartPagerAdapter;
import qiso.czc.adapter.CategoryAdapter;
import api.ApiRequests;
import qiso.czc.customview.widget.CrossView;
import qiso.czc.event.RefreshEvent;
import qiso.czc.fragment.home.WholesaleFragment;
import qiso.czc.model.cn.Category;
import qiso.czc.utils.common.CustomPopupWindow;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.zxing.part.AutoLabelUI.AutoLabelUI;

/**
 * 拼团专区
 */
public class WholesaleListActivity extends ActivityBase implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.page1TitleLayout)
    LinearLayout page1TitleLayout;
    @Bind(R.id.page2TitleLayout)
    LinearLayout page2TitleLayout;
    @Bind(R.id.page1Img)
    ImageView imageView1;
    @Bind(R.id.page2Img)
    ImageView imageView2;
    @Bind(R.id.wholesale_top_layout)
    RelativeLayout topLayout;
    @Bind(R.id.wholesale_top_list)
    RecyclerView recyclerView;
    @Bind(R.id.wholesaleCrossView)
    CrossView crossView;
    CategoryAdapter listAdapter;
    WholesaleFragment fragment1, fragment2;
    private CartPagerAdapter pagerAdapter;
    /**
     * Set once showCategoriesOnce opens the popup, so later calls to it do nothing.
     */
    boolean categoryShown = false;
    /**
     * Index of the highlighted category. The label at this position uses the cdd_E32405 color and
     * all others use gray_666666, so the default 0 highlights the first category.
     */
    int selectedIndex = 0;

    private void loadCategories() {
        // An empty parameter map is sent, and CategoryCallback is given Category.class to type the
        // result.
        ApiRequests.getRequest("goods/searchCategory", new HashMap<>(), new CategoryCallback(this, Category.class), null);
    }

    @OnClick({R.id.back_btn, R.id.page1Btn, R.id.page2Btn})
    public void onClick(View view) {
        // Pages 0 and 1 of the pager are the only targets. Any other view id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.page1Btn:
                viewPager.setCurrentItem(0);
                break;
            case R.id.page2Btn:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale);
        ButterKnife.bind(this);
        // onEvent may run before fragment1 and fragment2 are assigned below, which is why it
        // checks both for null.
        EventBus.getDefault().register(this);

        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText("拼团专区");

        // 设置默认选中
        page1TitleLayout.setSelected(true);

        // 加载商品分类
        loadCategories();

        viewPager.addOnPageChangeListener(new PageSelectionListener(this));

        pagerAdapter = new CartPagerAdapter(getSupportFragmentManager());
        fragment2 = WholesaleFragment.newInstance(2);
        fragment1 = WholesaleFragment.newInstance(1);
        pagerAdapter.setFragments(fragment2, fragment1);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(RefreshEvent event) {
        if (event.needRefresh) {
            if (fragment1 != null) {
                fragment1.onRefresh();
            }
            if (fragment2 != null) {
                fragment2.onRefresh();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        DebugLog.logError("permissdddd", "onPermissionsDenied");
    }

    /**
     * The fragment is looked up with pagerAdapter.getItem(currentItem) and cast to
     * WholesaleFragment, so every pager page has to be a WholesaleFragment.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        DebugLog.logError("permissdddd", "ccccc");
        ((WholesaleFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).toggleReminder();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    void showCategoryPopup(final List<Category> categories) {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.view_wholesale_category_pop, null);
        AutoLabelUI labelView = (AutoLabelUI) contentView.findViewById(R.id.label_view);

        labelView.setBackgroundResource(R.color.transparent_im);

        // Each label's id is its index in categories. With selectedIndex 2, the third label is
        // drawn in the highlight color.
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            if (i == selectedIndex) {
                labelView.addLabel(category.getCategoryName(), i, R.color.cdd_E32405);
            } else {
                labelView.addLabel(category.getCategoryName(), i, R.color.gray_666666);
            }
        }

        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(this.context);
        builder.setView(contentView);
        builder.setSize(-1, -1);
        builder.setDimBackground(false);
        builder.setFocusable(false);
        final CustomPopupWindow popupWindow = builder.build();
        // The popup opens below crossView without dimming or taking focus. The label and dismiss
        // listeners are attached after it is shown.
        popupWindow.showAsDropDown(crossView);

        labelView.setOnLabelClickListener(new CategoryLabelSelectListener(this, categories, popupWindow));
        popupWindow.getPopupWindow().setOnDismissListener(new WholesaleDismissListener(this));
    }

    private void showCategoriesOnce(final List<Category> categories) {
        // The flag is set before the popup is shown, and crossView.rotate runs after it opens.
        if (!categoryShown) {
            categoryShown = true;

            showCategoryPopup(categories);
            crossView.rotate();
        }
    }
}
