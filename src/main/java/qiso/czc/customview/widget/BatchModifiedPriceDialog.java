/*
 * Builds its form in code: the original price to two decimals, a discount field, a result-price
 * field, a text line and a confirm button. Each field gets its own AmountTextWatcher and touch
 * listener bound to this dialog. The confirm click reads amountWatcher.watching to decide which
 * field holds the answer, turns it into a discount string, hands that to the callback and then
 * dismisses.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import qiso.czc.utils.common.NumberUtils;

/**
 * 批量改价: 输入折扣 (1-10 折) 算出改后价格, 或输入改后价格算出优惠比例; 确定后把折扣交给 BatchPriceCallback
 */
public class BatchModifiedPriceDialog extends Dialog {

    /**
     * 确定后收到折扣 (几折) 和改价方式 (0 按折扣, 1 按金额)
     */
    public static class BatchPriceCallback {
        /**
         * Empty body, so callers subclass and override it; the dialog calls it once per confirm.
         */
        public void onPriceSet(String discount, int isPreferential) {
        }
    }

    final double originalPrice;
    /**
     * Pattern 0.00 always gives two decimals, e.g. 7.5 becomes 7.50, using DecimalFormat's default
     * half-even rounding.
     */
    final DecimalFormat priceFormat = new DecimalFormat("0.00");
    EditText ratioEdit;
    EditText resultPriceEdit;
    TextView discountView;
    AmountTextWatcher percentWatcher;
    AmountTextWatcher amountWatcher;
    /**
     * 0 按折扣改价, 1 按金额改价
     */
    int modifyMode;

    /**
     * callback is final so the anonymous confirm listener can use it.
     */
    public BatchModifiedPriceDialog(Context context, double originalPrice, final BatchPriceCallback callback) {
        super(context);
        this.originalPrice = originalPrice;
        setTitle("批量改价");
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView originalView = new TextView(context);
        originalView.setText("原价：￥" + priceFormat.format(originalPrice));
        content.addView(originalView);
        ratioEdit = new EditText(context);
        ratioEdit.setHint("折扣 (1-10折)");
        ratioEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        content.addView(ratioEdit);
        resultPriceEdit = new EditText(context);
        resultPriceEdit.setHint("改后价格");
        resultPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        content.addView(resultPriceEdit);
        discountView = new TextView(context);
        content.addView(discountView);
        Button confirm = new Button(context);
        confirm.setText("确定");
        content.addView(confirm);
        setContentView(content);

        percentWatcher = new AmountTextWatcher(ratioEdit, "batchModifiedPricePricePreferentialTextView");
        percentWatcher.setOnValueChangedListener(new PriceRatioWatcher(this));
        ratioEdit.addTextChangedListener(percentWatcher);
        ratioEdit.setOnTouchListener(new PercentModeTouchListener(this));
        amountWatcher = new AmountTextWatcher(resultPriceEdit, "batchModifiedPriceResultPrice");
        amountWatcher.setOnValueChangedListener(new PriceDiscountWatcher(this));
        resultPriceEdit.addTextChangedListener(amountWatcher);
        resultPriceEdit.setOnTouchListener(new AmountModeTouchListener(this));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is fixed only at confirm time: a set watching flag on the price field's
                // watcher gives mode 1, otherwise mode 0.
                modifyMode = amountWatcher.watching ? 1 : 0;
                // Mode 0 passes the discount text as typed; mode 1 derives it as price / original
                // * 10, e.g. 150 out of 200 gives 7.5, sent as 7.50.
                String discount = modifyMode == 0 ? ratioEdit.getText().toString()
                        : priceFormat.format(NumberUtils.parseDoubleOrZero(resultPriceEdit.getText().toString()) / BatchModifiedPriceDialog.this.originalPrice * 10);
                // The callback runs before dismiss, while the fields still hold the entered
                // values.
                callback.onPriceSet(discount, modifyMode);
                dismiss();
            }
        });
    }
}
