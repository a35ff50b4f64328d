/*
 * Debounced click listener holding the IdentityCompileActivity view binder and target. Every click
 * that DebouncingOnClickListener lets through goes to the target's onClick, which picks the action
 * by view id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityClickListener extends DebouncingOnClickListener {
    final IdentityCompileActivity$$ViewBinder binder;
    final IdentityCompileActivity target;

    IdentityClickListener(IdentityCompileActivity$$ViewBinder binder, IdentityCompileActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
