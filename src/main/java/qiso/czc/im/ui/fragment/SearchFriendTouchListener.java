/*
 * Opens an area picker when the address field is touched. On finger lift, it creates the picker
 * once for the fragment and binds it to the address field, then shows it and hides the soft
 * keyboard.
 */
package qiso.czc.im.ui.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;

class SearchFriendTouchListener implements View.OnTouchListener {
    final SearchFriendFragment owner;

    SearchFriendTouchListener(SearchFriendFragment fragment){
        this.owner = fragment;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.areaPicker == null) {
                owner.areaPicker = new DialogHelper(owner.getActivity());
                owner.areaPicker.showAreas(owner.addressEdit, 1);
            }
            owner.areaPicker.show();
            InputMethodManager imm = (InputMethodManager)owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
