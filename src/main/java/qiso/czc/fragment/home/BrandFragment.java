/*
 * Pull-to-refresh page of brand content. onCreateView binds the views, wires the pull handler to
 * loadBrandData and calls init, which posts BrandRefreshRunnable to run 200 ms later.
 * loadBrandData sends four independent requests, for the preference image, the home logos, the
 * countries and the brand pages, each handled by its own callback holding this fragment. onClick
 * opens a different activity for each of the four views the binder routes here, and onDestroyView
 * unbinds so the bound fields are cleared.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import qiso.czc.activity.czc_version10.BrandPreference_Activity;
import qiso.czc.activity.czc_version10.BrandWeekly_Activity;
import qiso.czc.activity.czc_version10.Finder_BrandActivity;
import qiso.czc.activity.czc_version10.HighQualityBrandActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.BrandCountryAdapter;
import qiso.czc.adapter.BrandPageAdapter;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandCountry;
import qiso.czc.model.cn.BrandHomeLogo;
import qiso.czc.model.cn.BrandPage;
import qiso.czc.utils.common.AppConfig;

/**
 * 发现（品牌）标签：品牌优选大图、每周大牌与优质品牌两张图、品牌国家表格和品牌页表格，下拉刷新。
 */
public class BrandFragment extends BaseFragment {
    @Bind(R.id.brand_classic_frame_layout)
    PtrClassicFrameLayout brandClassicFrameLayout;
    @Bind(R.id.brand_preference_text)
    TextView brand_Preference_text;
    @Bind(R.id.brandpreference_imv)
    MyImageView brandpreferenceImv;
    @Bind(R.id.brand_imvleft)
    MyImageView brandImvleft;
    @Bind(R.id.brand_imvright)
    MyImageView brandImvright;
    @Bind(R.id.gridview_state_logo)
    GridView gridViewstateLogo;
    @Bind(R.id.page_gridview)
    GridView page_Gridview;

    BrandCountryAdapter brandAdapter;
    BrandPageAdapter stateAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        ButterKnife.bind(this, view);
        // Each pull reloads all four sections. refreshComplete is not called anywhere in this
        // class.
        brandClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadBrandData();
            }
        });
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the seven bound fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 刷新整页（首次显示和每次切回本标签）
     */
    public void init() {
        // Posting on the frame runs the work on the main thread after 200 ms, once the view has
        // been set up.
        brandClassicFrameLayout.postDelayed(new BrandRefreshRunnable(this), 200L);
    }

    /**
     * Each callback gets the model class matching its endpoint; for example, String[] goes with
     * the preference image list.
     */
    final void loadBrandData() {
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "brandZone/getBrandPreferenceImg");
        ((c.b.a.e.h) request).a(new BrandBannerCallback(this, String[].class));
        request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "brandZone/getBrandHomeLogo");
        ((c.b.a.e.h) request).a(new BrandLogoCallback(this, BrandHomeLogo.class));
        request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "brandZone/getBrandCountry");
        ((c.b.a.e.h) request).a(new BrandCountryCallback(this, BrandCountry.class));
        request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "brandZone/getBrandPage");
        ((c.b.a.e.h) request).a(new BrandResponseCallback(this, BrandPage.class));
    }

    /**
     * Reached through the listeners the binder attaches; ids without a case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_imvleft:
                // 每周大牌
                startActivity(new Intent(activity, BrandWeekly_Activity.class));
                break;
            case R.id.brand_imvright:
                // 优质品牌
                startActivity(new Intent(activity, HighQualityBrandActivity.class));
                break;
            case R.id.brandpreference_imv:
                // 品牌优选
                startActivity(new Intent(activity, BrandPreference_Activity.class));
                break;
            case R.id.brand_more:
                // 品牌墙
                startActivity(new Intent(activity, Finder_BrandActivity.class));
                break;
        }
    }
}
