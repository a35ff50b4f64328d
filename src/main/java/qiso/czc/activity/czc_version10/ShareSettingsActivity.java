/*
 * Share settings screen for a goods id taken from the intent. It loads the current settings from
 * picShare/info and opens a ShareTypeDialog for whichever of the three rows is tapped. It also
 * rewrites the price label when a PriceEvent is posted. Registration with the default EventBus
 * happens in onCreate and is undone in onDestroy, so events reach this screen only between those
 * two calls.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import qiso.czc.customview.widget.ShareTypeDialog;
import qiso.czc.event.PriceEvent;
import qiso.czc.model.cn.ShareDefault;
import qiso.czc.utils.common.AppConfig;

/**
 * 分享设置页
 */
public class ShareSettingsActivity extends ActivityBase implements View.OnClickListener {
    public TextView shareDefaultText;  //默认图片
    public TextView shareSizesText;    //所属库存
    public TextView sharePriceText;    //加价
    public RelativeLayout shareImageDefaultLayout;//分享默认图片
    public RelativeLayout shareStockSizesLayout;  //分享库存总和
    public RelativeLayout sharePriceLayout;       //加价

    public String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_settings);
        EventBus.getDefault().register(this);
        shareImageDefaultLayout = (RelativeLayout) findViewById(R.id.share_image_default);
        shareStockSizesLayout = (RelativeLayout) findViewById(R.id.share_stock_sizes);
        sharePriceLayout = (RelativeLayout) findViewById(R.id.share_price);
        shareDefaultText = (TextView) findViewById(R.id.sharing_settings_default);
        shareSizesText = (TextView) findViewById(R.id.sharing_settings_sizes);
        sharePriceText = (TextView) findViewById(R.id.sharing_settings_price);
        shareImageDefaultLayout.setClickable(true);
        shareStockSizesLayout.setClickable(true);
        sharePriceLayout.setClickable(true);
        // Null if the caller left out the extra; it is passed unchanged to every ShareTypeDialog.
        goodsId = getIntent().getStringExtra("goodsId");
        loadShareInfo();
    }
    public void loadShareInfo(){
        String url = AppConfig.apiBaseUrl + "picShare/info";
        // The response is handled by a ShareSettingsCallback built with this activity and
        // ShareDefault.class.
        c.b.a.a_2.b(url).a(new ShareSettingsCallback(this, activity, ShareDefault.class));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.sharing_settings_back://返回
                finish();
                break;
            case R.id.share_image_default://设置分享默认图片
                // Each row opens the same dialog with its own type code: "1" for the default
                // image, "2" for stock totals, "3" for the price markup.
                showShareDialog("1");
                break;
            case R.id.share_stock_sizes: //分享库存总和
                showShareDialog("2");
                break;
            case R.id.share_price:      //设置加价
                showShareDialog("3");
                break;
        }
    }
    public void showShareDialog(String type){
        final ShareTypeDialog shareTypeDialog = new ShareTypeDialog(activity,true,type,goodsId);
        // The same type code is handed to ShareTypeTextListener, so the listener knows which row
        // the dialog was opened for.
        shareTypeDialog.setListener(new ShareTypeTextListener(this, type));
        shareTypeDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each posted PriceEvent. "0" shows the no-markup text, and any other
     * value is wrapped, e.g. "5" gives 加价5元. The price field must be non-null.
     */
    public void onEvent(PriceEvent priceEvent){
        if(priceEvent == null){
            return;
        }
        if(priceEvent.price.equals("0")){
            sharePriceText.setText("不加价");
        }else{
            sharePriceText.setText("加价"+priceEvent.price +"元");
        }
    }
}
