/*
 * Lets the user search for and pick one goods item to send back to the calling screen. onCreate
 * reads companyId from the intent, builds the search box and the pull-to-refresh list, attaches a
 * GoodsAdapter over goodsList as both list adapter and item-click listener, and loads the first
 * page. A delayed LoadGoodsRunnable and the refresh handler also receive the activity. Searches
 * and page loads go through loadGoods, which posts to the esSearch/im endpoint with a
 * GoodsListCallback. The send menu item copies the adapter's selected goods fields into a result
 * intent and finishes with RESULT_OK.
 */
package qiso.czc.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.frame.dialog.LoadingDialogHelper;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.model.ToolBarOptions;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import api.ApiRequests;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.im.view.adapter.GoodsAdapter;
import qiso.czc.im.ui.model.GoodsInfo;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

public class SelectGoodsActivity extends BaseUIActivity implements View.OnClickListener{
    public ListView listView;
    GoodsAdapter goodsAdapter;
    /**
     * keyword and pageNumber hold the current search state, and each search resets the page to 1.
     */
    String keyword = "";
    int pageNumber = 1;
    PtrClassicFrameLayout refreshLayout;
    private EditText searchInput;
    private TextView searchButton;
    public String companyId;

    /**
     * The same list object is handed to GoodsAdapter in onCreate.
     */
    ArrayList<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();

    private void initData(){

        loadGoods(companyId,firstPage,"");
    }

    /**
     * Static fields are set when the class loads, so initData can read this even though it is
     * declared below.
     */
    private static int firstPage = 1;
    private void initView(){
        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.classicFrameLayout);
        listView = (ListView) findViewById(R.id.listView);
        refreshLayout.setPtrHandler(new GoodsRefreshHandler(this));
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Posts LoadGoodsRunnable to run 200 ms later on this thread's looper, after onCreate has
        // finished and the adapter is set.
        new Handler().postDelayed(new LoadGoodsRunnable(this), 200);


    }

    @Override
    public void initToolbar(){
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = " 选择单品";
        setToolBar(R.id.toolbar,options);
    }
    @Override
    public void onClick(View view){
        if(view.getId() == R.id.btn_search){
            keyword = searchInput.getText().toString();
            // An empty search box does nothing, so clearing the text does not reload the list.
            if(keyword.length()<=0){
                return;
            }
            // The loading dialog is shown only for searches.
            LoadingDialogHelper.show(this);
            pageNumber = 1;
            loadGoods(companyId,pageNumber,keyword);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Read before initView and initData, because both lead to loadGoods, which uses it as one
        // side of the request.
        companyId = getIntent().getStringExtra("companyId");
        initView();
        goodsAdapter = new GoodsAdapter(this,goodsList);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(goodsAdapter);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_select_goods, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.option_select_goods_send){
            if(!goodsAdapter.hasSelectedGoods()){
                ToastHelper.showToast("请选择商品");
            }else{
                // Every field comes from the adapter's one selected item; goodsType is turned into
                // a string by concatenation.
                Intent intent = new Intent();
                intent.putExtra(GoodsChatDto.GOODS_ID, goodsAdapter.getSelectedGoods().goodsId);
                intent.putExtra(GoodsChatDto.GOODS_TYPE, ""+goodsAdapter.getSelectedGoods().goodsType);
                intent.putExtra(GoodsChatDto.GOODS_OBJECTID, goodsAdapter.getSelectedGoods().objectId);
                intent.putExtra(GoodsChatDto.GOODS_IMG, goodsAdapter.getSelectedGoods().imageUrl);
                intent.putExtra(GoodsChatDto.GOODS_TITLE, goodsAdapter.getSelectedGoods().title);
                intent.putExtra(GoodsChatDto.GOODS_PRICE, goodsAdapter.getSelectedGoods().price);
                intent.putExtra(GoodsChatDto.GOODS_WHOLESALE_NUM, goodsAdapter.getSelectedGoods().wholesaleNum);

                intent.setClass(this,getIntent().getClass());
                // setResult comes before finish, so the caller receives RESULT_OK with these
                // extras.
                setResult(RESULT_OK,intent);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The stored user type decides which side each id fills. For any type other than "1",
     * including an empty one when the preference is missing, the passed id becomes the buyer and
     * the current user becomes the supplier. For example, type "2" with uid 42 sends supplierAccId
     * "kiso-42", and userAccId is the passed id. The page sent comes from the pageNumber field,
     * and the page size is fixed at 20.
     */
    final void  loadGoods(String challengeCmId,int pageCount,String keyword){

        String userType = ImageLoaderApplication.getPreferences().getString("userType","");

        Map map = new HashMap<>();
        // user type "1" searches the supplier's goods as a buyer
        if ("1".equals(userType)) {
            map.put("supplierAccId", challengeCmId);
            map.put("userAccId", "kiso-" + ImageLoaderApplication.getUid());
        } else {
            map.put("supplierAccId", "kiso-" + ImageLoaderApplication.getUid());
            map.put("userAccId", challengeCmId);
        }
        map.put("userType", userType);
        map.put("pageCount", "" + pageNumber);
        map.put("pageSize", "20");
        map.put("searchContent", keyword);
        DebugLog.logError("sddsdsdsdsds", map);
        ApiRequests.postRequest("esSearch/im", map, new GoodsListCallback(this, this, FactoryGoods.class), null);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_select_goods;
    }
}
