/*
 * A clickable span whose click does nothing and whose text is drawn in the paint's link color
 * without an underline.
 */
package qiso.czc.utils.common.Live;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineCllikcSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) { }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
