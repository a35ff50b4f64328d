/*
 * Friend list screen that hosts the UI kit's ContactsFragment and sets its own handlers on the
 * fragment's list. A tap on a contact opens a chat session with that contact and then calls
 * ContactEventRegistry.finishAll. A long press opens the profile edit screen when a contact event
 * listener is registered. Like ContactListActivity, it registers with the registry in onCreate and
 * unregisters in onDestroy.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.model.IContact;
import com.netease.nim.uikit.model.ToolBarOptions;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.contact.activity.UserProfileEditItemActivity;
import qiso.czc.im.helper.contact.ContactEventRegistry;
import qiso.czc.im.session.SessionHelper;

public class GoodFriendListActivity extends BaseUIActivity {

    private ContactsFragment contactsFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, GoodFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ContactEventRegistry.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContactEventRegistry.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_friend_list;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleString = "好友";
        setToolBar(R.id.toolbar, options);
    }

    private void initView() {
        contactsFragment = new ContactsFragment();

        // The fragment is given the same container id that the transaction below places it into.
        contactsFragment.setContainerId(R.id.contact_fragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contact_fragment, contactsFragment);
        transaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ContactsFragment fragment = contactsFragment;
        // Listeners are attached only when the fragment's list view exists at this point; if it is
        // null, nothing is set for this start. Each start creates a new listener, which replaces
        // the one set before.
        if (fragment.listView != null) {
            ContactListItemListener listener = new ContactListItemListener(fragment.adapter);
            contactsFragment.listView.setOnItemClickListener(listener);
            contactsFragment.listView.setOnItemLongClickListener(listener);
        }
    }

    /**
     * Handles both taps and long presses on the contact list, reading items from the fragment
     * adapter it was given at construction.
     */
    private final class ContactListItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

        private ContactDataAdapter adapter;

        public ContactListItemListener(ContactDataAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AbsContactItem item = (AbsContactItem) adapter.getItem(position);
            // A position with no contact item is ignored.
            if (!(item instanceof ContactItem)) {
                return;
            }

            IContact contact = ((ContactItem) item).getContact();
            // The session opens with the contact's id and display name. Then
            // ContactEventRegistry.finishAll is called; this activity and ContactListActivity are
            // among those registered while they are alive.
            SessionHelper.startSession(GoodFriendListActivity.this, contact.getContactId(), contact.getDisplayName());
            ContactEventRegistry.finishAll();
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            AbsContactItem item = (AbsContactItem) adapter.getItem(position);
            // Only a null item returns false and leaves the long press unconsumed. Any other item
            // returns true, even when it is not a ContactItem or nothing is opened.
            if (item == null) {
                return false;
            }
            if (item instanceof ContactItem) {
                if (NimUIKit.getContactEventListener() != null) {
                    UserProfileEditItemActivity.start(GoodFriendListActivity.this,
                            7, ((ContactItem) item).getContact().getContactId());
                }
            }
            return true;
        }
    }
}
