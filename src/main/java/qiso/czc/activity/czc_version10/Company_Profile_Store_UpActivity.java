/*
 * Displays the image whose URL arrives in the "Img" intent extra, loaded through the shared image
 * loader with redBagOptions, and closes when store_up_ib is clicked.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;

public class Company_Profile_Store_UpActivity extends ActivityBase {
    private MyImageView storeImageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_up);
        // Null if the launching activity did not put an "Img" extra.
        String image = getIntent().getStringExtra("Img");
        storeImageView = (MyImageView) findViewById(R.id.store_up_iv);
        ImageLoaderApplication.getImageLoader().loadUrl(storeImageView,image, DefaultImageOptions.redBagOptions, null);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_up_ib:
                finish();//返回
                break;
        }
    }
}
