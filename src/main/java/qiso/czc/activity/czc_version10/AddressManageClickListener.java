/*
 * Click handler that opens the address management screen, starting it from the settings activity
 * it holds and using that activity's context field.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class AddressManageClickListener implements View.OnClickListener {
    final User_Set_Store_newInformationActivity activity;

    AddressManageClickListener(User_Set_Store_newInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, Address_ManageActivity.class));
    }
}
