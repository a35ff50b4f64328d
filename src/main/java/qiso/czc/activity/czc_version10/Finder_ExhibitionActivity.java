/*
 * Shows a fixed list of three exhibitions built locally from images, each with a numbered title
 * and body text. List clicks go to ExhibitionItemClickListener, and only the back button is
 * handled here.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.ExhibitionAdapter;
import qiso.czc.model.cn.ExhibitionBean;

public class Finder_ExhibitionActivity extends ActivityBase implements View.OnClickListener {

    Context context =this;

    private void loadExhibitions() {

        List<ExhibitionBean> exhibitions = new ArrayList<>();
        int[] images = {R.mipmap.exhibition3, R.mipmap.exhibition, R.mipmap.exhibition2};
        // Entries follow the images array order and are numbered from 1, so exhibition3 becomes
        // entry 1.
        for (int i = 0; i < images.length; i++) {

            ExhibitionBean exhibitionBean = new ExhibitionBean();
            exhibitionBean.setImage(images[i]);
            exhibitionBean.setContent("这是第" + (i + 1) + "个很长很长的正文");
            exhibitionBean.setTitle("这是第" + (i + 1) + "个标题");
            exhibitions.add(exhibitionBean);
        }
        ListView listView = (ListView) findViewById(R.id.finder_exhibition_listview);
        // Uses the two-argument ExhibitionAdapter constructor, unlike the district screen, which
        // also passes a types array.
        listView.setAdapter(new ExhibitionAdapter(this, exhibitions));
        listView.setOnItemClickListener(new ExhibitionItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exhibition_back) {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_exhibition);

        loadExhibitions();
    }
}
