/*
 * Holds a server reply that Gson fills from the return_code, return_context, return_date and
 * return_msg keys. isSuccess reads only the code, and toString prints all four fields under their
 * JSON key names.
 */
package qiso.czc.im.ui.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AddFriendDto {

    /**
     * Compared case-sensitively; the field is static but not final, so every instance shares it.
     */
    private static String SUCCESS_VALUE = "SUCCESS" ;

    @SerializedName("return_code")
    public String returnCode ;

    @SerializedName("return_context")
    public String returnContext ;

    @SerializedName("return_date")
    public String returnDate ;

    @SerializedName("return_msg")
    public String returnMsg ;

    /**
     * TextUtils.equals compares against a non-null marker, so a reply with no return_code (null)
     * counts as a failure.
     */
    public boolean isSuccess() {
        if(TextUtils.equals(SUCCESS_VALUE , returnCode)) {
            return true ;
        }

        return false ;
    }

    @Override
    public String toString() {
        return "AddFriendDto{" +
                "return_code='" + returnCode + '\'' +
                ", return_context='" + returnContext + '\'' +
                ", return_date='" + returnDate + '\'' +
                ", return_msg='" + returnMsg + '\'' +
                '}';
    }
}
