/*
 * Handles taps on a keypad grid for PasswordView. It fills or clears password slots through the
 * view's currentIndex, its keyboardItems list and the two parallel slot arrays of text views and
 * dot views.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class PasswordItemClickListener implements AdapterView.OnItemClickListener {

    final PasswordView passwordView;

    PasswordItemClickListener(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 9 is ignored, position 11 removes the last entered character
        if (position < 11 && position != 9) {
            // currentIndex is the last filled slot, or -1 when none is filled. Positions 0 to 8
            // and 10 enter the "name" value of that keyboardItems entry. The index advances only
            // while it is below 5, so at most slots 0 through 5 are filled and further taps are
            // ignored.
            if (this.passwordView.currentIndex >= -1 && this.passwordView.currentIndex < 5) {
                this.passwordView.currentIndex++;
                // The key's text stays in the hidden text view while a dot shows in its slot.
                this.passwordView.passwordTextViews[this.passwordView.currentIndex].setText((CharSequence) ((Map) this.passwordView.keyboardItems.get(position)).get("name"));
                this.passwordView.passwordTextViews[this.passwordView.currentIndex].setVisibility(View.INVISIBLE);
                this.passwordView.passwordDotViews[this.passwordView.currentIndex].setVisibility(View.VISIBLE);
            }
        } else if (position == 11 && this.passwordView.currentIndex - 1 >= -1) {
            this.passwordView.passwordTextViews[this.passwordView.currentIndex].setText("");
            this.passwordView.passwordTextViews[this.passwordView.currentIndex].setVisibility(View.VISIBLE);
            this.passwordView.passwordDotViews[this.passwordView.currentIndex].setVisibility(View.INVISIBLE);
            this.passwordView.currentIndex--;
        }
    }
}
