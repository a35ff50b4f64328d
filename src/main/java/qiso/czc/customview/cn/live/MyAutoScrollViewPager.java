/*
 * Wraps an AutoScrollViewPager and a page-number TextView in one FrameLayout. setData loads the
 * image list into a looping ImagePagerAdapter, moves to a starting page near index 50 and sets the
 * text to "1/n". The inner listener converts the pager's raw positions into real list positions
 * through the adapter. It forwards drag progress and settled pages to an OnPageSelectedListener
 * and keeps the counter text current. setData creates the adapter, so it must run before
 * setOnItemClickListener and before the listener's callbacks fire.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.AutoScrollViewPager;
import qiso.czc.customview.widget.ImagePagerAdapter;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.pager.UpdateCallback;

public class MyAutoScrollViewPager extends FrameLayout {

    public final static String TAG = MyAutoScrollViewPager.class.getName();
    TextView pageNumberView;
    AutoScrollViewPager viewPager;
    OnPageSelectedListener pageChangeListener;
    /**
     * Backing list shared with the adapter and used for the counter's total; setData clears and
     * refills it rather than replacing it.
     */
    List<String> items = new ArrayList<>();
    /**
     * Read from the layout attributes in the three-argument constructor; stays 0 when the view is
     * built in code.
     */
    int placeholderResId;
    public ImagePagerAdapter adapter;
    private Context context;
    private long interval = 3000L;

    public MyAutoScrollViewPager(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Tracks drag state and the previous pixel offset so it can tell the scroll direction and
     * detect when a page has settled.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private boolean dragging = false;

        /**
         * Starts at -1, below any pixel offset, so the first drag callback counts as a forward
         * move.
         */
        private int lastPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 1 is ViewPager.SCROLL_STATE_DRAGGING; idle and settling both clear the flag,
            // so only a finger-driven scroll reports progress.
            if (state == 1) {
                this.dragging = true;
            } else {
                this.dragging = false;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (this.dragging) {
                // A pixel offset that shrinks from the last call is reported with false and one
                // that grows with true; an equal offset reports nothing.
                if (this.lastPosition > positionOffsetPixels) {
                    {
                        if (MyAutoScrollViewPager.this.pageChangeListener != null)
                            MyAutoScrollViewPager.this.pageChangeListener.onUpdate(MyAutoScrollViewPager.this.adapter.toRealPosition(position), positionOffset, false, null, null);
                    }
                } else {
                    if (this.lastPosition < positionOffsetPixels) {
                        if (MyAutoScrollViewPager.this.pageChangeListener != null)
                            MyAutoScrollViewPager.this.pageChangeListener.onUpdate(MyAutoScrollViewPager.this.adapter.toRealPosition(position), positionOffset, true, null, null);
                    }
                }

            } else if (positionOffset == 0) {
                int truePosition = MyAutoScrollViewPager.this.adapter.toRealPosition(position);
                if (MyAutoScrollViewPager.this.pageChangeListener != null)
                    MyAutoScrollViewPager.this.pageChangeListener.onPageSelected(truePosition);
                DebugLog.logError("banner", "truePosition" + truePosition);
            }
            this.lastPosition = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position) {
            int truePosition = MyAutoScrollViewPager.this.adapter.toRealPosition(position);

            Log.d(TAG, "truePosition = " + truePosition);
            // Integer addition runs before the string joins, so real position 0 with three items
            // shows "1/3".
            MyAutoScrollViewPager.this.pageNumberView.setText(truePosition + 1 + "/" + MyAutoScrollViewPager.this.items.size());

        }

    }

    private void initView(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.homecomponent_view_myautoscroll_viewpager, this);
        pageNumberView = (TextView) view.findViewById(R.id.viewNum);
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.viewpager);
        try {
            // Sets ViewPager's private mTouchSlop field to 20 pixels through reflection, which
            // changes how far a finger must move before the pager treats it as a drag. Any failure
            // is only printed, and the default slop stays.
            Field mTouchSlop = ViewPager.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            mTouchSlop.setInt(viewPager, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getCurrentItem() {
        // Before setData there is no adapter, so position 0 is reported.
        if (this.adapter == null) {
            return 0;
        }
        return this.adapter.toRealPosition(this.viewPager.getCurrentItem());
    }

    public void setData(List<String> advs) {
        items.clear();
        items.addAll(advs);
        // A new adapter is built on every call, so click listeners set on an earlier adapter do
        // not carry over.
        adapter = new ImagePagerAdapter(context, items);
        adapter.setLoop(true);
        viewPager.setAdapter(adapter);
        // Starts at the largest multiple of the list size that is at most 50. With three items
        // that is 50 - 2 = 48, a whole number of loops from index 0, which leaves room to scroll
        // back as well as forward.
        viewPager.setCurrentItem(50 - 50 % ImagePagerAdapter.sizeOf(items));
        // Adds the page listener and sets the interval only when the pager's interval differs from
        // this one. Once setInterval has matched them, later setData calls do not add a second
        // listener.
        if (viewPager.getInterval() != this.interval) {
            viewPager.addOnPageChangeListener(new PageChangeListener());
            viewPager.setInterval(interval);
        }
        pageNumberView.setText("1/" + items.size());
    }

    public void setNestedpParent(ViewGroup nestedpParent) {
        this.viewPager.setNestedpParent(nestedpParent);
    }

    public void setOnItemClickListener(ImagePagerAdapter.OnItemClickListener onItemClickListener) {
        // Uses the adapter made in setData, so this call must come after it.
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void setOnPageChangeListener(OnPageSelectedListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public interface OnPageSelectedListener extends UpdateCallback {
        void onPageSelected(int position);

    }

    public MyAutoScrollViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAutoScrollViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.homecomponent_MyAutoScrollViewPager);
            // Index 0 of the styled attributes supplies the placeholder, with the shadow drawable
            // as the default when the attribute is absent.
            placeholderResId = array.getResourceId(0, R.drawable.above_shadow);
            array.recycle();
        }
        initView(context);
    }

    public void startAutoScroll() {
        this.viewPager.startAutoScroll();
    }

    public void stopAutoScroll() {
        this.viewPager.stopAutoScroll();
    }

    public void setCurrentPosition(int position) {
        this.viewPager.setCurrentPosition(position);
    }
}
