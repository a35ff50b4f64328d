/*
 * Drops clicks that arrive within one second of the last accepted click on the same listener
 * instance.
 */
package qiso.czc.utils.common;

import android.view.View;

import java.util.Calendar;

/**
 * 防双击点击事件监听器，1秒内连续两次点击算作一次
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a click exactly 1000 ms later is dropped; the first
        // click always passes because lastClickTime starts at 0.
        if (timeStamp - lastClickTime > 1000) {
            lastClickTime = timeStamp;
            onDebouncedClick(v);
        }
    }

    /**
     * 1秒内连续两次点击算作一次
     */
    protected abstract void onDebouncedClick(View view);
}
