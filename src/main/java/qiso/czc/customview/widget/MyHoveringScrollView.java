/*
 * FrameLayout that works with a HoveringContainer scroll view: each scroll change in the container
 * passes its new top offset to onScroll. onScroll posts a HoveringScrollReparentRunnable with that
 * offset. Set-up is posted as well: HoveringScrollInitializer after inflation, and
 * HoveringScrollHeightRunnable with the id from setTopView. Posted runnables run later on the
 * view's message queue in the order they were posted.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Scroll area whose hover view leaves its placeholder and stays on top once the content has
 * scrolled past the placeholder's top.
 */
public class MyHoveringScrollView extends FrameLayout {
    ViewGroup contentView;
    ViewGroup placeholder;
    View hoverView;
    int placeholderTop;

    public MyHoveringScrollView(Context context) {
        super(context);
    }

    public MyHoveringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHoveringScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        post(new HoveringScrollInitializer(this));
    }

    /**
     * id names the placeholder layout whose first child hovers.
     */
    public void setTopView(int id) {
        post(new HoveringScrollHeightRunnable(this, id));
    }

    void onScroll(int top) {
        post(new HoveringScrollReparentRunnable(this, top));
    }

    static class HoveringContainer extends ScrollView {
        final MyHoveringScrollView owner;

        HoveringContainer(Context context, MyHoveringScrollView owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Each scroll change is forwarded with the new vertical offset t.
            owner.onScroll(t);
        }
    }
}
