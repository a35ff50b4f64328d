/*
 * A two-page container that stacks its first two children and shifts both by offsetY. Dragging
 * past an edge of the visible page moves one page out and the other in. Child touch listeners set
 * the edge flags. dispatchTouchEvent uses those flags to turn finger moves into offsetY changes
 * and layout requests, and onLayout places the children from offsetY. On a release between pages
 * it picks targetState from velocity or distance and starts AutoScroller, whose timer sends a
 * message to scrollHandler every 2 ms.
 */
package qiso.czc.customview.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上下两个ScrollView,根据手指滑动方向自动向上/下滑至上/下页
 */

public class ScrollView_Double extends RelativeLayout {

    AutoScroller autoScroller;
    /**
     * Chosen on release: 0 when the drag went past halfway up or was flung upward, otherwise 1.
     * The values run opposite to scrollPosition, where 0 is the top page.
     */
    int targetState = 2;
    int scrollPosition = 0;//0为上页,1为下页
    boolean atTopEdge, atBottomEdge;//是否触顶,是否触底
    /**
     * Read once at first measure. offsetY stays between -viewportHeight (bottom page fully shown)
     * and 0 (top page shown).
     */
    int viewportHeight;
    private View bottomView, topView;
    private VelocityTracker velocityTracker;
    /**
     * Page dragging only happens while this is 0. A second finger or any move that is not a page
     * drag locks the gesture out until the next ACTION_DOWN.
     */
    private int gestureState;//0为按下后初始状态,-1为多指触摸,移动中未拖动页面时递增
    private int viewportWidth;
    /**
     * Guards the one-time setup in onMeasure, so later size changes do not update the cached sizes
     * or children.
     */
    private boolean measured = false;
    private float lastY;
    float offsetY;
    private Handler scrollHandler = new ScrollMessageHandler(this);
    private OnTouchListener topTouchListener = new ScrollEndTouchListener(this);
    private OnTouchListener bottomTouchListener = new ChildBottomTouchListener(this);

    public ScrollView_Double(Context context) {
        super(context);
        initAutoScroller();
    }

    public ScrollView_Double(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutoScroller();
    }

