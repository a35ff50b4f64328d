/*
 * Countdown view that inflates a layout with twelve labels, taken from an XML attribute or a
 * default layout, and tracks a status computed from three stored times. Callers store the times
 * with setTime and then call updateStatus. That call picks status 0 (before start), 1 (between
 * start and end) or 2 (past end), recolors the labels and notifies the listener. For status 0 or 1
 * a Timer runs a CountdownTask every second on its own thread, and each run posts a
 * CountdownTicker to the root view so that work happens on the UI thread. statusNoneColor and
 * originalColors let the labels switch between the not-started color and their recorded colors.
 */
package qiso.czc.customview.cn.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import qiso.czc.activity.czc_version10.R;

/**
 * 时间控件，在需要时间的地方添加，可以设置风格，模式等一系列的属性
 */
@SuppressLint("NewApi")
public class TimeView extends FrameLayout {

    private Context                  context;                                    //上下文环境变量

    TextView                         tvDays1;                                    //天数标签1
    TextView                         tvDays2;                                    //天数标签2
    TextView                         tvDays3;                                    //天数标签3
    TextView                         tvHours1;                                   //小时数标签1
    TextView                         tvHours2;                                   //小时数标签2
    TextView                         tvHours3;                                   //小时数标签3
    TextView                         tvMinutes1;                                 //分钟数标签1
    TextView                         tvMinutes2;                                 //分钟数标签2
    TextView                         tvMinutes3;                                 //分钟数标签3
    TextView                         tvSeconds1;                                 //秒数标签1
    TextView                         tvSeconds2;                                 //秒数标签2
    private TextView                 tvSeconds3;                                 //秒数标签3

    private LayoutInflater           inflater;

    /**
     * The value -1 means no not-started color is set, and updateStatus then leaves label colors
     * alone; opaque white is 0xFFFFFFFF, which is -1 as an int, so it also counts as unset.
     */
    private int                      statusNoneColor   = -1;
    /**
     * The same twelve labels in day, hour, minute and second order; setTextColor walks this list.
     */
    private List<TextView>           textViews         = new ArrayList<>();

    /**
     * Keyed by the decimal string of each label's hashCode, and filled after inflation and again
     * by setCurrentTextColor; setTextColor(-1) reads its colors from here.
     */
    private Map<String, Integer>     originalColors    = new HashMap<>();        //记录原始颜色值

    /**
     * Each updateStatus call replaces this Timer with a new one, because a cancelled
     * java.util.Timer refuses new tasks.
     */
    private Timer                    timer;                                      //计时器
    long                             startTime;                                  //开始时间
    long                             endTime;                                    //结束时间
    /**
     * Only setTime assigns this, so updateStatus reads the same value each time until setTime is
     * called again.
     */
    private long                     currentTime;                                //当前时间

    private int                      status            = 0;                      //状态
    int                              mode              = 0;                      //显示模式
    int                              styleMode         = 0;                      //风格模式

    OnTimeListener                   listener;                                   //监听器

    private View                     rootView;

    public TimeView(Context context){
        super(context);
        // Every constructor ends in initView, so the labels exist before any setter can run.
        initView(context,
                null);
    }

    public TimeView(Context context,
            AttributeSet attrs){
        super(context,
                attrs);
        initView(context,
                attrs);
    }

    public TimeView(Context context,
            AttributeSet attrs,
            int defStyleAttr){
        super(context,
                attrs,
                defStyleAttr);
        initView(context,
                attrs);
    }

    public TimeView(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes){
        super(context,
                attrs,
                defStyleAttr,
                defStyleRes);
        initView(context,
                attrs);
    }

