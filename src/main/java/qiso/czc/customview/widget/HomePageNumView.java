/*
 * Shows a floating button over a list that looks like a go-to-top icon while the list is still and
 * turns into a current-page over total-pages badge while it scrolls. setAdapterView installs the
 * inner PageScrollListener on the list, setDataCount gives it the item total, onScroll works out
 * both page numbers, and onScrollStateChanged swaps the background and the visibility of the
 * labels. The page numbers live in the listener and are shared by its two callbacks; the total is
 * never read from the list, so setDataCount must be called whenever the data changes.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

/**
 *
 *
 * 首页分页点击按钮
 *
 *
 * */
public class HomePageNumView extends FrameLayout {

    public static final String TAG="HomePageNumView";

    Context context;

    AbsListView listView;

    LinearLayout rootLayout;

    ImageView dividerImage;

    TextView topNumText,bottomNumText;

    PageScrollListener scrollListener;

    public HomePageNumView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public HomePageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public HomePageNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    /**
     * Starts in the idle look, with the go-to-top background and both numbers and the divider
     * hidden, matching what onScrollStateChanged sets when scrolling stops.
     */
    private void initView(){
        inflate(context, R.layout.view_page_num,this);
        topNumText = findViewById(R.id.topNumTx);
        bottomNumText = findViewById(R.id.bottomNumTx);
        rootLayout=findViewById(R.id.rootLayout);
        dividerImage=findViewById(com.netease.nim.uikit.R.id.line);

        rootLayout.setOnClickListener(new ScrollToTopClickListener(this));
        rootLayout.setBackgroundResource(R.mipmap.gototop_img);
        topNumText.setVisibility(INVISIBLE);
        bottomNumText.setVisibility(INVISIBLE);
        dividerImage.setVisibility(INVISIBLE);

        scrollListener=new PageScrollListener();
    }

    /**
     * AbsListView keeps a single scroll listener, so this replaces any listener the list already
     * had.
     */
    public void setAdapterView(final AbsListView adapterView){
        listView=adapterView;
        adapterView.setOnScrollListener(scrollListener);
    }

    public void setDataCount(int count){

        scrollListener.itemCount=count;
    }


    class PageScrollListener implements AbsListView.OnScrollListener{

        int pageSize=10;
        int currentPage=0;//当前页码
        int pageCount=0;//总页码
        int itemCount;//当前数据总数


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Log.d(TAG, "scrollState = " + scrollState);///0=list目前的状态是完全静止的;1=手指正在触摸滚动;2=手指抬起

            /**
             *
             *
             * 正在滚动
             * */
            if( scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                    pageCount > 0&&currentPage>0){
                // The badge appears only after onScroll has produced a page, so with no data
                // (pageCount 0) the go-to-top look stays even during scrolling.
                rootLayout.setBackgroundResource(R.mipmap.pagenumber_img);
                topNumText.setText(currentPage+"");
                bottomNumText.setText(pageCount+"");
                topNumText.setVisibility(VISIBLE);
                bottomNumText.setVisibility(VISIBLE);
                dividerImage.setVisibility(VISIBLE);

            }else { //滚动后稳定
                rootLayout.setBackgroundResource(R.mipmap.gototop_img);
                topNumText.setVisibility(INVISIBLE);
                bottomNumText.setVisibility(INVISIBLE);
                dividerImage.setVisibility(INVISIBLE);
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastIndex=firstVisibleItem+visibleItemCount;
            Log.e(TAG,lastIndex+"");
            if(lastIndex>0){
                // Rounds the last visible position up to a page: first 12 with 5 visible gives
                // lastIndex 17, 17/10 = 1 with a remainder of 7, so page 2; lastIndex 20 divides
                // evenly and also gives page 2.
                int pageNum=lastIndex/pageSize;
                if((lastIndex)-(pageNum*pageSize)>0){
                    currentPage=pageNum+1;
                }else {
                    currentPage=pageNum;
                }
            }else {
                currentPage=0;
            }


            // Total pages is itemCount over pageSize rounded up, e.g. 25 items give 2 plus 1 for
            // the remainder, so 3 pages; itemCount stays 0 until setDataCount is called.
            pageCount=itemCount/pageSize;
            if ((itemCount) % pageSize > 0) {
                pageCount+=1;
            }

            // Keeps the labels current while the finger moves, because onScrollStateChanged fires
            // only when the scroll state changes.
            if(pageCount>0&&currentPage>0){
                topNumText.setText(currentPage+"");
                bottomNumText.setText(pageCount+"");
            }
        }
    }
}
