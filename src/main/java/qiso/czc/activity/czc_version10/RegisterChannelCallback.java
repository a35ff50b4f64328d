/*
 * Stores the channel and shop-type lists from the lookup result on RegisterActivity. When channels
 * is non-null, it fills main_gridView with a PrimaryBusinessAdapter over them. Item taps go to a
 * RegisterChannelItemClickListener, which is given both this callback and the adapter.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.GridView;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.PrimaryBusinessAdapter;
import api.callback.DialogCallback;
import qiso.czc.model.cn.ChannelsAndShopTypes;

class RegisterChannelCallback extends DialogCallback<ChannelsAndShopTypes> {
    final RegisterActivity activity;

    RegisterChannelCallback(RegisterActivity registerActivity, Context context, Class mClass) {
        super(context, mClass);
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(ChannelsAndShopTypes bean, Call arg1, Response arg2) {
        this.activity.channels = bean.getChannels();
        // shopTypes is stored even when channels is null and the grid is left unfilled.
        this.activity.shopTypes = bean.getShopTypes();
        if (this.activity.channels != null) {
            GridView gridview = (GridView) this.activity.findViewById(R.id.main_gridView);
            final PrimaryBusinessAdapter adapter = new PrimaryBusinessAdapter(this.activity.context, this.activity.channels);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new RegisterChannelItemClickListener(this, adapter));
        }
    }
}
