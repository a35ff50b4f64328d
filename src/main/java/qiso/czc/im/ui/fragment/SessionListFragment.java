/*
 * Shows the recent-sessions tab by placing UIKit's recent contacts fragment in the layout, with
 * SessionListCallback handling its events.
 */
package qiso.czc.im.ui.fragment;

import com.netease.nim.uikit.recent.RecentContactsFragment;

import qiso.czc.activity.czc_version10.R;

/**
 * 最近会话标签：内嵌 UIKit 的最近联系人列表，点击、未读数变化交给 SessionListCallback。
 */
public class SessionListFragment extends MainTabFragment {

    @Override
    protected void loadContent() {
        RecentContactsFragment fragment = new RecentContactsFragment();
        fragment.setCallback(new SessionListCallback(this));
        // replace swaps out any fragment already in the container, so calling this again does not
        // stack lists.
        getChildFragmentManager().beginTransaction().replace(R.id.recent_contacts_fragment, fragment).commit();
    }
}
