/*
 * A DialogStringCallback built with a null context and with no overrides of its own.
 */
package qiso.czc.activity.czc_version10;

import api.callback.DialogStringCallback;

class DefaultRequestCallback extends DialogStringCallback {

    protected DefaultRequestCallback() {
        super(null);
    }
}
