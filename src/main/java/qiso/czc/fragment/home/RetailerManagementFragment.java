package qiso.czc.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.SupplierForDetailsActivity;
import qiso.czc.model.cn.RetailerManagement;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * One tab of the supplier's retailer applications: 0 all, 1 pending, 2 approved, 3 rejected. Pull
 * down reloads, pull up loads the next page; a row opens the application.
 */
public class RetailerManagementFragment extends BaseFragment {
    PtrClassicFrameLayout ptrClassicFrameLayout;
    RecyclerView recyclerView;
    View emptyView;
    int pageCount = 1;
    int status;
    List<RetailerManagement> retailerList = new ArrayList<>();
    RecyclerView.Adapter adapter;

    public static RetailerManagementFragment newInstance(int status) {
        RetailerManagementFragment fragment = new RetailerManagementFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retailer_management, container, false);
        status = getArguments().getInt("status");
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.retailerPtrLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.retailerRecyclerView);
        emptyView = view.findViewById(R.id.retailerEmptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RetailerAdapter();
        recyclerView.setAdapter(adapter);
        ptrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recyclerView, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                pageCount++;
                loadRetailers();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageCount = 1;
                retailerList.clear();
                adapter.notifyDataSetChanged();
                loadRetailers();
            }
        });
        loadRetailers();
        return view;
    }

    void loadRetailers() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId", ""));
        params.put("status", String.valueOf(status));
        params.put("pageCount", String.valueOf(pageCount));
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "userCompanyTrusted/list");
        request.a(params);
        ((c.b.a.e.h) request).a(new RetailerListCallback(this, activity, RetailerManagement.class));
    }

    class RetailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retailer_management, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RetailerManagement retailer = retailerList.get(position);
            Glide.with(activity).load(retailer.userImage).into((ImageView) holder.itemView.findViewById(R.id.retailerImage));
            ((TextView) holder.itemView.findViewById(R.id.retailerStoreName)).setText(retailer.storeName);
            ((TextView) holder.itemView.findViewById(R.id.retailerApplyDesc)).setText(retailer.applyDesc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SupplierForDetailsActivity.class);
                    intent.putExtra("SupplierForDetailsAid", retailer.applyId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return retailerList.size();
        }
    }
}