    /**
     * 初始化，同样是对tv赋值，对布局的风格进行设置
     * 
     * @param context 上下文环境
     * @param attrs attr
     */
    private void initView(Context context,
            AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Exceptions in setup are only printed, so construction still succeeds.
        try {
            //获取自定义布局和未开始时的颜色
            if (attrs != null) {
                // Index 0 of the styleable is read as a layout resource and index 1 as the
                // not-started color.
                TypedArray v = context.obtainStyledAttributes(attrs,
                        R.styleable.TimeView);
                int layoutId = v.getResourceId(
                        0,
                        0);
                if (layoutId > 0) {
                    XmlResourceParser parser = v.getResources()
                            .getLayout(layoutId);
                    // Inflating with a null parent drops the layout root's own layout params, so
                    // addView gives it FrameLayout defaults.
                    rootView = inflater.inflate(parser,
                            null);
                }
                int colorResourceId = v.getResourceId(
                        1,
                        0);
                // A color resource reference is resolved through Resources; otherwise index 1 is
                // read as an inline color, and -1 remains when it holds neither.
                if (colorResourceId > 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        statusNoneColor = ContextCompat.getColor(context,
                                colorResourceId);
                    }else {
                        statusNoneColor = v.getResources()
                                .getColor(colorResourceId);
                    }
                    statusNoneColor = v.getResources()
                            .getColor(colorResourceId);
                }else {
                    statusNoneColor = v.getColor(
                            1,
                            -1);
                }
                v.recycle();
            }
            // The built-in layout is used when no layout attribute is given, including for the
            // context-only constructor.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.view_default_time,
                        null);
            }
            addView(rootView);
            // Any layout used needs all twelve ids; a missing one leaves null here, and the first
            // hashCode call on it below throws, which ends setup in the catch.
            tvDays1 = (TextView) rootView.findViewById(R.id.mTvDays1);
            tvDays2 = (TextView) rootView.findViewById(R.id.mTvDays2);
            tvDays3 = (TextView) rootView.findViewById(R.id.mTvDays3);
            tvHours1 = (TextView) rootView.findViewById(R.id.mTvHours1);
            tvHours2 = (TextView) rootView.findViewById(R.id.mTvHours2);
            tvHours3 = (TextView) rootView.findViewById(R.id.mTvHours3);
            tvMinutes1 = (TextView) rootView.findViewById(R.id.mTvMinutes1);
            tvMinutes2 = (TextView) rootView.findViewById(R.id.mTvMinutes2);
            tvMinutes3 = (TextView) rootView.findViewById(R.id.mTvMinutes3);
            tvSeconds1 = (TextView) rootView.findViewById(R.id.mTvSeconds1);
            tvSeconds2 = (TextView) rootView.findViewById(R.id.mTvSeconds2);
            tvSeconds3 = (TextView) rootView.findViewById(R.id.mTvSeconds3);
            textViews.add(tvDays1);
            textViews.add(tvDays2);
            textViews.add(tvDays3);
            textViews.add(tvHours1);
            textViews.add(tvHours2);
            textViews.add(tvHours3);
            textViews.add(tvMinutes1);
            textViews.add(tvMinutes2);
            textViews.add(tvMinutes3);
            textViews.add(tvSeconds1);
            textViews.add(tvSeconds2);
            textViews.add(tvSeconds3);
            // Snapshotting colors right after inflation lets setTextColor(-1) restore each label's
            // layout color later.
            originalColors.put(
                    "" + tvDays1.hashCode(),
                    tvDays1.getCurrentTextColor());
            originalColors.put(
                    "" + tvDays2.hashCode(),
                    tvDays2.getCurrentTextColor());
            originalColors.put(
                    "" + tvDays3.hashCode(),
                    tvDays3.getCurrentTextColor());
            originalColors.put(
                    "" + tvHours1.hashCode(),
                    tvHours1.getCurrentTextColor());
            originalColors.put(
                    "" + tvHours2.hashCode(),
                    tvHours2.getCurrentTextColor());
            originalColors.put(
                    "" + tvHours3.hashCode(),
                    tvHours3.getCurrentTextColor());
            originalColors.put(
                    "" + tvMinutes1.hashCode(),
                    tvMinutes1.getCurrentTextColor());
            originalColors.put(
                    "" + tvMinutes2.hashCode(),
                    tvMinutes2.getCurrentTextColor());
            originalColors.put(
                    "" + tvMinutes3.hashCode(),
                    tvMinutes3.getCurrentTextColor());
            originalColors.put(
                    "" + tvSeconds1.hashCode(),
                    tvSeconds1.getCurrentTextColor());
            originalColors.put(
                    "" + tvSeconds2.hashCode(),
                    tvSeconds2.getCurrentTextColor());
            originalColors.put(
                    "" + tvSeconds3.hashCode(),
                    tvSeconds3.getCurrentTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消计数，计时器为null时不做任何处理
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.purge();        //清除所有已取消的计划任务
            timer.cancel();        //取消并清空任务队列
            // Clearing the field makes the next updateStatus create a fresh Timer instead of
            // cancelling this one again.
            timer = null;
        }
    }

    /**
     * 设置时间，只保存开始时间、结束时间和当前时间，不会触发状态更新
     * 
     * @param startTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @param currentTime
     *            当前时间
     */
    public void setTime(long startTime,
            long endTime,
            long currentTime) {
        try {
            this.startTime = startTime;
            this.endTime = endTime;
            this.currentTime = currentTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatus() {
        return status;
    }

    public TextView getTvDays1() {
        return tvDays1;
    }

    public TextView getTvDays2() {
        return tvDays2;
    }

    public TextView getTvDays3() {
        return tvDays3;
    }

    public TextView getTvHours1() {
        return tvHours1;
    }

    public TextView getTvHours2() {
        return tvHours2;
    }

    public TextView getTvHours3() {
        return tvHours3;
    }

    public TextView getTvMinutes1() {
        return tvMinutes1;
    }

    public TextView getTvMinutes2() {
        return tvMinutes2;
    }

    public TextView getTvMinutes3() {
        return tvMinutes3;
    }

    public TextView getTvSeconds1() {
        return tvSeconds1;
    }

    public TextView getTvSeconds2() {
        return tvSeconds2;
    }

    public TextView getTvSeconds3() {
        return tvSeconds3;
    }

    /**
     * 设置显示的各颜色，并把设置后的颜色记录为原始颜色
     * 
     * @param color 颜色值，-1 表示恢复原始颜色
     */
    public void setCurrentTextColor(int color) {
        // Example: setCurrentTextColor(0xFF333333) paints every label that color and records it,
        // so a later setTextColor(-1) restores 0xFF333333 rather than the layout color. Passing -1
        // re-applies the recorded colors and stores them again unchanged.
        setTextColor(color);
        originalColors.put(
                "" + tvDays1.hashCode(),
                tvDays1.getCurrentTextColor());
        originalColors.put(
                "" + tvDays2.hashCode(),
                tvDays2.getCurrentTextColor());
        originalColors.put(
                "" + tvDays3.hashCode(),
                tvDays3.getCurrentTextColor());
        originalColors.put(
                "" + tvHours1.hashCode(),
                tvHours1.getCurrentTextColor());
        originalColors.put(
                "" + tvHours2.hashCode(),
                tvHours2.getCurrentTextColor());
        originalColors.put(
                "" + tvHours3.hashCode(),
                tvHours3.getCurrentTextColor());
        originalColors.put(
                "" + tvMinutes1.hashCode(),
                tvMinutes1.getCurrentTextColor());
        originalColors.put(
                "" + tvMinutes2.hashCode(),
                tvMinutes2.getCurrentTextColor());
        originalColors.put(
                "" + tvMinutes3.hashCode(),
                tvMinutes3.getCurrentTextColor());
        originalColors.put(
                "" + tvSeconds1.hashCode(),
                tvSeconds1.getCurrentTextColor());
        originalColors.put(
                "" + tvSeconds2.hashCode(),
                tvSeconds2.getCurrentTextColor());
        originalColors.put(
                "" + tvSeconds3.hashCode(),
                tvSeconds3.getCurrentTextColor());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 设置监听器
     * 
     * @param listener .
     */
    public void setOnTimeListener(OnTimeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置未开始时的字体颜色
     * 
     * @param color 颜色值
     */
    public void setStatusNoneTextColor(int color) {
        // Paints all labels now but leaves originalColors alone, so setTextColor(-1) still returns
        // to the recorded colors; updateStatus reapplies the stored value for statuses 0 and 2.
        statusNoneColor = color;
        tvDays1.setTextColor(color);
        tvDays2.setTextColor(color);
        tvDays3.setTextColor(color);
        tvHours1.setTextColor(color);
        tvHours2.setTextColor(color);
        tvHours3.setTextColor(color);
        tvMinutes1.setTextColor(color);
        tvMinutes2.setTextColor(color);
        tvMinutes3.setTextColor(color);
        tvSeconds1.setTextColor(color);
        tvSeconds2.setTextColor(color);
        tvSeconds3.setTextColor(color);
    }

    /**
     * 设置单位的颜色，单位的意思在此例是天，时，分，秒等单位指示词
     * 
     * @param color 设置颜色，形式参考{@link #setStatusNoneTextColor(int)}
     */
    public void setStatusNoneTextUnitColor(int color) {
        // Only the third label of each group changes and nothing is recorded, so the next
        // setTextColor over all labels overwrites these colors.
        tvDays3.setTextColor(color);
        tvHours3.setTextColor(color);
        tvMinutes3.setTextColor(color);
        tvSeconds3.setTextColor(color);
    }

    /**
     * 设置风格
     * 
     * @param styleMode 风格
     */
    public void setStyleMode(int styleMode) {
        this.styleMode = styleMode;
    }

    /**
     * 由{@link #setCurrentTextColor(int)}以及{@link #updateStatus()}调用
     * 
     * @param color 颜色，-1 表示恢复原始颜色
     */
    public void setTextColor(int color) {
        // With -1 each label gets its recorded color; any other value is applied to every label.
        // Example: after status 0 paints the labels with statusNoneColor, moving to status 1 calls
        // this with -1 and they return to their recorded colors.
        for (TextView tv : textViews) {
            if (color == -1) {
                tv.setTextColor(originalColors.get("" + tv.hashCode()));
            }else {
                tv.setTextColor(color);
            }
        }
    }

    /**
     * 设置时间
     * 
     * @param startTimeStr 开始时间
     * @param endTimeStr 结束时间
     * @param currentTime 当前时间
     * @param pattern 时间格式
     */
    public void setTime(String startTimeStr,
            String endTimeStr,
            String currentTime,
            String pattern) {
        try {
            // One pattern parses all three strings in the device's default time zone.
            // setTime(long...) is reached only after all three parse, so a single bad string
            // leaves every stored time unchanged and only prints the error.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date startDate = sdf.parse(startTimeStr);
            Date endDate = sdf.parse(endTimeStr);
            Date currentDate = sdf.parse(currentTime);
            setTime(startDate.getTime(),
                    endDate.getTime(),
                    currentDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新状态 更新的状态值有0，1，2 <br />
     * 0 代表开始时间还没到 <br />
     * 1 代表开始时间已到，结束时间未到 <br />
     * 2 代表一切时间已过 <br />
     * 状态变动时会更新{@link #status}值并通知监听器
     */
    public void updateStatus() {
        try {
            // targetTime stays 0 only in the past-end branch, which tells the step below not to
            // start a countdown.
            long targetTime = 0;
            // Example with start 1000 and end 5000: current 500 gives status 0 counting toward
            // 1000, current 1000 gives status 1 counting toward 5000 because start is inclusive,
            // and current 5000 gives status 2 because end is exclusive. When end is not after
            // start, status 1 cannot occur.
            if (currentTime < startTime) {
                targetTime = startTime;
                status = 0;
                // The not-started color is applied only when one is set; otherwise the labels keep
                // their current colors.
                if (statusNoneColor != -1) {
                    setTextColor(statusNoneColor);
                }
            }else if (currentTime >= startTime && currentTime < endTime) {
                targetTime = endTime;
                status = 1;
                if (statusNoneColor != -1) {
                    // Recorded colors are restored only when a not-started color exists, since
                    // only then can this method have changed them.
                    setTextColor(-1);
                }
            }else {
                // The running countdown stops here, and the new Timer gets no task, so no more
                // ticks arrive.
                if (timer != null) {
                    timer.purge();
                    timer.cancel();
                }
                timer = new Timer();
                status = 2;
                if (statusNoneColor != -1) {
                    setTextColor(statusNoneColor);
                }
            }
            // The task starts at currentTime and ends at targetTime, so it counts toward start for
            // status 0 and toward end for status 1.
            if (targetTime != 0) {
                // An existing Timer is cancelled and replaced, which also stops the ticks from any
                // earlier call.
                if (timer == null) {
                    timer = new Timer();
                }else {
                    timer.purge();
                    timer.cancel();
                    timer = new Timer();        //开启新的计时器之前，清除上一个计时器的计划任务的内容
                }
                //立即开始，每 1 秒执行一次 task
                timer.schedule(new CountdownTask(currentTime,
                        targetTime),
                        0,
                        1000);
            }
            // The listener hears about every call, even when the status value has not changed.
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计数器任务，运行在子线程，所以通过 rootView.post 回到主线程更新ui
     */
    class CountdownTask extends TimerTask {
        long startMillis = 0;
        long endMillis   = 0;
        /**
         * Starts equal to startMillis; like the other two fields it is package-visible, so the
         * CountdownTicker built from this task can reach it.
         */
        long currentMillis;        //标记时间
        /**
         * Gives the CountdownTicker a path back to the view that owns this task.
         */
        final TimeView timeView = TimeView.this;

        /**
         * 计数器的标签，标记开始点和结束点
         * 
         * @param startMillis .
         * @param endMillis .
         */
        public CountdownTask(long startMillis,
                long endMillis){

            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.currentMillis = startMillis;
        }

        @Override
        public void run() {
            // Each tick posts a new CountdownTicker, and all of them share this task's fields.
            rootView.post(new CountdownTicker(this));
        }
    }

    public interface OnTimeListener {

        void onStatusChanged(int status);        //状态改变事件

        void onTick(long currentTime);        //计时回调
    }
}
