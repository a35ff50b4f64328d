/*
 * Keeps the evaluation rating at least 1 and copies each accepted value into the activity's
 * ratingScore.
 */
package qiso.czc.activity.czc_version10;

import android.util.Log;
import android.widget.RatingBar;

class OrderEvaluationRatingListener implements RatingBar.OnRatingBarChangeListener {
    final Orders_Management_Evaluation_ReportActivity activity;

    OrderEvaluationRatingListener(
            Orders_Management_Evaluation_ReportActivity orders_Management_Evaluation_ReportActivity) {
        activity = orders_Management_Evaluation_ReportActivity;
    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Log.i("rating", "rating=" + rating);
        // setRating fires this listener again, so dragging to 0 resets the bar to 1 and the nested
        // call stores 1 as the score.
        if (rating < 1) {
            ratingBar.setRating(1);
            return;
        }
        activity.ratingScore = rating;
    }

}
