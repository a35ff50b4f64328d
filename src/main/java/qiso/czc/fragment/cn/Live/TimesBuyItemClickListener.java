/*
 * A click handler for one row's select icon. It always clears selectedIds. Then, only when that
 * row's buyStatus is "0", it sets isSelect, refreshes the adapter, stores the position there and
 * posts a LiveCreateEvent with the fragment's position and the row index.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import de.greenrobot.event.EventBus;

import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.utils.common.DebugLog;

class TimesBuyItemClickListener implements View.OnClickListener {
            final int position;
            final TimesBuySelectListener parent;
            TimesBuyItemClickListener(TimesBuySelectListener parent,int position) {
                this.position = position;
                this.parent=parent;
            }
            @Override
            public void onClick(View v) {
                parent.fragment.selectedIds.clear();
                DebugLog.logError("dsadssdadsa", position);
                if ("0".equals(parent.fragment.items.get(position).buyStatus)) {
                    // isSelect becomes the inverse of the icon view's current selected state.
                    parent.fragment.items.get(position).isSelect = !v.isSelected();
                    parent.fragment.adapter.notifyDataSetChanged();
                    parent.fragment.adapter.setSelectedPosition(position);
                    // fragment.position must be an integer string, or Integer.parseInt throws
                    // NumberFormatException. The row index is sent as a string; for example, row 3
                    // becomes "3".
                    EventBus.getDefault().post(new LiveCreateEvent(Integer.parseInt(parent.fragment.position), position + ""));
                }
            }
        }
