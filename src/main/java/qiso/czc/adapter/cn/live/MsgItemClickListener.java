/*
 * Forwards a tap on a chat message to the MsgListAdapter's click listener, with the position and
 * message captured when the row was bound; nothing happens if that listener is null.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveInfoMsgModel;

class MsgItemClickListener implements View.OnClickListener{
     final MsgListAdapter adapter;
     final int position;
     final LiveInfoMsgModel model;
    MsgItemClickListener(MsgListAdapter adapter,int position,LiveInfoMsgModel model){
        this.adapter=adapter;
        this.position=position;
        this.model=model;
    }
    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null){
            adapter.clickListener.onItemClick(v,position,model);
        }
    }
}
