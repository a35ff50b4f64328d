/*
 * Forwards the two choices of a sign-in dialog to the activity held by a SignInSuccessCallback.
 * The image choice calls goImage; the home choice starts MainActivity and then posts ExitEvent(1)
 * on the default EventBus.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import de.greenrobot.event.EventBus;

import qiso.czc.customview.widget.SignInDialog;
import qiso.czc.event.ExitEvent;

class CategoryPopupCallback implements SignInDialog.SignInCallback
{
	final SignInSuccessCallback holder;

	CategoryPopupCallback(SignInSuccessCallback hold) {
		this.holder = hold;
	}

	@Override
	public void onGoImage() {
		holder.activity.goImage();
	}

	@Override
	public void onGoHome() {
		Intent intent = new Intent(holder.activity.context, MainActivity.class);
		holder.activity.startActivity(intent);
		EventBus.getDefault().post(new ExitEvent(1));
	}
}
