/*
 * Parcelable creator that rebuilds SlideDetailsLayout.SavedState from a Parcel.
 */
package qiso.czc.customview.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlideDetailsLayout.SavedState> {
    @Override
    public SlideDetailsLayout.SavedState createFromParcel(Parcel source) {
        return new SlideDetailsLayout.SavedState(source);
    }

    /**
     * Returns an array of the requested size holding only nulls, as the Parcelable.Creator
     * contract expects.
     */
    @Override
    public SlideDetailsLayout.SavedState[] newArray(int size) {
        return new SlideDetailsLayout.SavedState[size];
    }
}
