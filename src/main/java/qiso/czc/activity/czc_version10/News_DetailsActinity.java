/*
 * Shows an information item whose id, title and image URL arrive as intent extras. onCreate fills
 * the title and image, then loadReadNum asks found/showInfoDetail for the item's details and hands
 * the reply to NewsReadNumCallback. The publish button is the only view wired to this activity's
 * onClick, which posts the typed comment to found/addReview with NewsPublishCallback.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Information_read;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 资讯详情：标题、图片、评论数、点赞数、收藏状态，底部可发表评论
 */
public class News_DetailsActinity extends ActivityBase implements View.OnClickListener {
    String infoId;
    TextView reviewNumText;
    TextView praiseText;
    TextView collectText;
    EditText contentInput;
    Information_read.Read_Num readNum;
    boolean praised;
    boolean collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // The same title extra is used twice, once for the screen title and once for the title
        // view below.
        setTitle(getIntent().getStringExtra("Information_details_title"));
        // Read before loadReadNum runs, because that request and every comment post send this id;
        // a missing extra sends null.
        infoId = getIntent().getStringExtra("Information_details_id");
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) findViewById(R.id.news_details_image), getIntent().getStringExtra("Information_details_img"));
        ((TextView) findViewById(R.id.news_details_title)).setText(getIntent().getStringExtra("Information_details_title"));
        reviewNumText = (TextView) findViewById(R.id.news_details_review_num);
        praiseText = (TextView) findViewById(R.id.news_details_praise);
        collectText = (TextView) findViewById(R.id.news_details_collect);
        contentInput = (EditText) findViewById(R.id.news_details_input);
        findViewById(R.id.news_details_publish).setOnClickListener(this);
        // Called once per onCreate; nothing shown here reloads the counts after a comment is
        // posted.
        loadReadNum();
    }

    void loadReadNum() {
        Map<String, String> params = new HashMap<>();
        params.put("infoId", infoId);
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "found/showInfoDetail");
        request.a(params);
        ((c.b.a.e.h) request).a(new NewsReadNumCallback(this, this, Information_read.Read_Num.class));
    }

    /**
     * 发表评论
     */
    @Override
    public void onClick(View v) {
        // Trimmed first, so a comment of only spaces is rejected without a request.
        String content = contentInput.getText().toString().trim();
        if (content.length() == 0) {
            ToastHelper.showToast(this, "请输入评论内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("infoId", infoId);
        // The comment text goes under the key "context".
        params.put("context", content);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "found/addReview");
        request.a(params);
        ((c.b.a.e.j) request).a(new NewsPublishCallback(this, this));
    }
}
