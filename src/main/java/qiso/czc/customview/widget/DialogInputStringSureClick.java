/*
 * Click listener that calls onClick on the DialogInputString it holds. Because it extends
 * DebouncingOnClickListener, the click arrives through doClick, and ButterKnife drops a second tap
 * that comes too soon after the first.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the sure button, forwarded to DialogInputString.onClick.
 */
class DialogInputStringSureClick extends DebouncingOnClickListener {
    final DialogInputString$$ViewBinder binder;
    final DialogInputString target;

    DialogInputStringSureClick(DialogInputString$$ViewBinder binder, DialogInputString target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
