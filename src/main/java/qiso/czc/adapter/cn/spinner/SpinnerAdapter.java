/*
 * Contract for a custom spinner's data source: a count, a view for each item position, a separate
 * view for the spinner itself, which takes no position, and registration of observers for data
 * changes.
 */
package qiso.czc.adapter.cn.spinner;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface SpinnerAdapter {

    /**
     * 数据总数量
     */
    public int getCount();

    public View getItemView(int position, View convertView, ViewGroup parent);

    public View getView(View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);

}
