/*
 * An adapter that always reports zero rows and builds no views. What it holds is two static
 * collections, which are shared by every user of the class for the life of the process.
 */
package qiso.czc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CheckStateAdapter extends BaseAdapter {
    /**
     * Both collections are static, so their contents outlast any adapter instance until some
     * caller clears them.
     */
    public static Set<String> selectedKeys = new HashSet<String>();
    public static Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        return null;
    }
}
