/*
 * Click listener that keeps, in target, the CampaignRegistrationAdapter it was created for.
 */
package qiso.czc.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final CampaignRegistrationAdapter target;

    ItemClickListener(CampaignRegistrationAdapter adapter){
        target = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
