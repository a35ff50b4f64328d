/*
 * Closes the HighQualityBrandActivity it holds, whichever view was clicked.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener
{
    final HighQualityBrandActivity activity;

    FinishOnClickListener(HighQualityBrandActivity act)
    {
        this.activity = act;
    }

    @Override
    public void onClick(View p1)
    {
        activity.finish();
    }
}
