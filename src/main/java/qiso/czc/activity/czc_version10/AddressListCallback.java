/*
 * Feeds one address list reply into whichever of two screens the constructor chose: exactly one of
 * manageActivity and selectActivity is set, and onSuccess branches on manageActivity. The manage
 * screen gets the Address objects directly. The select screen gets one map per address, keyed for
 * its adapter, plus the position to mark as selected.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.AddressAdapter;
import qiso.czc.adapter.AddressSelectAdapter;
import qiso.czc.model.cn.Address;

/**
 * 收货地址列表: 地址管理页填列表; 选择地址页填选择列表并选中 addressId
 */
class AddressListCallback extends ListDialogCallback<Address> {
    final Address_ManageActivity manageActivity;
    final Address_SelectActivity selectActivity;
    final String addressId;

    AddressListCallback(Address_ManageActivity activity, Context context, Class<Address> clazz) {
        super(context, clazz);
        this.manageActivity = activity;
        this.selectActivity = null;
        this.addressId = null;
    }

    AddressListCallback(Address_SelectActivity activity, Context context, Class<Address> clazz, String addressId) {
        super(context, clazz);
        this.manageActivity = null;
        this.selectActivity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onSuccess(List<Address> list, Call call, Response response) {
        // A null reply is treated as an empty list, so both branches reach their empty case
        // instead of failing.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (manageActivity != null) {
            // The shared list is emptied and refilled before the empty check, so an empty reply
            // also drops rows left from an earlier load.
            manageActivity.addresses.clear();
            manageActivity.addresses.addAll(list);
            if (list.isEmpty()) {
                manageActivity.initStatusBar();
                return;
            }
            manageActivity.listView.setVisibility(View.VISIBLE);
            manageActivity.adapter = new AddressAdapter(manageActivity, manageActivity.addresses);
            manageActivity.listView.setAdapter(manageActivity.adapter);
            return;
        }
        if (list.isEmpty()) {
            selectActivity.showEmptyView();
            return;
        }
        selectActivity.addressList = new ArrayList<>();
        // Stays -1 when no id matches, including when addressId is null, since equals(null) is
        // false. With three addresses where the second matches, it ends as 1.
        int selected = -1;
        for (int i = 0; i < list.size(); i++) {
            Address address = list.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("address_Id", address.getId());
            map.put("text", address.getConsignee());
            map.put("phonetext", address.getMobile());
            // Area is optional and counts as empty when null: province P, city C, area null and
            // detail D give PCD.
            map.put("addresstext", address.getProvince() + address.getCity() + (address.getArea() == null ? "" : address.getArea()) + address.getAddressdetail());
            selectActivity.addressList.add(map);
            if (address.getId().equals(addressId)) {
                selected = i;
            }
        }
        selectActivity.addressAdapter = new AddressSelectAdapter(selectActivity, selectActivity.addressList);
        selectActivity.addressAdapter.setSelectedPosition(selected);
        selectActivity.addressListView.setAdapter(selectActivity.addressAdapter);
    }
}
