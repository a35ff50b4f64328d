/*
 * Builds a full-width grid menu that sits at the bottom of the screen during a live stream, and
 * fills it with one of three fixed item sets. Type 0 gives a two-column set of sharpness and
 * report, type 2 a one-item goods set with its title bar shown, and type 1 the five-column host
 * control set. Each item becomes a bean that carries its icon, its label and its array index as
 * id. AnchorMenuItemListener reads these beans on a tap, flips the mirror, mute and monitor flags
 * kept here, swaps the matching entry in menuIcons and calls the AnchorMenuListener. Construct it,
 * set the listener, call loadMenu or loadMenuType, then call show.
 */
package qiso.czc.liveDialog.live.anchor;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.AnchorMenuAdapter;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.model.cn.live.AuchorMenuBean;
import qiso.czc.utils.common.ScreenUtils;

public class AnchorMenuDialog {

    /**
     * Package-visible so the click handler can cancel it before acting on a tap.
     */
    SizedDialog dialog;

    private Context context;

    /**
     * May be null, in which case a tap only closes the dialog.
     */
    AnchorMenuListener listener;
    private TextView titleView;

    public void setListener(AnchorMenuListener listener) {
        this.listener = listener;
    }

    private GridView gridView;
    private AnchorMenuAdapter adapter;
    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<AuchorMenuBean> items = new ArrayList<>();

