/*
 * Binds each BrandCountry's countryName into a grid cell, inflating the cell layout only when no
 * recycled view is given.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.BrandCountry;

/**
 * 品牌国家表格：每格一个国家。
 */
public class BrandCountryAdapter extends BaseAdapter {
    private Context context;
    private List<BrandCountry> countries;

    public BrandCountryAdapter(Context context, List<BrandCountry> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing; getItem and
        // getView index the list directly and need it non-null.
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_country_item, parent, false);
        }
        TextView countryText = (TextView) convertView.findViewById(R.id.brand_country_text);
        countryText.setText(countries.get(position).countryName);
        return convertView;
    }
}
