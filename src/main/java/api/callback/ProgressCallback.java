/*
 * Shows a loading dialog around a request whose result is a Bitmap. Its onBefore does not call the
 * superclass version and only shows the dialog, while onAfter calls super before dismissing it.
 */
package api.callback;

import android.content.Context;
import android.graphics.Bitmap;

import qiso.czc.utils.common.LoadingDialogHelper;

public abstract class ProgressCallback extends c.b.a.a.c_2 {
    private LoadingDialogHelper progressBar = new LoadingDialogHelper();
    private Context context;

    public ProgressCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAfter(Bitmap t, Exception e) {
        super.onAfter(t, e);
        progressBar.dismiss();
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        progressBar.show(context);
    }


}
