/*
 * Dialog click listener that, after the base handling, switches SearchActivity to mode 2.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

class SearchTabClickListener extends DialogHelper.DialogDismissListener {
    final SearchActivity activity;

    SearchTabClickListener(SearchActivity activity, DialogHelper holder) {
        // DialogDismissListener is an inner class, so holder supplies its enclosing DialogHelper.
        holder.super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        activity.changeMode(2);
    }
}
