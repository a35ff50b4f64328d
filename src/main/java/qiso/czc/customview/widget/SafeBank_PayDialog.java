/*
 * A payment-confirmation dialog built on BaseNiceDialog. newInstance stores the amount in the
 * arguments bundle, and onCreate reads it back into money. convertView shows a prompt with the
 * formatted amount in a set color. The cancel and confirm clicks go to PayCancelListener and
 * PayConfirmListener, which receive this dialog, and the confirm one also receives the number
 * field. PayListener is the callback supplied through setListener.
 */
package qiso.czc.customview.widget;

import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.customview.cn.nicedialog.NiceViewHolder;
import qiso.czc.utils.common.NumberUtils;

public class SafeBank_PayDialog extends BaseNiceDialog {

    private double money;
    PayListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // money stays 0 when the dialog was created without arguments, for example not through
        // newInstance.
        money = bundle.getDouble("money", 0);
    }

    public static SafeBank_PayDialog newInstance(double money) {
        Bundle args = new Bundle();
        args.putDouble("money", money);
        SafeBank_PayDialog dialog = new SafeBank_PayDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public SafeBank_PayDialog setListener(PayListener listener) {
        this.listener = listener;
        // Returns this so the call can be chained after newInstance.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_safebank;
    }

    @Override
    public void convertView(NiceViewHolder holder, final BaseNiceDialog dialog) {
        // Html.fromHtml turns the font tag into styled text, so only the amount is colored.
        String moneyText = "确定支付<font color='#E32306'>" + NumberUtils.formatDecimal(money) + "</font>元?";
        ((TextView) holder.getView(R.id.dialog_money)).setText(Html.fromHtml(moneyText));
        final EditText editText = (EditText) holder.getView(R.id.dialog_edit_number);
        holder.setOnClickListener(R.id.dialog_btn_cancel, new PayCancelListener( this, dialog));
        holder.setOnClickListener(R.id.dialog_btn_positive, new PayConfirmListener( this, editText, dialog));
    }

    public interface PayListener {
        void onCancel();
        void onConfirm(String tradePwd);
    }
}
