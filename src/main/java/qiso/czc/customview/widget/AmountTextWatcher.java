/*
 * Checks text as it is typed into one EditText and reports it to a listener along with a type tag.
 * It does this only while watching is on. onTextChanged cuts decimals beyond two places and turns
 * a lone "." into "0.". For one tag it clears values outside [1, 10), and it cuts a leading zero
 * that is not followed by a point. The range and leading-zero checks return early, so those inputs
 * never reach the listener. Each correction calls setText on the same field, which runs this
 * watcher again with the corrected text.
 */
package qiso.czc.customview.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

public class AmountTextWatcher implements TextWatcher {

	OnValueChangedListener listener;
	private EditText editText;
	public String type;
	/**
	 * Number of digits kept after the decimal point.
	 */
	private int maxDecimalDigits=2;
	private final int maxLength=10;

	/**
	 * Starts false, so nothing is checked or reported until setWatching(true) is called.
	 */
	boolean watching = false;

	public AmountTextWatcher(EditText editText,String type) {
		this.editText = editText;
		this.type=type;
	}

	public void setOnValueChangedListener(OnValueChangedListener listener){
		this.listener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		if (!watching) {
			return;
		}
		//小数点精确位数判断
		if (charSequence.toString().contains(".")) {
			// Digits after the point. For "12.345" the length is 6 minus 1 minus index 2, giving
			// 3, which exceeds 2. The text is cut to index 2 + 2 + 1 = 5, which gives "12.34".
			int length=charSequence.length()-1-charSequence.toString().indexOf(".");
			if (length > maxDecimalDigits) {
				charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + maxDecimalDigits + 1);
				editText.setText(charSequence);
				editText.setSelection(charSequence.length());
			}
		}
		// substring(0) returns the whole trimmed string, so this matches only text that is exactly
		// a point; the cursor then goes after "0.".
		if (charSequence.toString().trim().substring(0).equals(".")){
			charSequence="0"+charSequence;
			editText.setText(charSequence);
			editText.setSelection(2);
		}
		if (type.equals("batchModifiedPricePricePreferentialTextView")){
			if (!TextUtils.isEmpty(charSequence.toString())){
				// For this type, a value outside [1, 10) clears the field and passes the hint to
				// ToastHelper.showToast.
				if (NumberUtils.parseDoubleOrZero(charSequence.toString())<1||NumberUtils.parseDoubleOrZero(charSequence.toString())>=10){
					editText.setText("");
					ToastHelper.showToast("请输入范围在1-10之间的数");
					return;
				}
			}
		}
		// Text such as "05" is cut back to "0" and the listener is not told, while "0.5" passes
		// because its second character is the point.
		if (charSequence.toString().startsWith("0")&&charSequence.toString().trim().length()>1){
			if(!charSequence.toString().substring(1,2).equals(".")){
				editText.setText(charSequence.subSequence(0,1));
				editText.setSelection(1);
				return;
			}
		}
		// The listener is optional; the checks and corrections above still run without one.
		if (listener!=null){
			listener.onValueChanged(charSequence.toString(),type);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	public void setWatching(boolean watching) {
		this.watching = watching;
	}

	public interface OnValueChangedListener{
		void onValueChanged(String value, String type);
	}

	public static class EmptyValueChangedListener implements OnValueChangedListener{
		@Override
		public void onValueChanged(String value,String type) {

		}
	}
}
