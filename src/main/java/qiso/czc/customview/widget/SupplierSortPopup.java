/*
 * Shows a full-width drop-down of supplier sort keys under a given view and fills it from the
 * server. showPopup builds the PopupWindow, finds the list view, creates an empty suppliers list
 * and calls loadSuppliers, whose SupplierSortCallback appends the results and sets the adapter. A
 * touch-down on the content view dismisses the popup through the touch listener attached at the
 * end of showPopup. showPopup must run before dismissPopup and before the callback fires, since
 * both use fields it sets.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import c.b.a.a_2;
import c.b.a.e.h;
import c.b.a.e.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.SupplierSortAdapter;
import qiso.czc.model.cn.SupplierListSort;
import qiso.czc.utils.common.AppConfig;

/**
 *
 *
 * 供货商排序列表view
 * */
public class SupplierSortPopup {

    Context context;

    PopupWindow popupWindow;

    //供货商列表视图
    ListView supplierListView;

    //供货商列表适配器
    SupplierSortAdapter adapter;

    //供货商列表数据源
    List<SupplierListSort> suppliers ;

    /**
     * Key of the current sort choice; the callback compares each loaded key with it to mark the
     * selected row.
     */
    String orderKey;

    public SupplierSortPopup(Context context,String orderKey){

        this.context=context;
        this.orderKey=orderKey;
    }

    /**
     * 加载供货商排序key列表
     */
    public void loadSuppliers() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the base URL plus the sort-key path, with an empty parameter map.
        g builder = a_2.b(AppConfig.apiBaseUrl+ "supplier/v2/getRecommendOrderKey");
        builder.a(params);

        // Assumes a_2.b returns an h (GET request). Otherwise the cast throws ClassCastException.
        h request =(h) builder;
        request.a(new SupplierSortCallback(this, context, SupplierListSort.class));
    }


    /**
     * 显示排序下拉内容
     * @param   showView 排序view
     *
     * */
    public void showPopup(View showView){

        // 加载弹出框的布局
        View sortView = LayoutInflater.from(context).inflate(R.layout.activity_supplier_list_sort,
                null);

        // 设置PopupWindow的View
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(sortView);
        // 设置PopupWindow弹出窗体的宽
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable, a background drawable lets outside touches close the
        // popup, and focus is left off so the window underneath keeps input.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow弹出窗体不获取焦点
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        //位置
        if(Build.VERSION.SDK_INT < 24){
            Log.i("sdk_int","sdk_int");
            popupWindow.showAsDropDown(showView);
        }else {
            Log.i("sdk_int7.0","sdk_int7.0");
            int[] location = new int[2];
            // The screen position is read from the newly inflated content view; x is only logged,
            // while y plus the view's height plus 5 pixels gives the vertical offset.
            sortView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int height = sortView.getHeight();
            Log.i("Supplier","Supplier=x : "+x+", y : "+y);
            popupWindow.showAsDropDown(showView);
            popupWindow.showAtLocation(sortView, Gravity.NO_GRAVITY, 0, y+height+5);
        }

        supplierListView = sortView.findViewById(R.id.supplier_list_business);
        // 去除listview的分割线
        supplierListView.setDivider(new BitmapDrawable());
        suppliers = new ArrayList<>();
        loadSuppliers();


        supplierListView.setOnItemClickListener(new SortItemClickListener(this));
        popupWindow.setOnDismissListener(new DismissEventListener(this));
        sortView.setOnTouchListener(new SupplierSortDismissTouchListener(this));

    }


    public void dismissPopup(){

        popupWindow.dismiss();
    }

}
