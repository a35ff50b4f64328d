/*
 * Robolectric tests that drive the app's chat features through its real activities against a local
 * ApiServer, switching between user accounts the way people would. Each test calls signIn first,
 * which writes a stored login into the app preferences, opens the start screen and waits until
 * both the main screen and the chat account are up. Calling signIn again switches to another user
 * over the same server, so messages sent by one account can be checked from the other. The helpers
 * walk the view tree of screen.activity to type, tap and read list rows. Tests reassign
 * screen.activity when they go back to an earlier screen, because the helpers only look at that
 * field.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.session.activity.SessionActivity;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;

import qiso.czc.im.contact.activity.UserProfileEditItemActivity;
import qiso.czc.im.session.activity.MessageInfoActivity;
import qiso.czc.im.ui.activity.AddFriendActivity;
import qiso.czc.im.ui.activity.ContactListActivity;
import qiso.czc.im.ui.activity.GoodFriendListActivity;
import qiso.czc.im.ui.activity.MessageCenterActivity;
import qiso.czc.im.ui.activity.NewFriendListActivity;
import qiso.czc.im.ui.activity.TeamListActivity;
import qiso.czc.im.ui.fragment.SearchFriendFragment;
import qiso.czc.im.ui.activity.RecentChatActivity;
import qiso.czc.im.ui.activity.SelectGoodsActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The chat jobs (message centre, recent chats, chats, contacts, friends), as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    static {
        // Runs once when the class loads, before any test instance exists; the field below calls
        // start again for each instance and keeps the returned server so its store can be read.
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    /**
     * The Screen rule holds the activity under test in its activity field, and every helper here
     * reads that field.
     */
    @Rule
    public final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        // Screen.host() runs before the preferences are fetched, and before every test, so prefs
        // is taken fresh each time.
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
    }

    /** Starts the app with a stored login of this user, as after an earlier log-in; the main screen shows. */
    private void signIn(String userId, String phone) throws Exception {
        // Writes the keys the start screen reads as an earlier log-in. The token comes from the
        // server's own store, so the server accepts it. commit() writes synchronously, so the
        // values are in place before the start activity opens.
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).putBoolean("userLoading", true)
                .putString("userId", userId).putString("longToken", server.store.newToken(userId))
                .putString("userAccount", phone).putString("userPassword", "abc123").commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), App_StartActivity.class));
        reach(MainActivity.class);
        // Waits for the chat log-in, not just the main screen: the chat store's account must
        // become "kiso-" plus the user id before any chat is opened.
        assertTrue(screen.await(() -> ("kiso-" + userId).equals(ImStore.getInstance().getAccount())));
    }

    private void reach(Class<?> type) {
        // On failure the message includes screen.show(), so a wrong screen is named in the test
        // report.
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    /** Opens the chat with an account as a notification's jump intent does. */
    private void openChatWith(String account) throws Exception {
        // Builds the same shape of intent a notification jump sends: the EXTRA_JUMP_P2P flag plus
        // a nested Intent under "data" that carries the account.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", account)));
        reach(SessionActivity.class);
    }

    private ListView list() {
        ListView list = null;
        // Keeps the last ListView met in depth-first order. It returns null when the screen has
        // none, and callers then fail with a NullPointerException.
        for (View v : all(screen.activity.getWindow().getDecorView())) if (v instanceof ListView) list = (ListView) v;
        return list;
    }

    /** Types a message into the open chat and sends it. */
    private void say(String text) {
        // The view list is collected once, so the text is typed and the button tapped on the same
        // views. Every EditText gets the text, and every button labelled "发送" is clicked.
        List<View> views = all(screen.activity.getWindow().getDecorView());
        for (View v : views) {
            if (v instanceof EditText) ((EditText) v).setText(text);
        }
        for (View v : views) {
            if (v instanceof Button && "发送".equals(((Button) v).getText().toString())) v.performClick();
        }
        // settle() lets the send finish before the caller checks the rows.
        screen.settle();
    }

    /** The rows a list on the screen shows, as text. */
    private String rows() {
        StringBuilder out = new StringBuilder();
        for (View v : all(screen.activity.getWindow().getDecorView())) {
            if (v instanceof ListView) {
                ListView list = (ListView) v;
                // Uses each adapter item's toString, so contains-checks on this text depend on how
                // the items print. With no list on screen the result is empty.
                for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(list.getAdapter().getItem(i)).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * Pre-order walk: the root comes first, then each child's subtree in child order.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    @Test
    public void theChatLogInFollowsTheAppLogIn() throws Exception {
        signIn("1001", "13800000001");
        SharedPreferences im = RuntimeEnvironment.getApplication().getSharedPreferences("KISO_IM_PUBLIC", Context.MODE_PRIVATE);
        // Waits for the chat log-in to write its own preference file.
        assertTrue(screen.await(() -> "kiso-1001".equals(im.getString("account", null))));
        // The stored token must equal the hex form of String.hashCode of the account name,
        // computed here the same way.
        assertEquals(Integer.toHexString("kiso-1001".hashCode()), im.getString("token", null));
    }

    @Test
    public void aMessageReachesTheOtherAccountsRecentChats() throws Exception {
        signIn("1001", "13800000001");
        openChatWith("kiso-2001");
        say("这款还有货吗");
        assertTrue(rows().contains("这款还有货吗"));
        // the recent chats name the supplier's shop
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class));
        // The trailing two spaces are part of the expected text, so the row must show the shop
        // name followed by them.
        assertTrue(rows(), screen.await(() -> rows().contains("锦华服饰厂  ")));

        // Switching to the supplier's account restarts the app with that account's stored login.
        signIn("2001", "13900000002");
        screen.click(R.id.home_message_btn);
        reach(MessageCenterActivity.class);
        // The message view's id comes from com.cn.frame.R, not the app's R.
        TextView recentRow = (TextView) screen.find(R.id.czc_message_recent).findViewById(com.cn.frame.R.id.message);
        assertTrue(screen.await(() -> "这款还有货吗".equals(recentRow.getText().toString())));
        screen.find(R.id.czc_message_recent).performClick();
        reach(RecentChatActivity.class);
        assertTrue(rows(), screen.await(() -> rows().contains("衣橱小店  ") && rows().contains("这款还有货吗")));
        // Waits until rows are laid out, so the item click at position 0 has a row to open.
        assertTrue("the recent chats show on screen", screen.await(() -> list().getChildCount() > 0));
        list().performItemClick(list(), 0, 0);
        reach(SessionActivity.class);
        assertTrue(rows().contains("这款还有货吗"));

        // a chat notification opens its session; with no chat log-in the start screen opens instead
        ArrayList<IMMessage> notified = new ArrayList<>(ImStore.getInstance().querySessionMessages("kiso-1001", SessionTypeEnum.P2P));
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(notified.subList(0, 1))));
        reach(SessionActivity.class);
        assertEquals("kiso-1001", screen.activity.getIntent().getStringExtra("account"));
        // Clearing the chat preference file removes the stored chat log-in. RecentChatActivity
        // should then finish itself and pass through the start screen to the main screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("KISO_IM_PUBLIC", Context.MODE_PRIVATE).edit().clear().commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class));
        assertTrue(screen.activity.isFinishing());
        reach(App_StartActivity.class);
        reach(MainActivity.class);
    }

    @Test
    public void theMessageCentreCountsUnreadMessagesUntilTheChatIsRead() throws Exception {
        signIn("1001", "13800000001");
        openChatWith("kiso-2001");
        // Two messages are sent so the badge can show a count of at least two, with the second
        // message as the preview.
        say("第一条");
        say("第二条");

        signIn("2001", "13900000002");
        screen.click(R.id.menu_layout);
        View cartIcon = screen.find(R.id.new_message_icon);
        // The new-message icon on the menu must turn visible once the other account's messages
        // arrive.
        assertTrue(screen.await(() -> cartIcon.getVisibility() == View.VISIBLE));
        screen.click(R.id.home_message_btn_layout);
        reach(MessageCenterActivity.class);
        MessageCenterActivity centre = (MessageCenterActivity) screen.activity;
        View recentRow = screen.find(R.id.czc_message_recent);
        TextView badge = (TextView) recentRow.findViewById(R.id.unread_msg_number);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Checks for at least two rather than exactly two, since the badge counts every unread
        // message of the account.
        assertTrue(Integer.parseInt(badge.getText().toString()) >= 2);
        assertEquals("第二条", ((TextView) recentRow.findViewById(com.cn.frame.R.id.message)).getText().toString());
        assertEquals("最近联系", ((TextView) recentRow.findViewById(R.id.name)).getText().toString());

        recentRow.performClick();
        reach(RecentChatActivity.class);
        assertTrue(screen.await(() -> rows().contains("第二条")));
        list().performItemClick(list(), 0, 0);
        reach(SessionActivity.class);
        // Finishing the chat and pointing screen.activity back at the centre models pressing back.
        // The badge then hides as INVISIBLE, not GONE, once the chat is read.
        screen.activity.finish();
        screen.activity = centre;
        assertTrue(screen.await(() -> badge.getVisibility() == View.INVISIBLE));
    }

    /** Taps the button of the open chat that shows this text. */
    private void tap(String text) {
        for (View v : all(screen.activity.getWindow().getDecorView())) {
            // Clicks every Button whose text matches exactly, then settles so the tap's effect is
            // complete.
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) v.performClick();
        }
        screen.settle();
    }

    @Test
    public void aGoodsCardIsPickedFromTheSuppliersGoodsAndSent() throws Exception {
        signIn("1001", "13800000001");
        openChatWith("kiso-2001");
        Activity chat = screen.activity;
        tap("商品");
        reach(SelectGoodsActivity.class);
        SelectGoodsActivity picker = (SelectGoodsActivity) screen.activity;
        // The picker is opened for the chat partner's account.
        assertEquals("kiso-2001", picker.companyId);
        assertTrue(screen.await(() -> picker.listView.getCount() == 4));

        // pulling up at the list's end asks for the next page, which adds nothing: the supplier has 4 goods on sale
        picker.listView.setSelection(3);
        assertTrue(screen.await(() -> !picker.listView.canScrollVertically(1)));
        PtrFrameLayout frame = (PtrFrameLayout) screen.find(R.id.classicFrameLayout);
        // A synthetic drag at x 200 from y 700 up to y 300: down, two moves and up. It pulls the
        // list's end upwards inside the PtrFrameLayout.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 700}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}}) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 200, move[1], 0));
        }
        // The last esSearch/im request must ask for page 2. lastRequest returns an empty map when
        // there is no match, so the check keeps waiting instead of throwing.
        assertTrue(screen.await(() -> "2".equals(lastRequest("esSearch/im").get("pageCount"))));
        // quiet() lets the page-2 reply land before the count is checked again.
        screen.quiet();
        assertEquals(4, picker.listView.getCount());

        screen.type(R.id.et_search, "卫衣");
        screen.click(R.id.btn_search);
        assertTrue(screen.await(() -> picker.listView.getCount() == 1));
        // No dialog owned by the picker may still be showing after the search.
        assertTrue("no loading dialog stays", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.getOwnerActivity() == screen.activity));
        shadowOf(picker).clickMenuItem(R.id.option_select_goods_send);
        // Sending with nothing selected only shows a toast, and the picker stays open.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        picker.listView.performItemClick(picker.listView, 0, 0);
        shadowOf(picker).clickMenuItem(R.id.option_select_goods_send);
        assertTrue(picker.isFinishing());
        // Robolectric doesn't deliver the picker's result by itself, so the result code and intent
        // are handed to the chat activity's result handler here.
        shadowOf(chat).receiveResult(new Intent(chat, SelectGoodsActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        screen.activity = chat;
        screen.settle();
        // The chat now shows the picked goods card by its name.
        assertTrue(rows().contains("秒杀款加绒卫衣"));
    }

    private Map<String, String> lastRequest(String path) {
        Map<String, String> last = new HashMap<>();
        // The server's request list is read under its own lock. The loop keeps the last matching
        // entry, so the most recent request wins.
        synchronized (server.store.requests) {
            for (Map<String, String> r : server.store.requests) if (r.getOrDefault("path", "").endsWith(path)) last = r;
        }
        return last;
    }

    @Test
    public void aProductsContactButtonOpensTheChatWithItsSupplier() throws Exception {
        signIn("1001", "13800000001");
        // Product 30002 belongs to the supplier account kiso-2001, as the account check below
        // shows.
        screen.open(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", "30002"));
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.serviceBtn) != null));
        screen.click(R.id.serviceBtn);
        reach(SessionActivity.class);
        assertEquals("kiso-2001", screen.activity.getIntent().getStringExtra("account"));
        // The chat shows a button labelled with the product name, and tapping it sends the product
        // into the chat.
        tap("羊毛混纺针织开衫");
        say("开衫有米色吗");
        assertTrue(rows().contains("羊毛混纺针织开衫") && rows().contains("开衫有米色吗"));

        signIn("2001", "13900000002");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class));
        assertTrue(screen.await(() -> rows().contains("衣橱小店  ") && rows().contains("开衫有米色吗")));
        list().performItemClick(list(), 0, 0);
        reach(SessionActivity.class);
        assertTrue(rows().contains("羊毛混纺针织开衫") && rows().contains("开衫有米色吗"));

        // a supplier can't chat with itself about its own goods
        screen.open(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", "30002"));
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.serviceBtn) != null));
        screen.click(R.id.serviceBtn);
        assertEquals("同一个用户不能聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoStoredChatLogInTheContactButtonLogsInAndStillReachesTheSupplier() throws Exception {
        signIn("1001", "13800000001");
        // Only the chat token is removed, so the contact button must log in to chat again before
        // it opens the session.
        RuntimeEnvironment.getApplication().getSharedPreferences("KISO_IM_PUBLIC", Context.MODE_PRIVATE).edit().remove("token").commit();
        screen.open(new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("Good_Id", "30002"));
        assertTrue(screen.await(() -> screen.activity.findViewById(R.id.serviceBtn) != null));
        screen.click(R.id.serviceBtn);
        reach(SessionActivity.class);
        assertEquals("kiso-2001", screen.activity.getIntent().getStringExtra("account"));
    }

    /** The search tab of this type ("1" by name and area, "2" by phone) on the add-friend screen. */
    private SearchFriendFragment searchTab(String type) {
        // Matches each fragment on its PARAM_SEARCH_TYPE argument. It returns null if that tab's
        // fragment hasn't been created, so the phone tab is selected before it is looked up.
        for (Fragment f : ((AddFriendActivity) screen.activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFriendFragment && type.equals(f.getArguments().getString("PARAM_SEARCH_TYPE"))) {
                return (SearchFriendFragment) f;
            }
        }
        return null;
    }

    private String found(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView with no recycled view. The result reads as
            // "name button-text;" per row.
            View row = list.getAdapter().getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.btn_add_friend)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void aFriendIsFoundByNameAndAreaOrByPhoneAndAdded() throws Exception {
        signIn("1201", "13600000001");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class));
        shadowOf(screen.activity).clickMenuItem(R.id.id_action_add);
        reach(AddFriendActivity.class);
        AddFriendActivity add = (AddFriendActivity) screen.activity;

        View byName = searchTab("1").getView();
        ListView results = (ListView) byName.findViewById(R.id.listView_search);
        ((TextView) byName.findViewById(R.id.et_search_keyword)).setText("童装");
        shadowOf(add).clickMenuItem(R.id.option_search_friend);
        // The keyword alone matches two shops in different areas.
        assertTrue(screen.await(() -> results.getCount() == 2));
        assertTrue("no loading dialog stays", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.getOwnerActivity() == screen.activity));
        assertEquals("越秀童装店 添加;上城童装店 添加;", found(results));
        // the area picker's choice narrows the search
        ((TextView) byName.findViewById(R.id.address_modify_three)).setText("广东省 广州市 越秀区");
        shadowOf(add).clickMenuItem(R.id.option_search_friend);
        assertTrue(screen.await(() -> results.getCount() == 1));
        // Clicks the add button on a freshly built row. The later check rebuilds the rows, so the
        // button text there reflects the new friendship.
        results.getAdapter().getView(0, null, results).findViewById(R.id.btn_add_friend).performClick();
        assertTrue(screen.await(() -> found(results).equals("越秀童装店 已添加;")));

        // friends come last
        ((TextView) byName.findViewById(R.id.address_modify_three)).setText("");
        shadowOf(add).clickMenuItem(R.id.option_search_friend);
        // With the area cleared, both shops match again, and the new friend is listed after the
        // other shop.
        assertTrue(screen.await(() -> found(results).equals("上城童装店 添加;越秀童装店 已添加;")));
        // a supplier shows its district, and its district finds it
        ((TextView) byName.findViewById(R.id.et_search_keyword)).setText("蓝湾");
        ((TextView) byName.findViewById(R.id.address_modify_three)).setText("广东省 广州市 海珠区");
        shadowOf(add).clickMenuItem(R.id.option_search_friend);
        assertTrue(screen.await(() -> found(results).equals("蓝湾制衣 添加;")));
        // The row shows the supplier's district in the same text form the search used.
        assertEquals("广东省 广州市 海珠区", ((TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.tv_area)).getText().toString());

        ((ViewPager) screen.find(R.id.viewPager)).setCurrentItem(1);
        screen.settle();
        View byPhone = searchTab("2").getView();
        ListView phoneResults = (ListView) byPhone.findViewById(R.id.listView_search);
        // The phone tab hides the area row.
        assertEquals(View.GONE, byPhone.findViewById(R.id.rl_search_area).getVisibility());
        ((TextView) byPhone.findViewById(R.id.et_search_keyword)).setText("1360000");
        shadowOf(add).clickMenuItem(R.id.option_search_friend);
        // A seven-digit number is rejected with a toast before any search runs.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) byPhone.findViewById(R.id.et_search_keyword)).setText("13600000003");
        shadowOf(add).clickMenuItem(R.id.option_search_friend);
        assertTrue(screen.await(() -> found(phoneResults).equals("上城童装店 添加;")));
    }

    @Test
    public void theContactsShowNewFriendsFriendsAndTeams() throws Exception {
        signIn("1203", "13600000003");
        openChatWith("kiso-1202");
        // The message from 1203 puts that account into 1202's recent contacts, which the
        // new-friends list draws on.
        say("你好，我是上城的店");

        signIn("1202", "13600000002");
        screen.open(new Intent(RuntimeEnvironment.getApplication(), RecentChatActivity.class));
        shadowOf(screen.activity).clickMenuItem(R.id.id_action_contact);
        reach(ContactListActivity.class);
        Activity contacts = screen.activity;
        screen.click(R.id.ll_new_friend);
        reach(NewFriendListActivity.class);
        ListView recents = (ListView) screen.find(R.id.listView);
        assertTrue(screen.await(() -> recents.getCount() > 0));
        View row = recents.getAdapter().getView(0, null, recents);
        assertEquals("上城童装店", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("你好，我是上城的店", ((TextView) row.findViewById(R.id.tv_recent_message)).getText().toString());
        TextView add = (TextView) row.findViewById(R.id.btn_add_friend);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        assertTrue(screen.await(() -> "已添加".equals(add.getText().toString())));
        screen.activity = contacts;
        screen.click(R.id.ll_new_friend);
        reach(NewFriendListActivity.class);
        // quiet() lets the list finish loading, so a count of zero means the friend was dropped
        // and not simply not loaded yet.
        screen.quiet();
        assertEquals("a friend is no new friend", 0, ((ListView) screen.find(R.id.listView)).getCount());

        screen.activity = contacts;
        screen.click(R.id.ll_team_friend);
        reach(TeamListActivity.class);
        // The team screen must be opened with this itemType extra.
        assertEquals(131074, screen.activity.getIntent().getIntExtra("itemType", 0));

        screen.activity = contacts;
        screen.click(R.id.ll_good_friend);
        reach(GoodFriendListActivity.class);
        Activity friendsScreen = screen.activity;
        ListView friends = list();
        int at = -1;
        // Finds the row of kiso-1203 by the contact id of each ContactItem. The index stays -1 if
        // it is absent.
        for (int i = 0; i < friends.getCount(); i++) {
            if ("kiso-1203".equals(((ContactItem) friends.getAdapter().getItem(i)).getContact().getContactId())) at = i;
        }
        assertTrue(at >= 0);
        // The long-click listener is called directly, with a null view and the position as the id.
        friends.getOnItemLongClickListener().onItemLongClick(friends, null, at, at);
        reach(UserProfileEditItemActivity.class);
        assertEquals("kiso-1203", screen.activity.getIntent().getStringExtra("data"));

        screen.activity = friendsScreen;
        friends.performItemClick(friends, at, at);
        reach(SessionActivity.class);
        assertEquals("kiso-1203", screen.activity.getIntent().getStringExtra("account"));
        // Opening a chat from the friends list finishes both the friends screen and the contacts
        // screen.
        assertTrue(contacts.isFinishing() && friendsScreen.isFinishing());
    }

    @Test
    public void aContactsMessagesAreMutedAndUnmuted() throws Exception {
        signIn("1202", "13600000002");
        openChatWith("kiso-1203");
        tap("聊天信息");
        reach(MessageInfoActivity.class);
        assertEquals("kiso-1203", screen.activity.getIntent().getStringExtra("account"));
        // The first tap mutes reminders, as the success toast confirms.
        screen.click(R.id.toggle_notify); // reminders are on until muted: the switch shows it
        assertEquals("关闭消息提醒成功", ShadowToast.getTextOfLatestToast());

        // offline the switch goes back
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored. Setting null makes the app see no
        // network.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        try {
            screen.click(R.id.toggle_notify);
            assertEquals(screen.activity.getString(R.string.network_is_not_available), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally, so the next tap and later tests see the network again even if
            // the assertion fails.
            shadowOf(net).setActiveNetworkInfo(online);
        }
        // The third tap, back online, turns reminders on again.
        screen.click(R.id.toggle_notify);
        assertEquals("开启消息提醒成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushsMessageIsShown() throws Exception {
        signIn("1001", "13800000001");
        // Sends the broadcast the push receiver listens for, with a message and a JSON extras
        // string.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION")
                .putExtra("message", "新款秋装已上架").putExtra("extras", "{\"goodsId\":\"30001\"}"));
        screen.settle();
        // The receiver shows both values in one toast, each on its own "key : value" line ending
        // in a newline.
        assertEquals("message : 新款秋装已上架\nextras : {\"goodsId\":\"30001\"}\n", ShadowToast.getTextOfLatestToast());
    }
}
