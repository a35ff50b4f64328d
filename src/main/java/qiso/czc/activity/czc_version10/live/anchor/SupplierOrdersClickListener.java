/*
 * Debounced click handler for AnchorActivity that starts Orders_Management_NewActivity from the
 * activity's mContext.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.utils.common.DebouncedClickListener;

/**
 * Click listener helper class for AnchorActivity.
 */
class SupplierOrdersClickListener extends DebouncedClickListener
{
    final AnchorActivity activity;

    SupplierOrdersClickListener( AnchorActivity activity )
    {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick( View view )
    {
        Intent intent = new Intent( activity.mContext, Orders_Management_NewActivity.class );
        // Every click sends the same three extras: a kind string, the integer sign 3 and an
        // isLiveType string; nothing from the live room is passed.
        intent.putExtra( "kind", "Suppliers" );
        intent.putExtra( "sign", 3 );
        intent.putExtra( "isLiveType", "SuppliersLive" );
        activity.mContext.startActivity( intent );
    }
}
