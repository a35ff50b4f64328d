/*
 * Chooses what follows a successful payment from the isLiveType extra of the intent that launched
 * the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import qiso.czc.utils.common.ActivityManager;

class PaymentSuccessClickListener implements View.OnClickListener {
    final SinglePaymentSuccessfulActivity activity;

    PaymentSuccessClickListener(SinglePaymentSuccessfulActivity activity){
        this.activity=activity;
    }
    /**
     * null:加盟批发:跳订单列表
     */
  @Override
  public void onClick(View v) {
    {
      // A missing or empty extra opens order management with kind Franchisee and sign 2.
      if(TextUtils.isEmpty(activity.getIntent().getStringExtra("isLiveType"))){
      Intent intent3 = new Intent(activity.context, Orders_Management_NewActivity.class);
      intent3.putExtra("kind", "Franchisee");
      intent3.putExtra("sign",2);
      activity.startActivity(intent3);
      }else{
            // live calls ActivityManager.finishTop with 5 and sampleLive with 4; any other value
            // takes no action.
            if("live".equals(activity.getIntent().getStringExtra("isLiveType"))){

                ActivityManager.finishTop(5);
            }else  if("sampleLive".equals(activity.getIntent().getStringExtra("isLiveType"))){
                ActivityManager.finishTop(4);
            }
      }
   }
  }
}