    public AnchorMenuDialog(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * Parallel to menuIcons, so index i of each array gives one item. The click handler matches
     * taps by these exact labels.
     */
    private String[] menuTitles = {"清屏", "切换镜头", "静音", "美颜滤镜", "清晰度", "镜像", "流量监控"};

    /**
     * Entries 2, 5 and 6 are overwritten by the update*Icon methods. Loading type 1 uses this
     * array itself, not a copy, so changed icons appear the next time the host set is loaded.
     */
    private int[] menuIcons = {
            R.mipmap.auchor_men_clean,
            R.mipmap.auchor_men_switch_lens,
            R.mipmap.auchor_men_open_mute,
            R.mipmap.auchor_men_beauty,
            R.mipmap.auchor_men_sharpness,
            R.mipmap.auchor_men_right_mirror,
            R.mipmap.auchor_men_data_monitoring
    };

    private String[] reportTitles = {"清晰度", "举报"};

    private int[] reportIcons = {
            R.mipmap.auchor_men_sharpness,
            R.mipmap.auchor_men_report
    };

    private String[] shopTitles = {"商品管理"};

    private int[] shopIcons = {
            R.mipmap.live_audice_shopping
    };

    /**
     * Set only by loadMenu. The mirror branch of the click handler calls equals on it, so it must
     * be non-null before a mirror tap.
     */
    String cameraState;
    /**
     * Owned by this dialog but flipped only by the click handler. The starting values (mirror on,
     * unmuted, monitor on) match the initial icons in menuIcons.
     */
    boolean mirrorEnabled = true;
    boolean muted = false;
    boolean monitorEnabled = true;

    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_auchor_menu, null);
        dialog = new SizedDialog(context, R.style.translucent_mdailog, view);
        // Full screen width. The grid starts at five columns until a menu set is loaded.
        dialog.width = ScreenUtils.getScreenWidth(context);
        dialog.getWindow().setWindowAnimations(R.style.common_animation_style);
        gridView = view.findViewById(R.id.gridViewAuchorMenu);
        titleView = view.findViewById(R.id.tvAuchorMenuTitle);
        gridView.setNumColumns(5);
        initAdapter();
    }

    /**
     * Changes only the icon array, not the beans already in items, so the grid shows the new icon
     * after the next load of the host set. position is the grid position, which for the host set
     * equals the index into menuIcons.
     */
    public void updateMonitorIcon(int position, boolean enabled) {
        if (enabled) {
            menuIcons[position] = R.mipmap.auchor_men_data_monitoring;
        } else {
            menuIcons[position] = R.mipmap.auchor_men_data_monitoring_down;
        }
    }

    private int[] icons;
    private String[] titles;

    /**
     * Stores the camera state for the mirror check, then rebuilds items from the chosen set. Type
     * must be 0, 1 or 2 on the first call. Any later unknown type reuses whatever titles and icons
     * the previous load chose.
     */
    public void loadMenu(int type, String cameraState) {
        this.cameraState = cameraState;
        items.clear();
        // The title bar is hidden by default and shown only for the goods set.
        titleView.setVisibility(View.GONE);
        if (type == 0) {
            titles = reportTitles;
            icons = reportIcons;
            gridView.setNumColumns(2);
        } else if (type == 2) {
            titles = shopTitles;
            icons = shopIcons;
            titleView.setVisibility(View.VISIBLE);
            gridView.setNumColumns(5);
        } else if (type == 1) {
            titles = menuTitles;
            icons = menuIcons;
            gridView.setNumColumns(5);
        }

        // Example: type 0 yields two beans, id 0 for sharpness and id 1 for report, shown in two
        // columns.
        for (int i = 0; i < titles.length; i++) {
            AuchorMenuBean bean = new AuchorMenuBean();
            bean.setIcon(icons[i]);
            bean.setName(titles[i]);
            bean.setIconUrl("");
            bean.setId(i);
            items.add(bean);
        }
        // Needed because the adapter holds this same list. Without it the grid keeps drawing the
        // old items.
        adapter.notifyDataSetChanged();
    }

    /**
     * A call while the dialog is already visible does nothing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    /**
     * enabled means muted here: true shows the closed-mute icon and false the open-mute icon.
     */
    public void updateMuteIcon(int position, boolean enabled) {
        if (enabled) {
            menuIcons[position] = R.mipmap.auchor_men_close_mute;
        } else {
            menuIcons[position] = R.mipmap.auchor_men_open_mute;
        }
    }

    /**
     * Same rebuild as loadMenu, but cameraState is left as it was.
     */
    public void loadMenuType(int type) {
        items.clear();
        titleView.setVisibility(View.GONE);
        if (type == 0) {
            titles = reportTitles;
            icons = reportIcons;
            gridView.setNumColumns(2);
        } else if (type == 2) {
            titles = shopTitles;
            icons = shopIcons;
            titleView.setVisibility(View.VISIBLE);
            gridView.setNumColumns(5);

        } else if (type == 1) {
            titles = menuTitles;
            icons = menuIcons;
            gridView.setNumColumns(5);
        }

        for (int i = 0; i < titles.length; i++) {
            AuchorMenuBean bean = new AuchorMenuBean();
            bean.setIcon(icons[i]);
            bean.setName(titles[i]);
            bean.setIconUrl("");
            bean.setId(i);
            items.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes this dialog to the item listener so taps can reach the toggle flags, the icon arrays
     * and the listener.
     */
    public void initAdapter() {
        adapter = new AnchorMenuAdapter(context, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AnchorMenuItemListener(this));
    }

    /**
     * true restores the right-mirror icon and false shows the left-mirror icon.
     */
    public void updateMirrorIcon(int position, boolean enabled) {
        if (enabled) {
            menuIcons[position] = R.mipmap.auchor_men_right_mirror;
        } else {
            menuIcons[position] = R.mipmap.auchor_men_left_mirror;
        }
    }

    /**
     * Callbacks fired by AnchorMenuItemListener, one per menu action. The three boolean setters
     * receive the state after it has already been toggled.
     */
    public interface AnchorMenuListener {
        /**
         * 清屏
         */
        void clearScreen();

        /**
         * 切换镜头
         */
        void switchLens();

        /**
         * 发送消息
         */
        void sendMessage();

        /**
         * 发布公告
         */
        void publishNotice();

        /**
         * 开启美颜
         */
        void showBeauty();

        /**
         * 设置清晰度
         */
        void setSharpness();

        /**
         * 设置是否静音
         */
        void setMuted(boolean enabled);

        /**
         * 设置是否镜像
         */
        void setMirror(boolean enabled);

        /**
         * 设置流量监控
         */
        void setFlowMonitor(boolean enabled);

        /**
         * 管理房间
         */
        void manageRoom();

        /**
         * 商品管理
         */
        void manageGoods();

        /**
         * 查看订单
         */
        void viewOrders();


        /**
         * 举报
         */
        void report();
    }
}
