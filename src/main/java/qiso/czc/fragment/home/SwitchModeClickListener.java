package qiso.czc.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import qiso.czc.activity.czc_version10.R;

/**
 * Switches the user centre between store mode and supplier mode: button text, background and the
 * rebate row follow, then the counts reload.
 */
class SwitchModeClickListener implements View.OnClickListener {
    final UserFragment fragment;
    final Button switchButton;
    final LinearLayout backgroundView;
    final LinearLayout myRebateLayout;

    SwitchModeClickListener(UserFragment fragment, Button switchButton, LinearLayout backgroundView, LinearLayout myRebateLayout) {
        this.fragment = fragment;
        this.switchButton = switchButton;
        this.backgroundView = backgroundView;
        this.myRebateLayout = myRebateLayout;
    }

    @Override
    public void onClick(View v) {
        UserFragment.isSupplierMode = !UserFragment.isSupplierMode;
        if (UserFragment.isSupplierMode) {
            switchButton.setText("切换至供应商");
            backgroundView.setBackgroundResource(R.mipmap.my_gys_bg_nor);
            myRebateLayout.setVisibility(View.VISIBLE);
            fragment.loadOrderMessage("Change");
        } else {
            switchButton.setText("切换至终端商");
            backgroundView.setBackgroundResource(R.mipmap.my_top_gysbg_nor);
            myRebateLayout.setVisibility(View.GONE);
            fragment.loadOrderMessage("None");
        }
    }
}
