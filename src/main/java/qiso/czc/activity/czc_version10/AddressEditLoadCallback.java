/*
 * Fills the address edit form from a server reply listing addresses, using only the first entry.
 * onSuccess writes its consignee, phone, postcode and joined region into the activity's views,
 * then rebuilds the activity's addressList as an eight-item copy of the same record.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Address;

class AddressEditLoadCallback extends ListDialogCallback<Address> {
  final Address_EditActivity activity;

  AddressEditLoadCallback(Address_EditActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(List<Address> list, okhttp3.Call call, okhttp3.Response response) {
    // A null or empty list leaves every view and addressList untouched.
    if (list != null && !list.isEmpty()) {
      // A sign of "1" hides defaultLayout.
      if (list.get(0).getSign().equals("1"))
        this.activity.saveButton.setVisibility(View.GONE);
      this.activity.usernameView.setText(list.get(0).getConsignee());
      this.activity.phoneView.setText(list.get(0).getMobile());
      this.activity.codeView.setText(list.get(0).getPostcode());
      // Region parts are joined with no separator, so province "A", city "B" and area "C" show as
      // "ABC".
      this.activity.addressView.setText(list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getArea());
      this.activity.detailedAddressView.setText(list.get(0).getAddressdetail());
      // A fresh list on each load; positions 0 to 7 hold id, consignee, mobile, postcode,
      // province, city, area and detail, in that order.
      this.activity.addressList = new ArrayList<>();
      this.activity.addressList.add(list.get(0).getId());
      this.activity.addressList.add(list.get(0).getConsignee());
      this.activity.addressList.add(list.get(0).getMobile());
      this.activity.addressList.add(list.get(0).getPostcode());
      this.activity.addressList.add(list.get(0).getProvince());
      this.activity.addressList.add(list.get(0).getCity());
      this.activity.addressList.add(list.get(0).getArea());
      this.activity.addressList.add(list.get(0).getAddressdetail());
    }
  }
}
