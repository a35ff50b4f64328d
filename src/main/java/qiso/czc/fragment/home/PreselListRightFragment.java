/*
 * Keeps the drawer's choices in fields and reports them only on confirm. onCreateView binds the
 * views, puts the categories list behind classAdapter, and requests the categories, which
 * PreselClassCallback copies in. An area tap opens a picker whose result goes to AreaPickListener.
 * Reset clears the fields and labels, and confirm builds a map of the chosen values and passes it
 * to the listener set through setOnFilterSelectedListener.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.SupplierBusinessAdapter;
import qiso.czc.customview.widget.AreaPickerHelper;
import qiso.czc.model.cn.SupplierListBusiness;
import qiso.czc.utils.common.AppConfig;

/**
 * 商品列表右侧的筛选抽屉：所在地区（省、市）和主营类目；确定后把筛选条件交给列表页
 */
public class PreselListRightFragment extends BaseFragment {

    /**
     * 筛选条件：province、city、categoryName（没选的不放）
     */
    public interface PresellFilterListener {
        void onFilterChanged(Map<String, String> extraParams);
    }

    @Bind(R.id.presel_right_area_tv)
    TextView areaTv;
    @Bind(R.id.presel_right_class_tv)
    TextView classTv;
    @Bind(R.id.presel_right_class_list)
    ListView classListView;

    /**
     * Null until an area is picked and again after reset; null values are left out of the confirm
     * map.
     */
    String provinceName;
    String cityName;
    /**
     * Shared with classAdapter, so it must be changed in place and never reassigned.
     */
    List<SupplierListBusiness> categories = new ArrayList<>();
    SupplierBusinessAdapter classAdapter;
    /**
     * May stay null, and then confirm reports nothing.
     */
    private PresellFilterListener filterListener;

    public void setOnFilterSelectedListener(PresellFilterListener listener) {
        this.filterListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_presel_list_right, container, false);
        ButterKnife.bind(this, view);
        classAdapter = new SupplierBusinessAdapter(activity, R.layout.activity_supplier_list_business_item, categories);
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(new PreselClassItemClickListener(this));
        c.b.a.a_2.b(AppConfig.apiBaseUrl + "supplier/v2/getMainBusiness").a(new PreselClassCallback(this, activity, SupplierListBusiness.class));
        return view;
    }

    /**
     * Not annotated; the view binder sends the area, reset and confirm clicks here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.presel_right_area_tv: {
                AreaPickerHelper picker = new AreaPickerHelper(getActivity());
                picker.setListener(new AreaPickListener(this));
                picker.show();
                break;
            }
            case R.id.presel_right_reset: {
                // Reset clears only this drawer. The listener is not told, so the list keeps its
                // old filter until confirm is pressed.
                provinceName = null;
                cityName = null;
                areaTv.setText("");
                classTv.setText("");
                classAdapter.setSelected(-1);
                classAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.presel_right_confirm: {
                // Example: a province picked with no city and an empty category label gives a map
                // holding only province.
                Map<String, String> params = new HashMap<>();
                if (provinceName != null) {
                    params.put("province", provinceName);
                }
                if (cityName != null) {
                    params.put("city", cityName);
                }
                // The category comes from the label's text, so whatever classTv shows is sent, and
                // an empty label sends no categoryName.
                if (classTv.getText().length() > 0) {
                    params.put("categoryName", classTv.getText().toString());
                }
                if (filterListener != null) {
                    filterListener.onFilterChanged(params);
                }
                break;
            }
        }
    }
}
