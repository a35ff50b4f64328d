/*
 * Pages a list of emoji groups through a ViewPager, one grid per page. To build a page,
 * instantiateItem inflates the grid layout, adds it to the container, and gives it a new
 * EmojiGridAdapter with that page's entries and the shared click listener. The inflated view is
 * itself the page key, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;

public class EmojiPagerAdapter extends PagerAdapter {

    private Context context;

    /**
     * Each inner list is one page, so getCount is the number of inner lists.
     */
    private List<List<Map.Entry<String, Integer>>> emojiPages;

    private LayoutInflater inflater;

    private EmojiGridAdapter.OnEmojiClickListener emojiClickListener;

    public EmojiPagerAdapter(Context context, List<List<Map.Entry<String, Integer>>> pages,EmojiGridAdapter.OnEmojiClickListener listener) {
        this.context = context;
        this.emojiPages = pages;
        this.inflater = LayoutInflater.from(context);
        this.emojiClickListener= listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return emojiPages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the base result, so the pager does not rebuild existing pages on
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = inflater.inflate(R.layout.adapter_fun_emoji, null);
        GridView gridView = (GridView) inflate.findViewById(R.id.mGridView);
        container.addView(inflate);
        List<Map.Entry<String, Integer>> emojis = emojiPages.get(position);
        BaseAdapter adapter = new EmojiGridAdapter(context, emojis,emojiClickListener);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
