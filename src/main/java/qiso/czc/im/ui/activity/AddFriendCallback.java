/*
 * Handles the result of an add-friend request for one row of the new-friends list. On success it
 * turns the pressed button into a grey, unclickable "已添加" label. A failed result or a request
 * error only shows the "添加失败" toast.
 */
package qiso.czc.im.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

import c.b.a.a.b_2;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.model.AddFriendDto;
import qiso.czc.utils.common.ToastHelper;

/**
 * 添加好友结果：成功后被点的“添加”按钮变为“已添加”，不可再点。
 */
class AddFriendCallback extends b_2<AddFriendDto> {
    final NewFriendListActivity.FriendListAdapter adapter;
    /**
     * The pressed view; it is cast to TextView on success, so it must be one.
     */
    final View addButton;

    AddFriendCallback(NewFriendListActivity.FriendListAdapter adapter, View addButton) {
        this.adapter = adapter;
        this.addButton = addButton;
    }

    @Override
    public void onSuccess(AddFriendDto addFriendDto, Call call, Response response) {
        // A null DTO counts as failure, the same as isSuccess false.
        if (addFriendDto != null && addFriendDto.isSuccess()) {
            TextView button = (TextView) addButton;
            button.setText("已添加");
            button.setTextColor(button.getResources().getColor(R.color.base_color_light_gray));
            button.setBackgroundResource(R.color.white);
            // Disabling the click keeps the same person from being added again from this row.
            button.setClickable(false);
        } else {
            ToastHelper.showToast("添加失败");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastHelper.showToast("添加失败");
    }

    @Override
    public AddFriendDto parseNetworkResponse(Response response) throws Exception {
        // Reads the whole response body as a JSON AddFriendDto.
        return new Gson().fromJson(response.body().string(), AddFriendDto.class);
    }
}
