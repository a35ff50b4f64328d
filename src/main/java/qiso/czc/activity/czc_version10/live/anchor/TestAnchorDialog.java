/*
 * Test screen that opens the anchor's live dialogs from buttons. initView wires each button to
 * this activity's onClick and gives the theme view a close listener. onClick creates each dialog
 * the first time it is needed and keeps it in a field, so later taps show the same instance.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import qiso.czc.activity.czc_version10.BaseActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.liveDialog.live.anchor.AnchorMenuDialog;
import qiso.czc.liveDialog.live.OnlineUserDialog;
import qiso.czc.utils.common.Live.LiveThemeView;

public class TestAnchorDialog extends BaseActivity implements View.OnClickListener{

    private Button anchorUserButton,onlineUserButton,distributeCouponButton,menuButton;

    private Button goodsOnSaleButton;

    /**
     * Package-private so that CloseThemeViewListener can hide it.
     */
    LiveThemeView themeView;

    /**
     * Null until the first tap on the online-user button, then reused.
     */
    private OnlineUserDialog onlineUserDialog;

    /**
     * Null until the first tap on the menu button, then reused.
     */
    private AnchorMenuDialog menuDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_anchor_dialog);
        // Must follow setContentView, because initView looks up views in that layout.
        initView();

    }

    private void initView(){

        anchorUserButton = findViewById(R.id.btAnchorUser);
        anchorUserButton.setOnClickListener(this);
        onlineUserButton = findViewById(R.id.btOnLineUser);
        onlineUserButton.setOnClickListener(this);
        distributeCouponButton = findViewById(R.id.btDistributeCoupon);
        distributeCouponButton.setOnClickListener(this);
        menuButton = findViewById(R.id.btMenu);
        menuButton.setOnClickListener(this);
        goodsOnSaleButton = findViewById(R.id.btGoodsOnSale);
        goodsOnSaleButton.setOnClickListener(this);
        themeView = findViewById(R.id.lTLiveThemeView);
        // The listener holds this activity and hides themeView when the view reports that it is
        // closing.
        themeView.setCloseViewListener(new CloseThemeViewListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btAnchorUser:
                break;
            case R.id.btOnLineUser:
                // Reusing the cached dialog avoids building a new one for each tap; the else
                // branch builds and stores it on first use.
                if (onlineUserDialog != null) {
                    onlineUserDialog.show();
                } else {
                    onlineUserDialog = new OnlineUserDialog(this);
                    onlineUserDialog.show();
                }
                break;
            case R.id.btDistributeCoupon:
                break;
            case R.id.btMenu:
                // Follows the same create-once, then reuse rule as the online-user dialog.
                if (menuDialog != null) {
                    menuDialog.show();
                } else {
                    menuDialog = new AnchorMenuDialog(this);
                    menuDialog.show();
                }
                break;
        }
    }

}
