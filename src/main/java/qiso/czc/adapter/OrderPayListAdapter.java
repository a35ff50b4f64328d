/*
 * Binds payment-method rows through BaseRecyclerAdapter's convert hook, showing each method's
 * name, info text and logo. For a row whose businessAllowed is "0", binding it while it is the
 * checked position creates and shows a CouponPromptDialog. The dialog is built from the row's
 * prompt fields plus the title and subtitle given to the constructor. Other rows set their
 * selection indicator from checkedPosition and record their position in selectedPosition. Callers
 * change checkedPosition through setCheckedPosition and then rebind to see the effect.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.customview.widget.CouponPromptDialog;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.OrderPayList;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;

public class OrderPayListAdapter extends BaseRecyclerAdapter<OrderPayList> {
    public String promptTitle, promptSubtitle;
    public int selectedPosition;
    /**
     * -1 matches no adapter position, so no indicator is selected and no dialog opens until
     * setCheckedPosition is called.
     */
    private int checkedPosition = -1;
    CouponPromptDialog promptDialog;

    public OrderPayListAdapter(Context context, int layoutResId, List<OrderPayList> data, String promptTitle, String promptSubtitle) {
        super(context, layoutResId, data);
        this.promptTitle = promptTitle;
        this.promptSubtitle = promptSubtitle;
    }

    /**
     * Only rows bound afterwards see the new value; visible rows update when the adapter rebinds
     * them.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderPayList orderPayList) {
        RelativeLayout modeLayout = baseViewHolder.getView(R.id.order_pay_mode_rl);
        ImageView mode = baseViewHolder.getView(R.id.order_pay_mode_bt);
        MyImageView logo = baseViewHolder.getView(R.id.order_pay_mode_imv);
        TextView name = baseViewHolder.getView(R.id.order_pay_mode_tv);
        TextView payInfo = baseViewHolder.getView(R.id.order_pay_mode_availability);
        DebugLog.logError("fggfgg", orderPayList.businessAllowed);
        if (orderPayList.businessAllowed.equals("0")) {
            // The dialog is created during binding, so it is shown each time this row is bound
            // while it is the checked position.
            if (checkedPosition == baseViewHolder.getAdapterPosition()) {
                promptDialog = new CouponPromptDialog(context, true, orderPayList.promptMessage, orderPayList.buttonMessage, orderPayList.buttonApplyGuaranteeStatus, promptTitle, promptSubtitle);
                promptDialog.show();
                DebugLog.logError("FDddddddddddddddd", "dsssss");
            }
            payInfo.setVisibility(View.GONE);
        } else {
            // Overwritten on each bind of such a row, so it holds the position of whichever one
            // was bound last, not necessarily the checked one.
            selectedPosition = baseViewHolder.getAdapterPosition();
            if (checkedPosition == baseViewHolder.getAdapterPosition()) {
                // Setting selection in both branches keeps a recycled row from showing a stale
                // checked state.
                mode.setSelected(true);
            } else {
                mode.setSelected(false);
            }
            DebugLog.logError("ghfhgfgf", "thhgggfgf");
        }
        name.setText(orderPayList.payName);

        payInfo.setVisibility(View.VISIBLE);
        payInfo.setText(orderPayList.payInfo);
        // The logo is reloaded on every bind, whatever businessAllowed is.
        ImageLoaderApplication.getImageLoader()
                .loadUrlDefault(logo, orderPayList.payLogoUrl);

    }
}
