package qiso.czc.customview.widget;

import android.view.View;

/**
 * The cancel button of the picture recognition view tells its callback.
 */
class RecognitionCancelListener implements View.OnClickListener {
    final RecognitionView view;

    RecognitionCancelListener(RecognitionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.callback.onCancel();
    }
}
