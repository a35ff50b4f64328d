/*
 * Filter drop-down for suppliers: inflates a layout with four type options, a province field, and
 * reset and confirm buttons, and shows it under an anchor. The type and province fields hold the
 * current choice, changed by selectType, the area picker and reset. Confirm posts both in a
 * CarEvent with 2 and dismisses. Every dismissal posts a CarEvent with "" and 4.
 */
package qiso.czc.customview.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import de.greenrobot.event.EventBus;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.CarEvent;

/**
 * Drop-down of the supplier list's "筛选" header: supplier type (all, factory, brand, wholesaler)
 * and province; confirm posts both as CarEvent kind 2.
 */
public class ScreenPopupWindow {
    /**
     * Codes in the same order as typeViews; index 0, the "all" option, maps to "", so choosing it
     * clears the type.
     */
    private static final String[] TYPE_CODES = {"", "1", "2", "3"};

    final Activity activity;
    PopupWindow popupWindow;
    String type;
    String province;
    private TextView[] typeViews;
    private TextView provinceView;

    public ScreenPopupWindow(Activity activity, String type, String province) {
        this.activity = activity;
        // Null becomes "", which the view code treats as "all" and which keeps the equals calls
        // from failing.
        this.type = type == null ? "" : type;
        this.province = province == null ? "" : province;
    }

    public void showPopup(View anchor) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_supplier_screen, null);
        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touch setting can take effect.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        // The four option views must follow the order of TYPE_CODES, because selectType matches
        // them by index.
        typeViews = new TextView[]{(TextView) contentView.findViewById(R.id.screenTypeAll), (TextView) contentView.findViewById(R.id.screenTypeFactory),
                (TextView) contentView.findViewById(R.id.screenTypeBrand), (TextView) contentView.findViewById(R.id.screenTypeWholesale)};
        for (int i = 0; i < typeViews.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own code.
            final String code = TYPE_CODES[i];
            typeViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(code);
                }
            });
        }
        // Marks the option for the starting type. A code matching no option leaves all four
        // unmarked but is still kept as the type.
        selectType(type);
        provinceView = (TextView) contentView.findViewById(R.id.screenProvince);
        // An empty province shows the "all regions" label.
        provinceView.setText(province.equals("") ? "全部地区" : province);
        provinceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaPickerHelper picker = new AreaPickerHelper(activity);
                picker.setListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province picked, City city, County county) {
                        // Only the province name is kept; the picked city and county are not used.
                        province = picked.getAreaName();
                        provinceView.setText(province);
                    }
                });
                picker.show();
            }
        });
        contentView.findViewById(R.id.screenReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the fields and views; nothing is posted until confirm is
                // pressed.
                selectType("");
                province = "";
                provinceView.setText("全部地区");
            }
        });
        contentView.findViewById(R.id.screenConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current choice; the dismiss that follows then also posts the kind-4
                // event.
                EventBus.getDefault().post(new CarEvent(type, province, 2));
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.screenOutside).setOnTouchListener(new DismissOnTouchListener(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether through confirm or any other way the window
                // closes.
                EventBus.getDefault().post(new CarEvent("", 4));
            }
        });
    }

    /**
     * Needs typeViews, so it only works after showPopup has built them. Exactly the option whose
     * code equals the given one ends up selected.
     */
    private void selectType(String code) {
        type = code;
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setSelected(TYPE_CODES[i].equals(code));
        }
    }
}
