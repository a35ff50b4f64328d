/*
 * Click listener that scrolls Information_SectionFragment back to position 0, whichever view was
 * clicked.
 */
package qiso.czc.fragment.home;

import android.view.View;

class SectionTabClickListener
        implements android.view.View.OnClickListener {
    final Information_SectionFragment fragment;

    SectionTabClickListener(Information_SectionFragment section) {
        super();
        this.fragment = section;
    }

    @Override
    public void onClick(View v) {
        fragment.scrollToPosition(0);
    }

}
