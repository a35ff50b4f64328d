/*
 * Shows a full-width drop-down under an anchor view that lists main-business categories, loaded
 * from the supplier/v2/getMainBusiness address with CategoryLoadCallback. Taps in the list go to
 * MainBusinessCategoryClickListener, which changes selectedCategory and uses the listView and
 * adapter fields. The confirm button posts selectedCategory on the default EventBus as a CarEvent
 * with kind 1 and then dismisses the popup. showPopup creates the popup and the list, so it must
 * run before any of these listeners fire.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.SupplierBusinessAdapter;
import qiso.czc.model.cn.CarEvent;
import qiso.czc.model.cn.SupplierListBusiness;
import qiso.czc.utils.common.AppConfig;

/**
 * Drop-down of the supplier list's "主营行业" header: pick a main business and confirm; the
 * choice is posted as CarEvent kind 1.
 */
public class MainBusinessPopupWindow {
    Context context;
    PopupWindow popupWindow;
    ListView listView;
    SupplierBusinessAdapter adapter;
    List<SupplierListBusiness> categories = new ArrayList<>();
    /** The category in effect ("" for all); a tap changes it, confirm applies it. */
    String selectedCategory;

    public MainBusinessPopupWindow(Context context, String category) {
        this.context = context;
        // null becomes "", so the listener's equals check and the posted event never see a null
        // category.
        this.selectedCategory = category == null ? "" : category;
    }

    public void showPopup(View anchor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_main_business, null);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches allowed, a touch outside the popup dismisses
        // it; focusable false leaves keys and focus with the window underneath.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        listView = (ListView) contentView.findViewById(R.id.supplier_list_business);
        listView.setOnItemClickListener(new MainBusinessCategoryClickListener(this));
        contentView.findViewById(R.id.mainBusinessConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedCategory is read when the button is tapped, so the event carries the
                // most recently tapped category.
                EventBus.getDefault().post(new CarEvent(selectedCategory, 1));
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.mainBusinessOutside).setOnTouchListener(new OutsideTouchListener(this));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // Categories are requested only after the popup is shown and its listeners are attached.
        loadCategories();
    }

    private void loadCategories() {
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "supplier/v2/getMainBusiness");
        request.a(new HashMap<String, String>());
        ((c.b.a.e.h) request).a(new CategoryLoadCallback(this, context, SupplierListBusiness.class));
    }
}
