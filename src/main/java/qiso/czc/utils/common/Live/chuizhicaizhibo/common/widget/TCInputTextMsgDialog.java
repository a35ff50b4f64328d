/*
 * A dialog with one text field and a send button, both built in code. Sending trims the text and
 * rejects blank input with a toast; otherwise it hands the text to the registered listener, clears
 * the field and closes the dialog.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * 底部评论输入框：输入文字后点发送交给 OnTextSendListener。
 */
public class TCInputTextMsgDialog extends Dialog {

    /**
     * Kept as a field so the click handler can read and then clear the same text field.
     */
    private final EditText messageText;
    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        messageText = new EditText(context);
        messageText.setHint("和大家说点什么吧");
        // Zero width with weight 1 lets the field take all the width the send button leaves.
        content.addView(messageText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = messageText.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and rejected here, and the dialog
                // stays open so the user can keep typing.
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnTextSendListener != null) {
                    // This dialog always passes false as the second argument.
                    mOnTextSendListener.onTextSend(msg, false);
                }
                // Clearing the field before dismiss means the next show starts empty.
                messageText.setText("");
                dismiss();
            }
        });
        content.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    /**
     * The listener is optional; without one, sending still clears the field and closes the dialog,
     * but the text goes nowhere.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
