/*
 * Image viewer that reads either a URL list or a resource id list from the launching intent, pages
 * through it from a start position and shows a current/total counter. Saving builds a URI for the
 * current page and hands it to a background SaveImageTask, with a SavePhotoRunnable posted half a
 * second later.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import qiso.czc.adapter.ImagePagerAdapter;
import qiso.czc.customview.widget.HackyViewPager;

public class PhotoActivity extends ActivityBase {

    @Bind(R.id.view_pager)
    HackyViewPager viewPager;
    @Bind(R.id.num1_tx)
    TextView num1Tx;
    @Bind(R.id.num2_tx)
    TextView num2Tx;
    /**
     * At most one of imageUrls and resIds is set; the other stays null.
     */
    private List<String> imageUrls;
    private List<Integer> resIds;

    private void initData() {
        Intent intent = getIntent();
        // list_img takes precedence when both extras are present.
        if (intent.hasExtra("list_img")) {
            imageUrls = getIntent().getStringArrayListExtra("list_img");
        } else if (intent.hasExtra("list_res")) {
            resIds = getIntent().getIntegerArrayListExtra("list_res");
        } else {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                int index = viewPager.getCurrentItem();
                String uri = imageUrls != null ? imageUrls.get(index) : "drawable://" + resIds.get(index);
                saveImage(uri);
                break;
        }
    }

    public void saveImage(final String src) {
        Handler handler = new Handler();
        handler.postDelayed(new SavePhotoRunnable(this), 500);
        new Thread(new SaveImageTask(this, src)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        int index = getIntent().getIntExtra("list_pos", 0);
        int total;
        // initData must run before the adapter choice below, because it sets the list that choice
        // tests.
        initData();
        ImagePagerAdapter pagerAdapter;
        if (imageUrls != null) {
            pagerAdapter = new ImagePagerAdapter(this, imageUrls);
            total = imageUrls.size();
        } else {
            pagerAdapter = new ImagePagerAdapter(resIds, this);
            total = resIds.size();
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
        // index + 1 is added as ints before the string join: list_pos 2 with 5 images shows 3 and
        // /5.
        num1Tx.setText(index + 1 + "");
        num2Tx.setText("/" + total);
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
    }
}
