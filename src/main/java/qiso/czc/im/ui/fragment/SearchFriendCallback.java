/*
 * Handles the user search started by SearchFriendFragment.search. A progress dialog is shown
 * before the request, and the body is parsed with Gson. On a non-empty result, each user is
 * flagged by whether the IM friend service already lists them as a friend, and the list is
 * reordered so non-friends come first. The reordered list goes to the ListView through a posted
 * FriendListUpdater, while an empty or failed result clears the list and shows a no-contacts
 * toast.
 */
package qiso.czc.im.ui.fragment;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import c.b.a.a.b_2;
import c.b.a.e.g;
import qiso.czc.im.ui.model.SearchFriendDto;
import qiso.czc.utils.common.ToastHelper;

class SearchFriendCallback extends b_2<SearchFriendDto> {
    final SearchFriendFragment fragment;
    SearchFriendCallback(SearchFriendFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onBefore(g request) {
        super.onBefore(request);
        DialogMaker.showProgressDialog(fragment.getActivity(), "加载中...");
    }

    @Override
    public void onSuccess(SearchFriendDto friendDto, Call call, Response response) {
        // 为搜索结果做标记，如果是好友的就放在列表最后
        if (friendDto != null && friendDto.isSuccess()
                && friendDto.IMuserList != null && friendDto.IMuserList.size() > 0) {
            ArrayList<SearchFriendDto.FriendItem> friendItems = new ArrayList<>();
            ArrayList<SearchFriendDto.FriendItem> notFriendItems = new ArrayList<>();
            for (SearchFriendDto.FriendItem item : friendDto.IMuserList){
                // The selected flag is reused to mean already a friend, which makes bind draw the
                // row in its disabled added state.
                if (NIMClient.getService(FriendService.class).isMyFriend(item.getDisplayId())){
                    item.setSelected(true);
                    friendItems.add(item);
                }else{
                    item.setSelected(false);
                    notFriendItems.add(item);
                }
            }
            // Appending the friends after the non-friends keeps each group's order; for example,
            // results A(friend), B, C(friend) become B, A, C.
            notFriendItems.addAll(friendItems);
            fragment.resultList.post(new FriendListUpdater(this, notFriendItems));
        } else {
            ToastHelper.showToast("无相关联系人");
            fragment.resultAdapter.getItems().clear();
            fragment.resultAdapter.notifyDataSetChanged();
        }
        // The dialog closes on both branches, right after the update is posted rather than after
        // it has run.
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        DialogMaker.dismissProgressDialog();
        ToastHelper.showToast("无相关联系人");
    }

    @Override
    public SearchFriendDto parseNetworkResponse(Response response) throws Exception {
        String bodyStr = response.body().string();
        Gson gson = new Gson();
        return gson.fromJson(bodyStr, SearchFriendDto.class);
    }
}
