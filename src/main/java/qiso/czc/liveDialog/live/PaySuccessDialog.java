/*
 * Centered dialog with two buttons; each one dismisses the dialog and then calls one callback
 * method, checkNumberTickets or onGoLive. The listeners read the callback at click time, so
 * setCallback can come after construction or after show. With no callback set, a click only closes
 * the dialog.
 */
package qiso.czc.liveDialog.live;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

public class PaySuccessDialog {

    private Context context;
    SizedDialog dialog;
    PaySuccessCallback callback;
    public TextView numberButton;
    public TextView liveButton;

    public PaySuccessDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_live_pay_success, null);
        dialog = new SizedDialog(this.context, R.style.translucent_mdailog, view);
        dialog.getWindow().setWindowAnimations(R.style.common_dialog_animation_style);
        numberButton = (TextView) view.findViewById(R.id.paySuccessNumberPurchases);
        liveButton = (TextView) view.findViewById(R.id.paySuccessToLive);
        numberButton.setOnClickListener(new PaySuccessNumberListener(this));
        liveButton.setOnClickListener(new PaySuccessLiveListener(this));
    }

    /**
     * A second show on an open dialog does nothing; gravity and dim are applied again on each real
     * show.
     */
    public void show() {
        if (!dialog.isShowing()) {
            this.dialog.setGravity(Gravity.CENTER);
            this.dialog.getWindow().setDimAmount(0.8f);
            this.dialog.show();
        }
    }

    /**
     * Uses cancel, so any cancel listener on the dialog runs, whereas the button listeners call
     * dismiss.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.cancel();
        }
    }

    public void setCallback(PaySuccessCallback paySuccessCallback) {
        this.callback = paySuccessCallback;
    }

    public interface PaySuccessCallback {
        public void onGoLive();

        public void checkNumberTickets();
    }
}
