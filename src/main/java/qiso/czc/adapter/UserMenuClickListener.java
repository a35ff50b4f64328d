/*
 * Routes a tap on one entry of the user page's order menu to an order or refund screen. The target
 * and the page index depend on whether NewUserFragment is in store mode and on the entry's
 * position.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.MyRefundActivity;
import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.activity.czc_version10.RefundAfterSaleActivity;
import qiso.czc.fragment.home.NewUserFragment;

class UserMenuClickListener implements View.OnClickListener {
    final UserTopAdapter adapter;
    final int position;

    UserMenuClickListener(UserTopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NewUserFragment.isStoreMode) {
            // Store mode: position 4 opens the refund list with sign 4. Other positions open
            // franchisee order management with sign position + 1, except 2 and 3, which add 2, so
            // positions 0, 1, 2, 3 give signs 1, 2, 4, 5.
            if (position == 4) {
                Intent intent4 = new Intent(adapter.context,
                        MyRefundActivity.class);
                intent4.putExtra("sign", 4);
                adapter.context.startActivity(intent4);
            } else {
                Intent intent9 = new Intent(adapter.context,
                        Orders_Management_NewActivity.class);
                intent9.putExtra("kind", "Franchisee");
                if (position == 2 || position == 3) {
                    intent9.putExtra("sign", position + 2);
                } else {
                    intent9.putExtra("sign", position + 1);
                }
                adapter.context.startActivity(intent9);
            }
        } else {
            // Supplier mode: position 4 opens after-sale refunds. Otherwise position 0 gives sign
            // 1, position 3 gives 6, and the rest add 2, so 1 gives 3 and 2 gives 4.
            if (position == 4) {
                Intent intent4 = new Intent(adapter.context,
                        RefundAfterSaleActivity.class);
                adapter.context.startActivity(intent4);
            } else {
                Intent intent9 = new Intent(adapter.context,
                        Orders_Management_NewActivity.class);
                intent9.putExtra("kind", "Suppliers");
                if (position == 0) {
                    intent9.putExtra("sign", position + 1);
                } else if (position == 3) {
                    intent9.putExtra("sign", position + 3);
                } else {
                    intent9.putExtra("sign", position + 2);
                }
                adapter.context.startActivity(intent9);
            }
        }
    }
}
