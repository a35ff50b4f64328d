/*
 * Switches freight on the change-price screen between waived and charged. Each switch updates the
 * toggle image, the freight field and label, the final price text and the activity's checked flag
 * together.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.ImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

class PriceToggleClickListener implements View.OnClickListener{

    final Orders_Management_Change_PriceActivity activity;
    final ImageView toggleImage;

     PriceToggleClickListener(Orders_Management_Change_PriceActivity activity, ImageView toggleImage) {
        this.activity = activity;
        this.toggleImage = toggleImage;
    }

    @Override
    public void onClick(View v) {
        // totalPrice and price must parse as numbers. Unchecking zeroes the price and subtracts it
        // from the total: "100.00" minus "20.00" shows "￥80.00".
        if (activity.checked) {
            toggleImage.setImageResource(R.mipmap.full_small_dots_);
            activity.freightEdit.setText("0.00");
            // Waiving disables the freight field, so it cannot be edited while it shows 0.00.
            activity.freightEdit.setEnabled(false);
            activity.freightText.setText("￥0.00");
            Double b = Double.parseDouble(activity.totalPrice) - Double.parseDouble(activity.price);
            // Rounding to two places with HALF_UP hides double error. For example, 0.30 minus 0.10
            // is 0.19999999999999998 as a double but shows as 0.20.
            activity.finalPriceText.setText("￥" + BigDecimal.valueOf(b).setScale(2, RoundingMode.HALF_UP).toPlainString());
            activity.checked = false;
        } else {
            toggleImage.setImageResource(R.mipmap.purchass_dots_);
            activity.freightEdit.setText(activity.price);
            activity.freightEdit.setEnabled(true);
            activity.freightText.setText("￥" + activity.price);
            // Charging again restores the stored totalPrice and price strings unchanged, with no
            // recalculation.
            activity.finalPriceText.setText("￥" + activity.totalPrice);
            activity.checked = true;
        }
    }
}
