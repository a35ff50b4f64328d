/*
 * Lets a supplier choose goods to add to an activity. onCreate binds the views, registers an
 * update receiver, shows a loading dialog and calls loadGoods with userId from the "shareData"
 * preferences and activityId and categoryId from the intent extras. FavouritesLoadCallback and
 * AddToActivityCallback handle the results. onClick toggles edit mode, selects or clears all
 * goods, and collects the selected goodsIds into a JSON array that addGoods posts. prefs and
 * extras must be assigned before either request is built, which onCreate does just before its
 * first loadGoods call.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import c.b.a.a_2;
import c.b.a.e.j;
import c.b.a.e.g;
import qiso.czc.adapter.FavouritesAdapter;
import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;
import qiso.czc.model.cn.FavouritesBean;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 供应商活动商品选择
 */
public class Supplier_CommodityActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Held so onDestroy can unregister the receiver; it stays null until initReceiver runs.
     */
    private BroadcastReceiver registerReceiver;
    private void initReceiver(){
        registerReceiver =  new SupplierUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_supplier_commodity_activity");
        registerReceiver(registerReceiver, intentFilter);
    }

    TextView editButton , sizeText;
	LinearLayout btnLayout;
	ImageView selectImage;
	Context context = this;
	/**
	 * Mirrors the select-all toggle and is flipped on each favorites_choseView click.
	 */
	Boolean selectAll = false;
	SwipeMenuListView listView;
	ArrayList<FavouritesBean> goodsList = new ArrayList<>();
	private Bundle extras;
    FavouritesAdapter adapter;
	int selectedPosition = -1;
	LoadingDialogHelper helper = new LoadingDialogHelper();

    private SharedPreferences prefs;

    /**
     * type is passed unchanged to FavouritesLoadCallback; onCreate sends "None". A missing extra
     * makes getString return null, which the concatenation writes into the URL as the text "null".
     */
    final void loadGoods(String type  ){
        String url = AppConfig.apiBaseUrl+"activity/getAttendActivityGoods?" +
                "userId="+  prefs.getString("userId","")+
                "&activicyId="+  extras.getString("activityId")+
                "&categoryId="+  extras.getString("categoryId");
        a_2
                .b(url)
                .a(new FavouritesLoadCallback(this,activity, FavouritesBean.class,type));
    }


    /**
     * Hides the list and adds the none_thing layout's none_layout into list_layout, filling it and
     * centred; each call inflates and adds another copy.
     */
    public void showEmptyView(){
        LayoutInflater inflater = LayoutInflater.from(this);
        listView.setVisibility(View.GONE);
        LinearLayout list_layout = (LinearLayout)findViewById(R.id.list_layout);
        View contentView = inflater.inflate(R.layout.none_thing, null);
        LinearLayout none_layout = (LinearLayout)contentView.findViewById(R.id.none_layout);
        DebugLog.logError("storeapp","加载无布局");
        LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        list_layout.addView(none_layout,layoutParams);
        // The activity-wide lookup finds none_text only because none_layout was added to
        // list_layout just above.
        TextView none_text = (TextView)findViewById(R.id.none_text);
        none_text.setText("暂无活动商品！");
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.favorites_back:
			this.finish();
			break;
		case R.id.favorites_editText:
			// The button's text holds the mode: "编辑" means not editing, so a click shows the
			// action bar and switches the adapter to checkBox mode. Nothing happens while the list
			// is empty or the adapter is unset.
			if (goodsList.size() > 0 && adapter != null) {
				if (editButton.getText().toString().equals("编辑")) {
					btnLayout.setVisibility(View.VISIBLE);
					adapter.setMode("checkBox");
					editButton.setText("完成");
					
				}else {
					btnLayout.setVisibility(View.GONE);
					
					adapter.setMode("no");		
					editButton.setText("编辑");
				}
			}
			break;
		case R.id.favorites_choseView:
			// Selecting or clearing sets every bean's flag and passes the count to the adapter,
			// e.g. 5 goods gives setSelection(5, true), clearing gives setSelection(0, false).
			if (selectAll) {
				selectImage.setImageResource(R.mipmap.purchass_dots_);
				selectAll = false;
				for (int i = 0; i < goodsList.size(); i++) {
					goodsList.get(i).setSelect(false);
				}
				adapter.setSelection(0, false);
				adapter.notifyDataSetChanged();
			}else {
				selectImage.setImageResource(R.mipmap.full_small_dots_);
				selectAll = true;
				for (int i = 0; i < goodsList.size(); i++) {
					goodsList.get(i).setSelect(true);
				}
				adapter.setSelection(goodsList.size(), true);
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.favorites_btn:
			 // Only selected items are added, so two selected goods give
			 // [{"goodsId":…},{"goodsId":…}].
			 JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < goodsList.size(); i++) {
				JSONObject json = new JSONObject();
				if (goodsList.get(i).isSelect()) {
					try {
						json.put("goodsId", goodsList.get(i).getGoodsId());
                        jsonArray.put(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			Log.e("storeapp", jsonArray.toString());
			// An empty selection shows a toast and sends no request.
			if (jsonArray.length() > 0) {
                addGoods(jsonArray.toString(),"more");
			}else {
				ToastHelper.showToast(context, "没有选中商品！");
			}
			break;
		default:
			break;
		}		
	}

	/**
	 * Posts userId, activicyId and couponGoods as form parameters, where goodsIds is a JSON array
	 * string; type goes on to AddToActivityCallback, and the add button sends "more".
	 */
	public void addGoods(String goodsIds,String type){
		String url = AppConfig.apiBaseUrl+"activity/addActivityGoods";
		Map<String, String> params = new HashMap<>();
		params.put("userId", this.prefs.getString("userId", ""));
		params.put("activicyId", extras.getString("activityId"));
		params.put("couponGoods", goodsIds );
		g builder = a_2.c(url);
		// Assumes a_2.c returns a j (POST request); any other builder type throws
		// ClassCastException here.
		j jsonRequest = (j) builder;
		jsonRequest.a(params);
		jsonRequest.a(new AddToActivityCallback(this,activity,type));


	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
		editButton = (TextView)findViewById(R.id.favorites_editText);
		TextView title = (TextView) findViewById(R.id.title);
		sizeText = (TextView)findViewById(R.id.favorites_sizeText);	
		btnLayout = (LinearLayout)findViewById(R.id.favorites_btnLayout);
		selectImage = (ImageView)findViewById(R.id.favorites_choseView);
		Button button = (Button)findViewById(R.id.favorites_btn);
		title.setText("活动商品");
		button.setText("加入活动");
        initReceiver();
        helper.show(context);
		listView = (SwipeMenuListView)findViewById(R.id.favorites_listView);
		// The list is replaced with an empty one before any load begins, so results fill a list
		// nothing else holds yet.
		goodsList  = new ArrayList<>();
        extras = getIntent().getExtras();
        prefs = this.getSharedPreferences("shareData", MODE_PRIVATE);
        // Must come after extras and prefs are set, since loadGoods reads both when it builds the
        // URL.
        loadGoods("None");
        SupplierMenuCreator creator = new SupplierMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener( new MenuItemClickListener(this));
        listView.setOnSwipeListener(new SwipeStateListener(this) );
        listView.setOnItemClickListener( new CommodityItemClickListener(this));
        
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when initReceiver ran avoids unregistering a receiver that was never
        // registered.
        if (registerReceiver!=null){
            unregisterReceiver(registerReceiver);
        }
    }
    private  int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}


	
}
