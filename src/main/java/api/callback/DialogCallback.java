/*
 * Adds a loading dialog to JsonCallback. The dialog is shown for the context given at
 * construction, after the base onBefore has added headers and parameters. It is dismissed in
 * onAfter once the superclass has run.
 */
package api.callback;

import android.content.Context;

import java.lang.reflect.Type;

import qiso.czc.utils.common.LoadingDialogHelper;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    Context context;
    LoadingDialogHelper prograssbarUtilis = new LoadingDialogHelper();


    public DialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        initDialog(context);
    }

    public DialogCallback(Context context, Type type) {
        super(type);
        initDialog(context);
    }

    private void initDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        prograssbarUtilis.dismiss();
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        prograssbarUtilis.show(context);
    }
}
