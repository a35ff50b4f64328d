/*
 * Load-more footer for XListView, holding a content view with a progress bar and hint text.
 * setState shows the progress bar while loading, a ready hint when a release would load, and hides
 * the content in the normal state. The content's bottom margin records how far the user has pulled
 * up, and XListView reads and writes it. The content height switches between wrap content and 0 to
 * show or hide the footer.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebugLog;

public class XListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private View contentView;
    private View progressBar;
    private TextView hintText;
    private Context context;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setState(int state, int totalCount) {
        DebugLog.logError("XLISTVIEW_foot", totalCount+"个");

        // Progress and hint are hidden at the start of every call, so only the chosen state's
        // parts become visible.
        progressBar.setVisibility(View.INVISIBLE);
        hintText.setVisibility(View.INVISIBLE);
        hintText.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            // the ready hint only shows once the list holds at least 20 items
            if(totalCount >= 20) {
                contentView.setVisibility(View.VISIBLE);
                hintText.setText(R.string.xlistview_footer_hint_ready);
                hintText.setVisibility(View.VISIBLE);
            }
        } else if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // Normal removes the content from layout; ready below 20 items and loading leave its
            // visibility unchanged.
            contentView.setVisibility(View.GONE);
        }
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored, so the margin keeps its last non-negative value.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }


    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        return lp.bottomMargin;
    }


    /**
     * show footer
     */
    public void showContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }


    /**
     * hide footer when disable pull load more
     */
    public void hideContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }


    /**
     * Inflates without a parent, so layout params are set explicitly after the view is added.
     */
    private void initView(Context context) {
        this.context = context;
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintText = moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

}
