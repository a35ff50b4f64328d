/*
 * Feeds a ListView with one row per Comments entry, showing a store name, a comment date, the
 * comment text and an avatar image. Each row uses the layout resource given to the constructor.
 * getView inflates that layout once, caches its four child views in a CommentViewHolder kept as
 * the view's tag, and reuses the holder when the list passes back a recycled row. The list is kept
 * by reference, so later changes to it show once the adapter is refreshed.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Comments;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 查看评论者
 */
public class CommentsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Comments> comments;
    /**
     * Layout resource inflated for every new row; it must contain comment_iv, comment_content,
     * comment_time and comment_contents, or the later setText calls fail on a null view.
     */
    private int lresource;

    public CommentsAdapter(Context context, int resource, ArrayList<Comments> comments) {
        super();
        this.context = context;
        this.lresource = resource;
        this.comments = comments;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list shows no rows instead of failing on size().
        return comments == null ? 0 : comments.size();

    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MyImageView avatar;
        TextView comment_content;
        TextView comment_time;
        TextView comment_contents;
        // A null view means there is no recycled row: inflate the layout and store its child views
        // in a holder as the tag. Otherwise reuse the cached holder and skip the findViewById
        // search.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(lresource, null);
            avatar = (MyImageView) view.findViewById(R.id.comment_iv);
            comment_content = (TextView) view.findViewById(R.id.comment_content);
            comment_time = (TextView) view.findViewById(R.id.comment_time);
            comment_contents = (TextView) view.findViewById(R.id.comment_contents);
            CommentViewHolder commentViewHolder = new CommentViewHolder(avatar, comment_content, comment_time, comment_contents);
            view.setTag(commentViewHolder);
        } else {
            CommentViewHolder holder = (CommentViewHolder) view.getTag();
            avatar = holder.avatar;
            comment_content = holder.contentTv;
            comment_time = holder.timeTv;
            comment_contents = holder.contentsTv;
        }
        // Every field is rewritten on each call because a recycled row still shows the previous
        // item's values; comment_content receives the store name, while the comment text goes into
        // comment_contents.
        comment_content.setText(comments.get(position).getStoreName());
        comment_time.setText(comments.get(position).getCommentDate());
        comment_contents.setText(comments.get(position).getCommentText());
        //获取头像
        ImageLoaderApplication.getInstance().displayImage(avatar, comments.get(position).getUserImg());


        return view;
    }

    /**
     * Holds one row's four child views so a recycled row skips the findViewById lookups.
     */
    private final class CommentViewHolder {
        public MyImageView avatar;
        public TextView contentTv;
        public TextView timeTv;
        public TextView contentsTv;

        public CommentViewHolder(MyImageView avatar, TextView contentTv, TextView timeTv, TextView contentsTv) {
            this.avatar = avatar;
            this.contentTv = contentTv;
            this.timeTv = timeTv;
            this.contentsTv = contentsTv;
        }
    }

}
