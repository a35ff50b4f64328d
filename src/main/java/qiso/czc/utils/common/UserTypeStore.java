/*
 * Saves the user type as "userType" in the app-private preferences file "shareData".
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

public class UserTypeStore {

    /**
     *  保存到本地
     */
    public static void saveUserType(Context context, String userType) {
        SharedPreferences shareData = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareData.edit();
        editor.putString("userType", userType);
        // commit() writes before returning and gives back a success flag, which this method does
        // not check.
        editor.commit();
    }

}
