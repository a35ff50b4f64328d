/*
 * Shows the identity details attached to an order and lets the user enlarge either ID card photo.
 * onCreate binds views with ButterKnife, then loadIdentity posts the "orderIdS" extra as orderId
 * and hands the reply to IdentityCallback with IdInformation.class. onClick handles the back
 * button and the two IdentityPhotoView views. Each photo tap reads the path stored as that image
 * view's tag and, when one is set, opens PhotoActivity with a one-item list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.IdentityPhotoView;
import qiso.czc.model.cn.IdInformation;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.FileUriUtil;
import qiso.czc.utils.common.DebugLog;

public class IdInformationActivity extends ActivityBase implements View.OnClickListener {

    @Bind(R.id.id_information_ib)
    ImageButton idInformationIb;
    @Bind(R.id.id_information_text)
    TextView idInformationText;
    @Bind(R.id.examine)
    TextView examine;
    @Bind(R.id.id_ciard_number)
    TextView idCiardNumber;
    @Bind(R.id.starting_time)
    TextView startingTime;
    @Bind(R.id.the_end_of_time)
    TextView theEndOfTime;
    @Bind(R.id.id_card_on_the_back)
    IdentityPhotoView idCardOnTheBack;
    @Bind(R.id.id_is_positive)
    IdentityPhotoView idIsPositive;
    @Bind(R.id.id_card_on_the_back_tv)
    TextView idCardOnTheBackTv;
    @Bind(R.id.id_is_positive_tv)
    TextView idIsPositiveTv;
    @Bind(R.id.ll)
    LinearLayout All;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_information);
        // Fields marked @Bind are null until this call, so it has to come before loadIdentity and
        // any click handling.
        ButterKnife.bind(this);
        loadIdentity();
    }

    //加载数据
    public void loadIdentity() {
        Map<String, String> parmas = new HashMap();
        // The extra key is "orderIdS" while the posted parameter is "orderId"; a missing extra
        // puts a null value into the HashMap.
        String orderId = getIntent().getStringExtra("orderIdS");
        DebugLog.logError("dsadsdsdsds",orderId);
        parmas.put("orderId", orderId);
        c.b.a.e.g postRequest=c.b.a.a_2.c(AppConfig.apiBaseUrl+"order/getIdentityByOrderId");
        postRequest.a(parmas);
        ((c.b.a.e.j) postRequest).a(new IdentityCallback(this, activityContext, IdInformation.class));
    }



    /**
     * Set only when the front photo is tapped; tapping the back photo leaves it unchanged.
     */
    int clickedId;

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (v.getId()) {
            case R.id.id_information_ib:
                finish();
                break;
            case R.id.id_is_positive:
                clickedId = id;
                // The tag carries the photo's path or URL; with no tag, the tap does nothing.
                Object tag = idIsPositive.getImageView().getTag();
                if (tag != null) {
                    String path = tag.toString();
                    // Any string without "http" is treated as a local path and turned into a URI
                    // string by FileUriUtil.fromPath; strings containing "http" pass through as
                    // they are.
                    if (!path.contains("http")) {
                        path = FileUriUtil.fromPath(path).toString();  /*先转化成Uri*/
                    }
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(path);
                    Intent mIntent = new Intent(activityContext, PhotoActivity.class);
                    // PhotoActivity receives the list under "list_img", which here always holds
                    // exactly one entry.
                    mIntent.putExtra("list_img", paths);
                    this.startActivity(mIntent);
                }

                break;
            case R.id.id_card_on_the_back:
                // Follows the same steps as the front photo, but clickedId is not recorded.
                Object tag1 = idCardOnTheBack.getImageView().getTag();
                if (tag1 != null) {
                    String path = tag1.toString();
                    if (!path.contains("http")) {
                        path = FileUriUtil.fromPath(path).toString();  /*先转化成Uri*/
                    }
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(path);
                    Intent mIntent = new Intent(activityContext, PhotoActivity.class);
                    mIntent.putExtra("list_img", paths);
                    this.startActivity(mIntent);
                }
                break;
        }
    }
}
