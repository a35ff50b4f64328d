/*
 * Shows a dialog with a text field and cancel and confirm buttons, built from its layout in
 * onCreate. Both buttons close the dialog. Confirm also copies the field's text into inputText and
 * passes it to the listener registered through setListener, if one is set.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    private Context context;
    TextView cancelButton;
    TextView positiveButton;
    ChangeLineEditText editText;
    InputListener listener;
    boolean enabled;
    String inputText;

    public InputDialog(Context context, boolean enabled) {
        super(context, R.style.MySDialog);
        this.context = context;
        this.enabled = enabled;
        // Touches outside do not close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.positive_btn) {
            // On confirm the dialog closes first and the typed text is reported after that. With
            // no listener set, the text is only kept in inputText.
            dismiss();
            inputText = editText.getText().toString();
            if (listener != null) {
                listener.onInput(inputText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dialog);
        // The lookups only work after setContentView. onClick reads editText, which is assigned
        // here.
        editText = ButterKnife.findById(this, R.id.dialog_edit_text);
        cancelButton = ButterKnife.findById(this, R.id.cancel_btn);
        positiveButton = ButterKnife.findById(this, R.id.positive_btn);
        editText.setOnClickListener( this);
        cancelButton.setOnClickListener( this);
        positiveButton.setOnClickListener( this);

    }

    public interface InputListener {
        void onInput(String text);
    }

    /**
     * Adds nothing to InputListener, so a subclass still has to implement onInput.
     */
    public static abstract class SimpleInputListener implements InputListener {

    }
}
