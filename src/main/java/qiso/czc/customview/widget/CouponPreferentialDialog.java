/*
 * Dialog that shows one message: the text is kept from the constructor and written into
 * messageText in onCreate. ButterKnife.bind has to follow setContentView, because it fills that
 * field from the inflated layout. onClick, reached through the binder's click listener on the
 * confirm button, only dismisses the dialog.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * 优惠说明框: 显示一段优惠说明, 点"知道了"关闭
 */
public class CouponPreferentialDialog extends Dialog {

    @Bind(R.id.coupon_preferential_message)
    TextView messageText;

    final String message;

    public CouponPreferentialDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_preferential);
        ButterKnife.bind(this);
        messageText.setText(message);
    }

    void onClick() {
        dismiss();
    }
}
