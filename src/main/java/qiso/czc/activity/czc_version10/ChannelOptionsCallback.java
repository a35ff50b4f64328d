/*
 * Turns a fetched channel list into a bottom pick dialog on the register screen. The channel names
 * become the options, and the selection listener gets the full list. The soft keyboard is then
 * hidden from the view that started the request.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.model.cn.NewRegister;
import qiso.czc.utils.common.DensityConverter;

/**
 * Keeps the register activity, plus the view whose window token is used to hide the keyboard.
 */
class ChannelOptionsCallback extends ListDialogCallback<NewRegister> {
    final NewRegisterActivity activity;

    final View view;

    ChannelOptionsCallback(NewRegisterActivity activity, Context context, Class clazz, View view) {
        super(context, clazz);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(final List<NewRegister> channelList, okhttp3.Call call, okhttp3.Response response) {
        // 打开渠道选择面板
        ArrayList<String> items1 = new ArrayList<>();
        // Names are added in list order, so dialog position i lines up with entry i of the list
        // passed to the selection listener.
        for (int i = 0; i < channelList.size(); i++) {
            items1.add(channelList.get(i).channelName);
        }
        // The dialog height is 240 dp converted to pixels for the current screen density.
        DialogBottomCheckOptions dialogBottomCheckOptions = new DialogBottomCheckOptions(DensityConverter.dip2px(activity.context, 240.0F), activity.context);
        dialogBottomCheckOptions.setItems(items1);
        dialogBottomCheckOptions.show();
        dialogBottomCheckOptions.setItemSelectListener(new ChannelSelectListener(this, channelList));

        // The keyboard is hidden through the stored view's window token, after the dialog is
        // already showing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
