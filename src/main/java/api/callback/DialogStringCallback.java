/*
 * Works like DialogCallback but over PlainStringCallback, so the raw response body is delivered.
 * The dialog shows after the base onBefore and is dismissed after the base onAfter.
 */
package api.callback;

import android.content.Context;

import qiso.czc.utils.common.LoadingDialogHelper;

public abstract class DialogStringCallback extends PlainStringCallback {

    LoadingDialogHelper prograssbarUtilis = new LoadingDialogHelper();
    Context context;


    public DialogStringCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        prograssbarUtilis.show(context);
    }

    @Override
    public void onAfter(String t, Exception e) {
        super.onAfter(t, e);
        prograssbarUtilis.dismiss();
    }
}
