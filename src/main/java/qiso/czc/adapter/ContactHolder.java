package qiso.czc.adapter;

import android.content.Context;

/**
 * 拨打电话对话框的联系人: CallPhoneClickListener 用 holder 的 context 拨打 holder 的 phone
 */
class ContactHolder {
    final Contact holder;

    ContactHolder(Contact holder) {
        this.holder = holder;
    }

    static class Contact {
        final Context context;
        final String phone;

        Contact(Context context, String phone) {
            this.context = context;
            this.phone = phone;
        }
    }
}
