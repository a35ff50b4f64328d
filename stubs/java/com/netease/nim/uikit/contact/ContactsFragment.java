// Stands in for the NetEase IM UIKit: the list of the user's friends.
package com.netease.nim.uikit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.nim.uikit.common.fragment.TabFragment;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;

public class ContactsFragment extends TabFragment {

    public ListView listView;

    public ContactDataAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        adapter = new ContactDataAdapter(inflater.getContext());
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Friends may have been added while away, so the list is reloaded each time it shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.load();
    }
}
