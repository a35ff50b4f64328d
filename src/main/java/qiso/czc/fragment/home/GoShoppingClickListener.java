/*
 * On click, opens MainActivity from the cart fragment's activity, then posts an ExitEvent with
 * value 1 on the default EventBus for any registered subscribers.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import de.greenrobot.event.EventBus;

import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.event.ExitEvent;

class GoShoppingClickListener implements View.OnClickListener {
    final CartFragment fragment;

    GoShoppingClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity,
                MainActivity.class);
        fragment.activity.startActivity(intent);
        EventBus.getDefault().post(new ExitEvent(1));
    }
}
