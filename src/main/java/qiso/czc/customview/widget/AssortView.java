/*
 * Draws the 27 labels stacked evenly over the view's height and maps a touch position to a label
 * by the same even split. selectedIndex is shared by both paths: touch handling sets it and
 * invalidates, and onDraw paints that label red. A listener gets one onLetterSelected per change
 * of label during a press, and dismissPopup when the press ends or is cancelled.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * The A–Z index bar beside the brand list: touching a letter reports it, lifting the finger hides
 * the letter overlay.
 */
public class AssortView extends Button {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface LetterListener {
        void onLetterSelected(String letter);

        void dismissPopup();
    }

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterListener listener;
    /**
     * -1 means no label is pressed.
     */
    private int selectedIndex = -1;

    public AssortView(Context context) {
        this(context, null);
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchAssortAssortListener(LetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) LETTERS.length;
        // Text fills 70% of a slot but never more than 80% of the width; e.g. height 540 gives 20
        // px slots and size 14 when the view is at least 18 px wide.
        paint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? Color.RED : Color.DKGRAY);
            // The baseline sits 20% of a slot above the slot's bottom, e.g. 96 for index 4 with 20
            // px slots.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slot, e.g. y 100 on a 540 px view gives 100/540*27 = 5, label F; a y
        // slightly above the top truncates towards zero and still gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Repeats within the same slot and positions past the bottom are ignored, so the
                // listener is not called again for an unchanged label.
                if (index >= 0 && index < LETTERS.length && index != selectedIndex) {
                    selectedIndex = index;
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming the down event keeps later move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection lets the next press on the same label report it again.
                selectedIndex = -1;
                if (listener != null) {
                    listener.dismissPopup();
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