    public ScrollView_Double(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutoScroller();
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // -1 stops page dragging for the rest of this gesture.
                gestureState = -1;
                break;

            case MotionEvent.ACTION_DOWN:
                // The tracker is reused between gestures. It is obtained again after a release
                // between pages has recycled it.
                if (velocityTracker == null)
                    velocityTracker = VelocityTracker.obtain();
                else
                    velocityTracker.clear();
                lastY = event.getY();
                velocityTracker.addMovement(event);
                gestureState = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                // Top page at its end, one finger, no earlier non-drag moves: the finger's
                // movement shifts both pages. Example: viewportHeight 1000, offsetY -300, finger
                // moves up 50 px, so offsetY becomes -350.
                if (atBottomEdge && scrollPosition == 0 && gestureState == 0) {
                    offsetY += event.getY() - lastY;
                    // Clamps offsetY to the range -viewportHeight to 0, and reaching either end
                    // updates scrollPosition. Dragging below -1000 snaps to -1000 and marks the
                    // bottom page.
                    if (offsetY > 0) {
                        offsetY = 0;
                        scrollPosition = 0;
                    } else if (offsetY < -viewportHeight) {
                        offsetY = -viewportHeight;
                        scrollPosition = 1;
                    }
                    // Past 8 px of drag the event is rewritten to ACTION_CANCEL before the
                    // children see it, so the scroll view stops scrolling while the pages move.
                    if (offsetY < -8) {
                        event.setAction(MotionEvent.ACTION_CANCEL);//取消子view的touch事件
                    }
                } else if (atTopEdge && scrollPosition == 1 && gestureState == 0) {
                    offsetY += event.getY() - lastY;
                    if (offsetY < -viewportHeight) {
                        offsetY = -viewportHeight;
                        scrollPosition = 1;
                    } else if (offsetY > 0) {
                        offsetY = 0;
                        scrollPosition = 0;
                    }
                    // Cancels the children once the bottom page has moved more than 8 px down from
                    // fully shown.
                    if (offsetY > 8 - viewportHeight) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else {
                    // A move not taken as a page drag bumps the counter, so this gesture cannot
                    // turn into a page drag later.
                    gestureState++;
                }
                lastY = event.getY();
                // Layout is requested on every move so onLayout places both pages at the new
                // offsetY.
                requestLayout();
                break;

            case MotionEvent.ACTION_UP:
                lastY = event.getY();
                velocityTracker.addMovement(event);
                // yv is in pixels per 700 ms and is negative for upward movement.
                velocityTracker.computeCurrentVelocity(700);
                float yv = velocityTracker.getYVelocity();
                // Auto-scroll starts only when released between the pages. At exactly 0 or
                // -viewportHeight nothing moves.
                if (offsetY != 0 && offsetY != -viewportHeight) {
                    // A slow release goes by distance: with viewportHeight 1000, offsetY -600
                    // gives 0 and -400 gives 1. A fast release goes by direction: upward gives 0,
                    // downward gives 1.
                    if (Math.abs(yv) < 500) {
                        if (offsetY <= -viewportHeight / 2)
                            targetState = 0;
                        else if (offsetY > -viewportHeight / 2)
                            targetState = 1;
                    } else if (yv < 0)
                        targetState = 0;
                    else
                        targetState = 1;

                    autoScroller.start(2);
                    try {
                        // The tracker is recycled and nulled only on this path. Otherwise it is
                        // kept and cleared on the next ACTION_DOWN.
                        velocityTracker.recycle();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    velocityTracker = null;
                }
                break;
        }
        // Children always get the event, possibly rewritten to ACTION_CANCEL above. Returning true
        // keeps this view receiving the rest of the gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The top page starts at offsetY and the bottom page sits directly below it, both as wide
        // as the first measure. With a 1000 px tall top page and offsetY -1000, the top page spans
        // -1000 to 0 and the bottom page starts at 0.
        topView.layout(0, (int) offsetY, viewportWidth, (int) offsetY + topView.getMeasuredHeight());
        bottomView.layout(0, (int) offsetY + topView.getMeasuredHeight(), viewportWidth, (int) offsetY + topView.getMeasuredHeight() + bottomView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
            // Runs once: caches the sizes and the first two children and attaches the
            // edge-tracking listeners. onLayout depends on topView and bottomView being set here,
            // so at least two children are needed.
            viewportHeight = this.getMeasuredHeight();
            viewportWidth = this.getMeasuredWidth();

            topView = this.getChildAt(0);
            bottomView = this.getChildAt(1);
            bottomView.setOnTouchListener(bottomTouchListener);
            topView.setOnTouchListener(topTouchListener);
        }
    }

    private void initAutoScroller() {
        // scrollHandler is already set here because field initializers run before the constructor
        // body.
        autoScroller = new AutoScroller(scrollHandler);
    }

    class AutoScroller {
        private Handler handler;
        private Timer timer;
        private ScrollTask task;

        public AutoScroller(Handler handler) {
            this.handler = handler;
            this.timer = new Timer();
        }

        class ScrollTask extends TimerTask {
            private Handler handler;

            public ScrollTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                // Each tick only sends an empty message to the handler. No view is touched from
                // the timer's thread.
                handler.obtainMessage().sendToTarget();
            }
        }

        public void start(long frequency) {
            // Any running task is canceled first, so only one task ticks at a time. The shared
            // Timer is reused.
            if (task != null) {
                task.cancel();
                task = null;
            }
            task = new ScrollTask(handler);
            // The first tick comes at once, then one every frequency milliseconds.
            timer.schedule(task, 0, frequency);
        }

        /**
         * Cancels the current task. The Timer stays available for the next start.
         */
        public void stop() {
            if (task != null) {
                task.cancel();
                task = null;
            }
        }

    }
}
