// Stands in for the NetEase IM UIKit: what the app does when a contact is tapped.
package com.netease.nim.uikit.contact;

import android.content.Context;

public interface ContactEventListener {

    void onItemClick(Context context, String account);

    void onItemLongClick(Context context, String account);

    void onAvatarClick(Context context, String account);
}
