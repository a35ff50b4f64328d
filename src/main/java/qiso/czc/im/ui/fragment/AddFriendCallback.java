/*
 * Handles the reply to a friend-add request for one user id. parseNetworkResponse reads the body
 * into an AddFriendDto with Gson. A successful DTO makes the owning SearchFriendFragment mark that
 * user as added, and any other outcome shows a failure toast and prints the details.
 */
package qiso.czc.im.ui.fragment;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import c.b.a.a.b_2;
import qiso.czc.im.ui.model.AddFriendDto;
import qiso.czc.utils.common.ToastHelper;

class AddFriendCallback extends b_2<AddFriendDto> {
    final String friendUid;
    final SearchFriendFragment fragment;

    AddFriendCallback(SearchFriendFragment fragment, String friendUid){
        this.fragment = fragment;
        this.friendUid = friendUid;
    }


    @Override
    public void onSuccess(AddFriendDto addFriendDto, Call call, Response response) {
        // A null DTO counts as a failed add, just like isSuccess() returning false, and is never
        // dereferenced.
        if (addFriendDto != null && addFriendDto.isSuccess()){

            fragment.markFriendAdded(friendUid);
        }else {
            ToastHelper.showToast("添加失败");
            System.out.println("kiso,"  + addFriendDto);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastHelper.showToast("添加失败");
        try {
            System.out.println("kiso,"  + (response != null ? response.body().string() : e));
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public AddFriendDto parseNetworkResponse(Response response) throws Exception {
        // string() reads the whole OkHttp body into memory, and the body can be consumed only
        // once.
        String bodyStr = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(bodyStr, AddFriendDto.class);
    }
}
