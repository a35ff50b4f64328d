package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.ListDialogCallback;
import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.model.cn.NewRegister;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.DebugLog;

/**
 * Handles the channel list loaded for NewOptimizeRegisterActivity in one of two modes, chosen at
 * construction. With showDialog set, it lists every channel name in a bottom options dialog, hooks
 * a ChannelPickListener over the list, and hides the keyboard using anchorView's window token.
 * Otherwise it preselects the first channel, putting its name in categoryInput and its id in
 * unusedValue. Both modes append every channel's images to the activity's imageBeans.
 */
class NewRegisterCallback extends ListDialogCallback<NewRegister> {
    final NewOptimizeRegisterActivity activity;
    final boolean showDialog;
    final View anchorView;

    NewRegisterCallback(NewOptimizeRegisterActivity activity, Context context, Class cls, boolean showDialog, View anchorView) {
        super(context, cls);
        this.activity = activity;
        this.showDialog = showDialog;
        this.anchorView = anchorView;
    }

    @Override
    public void onSuccess(List<NewRegister> newRegisters, Call call, Response response) {
        if (showDialog) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < newRegisters.size(); i++) {
                arrayList.add(newRegisters.get(i).channelName);
                // imageBeans is appended to, never cleared here. For example, two loads of a list
                // holding 3 images in total leave 6 entries.
                activity.imageBeans.addAll(newRegisters.get(i).images);
            }
            DebugLog.logError("wedewdsadsadsdsa", activity.imageBeans);
            // The dialog height is 240 dp, converted to pixels for the current screen by
            // DensityConverter.
            DialogBottomCheckOptions dialogBottomCheckOptions = new DialogBottomCheckOptions(DensityConverter.dip2px(activity.context, 240.0f), activity.context);
            dialogBottomCheckOptions.setItems(arrayList);
            dialogBottomCheckOptions.show();
            // The listener receives the same list whose names were added in order, so a picked
            // position maps to the channel at that index.
            dialogBottomCheckOptions.setItemSelectListener(new ChannelPickListener(this, newRegisters));
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(anchorView.getWindowToken(), 0);
        } else if (newRegisters.size() > 0) {
            activity.categoryInput.setText(newRegisters.get(0).channelName);
            activity.unusedValue = newRegisters.get(0).channelId;
            for (int i2 = 0; i2 < newRegisters.size(); i2++) {
                activity.imageBeans.addAll(newRegisters.get(i2).images);
            }
        }
    }
}
