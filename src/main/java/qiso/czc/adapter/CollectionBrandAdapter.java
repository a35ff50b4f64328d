/*
 * Shows a user's collected brands or factories as list rows, with the wording and badge images
 * chosen by the type given to the constructor. Each row's ViewHolder records its current position,
 * and both of the row's buttons go through one handler to the BrandActionListener: more_btn calls
 * onRemoveClick and look_btn calls onItemClick with that position. The constructor keeps the
 * caller's list itself, so removeItem changes the caller's list as well.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandApp;
import qiso.czc.service.cn.ImageLoaderApplication;

public class CollectionBrandAdapter extends BaseAdapter {
    public static final String tag = CollectionBrandAdapter.class.getName();
    private List<BrandApp> brands;
    private Context context;
    /**
     * A value of 1 selects brand name, brand wording and brand badges; any other value selects
     * company name and factory wording and badges.
     */
    private int type;

    public CollectionBrandAdapter(Context context, List<BrandApp> brands, int type) {
        this.brands = brands;
        this.type = type;
        this.context = context;
    }

    /**
     * Returns null when the position is at or past the end of the list; a negative position still
     * reaches brands.get and throws.
     */
    public BrandApp getBrand(int position) {
        return brands.size() > position ? brands.get(position) : null;
    }

    /**
     * Later entries shift down by one, so with 5 entries, removing position 2 moves the old
     * position 3 to 2. The notify call rebinds the visible rows so each holder's stored position
     * matches again.
     */
    public void removeItem(int position) {
        brands.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout params without adding it to the parent; the ListView adds it itself.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listview_collection_business, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled holder still carries the position of the row it
        // showed before, and the click handler reports this value.
        holder.position = position;
        BrandApp brand = brands.get(position);

        ImageLoaderApplication.getInstance().displayImage(holder.icon, brand.logoImg);

        // Type 1 shows the brand name; any other type shows the company name.
        if (type == 1) {
            holder.nameTv.setText(brand.brandName);
            holder.lookBtn.setText("逛逛品牌");
        } else {
            holder.nameTv.setText(brand.companyName);
            holder.lookBtn.setText("逛逛工厂");
        }
        // Four badge images cover the type-by-approval cases; for example, type 2 with approve
        // false shows "未认证" with the nonfactorycertification image.
        if (type == 1) {
            if (brand.approve) {
                holder.provingTv.setText("官方认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.brandcertification);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 画在左边
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.provingTv.setText("未认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nonbrandcertification);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 画在左边
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            if (brand.approve) {
                holder.provingTv.setText("官方认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.factorycertification);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 画在左边
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.provingTv.setText("未认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nonfactorycertification);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 画在左边
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // For example, goodsQuantity 12 gives "共12件商品".
        holder.numberTv.setText("共" + brand.goodsQuantity + "件商品");


        return convertView;
    }

    /**
     * May stay null; in that case button clicks are logged and ignored.
     */
    BrandActionListener listener;

    public void setListener(BrandActionListener listener) {
        this.listener = listener;
    }

    /**
     * onRemoveClick comes from more_btn and onItemClick from look_btn, each with the row's current
     * position.
     */
    public interface BrandActionListener {
        void onRemoveClick(int position);

        void onItemClick(int position);
    }

    /**
     * An inner (non-static) class so that clickBtn can read the enclosing adapter's listener and
     * tag.
     */
    class ViewHolder {
        int position;
        @Bind(qiu.niorgai.R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.proving_tv)
        TextView provingTv;
        @Bind(R.id.number_tv)
        TextView numberTv;
        @Bind(R.id.look_btn)
        Button lookBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves both buttons and tells them apart by view id.
         */
        @OnClick({R.id.look_btn, R.id.more_btn})
        void clickBtn(View v) {
            if (listener == null) {
                Log.e(tag, "你没有CollectionGoodsAdapterListener 没有设置");
                return;
            }
            switch (v.getId()) {
                case R.id.more_btn:
                    listener.onRemoveClick(position);
                    break;
                case R.id.look_btn:
                    listener.onItemClick(position);
                    break;
            }
        }

    }
}
