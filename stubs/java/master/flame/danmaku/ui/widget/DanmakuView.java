// Stand-in for DanmakuFlameMaster (master.flame.danmaku.ui.widget): the view layouts place for bullet comments.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * A plain View that draws nothing, unlike the library's view, which renders comments.
 */
public class DanmakuView extends View implements IDanmakuView {

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
