package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class SpecificationQuantityWatcher implements TextWatcher
{
final Product_details_Specification_PopupWindowActivity activity;

SpecificationQuantityWatcher(Product_details_Specification_PopupWindowActivity act) {
this.activity = act;
}
	@Override
	public void afterTextChanged(Editable p1)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
	{

	}

	/**
	 * count tracks every edit, and empty text sets it to 0. Text that does not parse as an int,
	 * for example "-" alone or 2147483648, leaves count unchanged.
	 */
	@Override
	public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
	{
		if (p1.toString().equals("")) {
			activity.count = 0;
		} else {
			try {
				activity.count = Integer.valueOf(p1.toString());
			} catch (NumberFormatException e) {
				return;
			}
		}
	}

}
