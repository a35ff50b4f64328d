/*
 * Debounced click binding for the identity editing screen. Each click that
 * DebouncingOnClickListener lets through is passed unchanged to the activity's onClick, which
 * decides by view id what to do.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityCompileClickListener2 extends DebouncingOnClickListener {
    final IdentityCompileActivity$$ViewBinder binder;
    final IdentityCompileActivity activity;

    IdentityCompileClickListener2(IdentityCompileActivity$$ViewBinder viewBinder, IdentityCompileActivity compileActivity) {
        this.binder = viewBinder;
        this.activity = compileActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
