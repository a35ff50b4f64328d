/*
 * Adds nothing to EditText: each constructor passes its arguments straight to the matching
 * superclass constructor, so attributes and styles behave as for a plain EditText.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Multi-line input of the store and address forms.
 */
public class ChangeLineEditText extends EditText {

    public ChangeLineEditText(Context context) {
        super(context);
    }

    public ChangeLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
