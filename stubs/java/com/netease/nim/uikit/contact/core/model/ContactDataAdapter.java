// Stands in for the NetEase IM UIKit: the adapter of the contact list, filled with the friends in the store.
package com.netease.nim.uikit.contact.core.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the UIKit's adapter, which loads contacts off the main thread into lettered groups with
 * avatar rows, this stub reloads synchronously on each load call and shows each friend as one
 * padded name line.
 */
public class ContactDataAdapter extends BaseAdapter {

    private final Context context;

    private final List<AbsContactItem> items = new ArrayList<>();

    public ContactDataAdapter(Context context) {
        this.context = context;
    }

    public void load() {
        items.clear();
        for (String account : ImStore.getInstance().getFriendAccounts()) {
            items.add(new ContactItem(new Friend(account)));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * null for a position with no row.
     */
    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = ScreenUtil.dip2px(12);
        row.setPadding(padding, padding, padding, padding);
        row.setText(((ContactItem) items.get(position)).getContact().getDisplayName());
        return row;
    }

    private static final class Friend implements IContact {

        private final String account;

        Friend(String account) {
            this.account = account;
        }

        @Override
        public String getContactId() {
            return account;
        }

        @Override
        public String getDisplayName() {
            return UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
        }
    }
}
