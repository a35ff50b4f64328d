/*
 * Bottom dialog built on BaseNiceDialog. newInstance stores the goods in the arguments, and
 * convertView reads them back. convertView also wires three style buttons, three quick-price
 * buttons, a price input, and close and share buttons to helper listeners that receive this
 * dialog. The chosen style and markup live in shareTitle and shareDescription, which selectMode
 * and selectPrice update while keeping the button selection in step; the defaults are style 1 and
 * no markup.
 */
package qiso.czc.customview.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.customview.cn.nicedialog.NiceViewHolder;
import qiso.czc.model.cn.CommodityProductDetails;

/**
 * Bottom dialog of the product page's share button: choose the picture style (1 composite, 2
 * single, 3 all carousel pictures) and the price markup (0, 5, 10 or a typed amount), then share.
 */
public class SharePictureDialog extends BaseNiceDialog {
    /**
     * Argument key for the serialized goods; fragment arguments are kept when the dialog is
     * recreated, so convertView can read them again.
     */
    private static final String KEY_GOODS = "goods";

    EditText priceInput;
    /** The goods to share. */
    CommodityProductDetails shareContent;
    /** Chosen picture style: 1, 2 or 3. */
    int shareTitle = 1;
    /** Chosen price markup in yuan, as text. */
    String shareDescription = "0";

    private TextView[] modeViews;
    private TextView[] priceViews;

    public static SharePictureDialog newInstance(CommodityProductDetails details) {
        SharePictureDialog dialog = new SharePictureDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GOODS, details);
        dialog.setArguments(args);
        dialog.setShowBottom(true);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_picture;
    }

    @Override
    public void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
        shareContent = (CommodityProductDetails) getArguments().getSerializable(KEY_GOODS);
        priceInput = holder.getView(R.id.share_price_input);
        modeViews = new TextView[]{holder.<TextView>getView(R.id.share_mode_composite), holder.<TextView>getView(R.id.share_mode_single), holder.<TextView>getView(R.id.share_mode_multiple)};
        priceViews = new TextView[]{holder.<TextView>getView(R.id.share_no_price), holder.<TextView>getView(R.id.share_5_price), holder.<TextView>getView(R.id.share_10_price)};
        for (int i = 0; i < modeViews.length; i++) {
            // Each style button gets a SharePictureQuickPriceListener carrying its style number,
            // 1, 2 or 3, taken from its position.
            modeViews[i].setOnClickListener(new SharePictureQuickPriceListener(this, i + 1));
        }
        for (TextView priceView : priceViews) {
            // Quick-price buttons pass their own view id, which selectPrice maps to an amount.
            priceView.setOnClickListener(new SharePictureQuickPriceListener(this, priceView.getId()));
        }
        priceInput.setCursorVisible(false);
        priceInput.setOnClickListener(new SharePictureFocusListener(this));
        priceInput.addTextChangedListener(new SharePictureTextWatcher(this));
        holder.setOnClickListener(R.id.share_picture_close, new SharePictureDismissListener(this, dialog));
        holder.setOnClickListener(R.id.share_picture_confirm, new SharePictureShareListener(this));
        // The initial state is applied only after modeViews and priceViews exist, because both
        // select methods loop over them.
        selectMode(shareTitle);
        selectPrice(R.id.share_no_price);
    }

    /**
     * Picks the picture style 1, 2 or 3.
     */
    void selectMode(int mode) {
        shareTitle = mode;
        for (int i = 0; i < modeViews.length; i++) {
            // Marks only the button at position mode - 1; a mode outside 1 to 3 leaves all three
            // unmarked.
            modeViews[i].setSelected(i + 1 == mode);
        }
    }

    /**
     * Takes the id of a quick price button (no markup, 5, 10) or a typed amount in yuan.
     */
    void selectPrice(int price) {
        // For example, the 5 button's id gives "5"; a typed 8 gives "8" and clears all three
        // buttons, since no generated view id equals 8.
        if (price == R.id.share_no_price) {
            shareDescription = "0";
        } else if (price == R.id.share_5_price) {
            shareDescription = "5";
        } else if (price == R.id.share_10_price) {
            shareDescription = "10";
        } else {
            shareDescription = String.valueOf(price);
        }
        for (TextView priceView : priceViews) {
            priceView.setSelected(priceView.getId() == price);
        }
    }
}
