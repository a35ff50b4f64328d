package qiso.czc.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.TimeSellAdapter;
import qiso.czc.model.cn.TimeSell;
import qiso.czc.utils.common.AppConfig;

/**
 * 限时抢购的一页（type 1 正在抢购，2 即将开始）：下拉刷新，上拉加载下一页，点击打开秒杀商品
 */
public class TimeSellFragment extends BaseFragment {
    int type;
    int page = 1;
    boolean hasMore = true;
    List<TimeSell> items = new ArrayList<>();
    TimeSellAdapter adapter;
    RecyclerView recyclerView;
    View emptyView;
    ImageView lineImv;
    PtrClassicFrameLayout ptrClassicFrameLayout;

    public static TimeSellFragment newInstance(int type) {
        TimeSellFragment fragment = new TimeSellFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_time_sell, container, false);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.time_sell_ptr);
        recyclerView = (RecyclerView) view.findViewById(R.id.time_sell_recycler);
        emptyView = view.findViewById(R.id.time_sell_empty);
        lineImv = (ImageView) view.findViewById(R.id.time_sell_line);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TimeSellAdapter(activity, items);
        adapter.setOnItemClickListener(new TimeSellItemClickListener(this));
        recyclerView.setAdapter(adapter);
        ptrClassicFrameLayout.setPtrHandler(new TimeSellRefreshHandler(this));
        ptrClassicFrameLayout.postDelayed(new TimeSellAutoRefreshTask(this), 100L);
        return view;
    }

    public void loadTimeSells() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("pageCount", "" + page);
        c.b.a.e.g builder = c.b.a.a_2.c(AppConfig.apiBaseUrl + "seckill/getSecondsList");
        builder.a(params);
        ((c.b.a.e.j) builder).a(new TimeSellListCallback(this, TimeSell.class));
    }
}
