/*
 * Text input dialog whose confirm button dismisses it and passes the edit text's current contents
 * to an OnStringSureListener. The views are bound in the constructor, so setHint, setText and
 * setListener work before show and return the dialog for chaining.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.activity.czc_version10.R;

/**
 * 弹出文字输入框
 */
public class DialogInputString extends Dialog {

    Context context;
    @Bind(qiu.niorgai.R.id.title)
    TextView titleTv;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.dialog_input_sure_btn)
    Button sureBtn;

    public DialogInputString(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_intpu_string);
        // bind must follow setContentView so the edit text and button exist when the fields are
        // filled.
        ButterKnife.bind(this);
        // A tap outside does not close it, but back still cancels. Cancelling sends nothing to the
        // listener.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public interface OnStringSureListener {
        public void onConfirm(String input);
    }

    OnStringSureListener listener;

    public DialogInputString setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    @OnClick(R.id.dialog_input_sure_btn)
    public void onClick() {
        // The text is read after dismiss, which does not clear the EditText, so the listener still
        // gets the typed value.
        dismiss();
        if (listener != null) {
            listener.onConfirm(editText.getText().toString());
        }
    }

    public DialogInputString setText(String text) {
        editText.setText(text);
        return this;
    }

    public DialogInputString setListener(OnStringSureListener listener) {
        this.listener = listener;
        return this;
    }
}
