package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife click binding for the property page. Rapid repeat taps are dropped, and
 * accepted clicks are forwarded to the activity's onClick.
 */
class PropertyTicketClickListener extends DebouncingOnClickListener {
    final MyProperty_Activity$$ViewBinder binder;
    final MyProperty_Activity activity;

    PropertyTicketClickListener(MyProperty_Activity$$ViewBinder myProperty_Activity$$ViewBinder, MyProperty_Activity activity) {
        binder = myProperty_Activity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
