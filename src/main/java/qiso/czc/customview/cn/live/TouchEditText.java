/*
 * Edit text that reports each touch-down to an optional listener before normal touch handling, and
 * routes soft keyboard key events through an optional key listener that can reject them. Every
 * input connection handed to the keyboard is wrapped, so a single-character backspace reaches that
 * listener as a delete key down and up pair.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 自定义输入框：在 dispatchTouchEvent 中回调按下事件，并通过内部的输入连接把软键盘的按键事件交给 softKeyListener 处理
 */
public class TouchEditText extends AppCompatEditText {

    private OnTouchDownListener listener;

    private View.OnKeyListener  softKeyListener;                 //点击软键盘

    public TouchEditText(Context context){
        super(context);
    }

    public TouchEditText(Context context,
            AttributeSet attrs){
        super(context,
                attrs);
    }

    public TouchEditText(Context context,
            AttributeSet attrs,
            int defStyleAttr){
        super(context,
                attrs,
                defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onTouchDown();
            }
        }
        // The touch listener runs first and cannot stop the event; the base class still handles
        // every touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper reads softKeyListener each time a key is sent, so a listener set after the
        // keyboard connects still applies.
        return new KeyInterceptingConnection(
                super.onCreateInputConnection(outAttrs),
                true);
    }

    public void setOnTouchEventListener(OnTouchDownListener listener) {
        this.listener = listener;
    }

    public void setSoftKeyListener(View.OnKeyListener onKeyListener) {
        this.softKeyListener = onKeyListener;
    }

    //拦截软键盘按键事件的输入连接
    private class KeyInterceptingConnection extends InputConnectionWrapper {

        /**
         * @param target 被包装的 InputConnection
         * @param mutable 是否允许重新设置包装目标
         */
        public KeyInterceptingConnection(InputConnection target,
                boolean mutable){
            super(target,
                    mutable);
        }

        //软键盘的退格可能只调用 deleteSurroundingText(1, 0)，此处改为发送删除键的按下和抬起事件，以便交给 softKeyListener 处理
        @Override
        public boolean deleteSurroundingText(int beforeLength,
                int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // The down event is sent first; if it is rejected, the && skips the up event and
                // false is returned. Other delete requests, such as two characters before or any
                // after, take the normal path.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength,
                    afterLength);
        }

        //softKeyListener 返回 false 时不再处理该按键事件
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // With no listener every key goes straight through; a true result also lets the event
            // continue to the wrapped connection, so the listener can watch keys without consuming
            // them.
            if (softKeyListener != null
                    && !softKeyListener.onKey(
                            TouchEditText.this,
                            event.getKeyCode(),
                            event))
                return false;
            return super.sendKeyEvent(event);
        }
    }

    //按下事件的回调接口
    public interface OnTouchDownListener {

        void onTouchDown();
    }
}
