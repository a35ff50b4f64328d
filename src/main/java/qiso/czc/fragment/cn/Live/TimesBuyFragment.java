/*
 * Shows a vertical list of TimesBuyItem entries passed in through the arguments Bundle, and wires
 * row taps to selection. initViews reads position, positionUUID, buyStatus and a serialized
 * "list". The list goes to the adapter, and its elements are also added to items, which
 * TimesBuyItemClickListener reads and updates by index. The view is inflated once and reused
 * across onCreateView calls.
 */
package qiso.czc.fragment.cn.Live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.TimesBuyAdapter;
import qiso.czc.fragment.home.BaseFragment;
import qiso.czc.model.cn.live.TimesBuy;
import qiso.czc.utils.common.DebugLog;

public class TimesBuyFragment extends BaseFragment {

    public String position;
    public String positionUUID;
    public int pageNum = 1, pageSize = 20;
    public View rootView;
    public RecyclerView recyclerView;
    public TimesBuyAdapter adapter;

    public String buyStatus;
    public List<TimesBuy.TimesBuyItem> items = new ArrayList<>();
    public int totalCount = 0;
    public int loadCount = 0;
    /**
     * Cleared by TimesBuyItemClickListener at the start of every select-icon click.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<TimesBuy.TimesBuyItem> selectedItems = new ArrayList<>();

    public TimesBuyFragment() {
    }

    private void initViews(View rootView) {
        // Arguments must be set. Each getString returns null when its key is absent.
        position = getArguments().getString("position");
        positionUUID = getArguments().getString("positionUUID");
        buyStatus = getArguments().getString("buyStatus");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragMenTimesBuyRecyclerView);
        // The "list" entry must be present, since addAll throws NullPointerException on null.
        ArrayList<TimesBuy.TimesBuyItem> list = (ArrayList<TimesBuy.TimesBuyItem>) getArguments().getSerializable("list");
        DebugLog.logError("111111", list);
        // items is a separate list holding the same element objects the adapter got. Changing
        // isSelect through items is therefore what the adapter shows after notifyDataSetChanged.
        items.addAll(list);
        adapter = new TimesBuyAdapter(activity, R.layout.times_buy_data_item, list, buyStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TimesBuySelectListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated and wired only once. Later calls reuse the same root view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_times_buy, container, false);
            initViews(rootView);
        }
        // Detaches the cached view from its old parent, because adding a view that still has a
        // parent throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

}
