/*
 * Loads a goods' evaluations page by page into a ListView whose footer is the 加载更多 view.
 * loadEvaluations sends goodsId, pageCount (the current pageIndex) and a page size of 10 to
 * goods/getGoodsEvaluation with a ProductEvaluationCallback, and a footer click raises pageIndex
 * before calling it. EvaluationAdapter's setItems replaces the rows and addItems appends them;
 * both show or hide the footer by hasMore. showMessage puts a text into messageView and makes it
 * visible.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.model.cn.Evalution;
import qiso.czc.utils.common.AppConfig;

/**
 * Evaluations of one goods (extra "Good_Id"), ten a page; "加载更多" under the list asks for the
 * next page while the last page was full.
 */
public class Product_details_NewEvaluationActivity extends ActivityBase {
    /**
     * Counts from 1: the first request asks page 1 and each footer click asks the next.
     */
    int pageIndex = 1;
    EvaluationAdapter evaluationAdapter;
    private String goodsId;
    private TextView messageView;
    private TextView moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_evaluation);
        setTitle("商品评价");
        // With no extras at all, or no Good_Id, an empty id is sent.
        goodsId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("Good_Id", "");
        messageView = (TextView) findViewById(R.id.evaluationMessage);
        ListView listView = (ListView) findViewById(R.id.evaluationListView);
        moreView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_evaluation_more, listView, false);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is raised before the request, so two quick clicks ask pages 2 and 3
                // even if page 2 has not arrived yet.
                pageIndex++;
                loadEvaluations();
            }
        });
        // Added before setAdapter, which older Android versions need for a footer to show.
        listView.addFooterView(moreView);
        evaluationAdapter = new EvaluationAdapter();
        listView.setAdapter(evaluationAdapter);
        loadEvaluations();
    }

    void loadEvaluations() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("pageCount", String.valueOf(pageIndex));
        params.put("pageSize", "10");
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/getGoodsEvaluation");
        request.a(params);
        ((c.b.a.e.j) request).a(new ProductEvaluationCallback(this, context, Evalution.class));
    }

    void showMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    class EvaluationAdapter extends BaseAdapter {
        private final List<Evalution> items = new ArrayList<>();

        /**
         * Clears and then reuses addItems, so the footer and refresh are handled in one place for
         * both cases.
         */
        void setItems(List<Evalution> list, boolean hasMore) {
            items.clear();
            addItems(list, hasMore);
        }

        void addItems(List<Evalution> list, boolean hasMore) {
            items.addAll(list);
            // Hiding the footer when hasMore is false removes the only way to ask for further
            // pages.
            moreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused through convertView; the text views are looked up
            // again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation, parent, false);
            }
            Evalution evaluation = items.get(position);
            ((TextView) convertView.findViewById(R.id.evaluationStoreName)).setText(evaluation.storeName);
            ((TextView) convertView.findViewById(R.id.evaluationLevel)).setText(evaluation.commentLevel == null ? "" : evaluation.commentLevel + "星");
            ((TextView) convertView.findViewById(R.id.evaluationText)).setText(evaluation.commentText);
            ((TextView) convertView.findViewById(R.id.evaluationDate)).setText(evaluation.commentDate);
            return convertView;
        }
    }
}
