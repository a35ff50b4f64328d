/*
 * Quantity dialog with minus and plus buttons around an editable number. count holds the current
 * quantity. The buttons change it through setCount, which also writes it into numEt and moves the
 * cursor to the end, and a NumTextWatcher attached in init watches typed edits. Confirm rejects
 * empty text with a toast and shows errorTv when count exceeds maxCount. Otherwise it hides the
 * keyboard and gives count to the OnNumSureListener. setMaxCount also writes the stock limit into
 * the error text.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.KeyboardUtil;

/**
 * 弹出数量输入框
 */
public class DialogInputNum extends Dialog{

    Context context;
    @Bind(R.id.subtraction_btn)
    Button subtractionBtn;
    @Bind(R.id.num_tx)
    EditText numEt;
    @Bind(com.netease.nim.uikit.R.id.add_btn)
    Button addBtn;
    @Bind(R.id.add_btn_layout)
    LinearLayout addBtnLayout;
    @Bind(R.id.dialog_input_num_cancel_btn)
    Button cancelBtn;
    @Bind(R.id.dialog_input_num_sure_btn)
    Button sureBtn;
    @Bind(R.id.error_tv)
    TextView errorTv;
    /**
     * count starts at 0. maxCount stays 0 until setMaxCount is called, so until then any positive
     * count fails the confirm check.
     */
    int count = 0;
    private int maxCount;

    public DialogInputNum(Context context){
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_input_num);
        // bind must follow setContentView so the views exist; it fills the @Bind fields and
        // connects the @OnClick handler.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // INVISIBLE rather than GONE keeps the error line's space, so showing it later does not
        // shift the layout.
        errorTv.setVisibility(View.INVISIBLE);
        numEt.addTextChangedListener(new NumTextWatcher(this));
    }

    @OnClick({R.id.subtraction_btn, com.netease.nim.uikit.R.id.add_btn, R.id.dialog_input_num_sure_btn, R.id.dialog_input_num_cancel_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.subtraction_btn:
                // Minus stops at 1. With count at 1 or lower, including the initial 0, the tap
                // does nothing.
                if(count <= 1) return;
                --count;
                setCount(count);
                break;
            case com.netease.nim.uikit.R.id.add_btn:
                // Plus has no upper bound here; the stock limit is checked only on confirm.
                ++count;
                setCount(count);
                break;
            case R.id.dialog_input_num_cancel_btn:
                hideKeyboard();
                dismiss();
                break;
            case R.id.dialog_input_num_sure_btn:
                // Empty text is rejected before the stock check is reached.
                if(numEt.getText().toString().equals("")){
                    ToastHelper.showToast("输入不能为空");
                    return;
                }

                // For example, maxCount 5 with count 6 shows errorTv and keeps the dialog open,
                // while count 5 passes.
                if (count > maxCount) {
                    showError(true);
                } else {

                    hideKeyboard();

                    // With no listener set, the keyboard is hidden but the dialog is not dismissed
                    // on this path.
                    if (listener != null) {
                        listener.onConfirm(count);
                        closeOptionsMenu();
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show() so numEt already belongs to a visible
        // window.
        KeyboardUtil.showKeyboard(numEt);
    }

    public interface OnNumSureListener {
        public void onConfirm(int time);
    }

    OnNumSureListener listener;

    public DialogInputNum setListener(OnNumSureListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogInputNum setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // The limit is written into the text now but only shown by showError; for example,
        // setMaxCount(3) puts 3 into the message.
        errorTv.setText("库存只有" + maxCount + "件");
        return this;
    }

    private void showError(boolean show) {
        if (show) {
            errorTv.setVisibility(View.VISIBLE);
        } else {
            errorTv.setVisibility(View.INVISIBLE);
        }
    }

    public DialogInputNum setCount(int count) {
        this.count = count;
        // count + "" turns the number into text, and the selection is then set to the text length,
        // so 12 leaves the cursor at position 2, after both digits.
        numEt.setText(count + "");
        numEt.setSelection(numEt.getText().toString().length());
        return this;
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(numEt);
    }
}
