/*
 * Handles the server reply to updateShareType. The body is parsed with Gson as
 * Information_Date_Top. Only a SUCCESS return code dismisses the dialog and passes the matching
 * row's title to the listener. Any other code leaves the dialog open with no callback.
 */
package qiso.czc.customview.widget;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;

class ShareUpdateCallback extends DialogStringCallback {
	final ShareTypeDialog dialog;
	final String shareType;

	ShareUpdateCallback(ShareTypeDialog dialog,Context context, String type) {
		super(context);
		this.dialog = dialog;
		this.shareType = type;
	}

	@Override
	public void onSuccess(String result, Call call, Response response) {
		Gson gson = new Gson();
		Information_Date_Top dateTop = gson.fromJson(result, Information_Date_Top.class);
		if (dateTop.getReturn_code().equals("SUCCESS")) {
			// The dialog is dismissed before the listener runs, and it is dismissed even when no
			// listener is set.
			dialog.dismiss();
			if (dialog.shareMode.equals("1")) {
				if (dialog.listener != null) {
					// Titles are read back from the views, so the listener gets whatever text
					// onCreate set for the mode. For example, mode 3 with code 5 reports the
					// second row's title.
					if(shareType.equals("1")){
						dialog.listener.onShareTypeSelected(dialog.compositeTitle.getText().toString());
					}else if(shareType.equals("2")){
						dialog.listener.onShareTypeSelected(dialog.singleFigureTitle.getText().toString());
					}else if(shareType.equals("3")){
						dialog.listener.onShareTypeSelected(dialog.fourPictureTitle.getText().toString());
					}
				}
			} else if (dialog.shareMode.equals("2")) {
				// A code not handled for the mode reports nothing, although the dialog is still
				// dismissed.
				if (dialog.listener != null) {
					if(shareType.equals("1")){
						dialog.listener.onShareTypeSelected(dialog.compositeTitle.getText().toString());
					}else if(shareType.equals("0")){
						dialog.listener.onShareTypeSelected(dialog.singleFigureTitle.getText().toString());
					}

				}
			} else if (dialog.shareMode.equals("3")) {
				if (dialog.listener != null) {
					if(shareType.equals("0")){
						dialog.listener.onShareTypeSelected(dialog.compositeTitle.getText().toString());
					}else if(shareType.equals("5")){
						dialog.listener.onShareTypeSelected(dialog.singleFigureTitle.getText().toString());
					}else if(shareType.equals("10")){
						dialog.listener.onShareTypeSelected(dialog.fourPictureTitle.getText().toString());
					}
				}
			}
		}
	}
}
