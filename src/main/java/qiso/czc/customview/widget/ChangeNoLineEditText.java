/*
 * Puts a clear icon in the right compound-drawable slot and treats a finger lift over that slot as
 * a request to empty the text.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Single-line input of the registration form with a clear button on its right: a tap on it
 * empties the field.
 */
public class ChangeNoLineEditText extends EditText {
    private Drawable clearDrawable;

    public ChangeNoLineEditText(Context context) {
        this(context, null);
    }

    public ChangeNoLineEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ChangeNoLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // A square icon as wide as the text size; setCompoundDrawables needs its bounds set
        // beforehand.
        clearDrawable.setBounds(0, 0, size, size);
        setClearDrawableVisible(true);
    }

    public void setClearDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Right-edge hit test: with width 300 and total right padding 40, a lift at x 260 or more
        // clears the text, and the event is consumed so the cursor does not move.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
