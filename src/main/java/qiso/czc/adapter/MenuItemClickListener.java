/*
 * Handles taps on the six menu cells of ModularAdapter, chosen by position. Each action needs the
 * "userLoading" flag in the adapter's preferences to be true. If it is false, positions 0 and 1
 * open the login screen and the other positions do nothing. Where the target screen differs, the
 * static NewUserFragment.isStoreMode flag picks between the two screens.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Address_ManageActivity;
import qiso.czc.activity.czc_version10.Commodity_ManagementActivity;
import qiso.czc.activity.czc_version10.Income_Expenditure_Query_Transaction_RecordsActivity;
import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import qiso.czc.activity.czc_version10.SignInActivity;
import qiso.czc.activity.czc_version10.UserCollectionActivity;
import qiso.czc.activity.czc_version10.User_helper_centerActivity;
import qiso.czc.fragment.home.NewUserFragment;
import qiso.czc.utils.common.OnlineChatHelper;
import qiso.czc.utils.common.PermissionUtils;

class MenuItemClickListener implements View.OnClickListener {
    final ModularAdapter adapter;
    final int position;

    MenuItemClickListener(ModularAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        // Positions follow the order of the adapter's items, and a position outside 0 to 5 matches
        // no case and does nothing.
        switch (position){
            case 0:
                // A flag that was never saved reads as false, so a user with no stored state is
                // sent to login.
                if(!adapter.prefs.getBoolean("userLoading",false)){
                    adapter.activity.startActivity(new Intent(adapter.activity, NewMember_Login_Activity.class));
                }else{
                    if (NewUserFragment.isStoreMode)
                        adapter.activity.startActivity(new Intent(adapter.activity, UserCollectionActivity.class));
                    else
                        adapter.activity.startActivity(new Intent(adapter.activity, Commodity_ManagementActivity.class));
                }
                break;
            case 1:
                if(!adapter.prefs.getBoolean("userLoading",false)){
                    adapter.activity.startActivity(new Intent(adapter.activity, NewMember_Login_Activity.class));
                }else {
                    if (NewUserFragment.isStoreMode)
                        adapter.activity.startActivity(new Intent(adapter.activity, Address_ManageActivity.class));
                    else
                        adapter.activity.startActivity(new Intent(adapter.activity, Income_Expenditure_Query_Transaction_RecordsActivity.class));
                }
                break;
            case 2:
                if (adapter.prefs.getBoolean("userLoading", false)) {
                    // Chat opens only when the camera and storage permission check returns true;
                    // otherwise the tap ends here.
                    if (PermissionUtils.requestCameraAndStoragePermissions(adapter.activity)) {
                        if (NewUserFragment.isStoreMode)
                            new OnlineChatHelper().open(adapter.activity);
                        else
                            new OnlineChatHelper().open(adapter.activity);
                    }
                }
                break;
            case 3:
                // The call goes through the adapter's confirmation dialog instead of being placed
                // straight away.
                if(adapter.prefs.getBoolean("userLoading",false)) {
                    //拨打热线电话
                    adapter.showCallDialog();
                }
                break;
            case 4:
                if(adapter.prefs.getBoolean("userLoading",false)){
                    // The intent is chosen by mode first, then started by one shared startActivity
                    // call.
                    Intent mIntent = null;
                    if (NewUserFragment.isStoreMode)
                        mIntent = new Intent(adapter.activity, SignInActivity.class);
                    else
                        mIntent = new Intent(adapter.activity, User_helper_centerActivity.class);
                    adapter.activity.startActivity(mIntent);
                }
                break;
            case 5:
                if(adapter.prefs.getBoolean("userLoading",false)){
                    Intent mIntent = null;
                    if(NewUserFragment.isStoreMode)
                        mIntent = new Intent(adapter.activity, User_helper_centerActivity.class);
                    else
                        mIntent = new Intent(adapter.activity, User_helper_centerActivity.class);
                    adapter.activity.startActivity(mIntent);
                }
                break;
        }
    }
}
