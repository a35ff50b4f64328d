/*
 * Hosts a LiveEditCommentView in a full-width dialog pinned to the bottom of the screen and
 * switches it between keyboard mode (status 0) and emoji panel mode (status 1). The dialog keeps
 * its own record of the soft keyboard in isSoftInput, which changes only through setSoftInput. The
 * editor's callbacks toggle the input method only when that record says a change is needed. The
 * locked flag is true from show until cancel and limits setSoftInput's layout work to a visible
 * dialog. Send, finish, @ and notice-delete events are forwarded to the OnEditViewClickListener.
 */
package qiso.czc.utils.common.Live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import de.greenrobot.event.EventBus;

import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.event.live.SoftKeyEvent;
import qiso.czc.utils.common.ScreenUtils;
import qiso.czc.utils.common.DensityConverter;

public class LiveEditCommentDialog extends Dialog {

    private Context context;
    private Activity activity;
    private LiveEditCommentView mEditCommentView;
    private OnEditViewClickListener mListener;

    /** 输入法是否显示 */
    public boolean isSoftInput = false;
    /** 当前状态  0：键盘正常显示，1：表情面板显示 */
    private int status = 0;
    private boolean locked = false;
    private boolean isNotice = false;
    public LiveEditCommentDialog(Activity ctx) {
        super(ctx, R.style.comment_softInput_dialog);
        activity = ctx;
        this.context = ctx;
        initUI();
    }

    private void initUI() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_edit_comment, null);
        setContentView(view);

        // Screen width, a transparent background, zero decor padding and bottom gravity together
        // make the input bar span the screen edge to edge at the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.horizontalMargin = 0f;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setGravity(Gravity.BOTTOM);

        mEditCommentView = (LiveEditCommentView) view.findViewById(R.id.mEditCommentView);
        mEditCommentView.setOnEditCommentViewListener(new OnEditCommentViewClickListener());
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Hides the keyboard only if it is recorded as shown, because toggleSoftInput
                // flips the state and would raise a hidden keyboard.
                locked = false;
                if (isSoftInput) {
                    toggleSoftInput(context);
                }
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                locked = true;
            }
        });
    }

    public LiveEditCommentView getEditCommentView() {
        return mEditCommentView;
    }

    /**
     * 获得当前键盘弹出状态
     *
     * @return 0：键盘正常显示，1：表情面板显示
     */
    public int getStatus() {
        return status;
    }
     public void setNotice(boolean isNotice){
      this.isNotice = isNotice;
     }

    public interface OnEditViewClickListener {
        void onCancel();

        void onClickAtView(Context context, View v);

        void onFinish(Context context, View v, String comment, Map<String, String> atData);

        void onSend(Context context, View v, String comment, Map<String, String> atData);
        void onDeleteNotic();
    }

    public void setOnEditViewClickListener(OnEditViewClickListener listener) {
        mListener = listener;
    }

    private class OnEditCommentViewClickListener implements LiveEditCommentView.OnEditCommentViewListener {

        @Override
        public void onClickAtView(Context context, View triggerView) {
            // In keyboard mode the editor is closed before the listener hears of the @ click; in
            // emoji mode the dialog stays open.
            if (status == 0) {
                cancel();
            }
            if (mListener != null) {
                mListener.onClickAtView(context, triggerView);
            }
        }

        @Override
        public void onClickKeyboardView(Context context, View triggerView) {
            // Toggles only when the keyboard is not already up, since toggling a shown keyboard
            // would hide it instead.
            if (!isSoftInput) {
                toggleSoftInput(context);
            }
            status = 0;
        }

        @Override
        public void onClickFaceView(Context context, View triggerView) {
            if (isSoftInput) {
                toggleSoftInput(context);
            }
            status = 1;
        }

        @Override
        public void onTouchEditView(Context context, EditText editText) {
            if (!isSoftInput) {
                toggleSoftInput(context);
            }
            status = 0;
        }

        @Override
        public void onSend(Context context, View triggerView, String comment, Map<String, String> atData) {
            if (mListener != null) {
                mListener.onSend(context, triggerView, comment, atData);
            }
        }

        @Override
        public void onFinish(Context context, View triggerView) {
            // The text and @ data are read after cancel(); the cancel listener here leaves the
            // input untouched, so the typed comment is still there.
            cancel();
            if (mListener != null) {
                mListener.onFinish(context, triggerView, mEditCommentView.mEditInput.getText().toString(),
                        mEditCommentView.getAtData());
            }
        }

        @Override
        public void onUpdateTextLenght(int lenght, int actCount) {

        }

        @Override
        public void onDeletNotic(){
            if (mListener != null) {
                mListener.onDeleteNotic();
            }
        }
    }

    public void setSoftInput(boolean isSoftInput) {
        // Repeated reports of the same state are ignored, so the layout work below runs once per
        // change.
        if (this.isSoftInput == isSoftInput) {
            return;
        }
        this.isSoftInput = isSoftInput;
        if (locked) {
            if (mEditCommentView != null) {
                // A cached view waiting for the keyboard change gets back its saved visibility and
                // is cleared. If it is the emoji panel, a SoftKeyEvent is posted carrying the
                // panel height in pixels: 256 dp with the notice shown, 212 dp without.
                if (mEditCommentView.mCacheView != null) {
                    if (mEditCommentView.mCacheView == mEditCommentView.mEmojiView) {
                        if (isNotice) {
                            EventBus.getDefault().post(new SoftKeyEvent("softkey", true, DensityConverter.dip2px(activity, 256), 2));
                        } else {
                            EventBus.getDefault().post(new SoftKeyEvent("softkey", true, DensityConverter.dip2px(activity, 212), 2));
                        }
                    }
                    mEditCommentView.mCacheView.setVisibility(mEditCommentView.mCacheVisible);
                    mEditCommentView.mCacheView = null;
                }

            }
            // The keyboard going down while the emoji panel is gone leaves no input surface
            // showing, so the dialog cancels itself.
            if (!isSoftInput && (mEditCommentView != null && mEditCommentView.mEmojiView.getVisibility() == View.GONE)) {
                cancel();
            }
        }
    }

    public void showNotice(boolean visible){
         mEditCommentView.showNotice(visible);
    }

    /**
     * A status other than 0 or 1 is stored but changes no panel visibility.
     */
    public void show(int status) {
        this.status = status;
        mEditCommentView.restoreUI();
        if (status == 0) {
            mEditCommentView.mEmojiView.setVisibility(View.GONE);
            mEditCommentView.mEditInput.requestFocus();
        } else if (status == 1) {
            mEditCommentView.mEmojiView.setVisibility(View.VISIBLE);
            mEditCommentView.mEditInput.clearFocus();
            mEditCommentView.mLayoutFace.setVisibility(View.GONE);
            mEditCommentView.mLayoutKeyboard.setVisibility(View.VISIBLE);
            mEditCommentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mEditCommentView != null && mEditCommentView.mEditInput != null) {
                        mEditCommentView.mEditInput.requestFocus();
                    }
                }
            }, 500);
        }
        super.show();

    }

    /**
     * toggleSoftInput flips the keyboard rather than setting it, which is why callers compare
     * against isSoftInput first; it does not update isSoftInput itself.
     */
    public void toggleSoftInput(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
