/*
 * Centered dialog about live-session purchase state, whose wording depends on the type passed at
 * construction. The buy button dismisses it and calls the callback's checkNumberTickets, while the
 * image dismisses it without any callback. initView reads type inside the constructor, so changing
 * the public type field afterwards does not change the text.
 */
package qiso.czc.liveDialog.live;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

public class PayNoDialog {


    private Context context;
    SizedDialog dialog;
    PayNoCallback callback;
    public int type;
    public TextView buyButton;
    public TextView tipTitle;
    public TextView tipSubtitle;
    public ImageView dialogImage;

    public PayNoDialog(final Context context, int type) {
        this.context = context;

        this.type = type;
        initView();
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.CENTER);
            // Dims what lies behind the dialog to 0.8 on the 0-to-1 scale.
            dialog.getWindow().setDimAmount(0.8f);
            dialog.show();
        }
    }

    public void initView() {


        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_live_pay_no, null);
        dialog = new SizedDialog(this.context, R.style.translucent_mdailog, view);
        dialog.getWindow().setWindowAnimations(R.style.common_dialog_animation_style);
        buyButton = (TextView) view.findViewById(R.id.goBuyLiveShows);
        dialogImage = (ImageView) view.findViewById(R.id.dialogLivePayNoDss);
        tipTitle = (TextView) view.findViewById(R.id.paySuccessNoTv1);
        tipSubtitle = (TextView) view.findViewById(R.id.paySuccessNoTv2);

        // Types 1 and 2 show both lines. Type 3 hides the title with INVISIBLE, which keeps its
        // space. Any other type leaves the layout's own text.
        if (type == 1) {
            tipTitle.setVisibility(View.VISIBLE);
            tipTitle.setText("你未购买本时间段内直播场次");
            tipSubtitle.setText("购买后即可直播");
        } else if (type == 2) {
            tipTitle.setVisibility(View.VISIBLE);
            tipTitle.setText("本次直播场次时间已到");
            tipSubtitle.setText("欢迎下次再来直播");
        } else if (type == 3) {
            tipTitle.setVisibility(View.INVISIBLE);
            tipSubtitle.setText("您本次直播场次还剩下10分钟到期哦~");
        }

        buyButton.setOnClickListener(new PayNoConfirmListener(this));
        dialogImage.setOnClickListener(new PayNoCloseListener(this));

    }


    /**
     * Can be set after construction, because the listeners read callback at click time.
     */
    public void setCallback(PayNoCallback payNoCallback) {
        this.callback = payNoCallback;
    }

    public interface PayNoCallback {
        public void checkNumberTickets();
    }
}
