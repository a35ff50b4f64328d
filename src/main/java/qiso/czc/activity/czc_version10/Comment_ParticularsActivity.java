/*
 * Shows the comments for one item, whose id comes from the launching intent's "info_id" extra, in
 * a one-column pull-to-refresh grid, and lets the user post a new comment. onCreate wires the
 * views and starts loadComments("None"). loadComments hands that mode string to
 * CommentsLoadCallback. refreshList takes the same "None" or "Up" mode and either builds the
 * adapter over the shared comments list or just redraws it. sendComment posts the text from the
 * write box. CommentScrollListener shows or hides the back-to-top button from the scroll direction
 * and position.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.adapter.CommentsAdapter;
import qiso.czc.customview.widget.PullToRefreshGridView;
import qiso.czc.model.cn.Comments;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

public class Comment_ParticularsActivity extends ActivityBase implements View.OnClickListener {
    PullToRefreshGridView commentList;
    private CommentsAdapter commentAdapter;
    /**
     * Created empty in onCreate and passed to the adapter that refreshList builds in the "None"
     * case.
     */
    ArrayList<Comments> comments;
    SharedPreferences prefs;
    Context context;
    /**
     * Starts at 1 and is sent as the pageNumber parameter of each loadComments request.
     */
    int pageNumber = 1;
    /**
     * True only while a finger drags the grid; onScroll ignores moves otherwise, so flings do not
     * toggle the back-to-top button.
     */
    private boolean scrolling = false;
    private ImageButton backToTopButton;
    /**
     * First visible position stored at the last direction change; onScroll compares against it to
     * tell scrolling down from scrolling up.
     */
    private int lastFirstVisible = 0;
    private GridView gridView;
    private String commentText;
    private TextView sendTextView;
    EditText commentEdit;
    EditText writeCommentEdit;
    RelativeLayout sendCommentLayout;
    RelativeLayout fragmentLayout;
    LinearLayout noneLayout;
    LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_particulars);
        context = this;
        prefs = getSharedPreferences("shareData", MODE_PRIVATE);
        commentList = (PullToRefreshGridView) findViewById(R.id.comment_particulars_listview);
        // Lets the user keep scrolling the grid while a pull-to-refresh is still in progress.
        commentList.setScrollingWhileRefreshingEnabled(true);
        commentList.setEnabled(true);
        backToTopButton = (ImageButton) findViewById(R.id.comment_particulars_makeTopBtn);
        sendTextView = (TextView) findViewById(R.id.sends_tv);
        writeCommentEdit = (EditText) findViewById(R.id.write_comment);
        commentEdit = (EditText) findViewById(R.id.comment_particulars_et);
        gridView = commentList.getRefreshableView();
        gridView.setVerticalFadingEdgeEnabled(false);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener goes on the inner grid, not the pull-to-refresh wrapper, so it receives the
        // grid's own scroll states and positions.
        gridView.setOnScrollListener(new CommentScrollListener());
        comments = new ArrayList<>();
        initSendViews();
        // "None" is the mode refreshList treats as a first fill, the one that creates the adapter.
        loadComments("None");
        commentEdit.setOnClickListener(new CommentInputClickListener(this));
        commentList.setOnRefreshListener(new CommentRefreshListener(this));
        backToTopButton.setOnClickListener(new BackToTopClickListener(this));
    }

    public void initSendViews() {
        sendCommentLayout = (RelativeLayout) findViewById(R.id.send_comment_rl);
        sendTextView.setOnClickListener(new CommentDetailsClickListener(this));
    }

    /**
     * 获取评论信息
     */
    public void loadComments(final String refresh) {
        // Makes the grid visible again in case showNoneView hid it earlier.
        commentList.setVisibility(View.VISIBLE);
        String username = prefs.getString("userAccount", "");
        Map<String, String> map = new HashMap<>();
        String url = AppConfig.apiBaseUrl + "found/InfoCommmentList";
        // If the launching intent has no "info_id" extra, the map gets a null value here.
        map.put("infoId", getIntent().getStringExtra("info_id"));
        // Sent as a decimal string, for example "1" for the first page.
        map.put("pageNumber", pageNumber + "");
        loadingHelper.show(this);
        DebugLog.logError("zzzzzz",url);
        c.b.a.e.g requestBuilder = c.b.a.a_2.c(url);
        requestBuilder.a(map);
        ((c.b.a.e.j) requestBuilder).a(new CommentsLoadCallback(this, Comments.class,refresh));
    }

    /**
     * 根据刷新类型更新评论列表
     */
    public void refreshList(String refresh) {
        // A switch on a String compares with equals, so the mode must match exactly, including
        // case; any other value, such as "Down", changes nothing.
        switch (refresh) {
            case "None":
                // First fill: a fresh adapter over comments replaces whatever the grid showed
                // before, and onRefreshComplete ends the pull indicator.
                gridView.setNumColumns(1);
                commentAdapter = new CommentsAdapter(getApplication(), R.layout.listview_item_comment, comments);
                gridView.setAdapter(commentAdapter);
                commentList.onRefreshComplete();
                return;
            case "Up":
                // Assumes an earlier "None" call already created commentAdapter; this branch only
                // redraws the rows now in comments.
                commentAdapter.notifyDataSetChanged();
                commentList.onRefreshComplete();
                return;
            default:
                return;
        }
    }

    public void showNoneView() {
        commentList.setVisibility(View.GONE);
        fragmentLayout = (RelativeLayout) findViewById(R.id.fragment_layout);
        // Inflated without a parent and then added to fragmentLayout, so each call adds another
        // copy of the empty-state layout.
        noneLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.gravity = Gravity.CENTER;
        // Attaching must come first, because the following findViewById searches the activity's
        // views and finds none_text only once noneLayout is part of fragmentLayout.
        fragmentLayout.addView(noneLayout, layoutParams1);
        ((TextView) findViewById(R.id.none_text)).setText("暂无相关内容赶紧去评论吧!");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_particulars_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 评论内容
     */
    public void sendComment() {
        String userId = prefs.getString("userId", "");
        commentList.setVisibility(View.VISIBLE);
        // When the "Net_Work" flag is false or missing, nothing is sent and only the busy toast
        // appears.
        if (prefs.getBoolean("Net_Work", false)) {
            commentText = writeCommentEdit.getText().toString();
            // 评论内容作为URL参数需要编码
            String encodedText;
            try {
                // Encoding stops spaces, '&' and '=' in the comment from breaking the query
                // string; for example "a b&c" becomes "a+b%26c".
                encodedText = URLEncoder.encode(commentText, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is reported unsupported, the raw text goes into the URL as typed.
                encodedText = commentText;
            }
            String str = AppConfig.apiBaseUrl + "found/addInfoCommment?infoId=" + getIntent().getStringExtra("info_id") + "&userId=" + userId + "&commentText=" + encodedText;
            // The box is cleared after commentText was read, so the empty check below still sees
            // what the user typed.
            writeCommentEdit.setText("");
            // Only an exactly empty string is rejected; a comment made of spaces alone is still
            // sent.
            if (commentText.equals(""))
                ToastHelper.showLongToast(context, "请输入文字后再评论");
            else
                c.b.a.a_2.b(str).a(new CommentPublishCallback(this, activity));
        } else {
            ToastHelper.showLongToast(context, "系统繁忙,请稍后再试");
        }
    }

    void scrollToPosition(int position) {
        // Smooth scrolling needs API level 8 (FROYO); older devices jump straight to the row with
        // setSelection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            gridView.smoothScrollToPosition(position);
        } else {
            gridView.setSelection(position);
        }
    }

    public class CommentScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    scrolling = false;
                    // The button is shown when the last row is on screen, then hidden when the
                    // first row is too; when the whole list fits, both checks hold and the later
                    // GONE wins, so a short list never shows it.
                    if (gridView.getLastVisiblePosition() == gridView.getCount() - 1) {
                        backToTopButton.setVisibility(View.VISIBLE);
                    }
                    if (gridView.getFirstVisiblePosition() == 0) {
                        backToTopButton.setVisibility(View.GONE);
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    scrolling = true;
                    break;
                case SCROLL_STATE_FLING:
                    scrolling = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Ignores moves that are not finger drags, and grids whose height from ScreenMetrics
            // is below the screen height.
            if (!scrolling ||
                    ScreenMetrics.getScrollHeight(gridView) < ScreenMetrics.getScreenHeight(getApplication())) {
                return;
            }

            // Example: with lastFirstVisible 3 and firstVisibleItem 5 the user is scrolling down,
            // so the button shows and 5 is stored; a later value of 2 hides it.
            if (firstVisibleItem > lastFirstVisible) {
                backToTopButton.setVisibility(View.VISIBLE);
            } else if (firstVisibleItem < lastFirstVisible) {
                backToTopButton.setVisibility(View.GONE);
            } else {
                // An unchanged first visible row leaves both the button and lastFirstVisible as
                // they are.
                return;
            }
            lastFirstVisible = firstVisibleItem;
        }
    }
}
