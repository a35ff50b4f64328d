/*
 * Shows a fixed list of districts built locally from three images, with no network request. Each
 * ExhibitionBean gets an image plus a numbered title and text. The adapter and the click listener
 * share the types array {1, 2}.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.ExhibitionAdapter;
import qiso.czc.model.cn.ExhibitionBean;

public class Finder_DistrictActivity extends ActivityBase implements View.OnClickListener {

    private void loadDistricts() {

        List<ExhibitionBean> districts = new ArrayList<>();
        ListView listView = (ListView) findViewById(R.id.finder_district_listview);

        // One bean per image, numbered from 1, so there are three entries.
        for (int i = 0; i < images.length; i++) {

            ExhibitionBean districtBean = new ExhibitionBean();
            districtBean.setImage(images[i]);
            districtBean.setTitle("这是标题" + (i + 1));
            districtBean.setContent("这是正文" + (i + 1));
            districts.add(districtBean);
        }
        int[] types = {1, 2};
        listView.setAdapter(new ExhibitionAdapter(this, districts, types));

        listView.setOnItemClickListener(new DistrictItemClickListener(this, types));
    }

    /**
     * Field initializers run before onCreate, so this array is already set when loadDistricts
     * reads it, despite being declared below the method.
     */
    private int[] images = {R.mipmap.district1, R.mipmap.district2, R.mipmap.district3};

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.district_back) {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_district);

        loadDistricts();
    }
}
