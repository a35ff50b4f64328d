/*
 * Hosts the order tabs for either side of a trade. onCreate builds seven fragments, one for each
 * entry of TAB_STATUS, and picks the fragment class from managementMode. It puts them in a pager
 * joined to a tab bar, and the sign extra picks the first tab shown. Other screens set
 * needRefresh; onResume then asks the visible fragment to reload once.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import qiso.czc.fragment.home.New_Orders_Management_FranchiseeFragment;
import qiso.czc.fragment.home.New_Orders_Management_SuppliersFragment;

/**
 * 订单管理: kind "Franchisee" 是我买的订单, "Suppliers" 是我卖的订单; sign 是打开的标签页
 */
public class Orders_Management_NewActivity extends ActivityBase {

    /**
     * 当前的订单类型, 翻页时按它取各页的 fragment
     */
    public static String managementMode = "Franchisee";
    /**
     * 订单被别处改动(收货、取消、删除…)后置为 true, 回到本页时重新加载
     */
    public static boolean needRefresh = false;

    /**
     * 标签页的顺序随 sign: 个人中心的入口 1 待付款、2 待拼团、4 待收货、5 待评价 (供应商 3 未发货、6 交易成功)
     */
    static final String[] TAB_NAMES = new String[]{"全部", "待付款", "待拼团", "待发货", "待收货", "待评价", "已完成"};
    /**
     * 各标签页的订单状态, -1 是全部, 11 是已付款等成团的拼团订单
     */
    static final int[] TAB_STATUS = new int[]{-1, 0, 11, 1, 2, 3, 4};

    FragmentPagerAdapter pagerAdapter;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_management_new);
        String kind = getIntent().getStringExtra("kind");
        // A missing kind falls back to "Franchisee", and any other value, not only "Suppliers",
        // builds the supplier pages. Because managementMode is static, it holds the kind of the
        // most recently created instance.
        managementMode = kind == null ? "Franchisee" : kind;
        setTitle(managementMode.equals("Franchisee") ? "我的订单" : "供货订单");
        // pages is final so the adapter below can return the same instances. TAB_NAMES must have
        // at least as many entries as TAB_STATUS, because getPageTitle indexes it by position.
        final Fragment[] pages = new Fragment[TAB_STATUS.length];
        for (int i = 0; i < pages.length; i++) {
            if (managementMode.equals("Franchisee")) {
                pages[i] = New_Orders_Management_FranchiseeFragment.newInstance(TAB_STATUS[i]);
            } else {
                pages[i] = New_Orders_Management_SuppliersFragment.newInstance(TAB_STATUS[i]);
            }
        }
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_NAMES[position];
            }
        };
        viewPager = (ViewPager) findViewById(R.id.orders_management_viewpager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.orders_management_tabs)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new OrdersManagementPageChangeListener(this));
        int sign = getIntent().getIntExtra("sign", 0);
        // A sign out of range opens the first tab; for example, sign 9 with seven pages becomes 0.
        if (sign < 0 || sign >= pages.length) {
            sign = 0;
        }
        viewPager.setCurrentItem(sign);
    }

    /**
     * 切到第 sign 个标签页 (越界时第一页)
     */
    public void setSign(int sign) {
        viewPager.setCurrentItem(sign < 0 || sign >= pagerAdapter.getCount() ? 0 : sign);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a single change causes a single refresh.
        if (needRefresh) {
            needRefresh = false;
            // instantiateItem returns the fragment already attached at this position, and
            // finishUpdate commits any transaction it started. The cast below relies on
            // managementMode still matching the fragment class chosen in onCreate.
            Object current = pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            pagerAdapter.finishUpdate(viewPager);
            if (managementMode.equals("Franchisee")) {
                ((New_Orders_Management_FranchiseeFragment) current).refresh();
            } else {
                ((New_Orders_Management_SuppliersFragment) current).refresh();
            }
        }
    }
}
