/*
 * As soon as the screen is created, opens a fixed web chat address in whichever app handles
 * ACTION_VIEW, leaving this screen's layout underneath. The back control just closes this screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class Customer_ServiceActivity extends ActivityBase implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);

        String url = "http://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=移动APP";
        Uri uri = Uri.parse(url);
        Intent browser = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_back:
                finish();
                break;
        }
    }
}
