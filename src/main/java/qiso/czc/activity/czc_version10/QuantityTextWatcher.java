/*
 * Keeps Product_details_SpecificationActivity.buyCount in step with the quantity field on every
 * edit. Empty text counts as 1 and shows a hint, a lone "0" is replaced by "1", and values above a
 * positive maxBuyCount are clamped. Text that cannot be parsed leaves buyCount unchanged.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityTextWatcher  implements TextWatcher { final Product_details_SpecificationActivity activity;

        QuantityTextWatcher(Product_details_SpecificationActivity activity) { this.activity = activity; }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence numbers, int start, int before, int count) {

            String numberStr = numbers.toString();
            // Text such as "abc" or "99999999999" (beyond int range) returns early. Only the empty
            // string gets past a failed parse, because its length is 0.
            try {
                Integer.parseInt(numberStr.trim());
            } catch (NumberFormatException e) {
                if(numberStr.length() > 0){
                    return;
                }
            }
            if(numberStr.trim().equals("") && numberStr.length() == 0){
                activity.buyCount = 1;
                activity.countEdit.setHint("1");

            }else if(numberStr.trim().equals("0") && numberStr.length() == 1 ){
                activity.buyCount = 1;
                // setText calls this watcher again with "1", which reaches the last branch and
                // sets buyCount to 1 again.
                activity.countEdit.setText("1");
                activity.countEdit.setSelection(1);
            }else if(activity.maxBuyCount > 0 && Integer.valueOf(numberStr.trim()) > activity.maxBuyCount){
                activity.buyCount = activity.maxBuyCount;
                String len = "" + activity.maxBuyCount;
                activity.countEdit.setText(len);
                activity.countEdit.setSelection(len.length());
            }else {
                if(numberStr.length() > 0){
                    activity.buyCount = Integer.valueOf(numberStr.trim());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
