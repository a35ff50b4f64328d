/*
 * Feeds a ListView of live-room chat messages and sizes the list to its newest entries. getView
 * styles each message by type: chat lines get a colored sender name, with a role icon in front for
 * roles 1 and 2, notices get a colored title, and other types show plain text. Each
 * notifyDataSetChanged rebinds, then adjustListHeight measures up to the last seven messages to
 * set the list height, capped at 600 px, and a posted ScrollToBottomRunnable selects the last row.
 * The adapter also registers itself as the list's scroll listener to track whether the user is
 * dragging.
 */
package qiso.czc.adapter.cn.live;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.MyImageSpan;
import qiso.czc.utils.common.UserUtil;

public class MsgListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private static String TAG = "s";
    private Context context;
    private List<LiveInfoMsgModel> messages;
    /**
     * Last height set by adjustListHeight; once it reaches 600, later calls return early and the
     * height stays as it is.
     */
    private int cachedHeight;
    ListView listView;
    private  ArrayList<LiveInfoMsgModel> cachedMessages = new ArrayList<>();
    private LinkedList<AnimatorSet> animatorSets;
    private LinkedList<Object> pendingItems;
    private boolean isScrolling = false;
    /**
     * Package-visible so MsgItemClickListener can read it; it may be null.
     */
    OnMsgItemClickListener clickListener;

    public MsgListAdapter(Context context, ListView listView, List<LiveInfoMsgModel> messages, OnMsgItemClickListener clickListener) {
        this.context = context;
        this.listView = listView;
        this.messages = messages;
        this.clickListener = clickListener;

        animatorSets = new LinkedList<>();
        pendingItems = new LinkedList<>();

        // This replaces any scroll listener already set on the ListView.
        this.listView.setOnScrollListener(this);
    }

    public interface OnMsgItemClickListener {
        void onItemClick(View v, int position, LiveInfoMsgModel model);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolder holder;


        View view;
        if (convertView == null) {
            holder = new MsgViewHolder();
            // Inflated with a null parent, so the layout attributes on the item's root are not
            // applied and the ListView supplies default params.
            view = LayoutInflater.from(context).inflate(R.layout.listview_msg_item, null);
            holder.textView = (TextView) view.findViewById(R.id.sendcontext);
            view.setTag(holder);
        } else {
            holder = (MsgViewHolder) convertView.getTag();
            view = convertView;
        }
        LiveInfoMsgModel msg = messages.get(position);
        Log.d(TAG, "item" + msg.toString());
        // Color and click listener are reset first because the view may be recycled from a message
        // of another type.
        holder.textView.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
        holder.textView.setOnClickListener(null);
        if (msg.getType() == ImMessageTypeUtil.NORMAL_MSG_PEOPLE ||
                msg.getType() == ImMessageTypeUtil.PRESENTER_MSG_PEOPLE) {
            // 此类消息不设置内容

        } else if (msg.getType() == ImMessageTypeUtil.NORMAL_MSG ||
                msg.getType() == ImMessageTypeUtil.PRESENTER_MSG){     //普通聊天信息
            String name;
            // The current user's own messages show a fixed name for "me" instead of the nickname;
            // an empty nickname gives an empty name.
            if (msg.getUserId().equals(UserUtil.getUserId())) {
                name = "我";
            } else if (!TextUtils.isEmpty(msg.getNickName())) {
                name = msg.getNickName();
            } else {
                name ="";
            }

            SpannableString spannableString;
            if (msg.getRole() == 1){
                Drawable mDrawableLeft =context.getResources().getDrawable(R.mipmap.live_msg_manger);
                mDrawableLeft.setBounds(0,0,mDrawableLeft.getIntrinsicWidth(),mDrawableLeft.getIntrinsicHeight());
                // The leading space is a placeholder covered by the icon span; for name "Tom" and
                // content "hi" the text is " Tom  hi", the icon covers index 0 and the name color
                // spans indexes 1 to 4.
                spannableString = new SpannableString( " " + name + "  " +msg.getContent());
                MyImageSpan span = new MyImageSpan(mDrawableLeft);
                spannableString.setSpan(span,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.liveSendName)),
                        1,name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }  else if (msg.getRole() == 2){
                Drawable mDrawableLeft =context.getResources().getDrawable(R.mipmap.live_msg_anchor);
                mDrawableLeft.setBounds(0,0,mDrawableLeft.getIntrinsicWidth(),mDrawableLeft.getIntrinsicHeight());
                spannableString = new SpannableString( " " + name + "  " +msg.getContent());
                MyImageSpan span = new MyImageSpan(mDrawableLeft);
                spannableString.setSpan(span,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.liveSendName)),
                        1,name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without a role icon the name starts at index 0, so the color span runs from 0 to
                // name.length().
                spannableString = new SpannableString( name + "  " +msg.getContent());
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.liveSendName)),
                        0,name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.textView.setText(spannableString);
            holder.textView.setOnClickListener(new MsgItemClickListener(this,position,msg));
        } else if (msg.getType() == ImMessageTypeUtil.SYSTEM_NOTICE_MSG){
            String title = "公告";
            // Content is cast to String, so notice content must be a String.
            String pulishTime = (String) msg.getContent();
            SpannableString spannableString = new SpannableString( "公告" + "  " +pulishTime);
            // The whole text takes the name color, then the span below turns just the title's
            // characters white.
            holder.textView.setTextColor(context.getResources().getColor(R.color.liveSendName));
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.netease.nim.uikit.R.color.white)),
                    0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textView.setText(spannableString);

        } else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.liveMsgOther));
            holder.textView.setText((String) msg.getContent());
        }

        return view;
    }

    /**
     * Update the list and adjust its height to the latest messages
     */
    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + isScrolling);
        // The base call runs first so the list sees the new data before the height is recomputed.
        super.notifyDataSetChanged();
        adjustListHeight();

        // Scroll to the latest message
        listView.post(new ScrollToBottomRunnable(this));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING:
                break;
            case SCROLL_STATE_IDLE:
                isScrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                // isScrolling is only logged in notifyDataSetChanged here and does not change
                // behavior.
                isScrolling = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    static class MsgViewHolder {
        public TextView textView;
    }



    /**
     * Walks from the newest message backwards, measuring views built by getView(i, null, ...) so
     * recycled rows are left untouched; stops after seven items or as soon as the sum passes 600,
     * which then becomes the height.
     */
    private void adjustListHeight() {
        int MAX_ITEM = 7;
        int MAX_HEIGHT = 600;
        int sumHeight = 0;
        int changeTo = 0;
        int count = 0;
        if (messages.size() <= 0){
            return;
        }

        if (cachedHeight >= MAX_HEIGHT) {
            return;
        }

        if (messages.size() > 0) {
            for (int i = messages.size() - 1; i >= 0; i--, count++) {

                if (count < MAX_ITEM) {
                    View item = getView(i, null, listView);
                    // Width is limited to at most 600 px and height is unbounded, so each item
                    // reports its natural height for that width.
                    item.measure(View.MeasureSpec.makeMeasureSpec(MAX_HEIGHT, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    sumHeight += item.getMeasuredHeight();
                    if (sumHeight > MAX_HEIGHT){
                        changeTo = MAX_HEIGHT;
                        break;
                    }else {
                        changeTo = sumHeight;
                    }
                } else {
                    break;
                }
            }
        }
        cachedHeight = changeTo;

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three messages of 50 px with a 2 px divider end the loop with count 3 and
        // changeTo 150, giving 150 + 2 * 2 = 154.
        params.height = changeTo + listView.getDividerHeight() * (count - 1);
        listView.setLayoutParams(params);
    }
}
