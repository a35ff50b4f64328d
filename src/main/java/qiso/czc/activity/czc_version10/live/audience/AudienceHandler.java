/*
 * Android Handler tied to an AudienceActivity; handleMessage only hands each message to the base
 * Handler and adds no work of its own.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.os.Handler;
import android.os.Message;

class AudienceHandler extends Handler {
    final AudienceActivity audienceActivity;

    AudienceHandler(AudienceActivity audienceActivity) {
        this.audienceActivity = audienceActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
    }
}
