/*
 * When a finger lifts off the business-type field, collects the category ids the user ticked in
 * activity.channels. It then offers a bottom picker of the shop types whose channel id matches one
 * of those ids. Picking an entry writes that shop type's id and name into the activity and shows
 * the name in businessNameTv. If nothing is ticked, a toast asks for a main category first and no
 * picker opens.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.model.cn.Channels;
import qiso.czc.model.cn.PrimaryBusiness;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;

class BusinessTypeTouchListener implements View.OnTouchListener {
    final RegisterActivity activity;

    BusinessTypeTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Without channel data there is nothing to filter, so the touch is ignored and left
            // unconsumed.
            if (activity.channels == null){
                return false;
            }
            List<String> ids = new ArrayList<>();//选中品类ID
            List<Channels> channels = new ArrayList<>();//选中渠道
            List<String> shopTypeNames = new ArrayList<>();//店铺类型名
            // Only selected channels contribute, e.g. channels A (ticked, category "1") and B
            // (unticked) give ids ["1"].
            for (int i = 0; i < activity.channels.size(); i++) {
                if (activity.channels.get(i).isSelcet()){
                    ids.add(activity.channels.get(i).getCategoryId());
                }
            }
            if (ids.size()==0){
                ToastHelper.showToast(activity,"亲,请先选择主营品类");
            }else {
                // The picker is 240 dp tall, converted to pixels for this screen's density.
                int height= DensityConverter.dip2px(activity.context,240.0F);
                DialogBottomCheckOptions dialog = new DialogBottomCheckOptions(height, activity.context);
                // The list keeps the order of activity.shopTypes, so a picker index maps straight
                // into the local channels list.
                for (int i = 0; i < activity.shopTypes.size(); i++) {
                    // With ids ["1"] and shop types whose channel ids are "1", "2", "1", the
                    // picker shows the first and third names at indexes 0 and 1.
                    for (int j = 0; j < ids.size(); j++) {
                        if (activity.shopTypes.get(i).getChannelId().equals(ids.get(j))){
                            channels.add(activity.shopTypes.get(i));
                            shopTypeNames.add(activity.shopTypes.get(i).getShopTypeName());
                        }
                    }
                }
                dialog.setItems(shopTypeNames);
                dialog.show();
                dialog.setItemSelectListener(new BaseDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String item) {
                        for (int i = 0; i < activity.shopTypes.size(); i++) {
                            // The entry is found again by shop type name, so the first channel in
                            // activity.shopTypes with that name supplies the id.
                            if (channels.get(index).getShopTypeName().equals(activity.shopTypes.get(i).getShopTypeName())){
                                activity.shopTypeId= activity.shopTypes.get(i).getShopTypeId();
                                activity.shopTypeName = activity.shopTypes.get(i).getShopTypeName();
                                activity.businessNameTv.setText(activity.shopTypes.get(i).getShopTypeName());
                                break;
                            }
                        }
                    }
                });
                // Hides the soft keyboard bound to the touched view's window once the picker is
                // shown.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
