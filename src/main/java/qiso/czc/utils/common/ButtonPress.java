/*
 * View subclass providing createStateDrawable, which turns two drawable resources into a
 * StateListDrawable showing the press image while pressed and the enable image while enabled.
 */
package qiso.czc.utils.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ButtonPress extends View{
    public ButtonPress(Context context) {
        super(context);
    }

    @TargetApi(19)
    public static StateListDrawable createStateDrawable(Context context,
                                                        int enableImageId, int pressImageId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable enableDrawable = context.getResources().getDrawable(
                enableImageId);
        Drawable pressedDrawable = context.getResources().getDrawable(
                pressImageId);

        // Added before the enabled state because StateListDrawable uses the first matching entry;
        // otherwise a pressed, enabled button would show the enable image. A disabled, unpressed
        // button matches neither entry.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
                pressedDrawable);
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled },
                enableDrawable);

        return stateListDrawable;
    }
}
