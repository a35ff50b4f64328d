package qiso.czc.activity.czc_version10.live.anchor;

import android.app.AlertDialog;

// 10秒后自动关闭弹窗
class DismissDialogTask implements Runnable {
        DismissDialogTask(JoinRequestTask outer, AlertDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        /**
         * Also clears joinPending, so a request nobody answered stops blocking new ones.
         */
        public void run() {
            dialog.dismiss();
            outer.activity.joinPending = false;
        }

        final JoinRequestTask outer;
        final AlertDialog dialog;
    }
