/*
 * Wraps StringCallback with a loading dialog, so the envelope's results string is delivered and
 * failures go through handleErroCode. The dialog appears after the base onBefore and closes after
 * the base onAfter.
 */
package api.callback;

import android.content.Context;

import qiso.czc.utils.common.LoadingDialogHelper;

public abstract class ProgressStringCallback extends StringCallback {

    LoadingDialogHelper progressBar = new LoadingDialogHelper();
    Context context;

    public ProgressStringCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        progressBar.show(context);
    }

    @Override
    public void onAfter(String t, Exception e) {
        super.onAfter(t, e);
        progressBar.dismiss();
    }
}
