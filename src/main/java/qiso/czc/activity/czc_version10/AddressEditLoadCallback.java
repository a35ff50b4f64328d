package qiso.czc.activity.czc_version10;

import android.content.Context;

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
    // Only the first address in the list is used to fill the form.
    if (list != null) {
      // A sign of "1" hides defaultLayout (8 is View.GONE).
      if (list.get(0).getSign().equals("1"))
        this.activity.defaultLayout.setVisibility(8);
      this.activity.consigneeEdit.setText(list.get(0).getConsignee());
      this.activity.mobileEdit.setText(list.get(0).getMobile());
      this.activity.postcodeEdit.setText(list.get(0).getPostcode());
      // Province, city and area are joined with no separator.
      this.activity.regionText.setText(list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getArea());
      this.activity.detailEdit.setText(list.get(0).getAddressdetail());
      // addressInfo order is fixed: id, consignee, mobile, postcode, province, city, area, detail.
      this.activity.addressInfo = new ArrayList<>();
      this.activity.addressInfo.add(list.get(0).getId());
      this.activity.addressInfo.add(list.get(0).getConsignee());
      this.activity.addressInfo.add(list.get(0).getMobile());
      this.activity.addressInfo.add(list.get(0).getPostcode());
      this.activity.addressInfo.add(list.get(0).getProvince());
      this.activity.addressInfo.add(list.get(0).getCity());
      this.activity.addressInfo.add(list.get(0).getArea());
      this.activity.addressInfo.add(list.get(0).getAddressdetail());
    }
  }
}
