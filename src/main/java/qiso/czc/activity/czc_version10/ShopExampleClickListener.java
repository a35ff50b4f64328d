/*
 * On click, opens Home_webActivity to show the shop example page. It passes the page address, a
 * title and a sign of "1" as string extras.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class ShopExampleClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    ShopExampleClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, Home_webActivity.class);
        intent.putExtra("html", "http://www.storefront.example/jsp/web/appExample.jsp");
        intent.putExtra("title", "店铺形象实例");
        // sign is passed as the string "1", so the receiving activity must read it as a string.
        intent.putExtra("sign", "1");
        this.activity.startActivity(intent);
    }
}
