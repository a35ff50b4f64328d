/*
 * Starts the customer service screen from the given activity; the helper keeps no state, so any
 * instance works.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Intent;

import qiso.czc.activity.czc_version10.Customer_ServiceActivity;

/**
 * Opens the online customer service.
 */
public class OnlineChatHelper {

    public void open(Activity activity) {
        activity.startActivity(new Intent(activity, Customer_ServiceActivity.class));
    }
}
