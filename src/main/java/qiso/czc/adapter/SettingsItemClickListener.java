/*
 * Click handler for one entry of the User_SetActivity settings list, chosen by a fixed index.
 * Indices 0, 1 and 2 open the message, store information and account security screens, and index 1
 * picks between two store screens by the saved userType. Index 3 asks the activity for a
 * clear-cache confirmation, and index 4 calls its clearCache directly. Indices 5 and 6 open
 * PresellRuleActivity with different agreement keys. Any other index does nothing.
 */
package qiso.czc.adapter;

import qiso.czc.activity.czc_version10.User_SetActivity;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.PresellRuleActivity;
import qiso.czc.activity.czc_version10.Password_Handling2_New_Activity;
import qiso.czc.activity.czc_version10.User_Set_MessageActivity;
import qiso.czc.activity.czc_version10.User_Set_Store_InformationActivity;
import qiso.czc.activity.czc_version10.User_Set_Store_newInformationActivity;
import qiso.czc.service.cn.ImageLoaderApplication;

class SettingsItemClickListener implements View.OnClickListener {

    final User_SetActivity settingsActivity;
    /**
     * Fixed when the listener is created; values 0 to 6 match the cases below.
     */
    final int itemIndex;

    SettingsItemClickListener(User_SetActivity settingsActivity, int itemIndex) {
        this.settingsActivity = settingsActivity;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View arg0) {
        switch (itemIndex) {
            case 0:// 消息设置
                settingsActivity.context.startActivity(new Intent(settingsActivity.context, User_Set_MessageActivity.class));
                break;

            case 1:// 商铺信息设置
                // The userType comes from the app preferences and defaults to "" when absent. "1"
                // opens User_Set_Store_newInformationActivity, and any other value opens
                // User_Set_Store_InformationActivity.
                String userType = ImageLoaderApplication.getPreferences().getString("userType", "");

                if (userType.equals("1")) {
                    settingsActivity.context.startActivity(new Intent(settingsActivity.context, User_Set_Store_newInformationActivity.class));
                } else {
                    settingsActivity.context.startActivity(new Intent(settingsActivity.context, User_Set_Store_InformationActivity.class));
                }

                break;

            case 2:// 账号安全设置
                settingsActivity.context.startActivity(new Intent(settingsActivity.context, Password_Handling2_New_Activity.class));
                break;

            case 3:
                // This path goes through the activity's confirmation dialog, while case 4 clears
                // without asking.
                settingsActivity.showConfirmDialog("确定要清除缓存么？");
                break;

            case 4:
                settingsActivity.clearCache();
                break;
            case 5:
                // Cases 5 and 6 start the same activity and differ only in the value of the
                // "PresellRuleActivity" extra, "serviceAgreement" or "privacyAgreement".
                Intent i1 = new Intent();
                i1.setClass(settingsActivity.context, PresellRuleActivity.class);
                i1.putExtra("PresellRuleActivity","serviceAgreement");
                settingsActivity.context.startActivity(i1);
                break;
            case 6:
                Intent i2 = new Intent();
                i2.setClass(settingsActivity.context, PresellRuleActivity.class);
                i2.putExtra("PresellRuleActivity","privacyAgreement");
                settingsActivity.context.startActivity(i2);
                break;

            default:
                break;
        }

    }
}
