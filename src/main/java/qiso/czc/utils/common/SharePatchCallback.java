/*
 * Receives the server's share-picture reply, opens the share dialog, and copies the reply's
 * description to the clipboard.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.DialogCallback;
import qiso.czc.model.cn.SharePatch;

class SharePatchCallback extends DialogCallback<SharePatch> {
    final ShareHelper owner;
    final int shareType;

    SharePatchCallback(ShareHelper owner, Context context, Class cls, int shareType) {
        super(context, cls);
        this.owner = owner;
        this.shareType = shareType;
    }

    @Override
    public void onSuccess(SharePatch data, Call call, Response response) {
        int i = this.shareType;
        // Type 3 ignores imageUrl because carousel images are shared instead. Other types need a
        // non-empty imageUrl; without one, neither the dialog nor the clipboard is touched.
        if (i == 3) {
            this.owner.showShareDialog(i, "");
        } else if (TextUtils.isEmpty(data.imageUrl)) {
            return;
        } else {
            this.owner.showShareDialog(this.shareType, data.imageUrl);
        }
        ((ClipboardManager) this.owner.context.getSystemService("clipboard")).setText(data.description);
    }
}
