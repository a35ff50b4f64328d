package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    private final MainActivity mainActivity;

    RateAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Opens the market details page for this app's package. Any exception, including no app
     * handling the URI, is only logged.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        try {
            Uri uri = Uri.parse("market://details?id=" + mainActivity.getApplication().getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty("com.tencent.android.qqdownloader"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
