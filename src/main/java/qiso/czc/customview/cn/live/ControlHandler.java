/*
 * Closes the popup it was built with when a message whose what value is 100 arrives; any other
 * message gets only the base Handler handling.
 */
package qiso.czc.customview.cn.live;

import android.os.Handler;
import android.os.Message;

class ControlHandler extends Handler {
    final AudienceCouponPopup host;

    ControlHandler(AudienceCouponPopup popup){
        this.host = popup;
    }

                @Override
    public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    //收到延时消息后关闭
                    if (msg.what == 100) {
                        host.dismiss();
                    }
                }
            }
