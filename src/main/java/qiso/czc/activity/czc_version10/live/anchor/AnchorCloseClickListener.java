/*
 * Debounced click handler for AnchorActivity that opens the live share poster for the current
 * room, but only once storage permission is available.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.ShareDialogs;

/**
 * Click listener helper class for AnchorActivity.
 */
class AnchorCloseClickListener extends DebouncedClickListener
{
    final AnchorActivity activity;

    AnchorCloseClickListener( AnchorActivity activity )
    {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick( View view )
    {
        // When this returns false the click does nothing more; the poster is built from the id in
        // the activity's roomInfo.
        if ( PermissionUtils.requestStoragePermission( activity ) )
        {
            ShareDialogs.showLiveSharePoster( activity, activity.roomInfo.getId(), null );
        }
    }
}
