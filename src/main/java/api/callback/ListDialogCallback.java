/*
 * Adds a loading dialog to a Class-based JsonListCallback. The helper is created with the context
 * at construction, shown after the base onBefore has added headers and parameters, and dismissed
 * after the base onAfter.
 */
package api.callback;

import android.content.Context;

import java.util.List;

import qiso.czc.utils.common.LoadingDialogHelper;

public abstract class ListDialogCallback<T> extends JsonListCallback<T> {

    LoadingDialogHelper progressBar;
    Context context;


    public ListDialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        initDialog(context);
    }

    private void initDialog(Context context) {
        this.context = context;
        progressBar = new LoadingDialogHelper();
    }

    @Override
    public void onAfter(List<T> t, Exception e) {
        super.onAfter(t, e);
        progressBar.dismiss();
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        progressBar.show(context);
    }
}
