/*
 * Inflates the menu layout, lets ButterKnife attach the entries' click handlers, and shows the
 * menu in a focusable PopupWindow dropped below an anchor view. onClick closes the popup first and
 * then starts the screen that matches the tapped entry's id; any other id only closes it.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.SearchActivity;
import qiso.czc.im.ui.activity.MessageCenterActivity;

/**
 * 品牌页右上角的菜单：首页、消息、搜索
 */
public class BrandPopDialog {
    final Context context;
    PopupWindow popupDialog;

    public BrandPopDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.brand_pop_dialog, null);
        ButterKnife.bind(this, view);
        // Focusable, so the popup takes key events and the back key can close it.
        popupDialog = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background is set so that outside taps and the back key can dismiss
        // the popup on platforms that need a background for that.
        popupDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupDialog.setOutsideTouchable(true);
        popupDialog.setTouchInterceptor(new BrandPopTouchListener(this));
    }

    public boolean isPopShowing() {
        return popupDialog.isShowing();
    }

    public void showPop(View anchor) {
        popupDialog.showAsDropDown(anchor);
    }

    public void hidePop() {
        popupDialog.dismiss();
    }

    /**
     * Reached through the generated binder for all three entries.
     */
    public void onClick(View view) {
        popupDialog.dismiss();
        switch (view.getId()) {
            case R.id.brand_pop_home:
                MainActivity.launch(context, 1);
                break;
            case R.id.brand_pop_message:
                MessageCenterActivity.start(context);
                break;
            case R.id.brand_pop_search:
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
        }
    }
}
